/*
 * Replaces the parent's height constraint with a large AT_MOST limit, so the RecyclerView measures
 * to the full height of its content instead of the height its parent offers, while the width spec
 * is passed through unchanged.
 */
package com.quaderio.microcosmicnews.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class WrapContentRecyclerView extends RecyclerView {
    public WrapContentRecyclerView(Context context) {
        super(context);
    }

    public WrapContentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 以最大高度AT_MOST测量，使列表按内容完整展开
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int height = MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, height);
    }
}
