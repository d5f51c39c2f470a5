/*
 * Wraps the DatePickView wheel picker to choose a start and an end date. The two title tabs switch
 * which date the wheels edit, saving the wheel date for the side being left. Confirming stores the
 * wheel date and reports through submitClick: -1 while either date is missing, otherwise 1 with
 * both dates. The chosen dates persist across show calls.
 */
package com.quaderio.microcosmicnews.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.quaderio.microcosmicnews.R;

import java.util.Calendar;
import java.util.Date;

public class DateRangeSelect {
    DatePickView pvTime;
   Date endTime,strateTime;
    /**
     * 1 means the start date is being edited, 2 the end date.
     */
    int postion = 1;
    submitClick click;
    private Calendar selectedDate = Calendar.getInstance();//系统当前时间
    public interface submitClick{

        void conmitClick(int index,Date startTime,Date endTime);
    }

    public void setOnClick(submitClick click) {
        this.click = click;
    }

    public DateRangeSelect(Context mContext,boolean yearDis,boolean monthDis,boolean dayDis,boolean hourDis,boolean minuDis,boolean secondDis) {


        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month arguments 1 and 3 mean the second and
        // fourth months.
        startDate.set(2013, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2020, 3,9);

        //时间选择器
        pvTime = new DatePickView.Builder(mContext, new DatePickView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调

                if (postion == 1){
                    strateTime = date;
                }else if (endTime==null){
                    endTime = date;
                }
                // setOnClick must have been called before the user confirms, since click is used
                // without a null check.
                if (endTime==null||strateTime==null){
                    Toast.makeText(mContext, "请选择开始结束时间", Toast.LENGTH_LONG).show();
                    click.conmitClick(-1,strateTime,endTime);
                    return;
                }

                // Example: the user picks a start, taps the end tab (the start is saved and
                // postion becomes 2), then confirms. endTime is filled above, both dates are set,
                // and code 1 is sent.
                if (postion == 1){
                    strateTime = date;
                    click.conmitClick(1,strateTime,endTime);
                }else {
                    endTime  = date;
                    click.conmitClick(1,strateTime,endTime);
                }

            }
        }, new DatePickView.titleLeftClick() {
            @Override
            public void onClick(View v,Date date) {

                pvTime.setTitleStrateColor("#000000");
                pvTime.setTitleendColor("#999999");
                // Leaving the end tab saves the wheel's date as the end date.
                if (postion ==2){
                   endTime = date;
                }
               postion = 1;
            }
        }, new DatePickView.titleRightClick() {
            @Override
            public void onClick(View v, Date date) {

                pvTime.setTitleStrateColor("#999999");
                pvTime.setTitleendColor("#000000");
                // Leaving the start tab saves the wheel's date as the start date.
                if (postion ==1){
                    strateTime = date;
                }
                postion = 2;

            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setType(new boolean[]{yearDis, monthDis, dayDis, hourDis, minuDis, secondDis})
                .setTitleSize(16)//标题文字大小
                .setContentSize(14)//滚轮文字大小
                .setSubCalSize(16)//确定和取消副标题大小
                .setLineSpacingMultiplier((float) 2.0)//行间距
                .setTitleText("开始时间")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(mContext.getResources().getColor(R.color.black))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.black))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.black))//取消按钮文字颜色
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))//标题背景颜色
                .setBgColor(mContext.getResources().getColor(R.color.white))//滚轮背景颜色
                .setDate( selectedDate)//初始系统当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .setTextColorCenter(mContext.getResources().getColor(R.color.black))
                .setBgColor(mContext.getResources().getColor(R.color.white))

                .build();
        pvTime.setTitleStrateColor("#000000");
        pvTime.setTitleendColor("#999999");

    }


    public void show(){
        pvTime.show();
    }
}
