/*
 * Loads the user's collected news with the literal argument "2" and shows it in a plain list, with
 * no edit mode or item clicks. Each successful response builds a new TextAdapater over the
 * returned list and installs it with a new layout manager. Failed results and errors change
 * nothing, so until one load succeeds the RecyclerView has no adapter.
 */
package com.quaderio.microcosmicnews.my.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.my.adapater.TextAdapater;
import com.quaderio.microcosmicnews.network.bean.me.CollectionNewsEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;

import java.util.List;

public class HouseFragment extends BaseFragment {

    @BindView(R.id.recy)
    RecyclerView recyclerView;
    /**
     * It stays null until a successful response arrives.
     */
    TextAdapater textAdapater;


    @Override
    protected int setLayout() {
        return R.layout.fragment_recy;
    }

    @Override
    protected void setupView() {
        // Unlike the editable fragments, there is no adapter to build beforehand, because
        // setAdapater creates it from the response.
        getContent();
    }


    private void getContent() {
        NetworkManager.getInstance().getUserCollextion(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<CollectionNewsEntity>>() {

            @Override
            public void onNext(NetworkResult<CollectionNewsEntity> networkResult) {
                if (networkResult.isSuccess()) {
                    // The returned list goes straight to the adapter, with no copy into a field.
                    setAdapater(networkResult.getContent());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, true, "加载中"), "2");

    }

    private void setAdapater(List<CollectionNewsEntity> collectionNewsEntityList) {
        // Every call makes a new adapter and layout manager, so repeated loads replace the
        // previous adapter instead of updating it.
        textAdapater = new TextAdapater(mContext, collectionNewsEntityList, R.layout.item_my_liveing_audio);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(textAdapater);
    }
}
