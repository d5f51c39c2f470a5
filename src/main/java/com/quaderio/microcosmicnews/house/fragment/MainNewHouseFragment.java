/*
 * Shows a two-column list of house records that findNewHouseList returns page by page, and opens
 * HouseDetailsActivity for the tapped record. setupView builds the adapter before the first
 * request for page 1. Load-more raises the page number, then asks for that page. The handler
 * replaces the list on page 1, appends on later pages, and steps the page number back when a page
 * is empty or fails, so the same page is asked for again. Its flow matches the second-hand list;
 * it differs in its entry type, its detail screen, its extra key and its loading text.
 */
package com.quaderio.microcosmicnews.house.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.house.HouseDetailsActivity;
import com.quaderio.microcosmicnews.house.adapater.MainNewHouseAdapater;
import com.quaderio.microcosmicnews.network.bean.house.HouseBean;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;

import java.util.ArrayList;

public class MainNewHouseFragment extends BaseFragment {
    @BindView(R.id.house_main_newhouse_recy)
    PullToRefreshRecyclerView newHouseRecy;
    MainNewHouseAdapater newHouseAdapater;
    /**
     * Page last requested, starting at 1; with 10 per page, page 2 covers items 11 to 20.
     */
    int newHousePageNum = 1;
    int newHousePagerSize = 10;
    /**
     * Shared with the adapter as the same object, so it is only ever cleared and appended to,
     * never replaced.
     */
    ArrayList<HouseBean> newHouseArray = new ArrayList<>();
    @Override
    protected int setLayout() {
        return R.layout.fragment_house_main;
    }

    @Override
    protected void setupView() {
        // The adapter has to exist before getHouseList runs, since the response handler notifies
        // it.
        initAdapater();
        getHouseList();
    }

    private void initAdapater() {
        newHouseRecy.setRefreshLimitHeight(200);
        // Only load-more is active; the refresh callback below is left empty.
        newHouseRecy.setPullRefreshEnabled(false);
        newHouseRecy.setLoadingMoreEnabled(true);
        newHouseRecy.displayLastRefreshTime(true);
        newHouseRecy.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request; the handlers lower it again if that page
                // brings nothing.
                newHousePageNum++;
                getHouseList();
            }
        });
        newHouseAdapater = new MainNewHouseAdapater(mContext, newHouseArray, R.layout.item_house_main);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        newHouseRecy.setLayoutManager(manager);
        newHouseRecy.setAdapter(newHouseAdapater);
        newHouseAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HouseBean houseBean = newHouseArray.get(position);
                Intent intent = new Intent(mContext, HouseDetailsActivity.class);
                // The record at position in newHouseArray matches the tapped cell because the
                // adapter reads that same list; its id goes to the detail screen under "houseId".
                intent.putExtra("houseId", houseBean.getId());
                startActivity(intent);
            }
        });
    }


    private void getHouseList() {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<NetworkResult<HouseBean>>() {
            @Override
            public void onNext(NetworkResult<HouseBean> result) {
                RecyclerViewDismiss(newHouseRecy);
                if (result.isSuccess()) {
                    // A response for page 1 drops the old entries, and any later page is appended.
                    if (newHousePageNum == 1) {
                        newHouseArray.clear();
                    }
                    if (result.getContent().size() != 0) {
                        newHouseArray.addAll(result.getContent());
                        newHouseAdapater.notifyDataSetChanged();
                    } else {
                        toastMessage("没有数据了！");
                        // No rollback on page 1, so the counter stays at 1 or higher on this path.
                        if (newHousePageNum != 1) {
                            newHousePageNum--;
                        }
                    }
                } else {
                    toastMessage(result.getMessage());
                    if (newHousePageNum != 1) {
                        newHousePageNum--;
                    }
                }
            }
        };
        SubscriberOnErrorListener errorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable throwable) {
                // This lowers the counter even when it is 1, leaving 0 after a failed first load;
                // the next load-more then raises it to 1 and asks for page 1 again.
                newHousePageNum--;
                RecyclerViewDismiss(newHouseRecy);
            }
        };
        // Unlike the second-hand list, this passes "加载中" as the loading text.
        ProgressSubscriber progressSubscriber = new ProgressSubscriber(mContext, listener, errorListener, false, "加载中");
        NetworkManager.getInstance().findNewHouseList(progressSubscriber, newHousePageNum, newHousePagerSize);
    }
}
