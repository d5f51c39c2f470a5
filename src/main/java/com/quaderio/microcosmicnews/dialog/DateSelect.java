/*
 * Wraps a DatePickView, configured through its Builder, into a wheel picker whose visible columns
 * and labels follow six boolean flags: year, month, day, hour, minute and second. The constructor
 * builds the view once, starting on the current time within a fixed range. show() then displays
 * it, and each confirmed selection goes to the submitClick set through setOnClick. setOnClick must
 * be called before the user confirms, because the select callback calls click without a null
 * check.
 */
package com.quaderio.microcosmicnews.dialog;

import android.content.Context;
import android.view.View;

import com.quaderio.microcosmicnews.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器
 */
public class DateSelect {

    /**
     * Built once in the constructor; show() reuses this same instance.
     */
    DatePickView pvTime;
    submitClick click;
    private Calendar selectedDate;

    /**
     * Replaces any earlier listener; the latest one receives every later confirmed date.
     */
    public void setOnClick(submitClick click) {
        this.click = click;
    }


    public interface submitClick {
        void conmitClick(Date date);
    }



    public DateSelect(Context mContext,
                      boolean year, boolean month,
                      boolean day, boolean hours,
                      boolean mm, boolean ss) {

         // Each label stays null unless its column's flag is true, so setLabel receives null for
         // hidden columns.
         String y = null;
         String m = null;
         String d = null;
         String h = null;
         String t = null;
         String s = null;
        if (year) {
            y = "年";
        }
        if (month) {
            m = "月";
        }
        if (day) {
            d = "日";
        }
        if (hours) {
            h = "时";
        }
        if (mm) {
            t = "分";
        }
        if (ss) {
            s = "秒";
        }
        // The current moment, used as the wheel's initial position.
        selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month argument is one less than the month it
        // names; the time of day keeps the current value from getInstance.
        startDate.set(1900,1,1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030,3,9);

        // setType and setLabel take the six flags and labels in the same order, so a column is
        // shown only when its flag is true, and it carries the matching label.
        pvTime=  new DatePickView.Builder(mContext,
                new DatePickView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Hands the wheel's date to the registered submitClick.
                        click.conmitClick(date);
                    }
                },new DatePickView.titleLeftClick(){
            @Override
            public void onClick(View v, Date date) {

            }
        }  , new DatePickView.titleRightClick(){
            @Override
            public void onClick(View v, Date date) {

            }
        } )
                .setCancelText("取消")
                .setSubmitText("确定")
                .setType(new boolean[]{year, month, day, hours, mm, ss})
                .setTitleSize(16)
                .setContentSize(14)
                .setSubCalSize(16)
                .setLineSpacingMultiplier(2)
                .setTitleText("开始时间")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(mContext.getResources().getColor(R.color.black))// 标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.black))// 确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.black))// 取消按钮文字颜色
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))
                .setBgColor(mContext.getResources().getColor(R.color.white))
                .setDate(selectedDate)

                .setRangDate(startDate,endDate)// 起始终止年月日设定

                .setLabel(y, m, d, h, t, s)
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label

                .isDialog(false)//是否显示为对话框样式
                .setTextColorCenter(mContext.getResources().getColor(R.color.black))
                .setBgColor(mContext.getResources().getColor(R.color.white))
                .build();
         // Called after build() so it acts on the built view, which then hides its title row.
         pvTime.setTitleStrateColor("#000000");
         pvTime.setTitleVisible(View.GONE);
    }

    /**
     * Shows the picker built in the constructor.
     */
    public void show() {
        pvTime.show();
    }



}
