/*
 * Shows a list of house history entries. setupView starts one request through
 * NetworkManager.findHistoryHouse with the argument "2". On a successful result, setAdapater fills
 * the RecyclerView and makes each row open HouseDetailsActivity for that house. A failed result or
 * an error leaves the list empty, since neither handler does anything else.
 */
package com.quaderio.microcosmicnews.my.historyfragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.house.HouseDetailsActivity;
import com.quaderio.microcosmicnews.maincontent.adapater.HouseAdapater;
import com.quaderio.microcosmicnews.network.bean.house.HouseBean;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;

import java.util.List;

public class HouseFragment extends BaseFragment {


    @BindView(R.id.recy)//列表数据对象
            RecyclerView recyclerView;
    /**
     * Replaced by a new adapter each time setAdapater runs; null until the first successful
     * response.
     */
    HouseAdapater houseAdapater;

    @Override
    protected int setLayout() {
        return R.layout.fragment_recy;
    }

    @Override
    protected void setupView() {

        getContent();

    }

    //获取数据
    private void getContent() {
        NetworkManager.getInstance().findHistoryHouse(new ProgressSubscriber<NetworkResult<HouseBean>>
                (mContext, new SubscriberOnNextListener<NetworkResult<HouseBean>>() {
            @Override
            public void onNext(NetworkResult<HouseBean> o) {
                // Only a successful result reaches the list; otherwise the response is dropped.
                if (o.isSuccess()) {
                    setAdapater(o.getContent());
                }
            }
        }, new SubscriberOnErrorListener() {
            //服务器错误
            @Override
            public void OnError(Throwable e) {
            }
        }, true, "加载中"), "2");
    }

    /**
     * 设置列表adapater
     *
     * @param content
     */
    private void setAdapater(List<HouseBean> content) {
        // A fresh adapter and layout manager are set on every call, so a repeated load replaces
        // the whole list instead of appending to it.
        houseAdapater = new HouseAdapater(mContext, content, R.layout.item_house);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(houseAdapater);

        houseAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, HouseDetailsActivity.class);
                // The clicked position indexes the same content list given to the adapter, so rows
                // map to houses by order; the house id travels under the key houseId.
                intent.putExtra("houseId",content.get(position).getId());
                startActivity(intent);
            }
        });


    }


}
