/*
 * Lets the user drag an image up and down inside its parent and treats a quick press-and-release
 * as a click. The down event records the press point and time, and each move event shifts the
 * view. On release, the stored listener fires if less than 300 ms have passed. The overridden
 * setOnClickListener keeps the listener here instead of handing it to the framework.
 */
package com.quaderio.microcosmicnews.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

public class MovableImageView extends AppCompatImageView {
    private int pressX;
    private int pressY;
    private long pressUtc;
    private OnClickListener mOnClickListener;
    public MovableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressUtc = System.currentTimeMillis();
                pressX = (int)event.getX();
                pressY = (int)event.getY();
                // Stops ancestors, such as scrolling containers, from taking over the gesture
                // while the view is dragged; this is released on ACTION_UP.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                // Offsets are measured from the press point inside the view. Because the view
                // moves with the finger, they stay small from one event to the next.
                int dx = (int)(event.getX() - pressX) ;
                int dy = (int)(event.getY() - pressY);
                int x = (int)(getX() + dx) ;
                int y = (int)(getY() + dy);
                ViewGroup parent = (ViewGroup)getParent();
                int pw = parent.getWidth();
                int ph = parent.getHeight();
                // Clamps the top edge: with a view height of 100 and a parent height of 1000, y
                // stays between 100 and 850.
                if(y < getHeight()) {
                    y = getHeight();
                } else if(y + 1.5 * getHeight() > ph) {
                    y = (int)(ph - 1.5 * getHeight());
                }

                if(x < getWidth()) {
                    x = getWidth();
                } else if (x + 1.5 * getWidth() > pw){
                    x = getWidth();
                }

                // only vertical movement is applied
                setY(y);
                break;
            }
            case MotionEvent.ACTION_UP:
                long nowUtc = System.currentTimeMillis();
                // A release within 300 ms of the press counts as a click, however far the view was
                // dragged.
                if(nowUtc - pressUtc < 300) {
                    mOnClickListener.onClick(this);
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        mOnClickListener = l;
    }
}
