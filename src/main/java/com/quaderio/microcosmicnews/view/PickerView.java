/*
 * Draws a wheel of strings by hand and turns it by touch. selectedIndex names the middle string
 * and offsetY is the drag not yet turned into whole rows. onDraw lays rows out from both.
 * onTouchEvent steps selectedIndex a row each time the offset passes half a row. When the gesture
 * ends, finishTurn snaps the offset to zero and tells the listener only if the middle string
 * changed since touch-down.
 */
package com.quaderio.microcosmicnews.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of strings. The selected string sits in the middle row between two lines, with two
 * neighbours shown faded above and below. Dragging turns the wheel row by row; a tap on a
 * neighbour turns it to that row. The listener hears the new string each time a turn ends on
 * another row. With loop scrolling the first and last strings are neighbours.
 */
public class PickerView extends View {

    public interface OnSelectListener {
        void onSelect(View view, String selected);
    }

    /**
     * Rows that the measured height is sized for; two and a half rows of it also set how fast text
     * fades away from the middle.
     */
    private static final int SHOWN_ROWS = 5;

    private final List<String> dataList = new ArrayList<>();
    private int selectedIndex;
    private boolean canScrollLoop = true;
    private OnSelectListener onSelectListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fixed from the display density at construction: 40dp rows, 16sp text, and a 6dp slop that
     * separates a tap from a drag.
     */
    private final float rowHeight;
    private final float textSize;
    private final float touchSlop;

    /**
     * downY and indexAtDown are taken at touch-down, and lastY is the previous move's y. dragged
     * says whether the finger has passed the slop.
     */
    private float lastY;
    private float downY;
    private float offsetY;
    private boolean dragged;
    private int indexAtDown;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        touchSlop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
    }

    /**
     * Puts new strings on the wheel and turns it to the first one. The listener is not told.
     */
    public void setDataList(List<String> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        // Starting on row 0 keeps an old index from outlasting a shorter list.
        selectedIndex = 0;
        offsetY = 0;
        invalidate();
    }

    public void setCanScrollLoop(boolean canScrollLoop) {
        this.canScrollLoop = canScrollLoop;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Turns the wheel to a row without telling the listener; out-of-range rows are ignored.
     */
    public void setSelected(int index) {
        if (index >= 0 && index < dataList.size()) {
            selectedIndex = index;
            offsetY = 0;
            invalidate();
        }
    }

    /**
     * Turns the wheel to the first row holding this string, if any, without telling the listener.
     */
    public void setSelected(String text) {
        // indexOf gives -1 for a missing string, which the index overload ignores.
        setSelected(dataList.indexOf(text));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * The string in the middle row, or "" while the wheel is empty.
     */
    public String getSelected() {
        if (dataList.isEmpty()) {
            return "";
        }
        return dataList.get(selectedIndex);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows of height and three rows of width; resolveSize yields to an exact or
        // smaller limit from the parent.
        int wanted = (int) (rowHeight * SHOWN_ROWS);
        int height = resolveSize(wanted, heightMeasureSpec);
        int width = resolveSize((int) (rowHeight * 3), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, linePaint);
        canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, linePaint);
        if (dataList.isEmpty()) {
            return;
        }
        // half is 3, so seven rows are drawn: one extra above and one below, so a row sliding in
        // during a drag already shows its text.
        int half = SHOWN_ROWS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = rowIndex(selectedIndex + i);
            if (index < 0) {
                continue;
            }
            float y = centerY + i * rowHeight + offsetY;
            // distance runs from 0 at the middle to 1 at two and a half rows away. A neighbour at
            // rest has 40dp / 100dp = 0.4, giving 0.9 of full text size and alpha 193.
            float distance = Math.min(1f, Math.abs(y - centerY) / (rowHeight * (SHOWN_ROWS / 2f)));
            textPaint.setTextSize(textSize * (1f - 0.25f * distance));
            // Below 0.2, which is within half a row of the middle, the text takes the darker
            // colour. setColor also resets alpha, so setAlpha must follow it.
            textPaint.setColor(distance < 0.2f ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            textPaint.setAlpha((int) (255 * (1f - 0.6f * distance)));
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float baseline = y - (fm.ascent + fm.descent) / 2;
            canvas.drawText(dataList.get(index), centerX, baseline, textPaint);
        }
    }

    /**
     * The list index shown at a wheel position, wrapping when loop scrolling is on; -1 when the
     * position lies past either end without looping.
     */
    private int rowIndex(int position) {
        int size = dataList.size();
        if (canScrollLoop) {
            // Java's % keeps the sign, so adding size wraps negatives: -1 with 12 items gives ((-1
            // % 12) + 12) % 12 = 11.
            return ((position % size) + size) % size;
        }
        return position >= 0 && position < size ? position : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps an enclosing scroll view from taking the vertical drag; returning true
                // asks for the rest of the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = event.getY();
                lastY = downY;
                dragged = false;
                indexAtDown = selectedIndex;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    dragged = true;
                }
                offsetY += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down half a row brings the previous string to the middle and takes one
                // row off offsetY. At a non-looping end canMove stops this, and the text follows
                // the finger until it lifts.
                while (offsetY > rowHeight / 2 && canMove(-1)) {
                    selectedIndex = rowIndex(selectedIndex - 1);
                    offsetY -= rowHeight;
                }
                while (offsetY < -rowHeight / 2 && canMove(1)) {
                    selectedIndex = rowIndex(selectedIndex + 1);
                    offsetY += rowHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    // A tap counts rows from the middle: 85dp below centre with 40dp rows gives
                    // round(2.125) = 2, which turns two rows forward.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / rowHeight);
                    while (rows < 0 && canMove(-1)) {
                        selectedIndex = rowIndex(selectedIndex - 1);
                        rows++;
                    }
                    while (rows > 0 && canMove(1)) {
                        selectedIndex = rowIndex(selectedIndex + 1);
                        rows--;
                    }
                    performClick();
                }
                // The listener is told once per gesture, not for every row passed.
                finishTurn();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture keeps the rows already turned and reports them like a
                // finished one.
                finishTurn();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private boolean canMove(int step) {
        // Looping allows every step; otherwise only a step that stays inside the list is allowed.
        return canScrollLoop || rowIndex(selectedIndex + step) >= 0;
    }

    private void finishTurn() {
        offsetY = 0;
        invalidate();
        if (selectedIndex != indexAtDown && onSelectListener != null) {
            onSelectListener.onSelect(this, dataList.get(selectedIndex));
        }
    }
}
