/*
 * Shows check-in history for one day: today on opening, then whichever day is picked in the
 * calendar. getContent sends the date string to the server. It refills the one list that backs the
 * adapter, clearing it when the request fails. setupView sets up the calendar listener and the
 * adapter before the first request, so the adapter exists when the results arrive.
 */
package com.quaderio.microcosmicnews.my;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.my.adapater.PuncharCardHisAdapater;
import com.quaderio.microcosmicnews.network.bean.me.PuncharHsiEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.utils.DateUtil;
import com.quaderio.microcosmicnews.view.CustomToolBar;
import com.quaderio.microcosmicnews.widget.CalendarView;

import java.util.ArrayList;
import java.util.Date;

public class PuncharCardHistoryAcivity extends BaseActivity {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    PuncharCardHisAdapater adapater;
    /**
     * Passed to the adapter by reference and changed in place, so notifyDataSetChanged is enough
     * to show new results.
     */
    ArrayList<PuncharHsiEntity> arrayList= new ArrayList<>();
    @Override
    protected int setLayout() {
        return R.layout.activity_punchar_history;
    }

    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        customToolBar.setTitle("打卡");
        customToolBar.setBackground(Color.parseColor("#FAFAFA"));
        initClick();
        initAdapater();
        // The first request uses today in yyyy-MM-dd form; the date view is not set for it.
        String time= DateUtil.dateToString(new Date(),"yyyy-MM-dd");
        getContent(time);
    }

    private void initAdapater() {
        adapater=new PuncharCardHisAdapater(mContext,arrayList, R.layout.item_punchar_history);
        LinearLayoutManager manager=new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapater);
    }

    private void initClick() {
        calendarView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int date1) {
                // The calendar gives a zero-based month, so 1 is added. Parts are not zero-padded:
                // month index 2 and day 7 give "-3-7". This differs from the yyyy-MM-dd string
                // sent on opening.
                String month1 = (month + 1) + "";
                String day = date1 + "";
                String timedate = year + "-" + month1 + "-" + day;
                date.setText(timedate);
                getContent(timedate);
            }
        });
    }

    public void getContent(String time) {
        NetworkManager.getInstance().getPuncharCardHistory(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<PuncharHsiEntity>>() {
            @Override
            public void onNext(NetworkResult<PuncharHsiEntity> puncharHsiEntityNetworkResult) {
                // A result that is not a success leaves the previous day's records on screen, and
                // only a request error clears them.
                if (puncharHsiEntityNetworkResult.isSuccess()) {
                    // Cleared here on success, and in OnError when the request fails.
                    arrayList.clear();
                    arrayList.addAll(puncharHsiEntityNetworkResult.getContent());
                    adapater.notifyDataSetChanged();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                arrayList.clear();
                adapater.notifyDataSetChanged();
            }
        }, true, "加载中"), time);
    }
}
