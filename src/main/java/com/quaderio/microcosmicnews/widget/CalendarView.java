/*
 * Draws a month grid of day cells in Monday-first rows. The user pages through months with the
 * title's previous and next areas or with changeMonth, and a tap on a day is reported through
 * OnDateSelectedListener. One shared Calendar acts as the cursor for the shown month: init, prev,
 * next and changeMonth each move it and recompute the shown year and month, the month length, the
 * weekdays of its first and last day and the previous month's length, and drawWeeks then rebuilds
 * the rows from those fields. Day cells are tagged with yyyy-MM-dd strings so that drawStatus can
 * later write status labels from a map onto the rows already drawn. Today's date, captured once in
 * init, is highlighted whenever its month is shown.
 */
package com.quaderio.microcosmicnews.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.Map;

public class CalendarView extends LinearLayout {

    /**
     * Cursor for the shown month. Each month change moves it and leaves it inside that month, with
     * its day clamped by the steps taken: from 31 March, one month back lands on 29 February in a
     * leap year, and one month forward again lands on 29 March.
     */
    private Calendar calendar;

    //是否显示标题栏  默认显示
    private boolean isShowTitle;

    private int currentDay;
    /**
     * One-based month of the shown page, as printed in the title and in the cell tags.
     */
    private int currentMonth;
    private int currentYear;
    private int currentDaysOfMonth;
    /**
     * Length of the month before the shown one, used to number the hidden leading cells of the
     * first row.
     */
    private int prevDaysOfMonth;
    /**
     * Weekday of the shown month's first day, taken as Calendar.DAY_OF_WEEK minus one, so Sunday
     * is 0 and Saturday is 6.
     */
    private int firstDayWeek;
    /**
     * Weekday of the shown month's last day, on the same 0 (Sunday) to 6 (Saturday) scale.
     */
    private int lastDayWeek;
    /**
     * Today's date, fixed in init and never moved by paging. A cell is highlighted only when the
     * shown year and month equal these.
     */
    private int day;
    private int month;
    private int year;
    private int week;

    /**
     * Set when counting in a row passes the month's last day, so that later rows hide their cells;
     * drawWeeks resets it after each build.
     */
    private boolean isNextMonth = false;

    private RelativeLayout titleRl;
    private ImageView prev;
    private ImageView next;
    private LinearLayout prevLin;
    private LinearLayout nextLin;
    private LinearLayout weeks;
    private TextView date;

    private OnDateSelectedListener onDateSelectedListener;
    private OnClickListener clickListener;

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener){
        this.onDateSelectedListener =onDateSelectedListener;
    }

    /**
     * The wrapper in drawWeeks looks this listener up on every title tap, so it may be set before
     * or after the first draw.
     */
    public void setOnTitleClick(OnClickListener clickListener){
        this.clickListener =clickListener;
    }

    public interface OnDateSelectedListener{
        /**
         * month is zero-based like Calendar.MONTH: taps pass currentMonth - 1.
         */
        void onDateSelected(int year, int month, int day);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the first styleable attribute as the title flag (default true) and recycles the
     * TypedArray before inflating the layout into this view and computing the current month. View
     * lookups and the first draw wait for onFinishInflate.
     */
    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray p = context.obtainStyledAttributes(attrs, com.quaderio.microcosmicnews.R.styleable.CalendarView, defStyleAttr, 0);
        isShowTitle =p.getBoolean(0, true);
        p.recycle();
        inflate(getContext(), com.quaderio.microcosmicnews.R.layout.custom_view_calender, this);
        init();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * Copies today into both the shown-month fields and the today fields, then fills in the month
     * facts drawWeeks needs. For March 2024 the cursor at day 1 gives firstDayWeek 5 (Friday); the
     * month has 31 days and the 31st gives lastDayWeek 0 (Sunday). Stepping back from the 31st
     * lands in February to read 29, and stepping forward returns the cursor to March.
     */
    private void init() {
        calendar = Calendar.getInstance();
        day = currentDay = calendar.get(Calendar.DATE);
        month = currentMonth = calendar.get(Calendar.MONTH) + 1;
        year = currentYear = calendar.get(Calendar.YEAR);
        week = calendar.get(Calendar.DAY_OF_WEEK ) - 1;

        this.calendar.set(Calendar.DATE, this.calendar.getActualMinimum(Calendar.DATE));

        this.firstDayWeek = this.calendar.get(Calendar.DAY_OF_WEEK)-1;
        this.currentDaysOfMonth = this.calendar.getActualMaximum(Calendar.DATE);

        this.calendar.set(Calendar.DATE, this.currentDaysOfMonth);
        this.lastDayWeek = this.calendar.get(Calendar.DAY_OF_WEEK)-1;

        this.calendar.add(Calendar.MONTH, -1);
        this.prevDaysOfMonth = this.calendar.getActualMaximum(Calendar.DATE);

        this.calendar.add(Calendar.MONTH, 1);

    }

    /**
     * Child views can be found only once inflation has finished, so the lookups, hiding the title
     * and the first drawWeeks happen here.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleRl =findViewById(com.quaderio.microcosmicnews.R.id.rl_title);
        prev =findViewById(com.quaderio.microcosmicnews.R.id.iv_prev);
        next =findViewById(com.quaderio.microcosmicnews.R.id.iv_next);
        prevLin =findViewById(com.quaderio.microcosmicnews.R.id.iv_prev_lin);
        nextLin =findViewById(com.quaderio.microcosmicnews.R.id.iv_next_lin);
        weeks =findViewById(com.quaderio.microcosmicnews.R.id.weeks);
        date =findViewById(com.quaderio.microcosmicnews.R.id.tv_date);

        if (!isShowTitle){
            titleRl.setVisibility(GONE);
        }
        drawWeeks();
    }

    /**
     * Moves the cursor one month back and recomputes the same month facts as init; the click
     * handler redraws afterwards.
     */
    private void prev() {
        this.calendar.add(Calendar.MONTH, -1);
        this.currentDay=this.calendar.get(Calendar.DAY_OF_MONTH);
        this.currentMonth=this.calendar.get(Calendar.MONTH)+1;
        this.currentYear=this.calendar.get(Calendar.YEAR);
        week = calendar.get(Calendar.DAY_OF_WEEK ) - 1;
        this.calendar.set(Calendar.DATE, this.calendar.getActualMinimum(Calendar.DATE));
        this.firstDayWeek = this.calendar.get(Calendar.DAY_OF_WEEK)-1;
        this.currentDaysOfMonth = this.calendar.getActualMaximum(Calendar.DATE);


        this.calendar.set(Calendar.DATE, this.currentDaysOfMonth);
        this.lastDayWeek = this.calendar.get(Calendar.DAY_OF_WEEK)-1;

        this.calendar.add(Calendar.MONTH, -1);
        this.prevDaysOfMonth = this.calendar.getActualMaximum(Calendar.DATE);

        this.calendar.add(Calendar.MONTH, 1);

    }

    /**
     * Moves the cursor one month forward and recomputes the same month facts as init; the click
     * handler redraws afterwards.
     */
    private void next() {
        this.calendar.add(Calendar.MONTH, 1);
        this.currentDay=this.calendar.get(Calendar.DAY_OF_MONTH);
        this.currentMonth=this.calendar.get(Calendar.MONTH)+1;
        this.currentYear=this.calendar.get(Calendar.YEAR);
        week = calendar.get(Calendar.DAY_OF_WEEK ) - 1;
        this.calendar.set(Calendar.DATE, this.calendar.getActualMinimum(Calendar.DATE));
        this.firstDayWeek = this.calendar.get(Calendar.DAY_OF_WEEK)-1;
        this.currentDaysOfMonth = this.calendar.getActualMaximum(Calendar.DATE);


        this.calendar.set(Calendar.DATE, this.currentDaysOfMonth);
        this.lastDayWeek = this.calendar.get(Calendar.DAY_OF_WEEK)-1;

        this.calendar.add(Calendar.MONTH, -1);
        this.prevDaysOfMonth = this.calendar.getActualMaximum(Calendar.DATE);

        this.calendar.add(Calendar.MONTH, 1);

    }

    /**
     * Shifts the shown month by a signed count (for example -12 goes back a year), recomputes the
     * month facts and redraws the grid.
     */
    public void changeMonth(int month) {
        this.calendar.add(Calendar.MONTH, month);
        this.currentDay=this.calendar.get(Calendar.DAY_OF_MONTH);
        this.currentMonth=this.calendar.get(Calendar.MONTH)+1;
        this.currentYear=this.calendar.get(Calendar.YEAR);
        week = calendar.get(Calendar.DAY_OF_WEEK ) - 1;
        this.calendar.set(Calendar.DATE, this.calendar.getActualMinimum(Calendar.DATE));

        this.firstDayWeek = this.calendar.get(Calendar.DAY_OF_WEEK)-1;
        this.currentDaysOfMonth = this.calendar.getActualMaximum(Calendar.DATE);

        this.calendar.set(Calendar.DATE, this.currentDaysOfMonth);
        this.lastDayWeek = this.calendar.get(Calendar.DAY_OF_WEEK)-1;

        // prevDaysOfMonth here is the length of the month reached by undoing the shift; the next
        // line then puts the cursor back in the new month.
        this.calendar.add(Calendar.MONTH, -month);
        this.prevDaysOfMonth = this.calendar.getActualMaximum(Calendar.DATE);

        this.calendar.add(Calendar.MONTH, month);

        drawWeeks();

    }

    /**
     * Rebuilds every row from scratch out of the month fields, so it has to run after those fields
     * are updated. The title and paging listeners are replaced on each call, so the paging
     * handlers only need to call prev or next and then this method.
     */
    private void drawWeeks() {
        weeks.removeAllViews();
        // Year and unpadded month, for example 2024-3.
        date.setText(currentYear + "-" + currentMonth);
        date.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null){
                    clickListener.onClick(view);
                }
            }
        });

        prevLin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                prev();
                drawWeeks();
            }
        });
        nextLin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
                drawWeeks();
            }
        });

        int firstDays = getFirstWeekDays();
        int lastDays = getLastWeekDays();
        // Row count is the first row, plus the full middle weeks, plus the last row. For March
        // 2024: firstDays 3, lastDays 1, (31-3-1)/7 = 3, plus 2 gives 5 rows (1–3, 4–10, 11–17,
        // 18–24, 25–31).
        int weeksCount= (this.currentDaysOfMonth-firstDays-lastDays)/7+1+1;
        // start carries the last day number from one row to the next; init counts the leading
        // previous-month cells in row 0.
        int start=0,init=0;
        for (int i = 0; i < weeksCount; i++) {

            View view = LayoutInflater.from(getContext()).inflate(com.quaderio.microcosmicnews.R.layout.custom_view_calender_week, null);
            LinearLayout weeksLinear = view.findViewById(com.quaderio.microcosmicnews.R.id.ll_week);
            //第一周
            if (i == 0) {
                int size=weeksLinear.getChildCount();
                for (int j = 0; j < size; j++) {
                    LinearLayout linearLayout = (LinearLayout) weeksLinear.getChildAt(j);
                    final TextView textView = linearLayout.findViewById(com.quaderio.microcosmicnews.R.id.textView);
                    // Taking the row as seven cells wide, March 2024 gives init 4: cells 0–3 hold
                    // February's 26–29 (29-4+j+1) and cell 4 holds day 1.
                    init =7-firstDays;
                    if (j < init) {
                        start=this.prevDaysOfMonth-init+j+1;
                        textView.setVisibility(INVISIBLE);
                    }else if(j == init){
                        start=1;
                    }else {
                        start+=1;
                    }

                    // The year and month checks keep the same day number plain when another month
                    // is shown.
                    if (year == currentYear && month == currentMonth  && (start == day)) {
                        textView.setTextColor(ContextCompat.getColor(getContext(), com.quaderio.microcosmicnews.R.color.textColor8));
                        textView.setBackgroundResource(com.quaderio.microcosmicnews.R.drawable.bg_btn_calendar_selected);
                    }
                    textView.setText(start+"");
                    final int finalStart = start;

                    // Zero-padding produces tags such as 2024-03-05, which is the key format
                    // drawStatus looks up in its map.
                    String monthNum =currentMonth<10?"0"+currentMonth+"":currentMonth+"";
                    String dateNum =finalStart<10?"0"+finalStart+"":finalStart+"";
                    // 上月的日期不设置标签
                    if (j >= init) {
                        textView.setTag(currentYear+"-"+monthNum+"-"+dateNum);
                    }

                    // A tap first clears every cell, including today's highlight, then marks this
                    // cell and reports the day captured in finalStart.
                    textView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clear();
                            textView.setTextColor(ContextCompat.getColor(getContext(), com.quaderio.microcosmicnews.R.color.textColor8));
                            textView.setBackgroundResource(com.quaderio.microcosmicnews.R.drawable.bg_btn_calendar_selected);

                            if (onDateSelectedListener !=null){
                                onDateSelectedListener.onDateSelected(currentYear, currentMonth - 1, finalStart);
                            }
                        }
                    });

                }
            } else {
                int size=weeksLinear.getChildCount();
                for (int j = 0; j < size; j++) {
                    LinearLayout linearLayout = (LinearLayout) weeksLinear.getChildAt(j);
                    final TextView textView = linearLayout.findViewById(com.quaderio.microcosmicnews.R.id.textView);
                    // Carries on from the previous row's last cell, so row 1 of March 2024 begins
                    // at 4.
                    start+=1;

                    // Past the month's end, the row sets the overflow flag, resets start and
                    // stops, leaving its remaining cells as the layout inflated them.
                    if (start > this.currentDaysOfMonth) {
                        isNextMonth = true;
                        start=1;
                        break;
                    } else {
                        // True only in rows after the overflow row, whose cells are then hidden.
                        if (isNextMonth) {
                            textView.setVisibility(INVISIBLE);
                        }
                        if (year == currentYear && month == currentMonth  && (start == day)) {
                            textView.setTextColor(ContextCompat.getColor(getContext(), com.quaderio.microcosmicnews.R.color.textColor8));
                            textView.setBackgroundResource(com.quaderio.microcosmicnews.R.drawable.bg_btn_calendar_selected);
                        }
                        textView.setText(start + "");
                        final int finalStart = start;

                        String monthNum =currentMonth<10?"0"+currentMonth+"":currentMonth+"";
                        String dateNum =finalStart<10?"0"+finalStart+"":finalStart+"";

                        textView.setTag(currentYear+"-"+monthNum+"-"+dateNum);


                        textView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clear();
                                textView.setTextColor(ContextCompat.getColor(getContext(), com.quaderio.microcosmicnews.R.color.textColor8));
                                textView.setBackgroundResource(com.quaderio.microcosmicnews.R.drawable.bg_btn_calendar_selected);

                                if (onDateSelectedListener !=null){
                                    onDateSelectedListener.onDateSelected(currentYear, currentMonth - 1, finalStart);
                                }

                            }
                        });
                    }
                }
            }
            // Rows are added in order, so child i of weeks is row i; drawStatus depends on this
            // order.
            weeks.addView(view);
        }
        // Reset so that the next build starts with visible cells.
        isNextMonth = false;
    }

    /**
     * Looks up each cell's tag in mapData and writes any value found into that cell's status text.
     * It recomputes the row count the same way drawWeeks does and reads rows by index, so it must
     * follow drawWeeks for the same month. Paging rebuilds the rows and drops earlier statuses, so
     * it has to be called again after each page change.
     */
    public void drawStatus(Map<String,String> mapData){
        int firstDays = getFirstWeekDays();
        int lastDays = getLastWeekDays();
        int weeksCount= (this.currentDaysOfMonth-firstDays-lastDays)/7+1+1;
        for (int i = 0; i < weeksCount; i++) {
            View view= weeks.getChildAt(i);
            LinearLayout linearLayout=view.findViewById(com.quaderio.microcosmicnews.R.id.ll_week);
            if (i == 0) {
                int size = linearLayout.getChildCount();
                for (int j = 0; j < size; j++) {
                    LinearLayout linearLayout2 = (LinearLayout) linearLayout.getChildAt(j);
                    TextView textView = linearLayout2.findViewById(com.quaderio.microcosmicnews.R.id.textView);
                    TextView status = linearLayout2.findViewById(com.quaderio.microcosmicnews.R.id.textStatus);

                    // Leading cells of the first row carry no tag, so their lookup key is null.
                    String  dataStatus = mapData.get((String) textView.getTag());
                    if (dataStatus != null){
                        status.setText(dataStatus);
                        // The two known status strings get #32C5FF or #FF0000; any other value
                        // keeps the layout's text color.
                        if (dataStatus.equals("正常")){
                            status.setTextColor(Color.parseColor("#32C5FF"));
                        }else if (dataStatus.equals("异常")){
                            status.setTextColor(Color.parseColor("#FF0000"));
                        }

                    }

                }
            } else {
                int size = linearLayout.getChildCount();
                for (int j = 0; j < size; j++) {
                    LinearLayout linearLayout2 = (LinearLayout) linearLayout.getChildAt(j);
                    TextView textView = linearLayout2.findViewById(com.quaderio.microcosmicnews.R.id.textView);
                    TextView status = linearLayout2.findViewById(com.quaderio.microcosmicnews.R.id.textStatus);

                    String  dataStatus = mapData.get((String) textView.getTag());
                    if (dataStatus != null){
                        status.setText(dataStatus);
                        if (dataStatus.equals("正常")){
                            status.setTextColor(Color.parseColor("#32C5FF"));
                        }else if (dataStatus.equals("异常")){
                            status.setTextColor(Color.parseColor("#FF0000"));
                        }

                    }

                }
            }
        }
        isNextMonth = false;
    }

    /**
     * Resets the text color and background of every cell to the unselected look, treating each
     * child of weeks as a row of cell containers.
     */
    private void clear() {
        int s=weeks.getChildCount();
        for (int i = 0; i < s; i++) {
            LinearLayout linear= (LinearLayout) weeks.getChildAt(i);
            int size=linear.getChildCount();
            for (int j = 0; j < size; j++) {
                LinearLayout linearLayout= (LinearLayout) linear.getChildAt(j);
                TextView textView=linearLayout.findViewById(com.quaderio.microcosmicnews.R.id.textView);
                textView.setTextColor(ContextCompat.getColor(getContext(),com.quaderio.microcosmicnews.R.color.textColor5));
                textView.setBackgroundResource(com.quaderio.microcosmicnews.R.drawable.bg_btn_calendar_unselect);
            }
        }
    }

    /**
     * Count of the shown month's days in the first Monday-first row: Sunday (0) gives 1, Monday
     * gives 7 and Friday gives 3.
     */
    private int getFirstWeekDays() {
        return firstDayWeek != 0 ? ((7 - firstDayWeek) + 1):1;
    }


    /**
     * Turns the last day's weekday into the value used in the row count: Sunday gives 1, and any
     * other day gives its weekday minus one, so Tuesday (2) gives 1.
     */
    private int getLastWeekDays() {
        return lastDayWeek != 0 ? (lastDayWeek - 1):1;
    }


}
