/*
 * Shows a two-column list of house entries that getOldHouseList returns page by page, and opens
 * TwoHouseDetailsActivity for the tapped entry. setupView builds the list and adapter first, then
 * requests page 1. Each load-more raises the page number before it asks for the next page. The
 * response handler replaces the list on page 1 and appends on later pages. When a page comes back
 * empty or fails, it steps the page number back, so the next scroll asks for the same page again.
 * The adapter is built on newHouseArray itself, so changes appear once notifyDataSetChanged runs.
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
import com.quaderio.microcosmicnews.house.TwoHouseDetailsActivity;
import com.quaderio.microcosmicnews.house.adapater.MainHandHouseAdapater;
import com.quaderio.microcosmicnews.network.bean.house.OldHouseEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;

import java.util.ArrayList;

public class MainHandHouseFragment extends BaseFragment {

    @BindView(R.id.house_main_newhouse_recy)
    PullToRefreshRecyclerView newHouseRecy;
    MainHandHouseAdapater newHouseAdapater;
    /**
     * Number of the page last requested, starting at 1; with 10 per page, page 3 covers items 21
     * to 30.
     */
    int newHousePageNum = 1;
    int newHousePagerSize = 10;
    /**
     * The adapter holds this same list object, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    ArrayList<OldHouseEntity> newHouseArray = new ArrayList<>();
    @Override
    protected int setLayout() {
        return R.layout.fragment_house_hand;
    }

    @Override
    protected void setupView() {
        // Order matters: the adapter must exist before the first request, because the response
        // handler calls notifyDataSetChanged on it.
        initAdapater();
        getHouseList();
    }

    private void initAdapater() {
        newHouseRecy.setRefreshLimitHeight(200);
        // Pull-to-refresh is disabled and onRefresh below is empty, so only load-more requests new
        // pages.
        newHouseRecy.setPullRefreshEnabled(false);
        newHouseRecy.setLoadingMoreEnabled(true);
        newHouseRecy.displayLastRefreshTime(true);
        newHouseRecy.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Example: after page 1 has loaded, this asks for page 2; if page 2 comes back
                // empty, the handler sets the counter back to 1.
                newHousePageNum++;
                getHouseList();
            }
        });
        newHouseAdapater = new MainHandHouseAdapater(mContext, newHouseArray, R.layout.item_house_hand);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        newHouseRecy.setLayoutManager(manager);
        newHouseRecy.setAdapter(newHouseAdapater);
        newHouseAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, TwoHouseDetailsActivity.class);
                // position indexes newHouseArray directly, which lines up because the adapter
                // shows that same list; the entry's id goes to the detail screen under the key
                // "id".
                intent.putExtra("id",newHouseArray.get(position).getId());
                startActivity(intent);
            }
        });
    }


    private void getHouseList() {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<NetworkResult<OldHouseEntity>>() {
            @Override
            public void onNext(NetworkResult<OldHouseEntity> result) {
                // The loading indicator is dismissed first on every response, whatever its
                // outcome.
                RecyclerViewDismiss(newHouseRecy);
                if (result.isSuccess()) {
                    // Page 1 replaces the whole list; every later page is appended after the
                    // entries already shown.
                    if (newHousePageNum == 1) {
                        newHouseArray.clear();
                    }
                    if (result.getContent().size() != 0) {
                        newHouseArray.addAll(result.getContent());
                        newHouseAdapater.notifyDataSetChanged();
                    } else {
                        toastMessage("没有数据了！");
                        // The rollback is skipped on page 1, so this path never drops the counter
                        // below 1.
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
                // Unlike onNext, this decrements even on page 1: a failed first request leaves the
                // counter at 0, and the next load-more raises it to 1 and asks for page 1 again.
                newHousePageNum--;
                RecyclerViewDismiss(newHouseRecy);
            }
        };
        ProgressSubscriber progressSubscriber = new ProgressSubscriber(mContext, listener, errorListener, false, "");
        // Asks for page newHousePageNum with newHousePagerSize entries; the result arrives later
        // through the two listeners above.
        NetworkManager.getInstance().getOldHouseList(progressSubscriber, newHousePageNum, newHousePagerSize);
    }
}
