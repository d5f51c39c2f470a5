/*
 * Shows the user's news history. setupView issues findHistoryNews with the argument "1", and a
 * successful response is handed to setAdapater. That method shows the entries with TextAdapater
 * and the item_my_liveing_audio row layout, and tapping a row opens NewsDrtailsActivity with that
 * entry's id. Nothing is shown when the result is unsuccessful or the request fails, because both
 * paths stop there.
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
import com.quaderio.microcosmicnews.maindetail.NewsDrtailsActivity;
import com.quaderio.microcosmicnews.my.adapater.TextAdapater;
import com.quaderio.microcosmicnews.network.bean.me.CollectionNewsEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;

import java.util.List;

public class NewsFragment extends BaseFragment {


    @BindView(R.id.recy)
    RecyclerView recyclerView;
    /**
     * Holds the adapter from the latest successful load; null before then.
     */
    TextAdapater newsAdapater;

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
        NetworkManager.getInstance().findHistoryNews(new ProgressSubscriber<NetworkResult<CollectionNewsEntity>>
                (mContext, new SubscriberOnNextListener<NetworkResult<CollectionNewsEntity>>() {
            @Override
            public void onNext(NetworkResult<CollectionNewsEntity> o) {
                // isSuccess gates the update, so an unsuccessful result leaves whatever the list
                // showed before.
                if (o.isSuccess()) {
                    setAdapater(o.getContent());
                }
            }
        }, new SubscriberOnErrorListener() {
            //服务器错误
            @Override
            public void OnError(Throwable e) {
            }
        }, true, "加载中"), "1");
    }

    /**
     * 设置列表adapater图文
     *
     * @param content
     */
    private void setAdapater(List<CollectionNewsEntity> content) {
        newsAdapater = new TextAdapater(mContext, content, R.layout.item_my_liveing_audio);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Setting a new layout manager and adapter on each load swaps the old rows out wholesale.
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(newsAdapater);

        newsAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, NewsDrtailsActivity.class);
                // The position is looked up in the content list the adapter was built from, and
                // that entry's id is passed under the key id.
                intent.putExtra("id",content.get(position).getId());
                startActivity(intent);
            }
        });


    }
}
