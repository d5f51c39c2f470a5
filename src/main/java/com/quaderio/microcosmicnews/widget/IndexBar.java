/*
 * Draws a vertical column of labels and turns touches on it into letter choices. setLetters copies
 * the list and asks for a new measure and draw. onMeasure asks for 24dp by 18dp per letter, and
 * itemHeight and top work out the rows within whatever height is actually granted. onDraw and
 * onTouchEvent both use itemHeight and top, so a touch maps to the row drawn under the finger.
 * touchedIndex is shared state: set while touching, drawn highlighted, and reset to -1 on release.
 */
package com.quaderio.microcosmicnews.widget;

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
 * The A-Z side bar of a sorted list: the letters stand one under another, and touching or sliding
 * over one tells the listener its position and the letter.
 */
public class IndexBar extends View {

    public interface OnLetterChangeListener {
        void onLetterChange(int position, String letter);
    }

    private final List<String> letters = new ArrayList<>();
    private OnLetterChangeListener onLetterChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Upper limit for a row, in pixels, computed once from 18dp.
     */
    private final float rowHeight;
    /**
     * -1 means no letter is being touched, so none is highlighted.
     */
    private int touchedIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        rowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
    }

    public void setLetters(List<String> letters) {
        this.letters.clear();
        if (letters != null) {
            this.letters.addAll(letters);
        }
        requestLayout();
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener onLetterChangeListener) {
        this.onLetterChangeListener = onLetterChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()), widthMeasureSpec);
        // An empty list still asks for one row's height rather than zero.
        int height = resolveSize((int) (rowHeight * Math.max(letters.size(), 1)), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Height of one letter's row: the letters share the bar's height, but no row is taller than
     * 18dp, and the letters are centred in the bar.
     */
    private float itemHeight() {
        if (letters.isEmpty()) {
            return rowHeight;
        }
        // Example: at density 2 a row is 36 px. On a 360 px bar with 26 letters each row becomes
        // 360/26 ≈ 13.8 px; on a 1000 px bar rows stay 36 px.
        return Math.min(rowHeight, (float) getHeight() / letters.size());
    }

    private float top() {
        // On a 1000 px bar with 26 rows of 36 px this is (1000 − 936)/2 = 32 px.
        return (getHeight() - itemHeight() * letters.size()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float item = itemHeight();
        float top = top();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == touchedIndex ? Color.parseColor("#E5322D") : Color.parseColor("#666666"));
            float centerY = top + item * i + item / 2f;
            // Since ascent is negative, subtracting half of ascent plus descent moves the baseline
            // so each glyph is centred on its row.
            canvas.drawText(letters.get(i), getWidth() / 2f, centerY - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Touches are consumed even with no letters, so the later move and up events still
                // arrive here.
                if (letters.isEmpty()) {
                    return true;
                }
                // Example: y 100, top 32 and row 36 give 68/36, which truncates to 1. Touches
                // above or below the column are clamped to the first or last letter.
                int index = (int) ((event.getY() - top()) / itemHeight());
                index = Math.max(0, Math.min(index, letters.size() - 1));
                // The listener fires only when the row changes, not on every move event inside the
                // same row.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    invalidate();
                    if (onLetterChangeListener != null) {
                        onLetterChangeListener.onLetterChange(index, letters.get(index));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
