package com.quaderio.microcosmicnews.view.adapater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * By default no copy view is used: isUseCopyView returns false and copyView returns null. Override
 * both together so a true flag never pairs with a null view.
 */
public abstract class DragAdapter extends BaseAdapter {
    /**
     * 是否使用copyView返回的拷贝view，默认不使用
     */
    public boolean isUseCopyView() {
        return false;
    }

    /**
     * 返回拖拽时用于展示的拷贝view，默认返回null
     *
     * @param oldIndex 将要移动item的位置
     * @param item     移动的item对应的原始view
     * @param parent   item的父布局
     */
    public View copyView(int oldIndex, View item, ViewGroup parent) {
        return null;
    }

    /**
     * 当移动的item位置产生变化时候回调该方法，让外部的数据集互换
     *
     * @param from 原位置
     * @param to   新位置
     */
    public abstract void onDataModelMove(int from, int to);
}
