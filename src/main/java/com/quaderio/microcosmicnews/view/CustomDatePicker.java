/*
 * Builds a bottom dialog in code with five PickerView wheels that all edit one Calendar, selected.
 * Each wheel's listener writes its field into selected and calls refreshWheels. refreshWheels
 * clamps selected between begin and end, then refills every wheel so that it offers only the
 * values the range allows, given the fields above it. show seeds selected from a timestamp,
 * refreshes the wheels and opens the dialog along the screen's bottom. The setters act on views
 * made in the constructor, so they work at any time after construction.
 */
package com.quaderio.microcosmicnews.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A bottom dialog with year, month and day wheels (and hour and minute wheels when precise time is
 * shown), limited to the range given at construction. 确定 hands the picked moment to the callback
 * and closes the dialog; 取消 only closes it.
 */
public class CustomDatePicker {

    /**
     * Receives the picked moment in epoch milliseconds when 确定 is tapped.
     */
    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private final Context context;
    private final Callback callback;
    /**
     * begin and end bound the range: refreshWheels clamps selected into them and reads their
     * fields to cut each wheel short.
     */
    private final Calendar begin = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    /**
     * The moment being edited; wheel listeners set single fields on it and 确定 hands out its
     * milliseconds.
     */
    private final Calendar selected = Calendar.getInstance();

    private Dialog dialog;
    private PickerView yearView;
    private PickerView monthView;
    private PickerView dayView;
    private PickerView hourView;
    private PickerView minuteView;

    /**
     * canShowPreciseTime is read by show, scrollLoop is reapplied by fill on every refill, and
     * canShowAnim is read when show sets the window animation.
     */
    private boolean canShowPreciseTime = true;
    private boolean scrollLoop = true;
    private boolean canShowAnim = true;

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        this.context = context;
        this.callback = callback;
        begin.setTimeInMillis(beginTimestamp);
        end.setTimeInMillis(endTimestamp);
        initDialog();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private void initDialog() {
        dialog = new Dialog(context, R.style.address_style);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barButton("取消", Color.parseColor("#999999"));
        TextView confirm = barButton("确定", Color.parseColor("#E5322D"));
        View space = new View(context);
        bar.addView(cancel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp(44)));
        // A zero-width spacer with weight 1 takes the spare width, which pushes 取消 to the left
        // edge and 确定 to the right.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp(44)));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        yearView = new PickerView(context);
        monthView = new PickerView(context);
        dayView = new PickerView(context);
        hourView = new PickerView(context);
        minuteView = new PickerView(context);
        // Each wheel gets an equal weight of the width; a wheel made GONE by setCanShowPreciseTime
        // gives its share to the others.
        for (PickerView view : new PickerView[]{yearView, monthView, dayView, hourView, minuteView}) {
            wheels.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        dialog.setContentView(root);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback gets selected as clamped by the last refresh.
                dialog.dismiss();
                if (callback != null) {
                    callback.onTimeSelected(selected.getTimeInMillis());
                }
            }
        });

        yearView.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(View view, String value) {
                // Wheels hold zero-padded text such as "03", which parseInt reads as 3.
                setKeepingDay(Calendar.YEAR, Integer.parseInt(value));
                refreshWheels();
            }
        });
        monthView.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(View view, String value) {
                // The wheel shows months 1 to 12, but Calendar.MONTH counts from 0.
                setKeepingDay(Calendar.MONTH, Integer.parseInt(value) - 1);
                refreshWheels();
            }
        });
        dayView.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(View view, String value) {
                // The day wheel only offers days that exist in the selected month, so setting the
                // day directly does not roll into the next month.
                selected.set(Calendar.DAY_OF_MONTH, Integer.parseInt(value));
                refreshWheels();
            }
        });
        hourView.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(View view, String value) {
                selected.set(Calendar.HOUR_OF_DAY, Integer.parseInt(value));
                refreshWheels();
            }
        });
        minuteView.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(View view, String value) {
                selected.set(Calendar.MINUTE, Integer.parseInt(value));
                refreshWheels();
            }
        });
    }

    /**
     * Sets the year or month, keeping the day of the month where the new month has it (31 January
     * turned to February becomes the last day of February).
     */
    private void setKeepingDay(int field, int value) {
        int day = selected.get(Calendar.DAY_OF_MONTH);
        // Dropping to day 1 first keeps the lenient Calendar from overflowing. Setting February
        // while the day is 31 would otherwise land in March.
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(field, value);
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private TextView barButton(String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(16), 0, dp(16), 0);
        return button;
    }

    /**
     * Back-press and outside-touch dismissal are switched together.
     */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    /**
     * Whether hour and minute wheels are shown besides the date.
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        this.canShowPreciseTime = canShowPreciseTime;
        // The hour and minute wheels are still refilled by refreshWheels; only their visibility
        // changes.
        hourView.setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
        minuteView.setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
    }

    public void setScrollLoop(boolean scrollLoop) {
        this.scrollLoop = scrollLoop;
        for (PickerView view : new PickerView[]{yearView, monthView, dayView, hourView, minuteView}) {
            view.setCanScrollLoop(scrollLoop);
        }
    }

    /**
     * Whether the dialog slides in and out; without animation it just appears.
     */
    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    /**
     * Opens the dialog with the wheels at the given moment, moved into the range when it lies
     * outside.
     */
    public void show(long timestamp) {
        selected.setTimeInMillis(timestamp);
        // With the time wheels hidden, the moment starts at midnight, so the caller's time of day
        // is not carried along unseen.
        if (!canShowPreciseTime) {
            selected.set(Calendar.HOUR_OF_DAY, 0);
            selected.set(Calendar.MINUTE, 0);
        }
        // No wheel sets seconds or milliseconds, so they are cleared and the result is a whole
        // minute.
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        // The wheels are filled before the dialog appears, so it opens on the clamped moment.
        refreshWheels();
        dialog.show();
        // The window is placed after show(); the placement is skipped when there is no window.
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            // Full screen width with bottom gravity makes the dialog a sheet along the bottom
            // edge.
            params.width = dm.widthPixels;
            window.setAttributes(params);
            // The platform's input-method animation slides the sheet in like a keyboard; 0 turns
            // the window animation off.
            window.setWindowAnimations(canShowAnim ? android.R.style.Animation_InputMethod : 0);
        }
    }

    /**
     * Clamps the picked moment into the range and refills every wheel with the values the range
     * allows for the fields above it.
     */
    private void refreshWheels() {
        // Clamping first means every wheel below is computed from an in-range moment. A moment
        // before begin becomes begin itself, including begin's hour and minute.
        if (selected.before(begin)) {
            selected.setTimeInMillis(begin.getTimeInMillis());
        }
        if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        int year = selected.get(Calendar.YEAR);
        int month = selected.get(Calendar.MONTH);
        int day = selected.get(Calendar.DAY_OF_MONTH);
        int hour = selected.get(Calendar.HOUR_OF_DAY);

        fill(yearView, begin.get(Calendar.YEAR), end.get(Calendar.YEAR), year);

        boolean firstYear = year == begin.get(Calendar.YEAR);
        boolean lastYear = year == end.get(Calendar.YEAR);
        // Example: begin is 2020-03-15 10:30 and end is 2021-06-20 18:00. With 2020 picked, the
        // months run 03 to 12; with 2021 they run 01 to 06.
        fill(monthView, firstYear ? begin.get(Calendar.MONTH) + 1 : 1, lastYear ? end.get(Calendar.MONTH) + 1 : 12, month + 1);

        // Each first or last flag chains off the one above it, so a wheel is cut short only while
        // every larger field sits on that edge of the range.
        boolean firstMonth = firstYear && month == begin.get(Calendar.MONTH);
        boolean lastMonth = lastYear && month == end.get(Calendar.MONTH);
        // In the example, March 2020 gives days 15 to 31. A month not on an edge runs to
        // getActualMaximum, for example 29 for February 2020.
        fill(dayView, firstMonth ? begin.get(Calendar.DAY_OF_MONTH) : 1,
                lastMonth ? end.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH), day);

        boolean firstDay = firstMonth && day == begin.get(Calendar.DAY_OF_MONTH);
        boolean lastDay = lastMonth && day == end.get(Calendar.DAY_OF_MONTH);
        fill(hourView, firstDay ? begin.get(Calendar.HOUR_OF_DAY) : 0, lastDay ? end.get(Calendar.HOUR_OF_DAY) : 23, hour);

        boolean firstHour = firstDay && hour == begin.get(Calendar.HOUR_OF_DAY);
        boolean lastHour = lastDay && hour == end.get(Calendar.HOUR_OF_DAY);
        // In the example, on 2020-03-15 the hours run 10 to 23, and at hour 10 the minutes run 30
        // to 59.
        fill(minuteView, firstHour ? begin.get(Calendar.MINUTE) : 0, lastHour ? end.get(Calendar.MINUTE) : 59, selected.get(Calendar.MINUTE));
    }

    /**
     * Rebuilds one wheel with the numbers from to to, both inclusive, and turns it to current
     * without telling the listener.
     */
    private void fill(PickerView view, int from, int to, int current) {
        List<String> values = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Two-digit padding makes each entry match the text setSelected searches for below;
            // four-digit years are unchanged.
            values.add(String.format(Locale.CHINA, "%02d", i));
        }
        // setDataList puts the wheel on row 0, and it stays there if current's text is not found.
        view.setDataList(values);
        view.setCanScrollLoop(scrollLoop);
        view.setSelected(String.format(Locale.CHINA, "%02d", current));
    }
}
