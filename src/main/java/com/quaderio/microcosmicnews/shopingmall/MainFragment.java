/*
 * setupView wires the header banner and the goods grid, then asks for the banner images and page 1
 * of goods. pageNum is the one piece of state shared by pull-to-refresh, load-more and the getList
 * callbacks: refresh resets it to 1, load-more raises it before asking, and a failed or empty
 * later page lowers it again. Both lists are filled in place and handed by reference to the banner
 * and the adapter.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.network.bean.shopingmall.ShopingMainEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.ShopingRotaEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.shopingmall.adapater.ShopingMainAdapater;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.utils.PublicApi;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Mall home tab: a search entry that opens the goods search, a banner of the mall's rotation
 * images, and a paged two-column grid of recommended goods. Banner pages and goods open the goods
 * details.
 */
public class MainFragment extends BaseFragment {

    /**
     * initView and initAdapater use this field, so it must already be bound when setupView runs.
     */
    @BindView(R.id.recy)
    PullToRefreshRecyclerView refreshRecyclerView;

    /**
     * Found in the inflated header rather than bound, since the header is not part of the fragment
     * layout when the view is bound.
     */
    XBanner banner;
    ShopingMainAdapater adapater;
    /**
     * The adapter keeps this same list, so every change must be followed by notifyDataSetChanged.
     */
    ArrayList<ShopingMainEntity> dates = new ArrayList<>();
    ArrayList<ShopingRotaEntity> rotaArr = new ArrayList<>();

    /**
     * The banner location asked of sc/rotation/list for the mall home.
     */
    private static final String ROTA_LOCATION = "1";
    /**
     * 1-based page asked by getList: page 1 replaces the grid, later pages append.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected int setLayout() {
        return R.layout.fragment_shoping_main;
    }

    @Override
    protected void setupView() throws JSONException {
        initView();
        initAdapater();
        // The requests start only after initView and initAdapater, because their callbacks use
        // banner and adapater.
        getBanner();
        getList();
    }

    private void initView() {
        View header = View.inflate(mContext, R.layout.header_shoping_main, null);
        banner = header.findViewById(R.id.banner);
        banner.setPointsIsVisible(true);
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // model is the ShopingRotaEntity at this position of rotaArr as passed to
                // setBannerData.
                GlideUtils.loadImageView(mContext, ((ShopingRotaEntity) model).getImgUrl(), (ImageView) view);
            }
        });
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // A rotation image that names no goods opens nothing.
                ShopingRotaEntity item = (ShopingRotaEntity) model;
                if (hasLength(item.getScGoodsId())) {
                    Intent intent = new Intent(mContext, GoodDetailsActivity.class);
                    intent.putExtra("id", item.getScGoodsId());
                    startActivity(intent);
                }
            }
        });
        refreshRecyclerView.addHeaderView(header);
        refreshRecyclerView.setPullRefreshEnabled(true);
        refreshRecyclerView.setLoadingMoreEnabled(true);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the next answer replace dates instead of appending, and the
                // banner is reloaded too.
                pageNum = 1;
                getBanner();
                getList();
            }

            @Override
            public void onLoadMore() {
                // An empty page steps pageNum back in getList.
                pageNum++;
                // Example: with pages 1 and 2 shown, load-more asks page 3; if that answer is
                // empty or fails, pageNum falls back to 2 and the next load-more asks page 3
                // again.
                getList();
            }
        });
    }

    private void initAdapater() {
        adapater = new ShopingMainAdapater(mContext, dates, R.layout.item_shoping_main);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the manager from moving items between the two columns to close
        // gaps, so cells keep their places while scrolling.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        refreshRecyclerView.setLayoutManager(manager);
        refreshRecyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, GoodDetailsActivity.class);
                // position is used directly as an index into dates.
                intent.putExtra("id", dates.get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void getBanner() {
        PublicApi.getShopingRotaList(mContext, ROTA_LOCATION, new PublicApi.ShopingRotaCallback() {
            @Override
            public void CallBack(List<ShopingRotaEntity> list) {
                // Cleared before refilling so a refresh does not stack old images; a null list
                // leaves the banner empty.
                rotaArr.clear();
                if (list != null) {
                    rotaArr.addAll(list);
                }
                // Auto-play runs only with two or more images; with one or none the banner stays
                // still.
                banner.setAutoPlayAble(rotaArr.size() > 1);
                banner.setBannerData(R.layout.vp_item1, rotaArr);
            }
        });
    }

    /**
     * Recommended goods only (isRecommend "1"), no keyword, type or sort.
     */
    private void getList() {
        NetworkManager.getInstance().ShopingMainList(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<ShopingMainEntity>>() {
            @Override
            public void onNext(NetworkResult<ShopingMainEntity> result) {
                // Closes the refresh or load-more indicator for every answer, success or not.
                RecyclerViewDismiss(refreshRecyclerView);
                if (result.isSuccess()) {
                    if (result.getContent() == null || result.getContent().size() == 0) {
                        // An empty page 1 clears the grid, so a refresh that returns nothing
                        // removes stale goods; an empty later page keeps what is shown.
                        if (pageNum != 1) {
                            toastMessage("没有更多商品了");
                            pageNum--;
                        } else {
                            dates.clear();
                            adapater.notifyDataSetChanged();
                        }
                        return;
                    }
                    if (pageNum == 1) {
                        dates.clear();
                    }
                    dates.addAll(result.getContent());
                    adapater.notifyDataSetChanged();
                } else {
                    // A server-side failure steps back like an empty page and shows the server's
                    // message; page 1 stays at 1.
                    if (pageNum != 1) {
                        pageNum--;
                    }
                    toastMessage(result.getMessage());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // A transport error closes the indicator and steps back with no toast.
                RecyclerViewDismiss(refreshRecyclerView);
                if (pageNum != 1) {
                    pageNum--;
                }
            }
        }, false, ""), pageNum, pageSize, null, "1", null, null);
    }

    @OnClick({R.id.search_lin})
    public void onClick(View view) {
        // Dispatches by view id; search_lin is the only id bound here.
        switch (view.getId()) {
            case R.id.search_lin:
                startActivity(GoodsSearchActivity.class);
                break;
        }
    }
}
