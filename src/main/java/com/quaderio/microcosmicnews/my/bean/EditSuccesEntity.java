/*
 * Carries no data; it is posted over EventBus after a successful delete of collected items.
 */
package com.quaderio.microcosmicnews.my.bean;

/**
 * 成功更新 事件
 */
public class EditSuccesEntity {
    public EditSuccesEntity() {
    }
}
