/*
 * Callback for a tapped row, given the row's root view and its bound position.
 */
package com.quaderio.microcosmicnews.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
