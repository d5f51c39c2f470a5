package com.quaderio.microcosmicnews.shopingmall.entity;

/**
 * Event asking the mall to show its home tab.
 */
public class ToMainEntity {
}
