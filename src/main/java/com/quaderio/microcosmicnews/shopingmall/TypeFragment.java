/*
 * Shows a two-pane goods category screen: a list of top-level types and a list of the selected
 * type's sub-categories. setupView builds both adapters over the fragment's own lists, then
 * fetches the type tree once. On success it replaces the type list and fills the second pane with
 * the first type's children. Tapping a type marks it in the type adapter and swaps the second pane
 * to that type's children. Both adapters hold references to typeArr and goodsArr, so the lists are
 * edited in place and then notified rather than reassigned.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.network.bean.shopingmall.GoodsTypeEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.shopingmall.adapater.GoodsAdapater;
import com.quaderio.microcosmicnews.shopingmall.adapater.GoodsTypeAdapater;

import java.util.ArrayList;

import org.json.JSONException;

public class TypeFragment extends BaseFragment {

    @BindView(R.id.type)
    RecyclerView type;
    @BindView(R.id.content)
    RecyclerView content;
    /**
     * Shared with goodsTypeAdapater; holds the whole type tree returned by the server.
     */
    ArrayList<GoodsTypeEntity> typeArr = new ArrayList<>();
    /**
     * Shared with goodsAdapater; holds the children of one selected type at a time.
     */
    ArrayList<GoodsTypeEntity.ChildListBeanX> goodsArr = new ArrayList<>();
    GoodsTypeAdapater goodsTypeAdapater;
    GoodsAdapater goodsAdapater;
    private int pageNum = 1;
    private int pageSize = 20;

    @Override
    protected int setLayout() {
        return R.layout.shoping_type;
    }

    @Override
    protected void setupView() throws JSONException {
        // The adapters must exist before the request starts, because the success callback notifies
        // both of them.
        initAdapater();
        getContent();
    }

    private void getContent() {
        NetworkManager.getInstance().GetTypeList(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<GoodsTypeEntity>>() {
            @Override
            public void onNext(NetworkResult<GoodsTypeEntity> result) {
                if (result.isSuccess()) {
                    typeArr.clear();
                    typeArr.addAll(result.getContent());
                    goodsTypeAdapater.notifyDataSetChanged();
                    goodsArr.clear();
                    // An empty result leaves the second pane empty instead of reading index 0.
                    if (!typeArr.isEmpty()) {
                        goodsArr.addAll(typeArr.get(0).getChildList());
                    }
                    goodsAdapater.notifyDataSetChanged();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, true, ""));
    }


    private void initAdapater() {
        goodsTypeAdapater = new GoodsTypeAdapater(mContext, typeArr, R.layout.item_goods_type);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        type.setLayoutManager(manager);
        type.setAdapter(goodsTypeAdapater);
        goodsTypeAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                goodsTypeAdapater.setIndex(position);
                goodsArr.clear();
                // position indexes typeArr directly, so the type adapter has to list the types in
                // typeArr's own order.
                goodsArr.addAll(typeArr.get(position).getChildList());
                goodsAdapater.notifyDataSetChanged();
            }
        });
        goodsAdapater = new GoodsAdapater(mContext, goodsArr, R.layout.item_type_child);
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        content.setLayoutManager(manager1);
        content.setAdapter(goodsAdapater);
    }
}
