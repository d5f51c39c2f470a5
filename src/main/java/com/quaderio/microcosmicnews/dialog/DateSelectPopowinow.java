/*
 * Lets the user pick a start and an end month through one shared CustomDatePicker and hands both,
 * as millisecond timestamps, to submitCallback. The type field records which side was tapped (1
 * for start, 2 for end), so the picker callback knows which timestamp and text pair to update. The
 * constructor does not call initDateSelect or initClick, so the owner must call both,
 * initDateSelect first, before a field tap reaches customDatePicker. Cancel and reSet set both
 * timestamps back to 0 and restore the placeholder text.
 */
package com.quaderio.microcosmicnews.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.utils.DateUtil;
import com.quaderio.microcosmicnews.view.CustomDatePicker;
import com.quaderio.microcosmicnews.view.DateFormatUtils;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.text.ParseException;
import java.util.Date;

public class DateSelectPopowinow  extends PartShadowPopupView {
    Context mContext;
    submitCallback submitCallback;
    cancleCallback cancleCallback;
    TextView startYear;
    TextView startMonth;
    TextView endYear;
    TextView endMonth;
    TextView submit;
    TextView cancle;
    /**
     * 0 until the first field tap; 1 sends picker results to the start pair, 2 to the end pair,
     * and any other value drops the result.
     */
    int type = 0;
    CustomDatePicker customDatePicker;
    /**
     * Epoch milliseconds of the chosen start; 0 means nothing chosen, and submit passes 0 in that
     * case.
     */
    long startTime;
    long  endTime;
    /**
     * Receives the raw start and end timestamps; nothing here checks that start comes before end.
     */
    public interface submitCallback {
        void submit(long startTime, long endTime);
    }
    public interface cancleCallback {
        void submit( );
    }
    public void setCallback(submitCallback submitCallback) {
        this.submitCallback = submitCallback;
    }

    /**
     * initView runs here, so the four field views are looked up at construction; the listeners and
     * the picker are attached later.
     */
    public DateSelectPopowinow(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public void setcancleCallback(cancleCallback cancleCallbackIn) {
        this.cancleCallback = cancleCallbackIn;
    }

    public void initDateSelect() {
        // The picker's range runs from this fixed day up to the moment initDateSelect runs.
        long beginTimestamp = DateFormatUtils.str2Long("1990-01-01", false);
        long endTimestamp = System.currentTimeMillis();
        customDatePicker = new CustomDatePicker(mContext,
                new CustomDatePicker.Callback() {
                    @Override
                    public void onTimeSelected(long timestamp) {
                        // type was set by the field tap that opened the picker, so each result
                        // goes to the side last tapped.
                        if (type == 1) {
                            startTime = timestamp;
                            try {
                                // Start fields show a four-digit year and a two-digit month, e.g.
                                // a timestamp in March shows "03".
                                startYear.setText(DateUtil.longToString(timestamp, "yyyy"));
                                startMonth.setText(DateUtil.longToString(timestamp, "MM"));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else if (type == 2) {
                            endTime = timestamp;
                            try {
                                endYear.setText(DateUtil.longToString(timestamp, "yyyy"));
                                endMonth.setText(DateUtil.longToString(timestamp, "MM"));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                beginTimestamp,
                endTimestamp);
// 不允许点击屏幕或物理返回键关闭
        customDatePicker.setCancelable(false);
// 不显示时和分
        customDatePicker.setCanShowPreciseTime(false);
// 不允许循环滚动
        customDatePicker.setScrollLoop(false);
// 不允许滚动动画
        customDatePicker.setCanShowAnim(false);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
    }

    public void initView() {
        startYear = findViewById(R.id.start_year);
        startMonth = findViewById(R.id.start_month);
        endYear = findViewById(R.id.end_year);
        endMonth = findViewById(R.id.end_month);
        cancle = findViewById(R.id.cancle);
        submit = findViewById(R.id.submit);
    }

    public void initClick() {
        startYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                // Each tap opens the picker at the current moment, not at the previous choice.
                customDatePicker.show(new Date().getTime());
            }
        });
        startMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                customDatePicker.show(new Date().getTime());
            }
        });
        endYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                customDatePicker.show(new Date().getTime());
            }
        });
        endMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                customDatePicker.show(new Date().getTime());
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset as reSet, including the cancleCallback notice; the popup is not
                // dismissed.
                startTime= 0;
                endTime =0;
                startYear.setText("请选择");
                startMonth.setText("请选择");
                endYear.setText("请选择");
                endMonth.setText("请选择");
                if (cancleCallback != null) {
                    cancleCallback.submit();
                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no submitCallback the tap does nothing and the popup stays open; it is
                // dismissed only after a result is delivered.
                if (submitCallback != null) {
                    submitCallback.submit(startTime, endTime);
                    dismiss();
                }
            }
        });

    }

    /**
     * Lets the owner clear the selection from outside; it also fires cancleCallback, so a listener
     * sees the same signal as from a cancel tap.
     */
    public void reSet() {
        startTime = 0;
        endTime =0;
        startYear.setText("请选择");
        startMonth.setText("请选择");
        endYear.setText("请选择");
        endMonth.setText("请选择");
        if (cancleCallback != null) {
            cancleCallback.submit();
        }
    }

    @Override
    protected int getImplLayoutId() {

        // Layout that supplies the ids initView looks up.
        return R.layout.popuwinow_date_select;
    }


}
