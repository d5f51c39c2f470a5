/*
 * Handles the whole touch gesture itself. Down records the start point. Moves past the touch slop
 * turn the press into a drag that follows the finger inside the parent. Up either snaps
 * horizontally to an edge or clicks. The parent must be a View.
 */
package com.quaderio.microcosmicnews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A floating button that can be dragged anywhere inside its parent and, when let go, snaps to the
 * nearer side edge. A press that does not move is a click.
 */
public class AdsorptionView extends AppCompatImageView {

    public interface Click {
        void click();
    }

    private Click click;
    /**
     * The down point measures the slop from where the press began. The last point gives the step
     * between events.
     */
    private float downRawX;
    private float downRawY;
    private float lastRawX;
    private float lastRawY;
    /**
     * Once set, it stays set until the next down, so dragging back to the start still is no click.
     */
    private boolean moved;
    private final int touchSlop;

    public AdsorptionView(Context context) {
        this(context, null);
    }

    public AdsorptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdsorptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setClick(Click click) {
        this.click = click;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = lastRawX = event.getRawX();
                downRawY = lastRawY = event.getRawY();
                moved = false;
                // Keeps a scrolling parent from taking the gesture while it drags.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getRawX() - downRawX) > touchSlop || Math.abs(event.getRawY() - downRawY) > touchSlop) {
                    moved = true;
                }
                if (moved) {
                    View parent = (View) getParent();
                    // Raw screen coordinates are used because local ones shift as the view itself
                    // moves. Since last is updated on every move, the first drag step does not
                    // jump by the slop distance.
                    float x = getX() + event.getRawX() - lastRawX;
                    float y = getY() + event.getRawY() - lastRawY;
                    // Clamps the view inside the parent. For example, a parent 1080 wide and a
                    // view 150 wide allow x from 0 to 930.
                    x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
                    y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
                    setX(x);
                    setY(y);
                }
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (moved) {
                    View parent = (View) getParent();
                    // Compares the view's centre with the parent's. With a parent of 1080 and a
                    // view of 150, x=400 has centre 475 and goes to 0, while x=500 has centre 575
                    // and goes to 930. y is kept.
                    float targetX = getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
                    animate().x(targetX).setDuration(200).start();
                } else {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture neither snaps nor clicks, so the view stays where it was
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        // super runs any OnClickListener first. When a Click is set, the click counts as handled.
        boolean handled = super.performClick();
        if (click != null) {
            click.click();
            return true;
        }
        return handled;
    }
}
