/*
 * Shows one menu's news feed under a horizontal strip of accounts, and loads both over the network
 * when the page is set up. newInstance stores menuId and userType in the arguments. setupView
 * reads them back, then builds the header strip, the pull-to-refresh listeners and the feed
 * adapter before sending the two requests. The feed's rows live in allDate and the page cursor in
 * pageNum. getList fills allDate and keeps pageNum in step; pull-to-refresh resets both, and
 * load-more advances the cursor.
 */
package com.quaderio.microcosmicnews.news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.lknew.activity.LargeVUserInfoActivity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.news.adapter.MicrocosmicHeaderAdapter;
import com.quaderio.microcosmicnews.news.adapter.NewNewsAdapater;
import com.quaderio.microcosmicnews.news.model.HomePageListBean;
import com.quaderio.microcosmicnews.news.model.MicrocosmicNumberBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 微宇宙号
 */
public class MicrocosmicNumberFragment extends BaseFragment {

    /**
     * Rows of the feed, shared between the adapter built in setNewsList and getList, which appends
     * to it; onRefresh and a first-page reply both clear it.
     */
    List<HomePageListBean> allDate = new ArrayList<>();

    /**
     * 新闻布局
     */
    @BindView(R.id.main_new_city)
    PullToRefreshRecyclerView bottomRecycler;
    /**
     * Created in setNewsList; onRefresh and getList's reply call notifyDataSetChanged on it, so it
     * must exist before either runs.
     */
    NewNewsAdapater bottomAdapater;

    /**
     * 第i页
     */
    int pageNum = 1;
    /**
     * 每一页条数
     */
    int pageSize = 100;


    /**
     * Both come from the arguments set by newInstance; menuId goes to the header adapter and the
     * feed request, and userType goes to both requests.
     */
    String menuId;
    Integer userType;


    /**
     * userType is unboxed for putInt, so it must not be null; setupView reads both values back.
     */
    public static MicrocosmicNumberFragment newInstance(String menuId, Integer userType) {
        MicrocosmicNumberFragment fragment = new MicrocosmicNumberFragment();
        Bundle bundle = new Bundle();
        bundle.putString("menuId", menuId);
        bundle.putInt("userType", userType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void setupView() {
        // Without arguments, menuId and userType stay null.
        if (getArguments() != null) {
            menuId = getArguments().getString("menuId");
            userType = getArguments().getInt("userType");
        }

        // Order matters: the arguments are read first because initView passes menuId on, initView
        // creates articleAdapter before getContent fills it, and setNewsList creates
        // bottomAdapater before getList's reply notifies it.
        initView();
        setClick();
        setNewsList();
        getContent();
        getList();
    }

    /**
     * 设置列表
     */
    void setNewsList() {
        // The adapter is built over allDate, which getList changes in place before notifying.
        bottomAdapater = new NewNewsAdapater(mContext, allDate, R.layout.new_item_news);
        //设置属性
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        bottomRecycler.setLayoutManager(manager);
        bottomRecycler.setAdapter(bottomAdapater);

        bottomAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

    }


    /**
     * 初始化视图
     */
    private void initView() {
        // The header holds a horizontal list of accounts and is added above the first feed row of
        // bottomRecycler.
        View headerView = View.inflate(mContext, R.layout.microcosmic_header, null);//头部视图

        RecyclerView recyclerView = headerView.findViewById(R.id.recyclerView);
        // articleAdapter starts empty; getContent supplies its data through setNewData.
        articleAdapter = new MicrocosmicHeaderAdapter(menuId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(articleAdapter);

        bottomRecycler.addHeaderView(headerView);
    }


    /**
     * 设置点击相关
     */
    private void setClick() {

        // Refresh and load-more are both enabled, so the listener below drives two paths:
        // onRefresh restarts from page 1 and onLoadMore asks for the next page.
        bottomRecycler.setRefreshLimitHeight(200);
        //允许下拉刷新
        bottomRecycler.setPullRefreshEnabled(true);
        //允许上啦加载更多
        bottomRecycler.setLoadingMoreEnabled(true);
        //是否显示上次刷新时间
        bottomRecycler.displayLastRefreshTime(true);

        //添加监听
        bottomRecycler.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied and redrawn at once, so old rows vanish while page 1 loads;
                // then both the feed and the header strip are requested again.
                allDate.clear();
                pageNum = 1;
                bottomAdapater.notifyDataSetChanged();
                getList();
                getContent();
            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request. getList steps it back if that page
                // comes back empty or the request fails.
                pageNum++;
                getList();
            }
        });
    }

    /**
     * Created in initView and filled by getContent; setupView runs initView first.
     */
    MicrocosmicHeaderAdapter articleAdapter;

    /**
     * 微宇宙号
     */
    private void getContent() {
        try {
            // getSysUserByType also receives pageNum, pageSize and userType; on a refresh pageNum
            // is already back to 1.
            NetworkManager.getInstance().getSysUserByType(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
                @Override
                public void onNext(NetworkResult<Object> result) {
                    // A null or empty reply leaves the header strip as it was.
                    if (result != null && result.getContent() != null && result.getContent().size() != 0) {
                        List<MicrocosmicNumberBean> microcosmicNumberBeanList = new ArrayList<>();

                        for (int i = 0; i < result.getContent().size(); i++) {
                            // Each entry is a map; only head_img_url, id and nickname are copied,
                            // and a missing key leaves that field unset.
                            Map map = (Map) result.getContent().get(i);
                            MicrocosmicNumberBean microcosmicNumberBean = new MicrocosmicNumberBean();
                            if (map.containsKey("head_img_url"))
                                microcosmicNumberBean.setHeadImgUrl(map.get("head_img_url").toString());
                            if (map.containsKey("id")) microcosmicNumberBean.setId(map.get("id").toString());
                            if (map.containsKey("nickname"))
                                microcosmicNumberBean.setNickname(map.get("nickname").toString());
                            microcosmicNumberBeanList.add(microcosmicNumberBean);
                        }
                        // The click handler reads from this local list, so position N opens the
                        // account whose id was the Nth entry of this reply.
                        articleAdapter.setNewData(microcosmicNumberBeanList);
                        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                MicrocosmicNumberBean microcosmicNumberBean = microcosmicNumberBeanList.get(position);
                                LargeVUserInfoActivity.Companion.forward(mContext, microcosmicNumberBean.getId());
                            }
                        });

                    }
                }
            }, new SubscriberOnErrorListener() {
                @Override
                public void OnError(Throwable e) {
                    // A failure only hides the refresh indicator; the strip keeps its earlier
                    // contents.
                    RecyclerViewDismiss(bottomRecycler);
                }
            }, false, ""), pageNum, pageSize, userType);
        } catch (Exception e) {
            // Exceptions thrown while building or sending the request are printed and otherwise
            // ignored.
            e.printStackTrace();
        }
    }

    /**
     * Requests page pageNum of the feed for menuId and appends its rows to allDate; each page adds
     * its news rows first, then its specials, then its ads.
     */
    private void getList() {
        try {
            NetworkManager.getInstance().getNewsAndSpecialAndNewsByAreaCode(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
                @Override
                public void onNext(NetworkResult<Object> result) {
                    // The refresh or load-more indicator is hidden on every reply, whatever its
                    // result.
                    RecyclerViewDismiss(bottomRecycler);

                    if (result.isSuccess()) {
                        // A first page replaces the list, which covers both the initial load and a
                        // refresh.
                        if (pageNum == 1) {
                            allDate.clear();
                        }

                        // Example: on page 3, a load-more raises pageNum to 4; if page 4 comes
                        // back empty it returns to 3, so the next pull asks for 4 again. pageNum
                        // is never lowered below 1.
                        if (result.getContent().size() == 0) {
                            toastMessage("没有数据了！");

                            if (pageNum != 1) {
                                pageNum--;
                            }
                        } else {

                            for (int i = 0; i < result.getContent().size(); i++) {
                                Map map = (Map) result.getContent().get(i);

                                HomePageListBean homePageListBean = new HomePageListBean();
                                // Type 5 marks a news row; newsTitle and newsInfoImgEntities are
                                // read without a null check, while the other keys are optional.
                                homePageListBean.setType(5);
                                HomePageListBean.ContentDTO contentDTO = new HomePageListBean.ContentDTO();
                                contentDTO.setStr(map.get("newsTitle").toString());
                                if (map.get("address") != null)
                                    contentDTO.setAddress(map.get("address").toString());
                                List<HomePageListBean.ContentDTO.DynamicImgEntitysDTO> dynamicImgEntitysDTOList = new ArrayList<>();
                                // Each image entry is a map whose img_url becomes one picture of
                                // the row.
                                List list = (List) map.get("newsInfoImgEntities");
                                for (int j = 0; j < list.size(); j++) {
                                    HomePageListBean.ContentDTO.DynamicImgEntitysDTO dynamicImgEntitysDTO = new HomePageListBean.ContentDTO.DynamicImgEntitysDTO();
                                    dynamicImgEntitysDTO.setUrl(((Map) list.get(j)).get("img_url").toString());
                                    dynamicImgEntitysDTOList.add(dynamicImgEntitysDTO);
                                }
                                contentDTO.setDynamicImgEntitys(dynamicImgEntitysDTOList);

                                // news_type fills both dynamicType and newsType with the same
                                // text.
                                if (map.get("news_type") != null)
                                    contentDTO.setDynamicType(map.get("news_type").toString());
                                if (map.get("news_type") != null)
                                    contentDTO.setNewsType(map.get("news_type").toString());
                                if (map.get("head_img_url") != null)
                                    contentDTO.setHeadImgUrl(map.get("head_img_url").toString());
                                if (map.get("id") != null) contentDTO.setId(map.get("id").toString());
                                if (map.get("nickname") != null)
                                    contentDTO.setNickName(map.get("nickname").toString());
                                if (map.get("user_id") != null)
                                    contentDTO.setUserId(map.get("user_id").toString());
                                homePageListBean.setContent(contentDTO);
                                allDate.add(homePageListBean);
                            }

                            // The entity map carries extra rows for this page: specials become
                            // type 2 and ads type 3, all appended after the news rows.
                            if (result.getEntity() != null) {
                                Map entityMap = (Map) result.getEntity();
                                if (entityMap.get("specialList") != null) {
                                    List specialList = (List) entityMap.get("specialList");
                                    for (int i = 0; i < specialList.size(); i++) {
                                        Map map = (Map) specialList.get(i);

                                        HomePageListBean homePageListBean = new HomePageListBean();
                                        homePageListBean.setType(2);

                                        HomePageListBean.SpecialListDTO specialListDTO = new HomePageListBean.SpecialListDTO();
                                        // id, img_url and special_name are each read through
                                        // toString, so each must be present in every special;
                                        // every ad below likewise needs id, img_url, link_to,
                                        // title and type.
                                        specialListDTO.setId(map.get("id").toString());
                                        specialListDTO.setImgUrl(map.get("img_url").toString());
                                        specialListDTO.setSpecialName(map.get("special_name").toString());
                                        homePageListBean.setSpecialList(specialListDTO);
                                        allDate.add(homePageListBean);
                                    }
                                }

                                if (entityMap.get("adList") != null) {
                                    List adList = (List) entityMap.get("adList");
                                    for (int i = 0; i < adList.size(); i++) {
                                        Map map = (Map) adList.get(i);

                                        HomePageListBean homePageListBean = new HomePageListBean();
                                        homePageListBean.setType(3);

                                        HomePageListBean.AdListDTO adListDTO = new HomePageListBean.AdListDTO();
                                        adListDTO.setId(map.get("id").toString());
                                        adListDTO.setImgUrl(map.get("img_url").toString());
                                        adListDTO.setLinkTo(map.get("link_to").toString());
                                        adListDTO.setTitle(map.get("title").toString());
                                        adListDTO.setType(map.get("type").toString());
                                        homePageListBean.setAdList(adListDTO);
                                        allDate.add(homePageListBean);
                                    }
                                }
                            }

                            // The adapter is notified once, after every row of the page has been
                            // added.
                            bottomAdapater.notifyDataSetChanged();
                        }
                    } else if (pageNum != 1) {
                        // An unsuccessful reply steps the cursor back the same way an empty page
                        // does.
                        pageNum--;
                    }

                }
            }, new SubscriberOnErrorListener() {
                @Override
                public void OnError(Throwable e) {
                    // A failed request hides the indicator and undoes the load-more increment,
                    // leaving pageNum on the last page that loaded.
                    RecyclerViewDismiss(bottomRecycler);
                    if (pageNum != 1) {
                        pageNum--;
                    }
                }
            }, false, ""), pageNum, pageSize, userType, menuId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The layout must contain main_new_city for the bound feed list.
     */
    @Override
    protected int setLayout() {
        return R.layout.fragment_microcosmic;
    }
}
