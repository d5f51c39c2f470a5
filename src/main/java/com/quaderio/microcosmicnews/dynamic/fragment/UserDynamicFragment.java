/*
 * Shows a paged, pull-to-refresh list of dynamics in one of two modes: the feed of accounts the
 * user follows, or the dynamics one user has posted. setupView builds the list and adapter, then
 * getContent requests the page held in pageNum. Refresh resets pageNum to 1 and load-more raises
 * it, and each reply either replaces the list (page 1) or appends to it. Every item is wrapped as
 * a type-1 HomePageListBean in the shared allDate list that the adapter reads. When the profile
 * shown is the signed-in user's, edit and delete clicks come back through the listener methods,
 * and a confirmed delete reloads page 1.
 */
package com.quaderio.microcosmicnews.dynamic.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.dialog.DynamicManagerDialog;
import com.quaderio.microcosmicnews.dialog.UIAlertDialog;
import com.quaderio.microcosmicnews.dynamic.bean.UserDynamicBean;
import com.quaderio.microcosmicnews.house.video.view.ToastUtils;
import com.quaderio.microcosmicnews.lknew.activity.ReleaseTopicActivity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.news.adapter.NewNewsAdapater;
import com.quaderio.microcosmicnews.news.model.HomePageListBean;

import java.util.ArrayList;
import java.util.List;

public class UserDynamicFragment extends BaseFragment implements DynamicManagerDialog.ManagerDynamicListener {

    @BindView(R.id.recy)
    PullToRefreshRecyclerView recyclerView;

    /**
     * 1-based page requested next; load-more raises it before the call, and failed or empty
     * replies lower it again so the same page is asked for next time.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    NewNewsAdapater adapater;
    /**
     * The adapter gets this list at construction and reads it in place; replies mutate it and then
     * call notifyDataSetChanged, so it must not be swapped for a new list.
     */
    List<HomePageListBean> allDate = new ArrayList<>();
    private String TAG = getClass().getName();

    private String userInfoId;   //个人信息页面使用,用来查询该用户发布了哪些动态信息
    private boolean myFollowDynamic;  //我的动态：false  我的关注的动态：true
    private boolean enableEdit = false;

    public UserDynamicFragment() {
        // The no-argument form shows the followed-accounts feed; the system also uses it when
        // recreating the fragment, and onCreate then restores the real mode.
        myFollowDynamic = true;
    }

    public UserDynamicFragment(String userInfoId) {
        this.userInfoId = userInfoId;
        myFollowDynamic = false;
        // Editing is enabled only when the profile shown belongs to the signed-in user; userInfoId
        // must not be null here, since equals is called on it.
        enableEdit = userInfoId.equals(NetworkManager.getUserId());
    }

    /**
     * The system rebuilds the fragment through the no-argument constructor, so whose dynamics it
     * shows comes back from the saved state.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means first creation, so the values set by the constructor stand.
        if (savedInstanceState != null) {
            userInfoId = savedInstanceState.getString("userInfoId");
            myFollowDynamic = savedInstanceState.getBoolean("myFollowDynamic");
            enableEdit = savedInstanceState.getBoolean("enableEdit");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putString("userInfoId", userInfoId);
        outState.putBoolean("myFollowDynamic", myFollowDynamic);
        outState.putBoolean("enableEdit", enableEdit);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void setupView() {
        // initView must run first because the getContent callbacks use the adapter it creates.
        initView();
        getContent();
    }

    public void setEnableEdit(boolean enableEdit) {
        this.enableEdit = enableEdit;
    }

    private void initView() {
        recyclerView.setRefreshLimitHeight(200);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.displayLastRefreshTime(true);
        // enableEdit is passed by value here, so setEnableEdit reaches the adapter only if called
        // before setupView; the fragment itself goes in too, so edit and delete clicks reach the
        // ManagerDynamicListener methods below.
        adapater = new NewNewsAdapater(mContext, allDate, R.layout.new_item_news, enableEdit, this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapater);
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                // Example: with pages 1 and 2 shown, pageNum becomes 3 and page 3 is requested; an
                // empty or failed reply drops it back to 2.
                pageNum++;
                getContent();
            }
        });
    }

    public void refreshData() {
        // Resetting to 1 makes the next successful reply clear allDate instead of appending to it.
        pageNum = 1;
        getContent();
    }

    /**
     * 获取动态信息
     */
    private void getContent() {
        if (myFollowDynamic) {  // 获取我的关注动态
            if (TextUtils.isEmpty(userInfoId)) {
                // The follow feed needs an id; if none was given it is taken from the hosting
                // activity, which must be a BaseActivity, and then kept and saved for later pages.
                userInfoId = ((BaseActivity) getActivity()).getUserId_2();
            }
            NetworkManager.getInstance().followDynamicList(new ProgressSubscriber<NetworkResult<UserDynamicBean.Dynamic>>(mContext, new SubscriberOnNextListener<NetworkResult<UserDynamicBean.Dynamic>>() {
                @Override
                public void onNext(NetworkResult<UserDynamicBean.Dynamic> userDynamicBeanNetworkResult) {
                    // Stops the refresh or load-more indicator whatever the outcome.
                    RecyclerViewDismiss(recyclerView);
                    if (userDynamicBeanNetworkResult.isSuccess() && userDynamicBeanNetworkResult.getEntity() != null) {
                        // total is the server's count for the whole feed; zero means nothing to
                        // show, so the page counter is rolled back.
                        if (userDynamicBeanNetworkResult.getEntity().total != 0) {
                            if (pageNum == 1) {
                                // Page 1 replaces the list; later pages append.
                                allDate.clear();
                            }
                            for (HomePageListBean.ContentDTO userDynamicBean : userDynamicBeanNetworkResult.getEntity().list) {
                                HomePageListBean bean = new HomePageListBean();
                                bean.setContent(userDynamicBean);
                                // Each ContentDTO is wrapped in a HomePageListBean of type 1, the
                                // form the shared adapter list holds.
                                bean.setType(1);
                                allDate.add(bean);
                            }
                            adapater.notifyDataSetChanged();
                        } else {
                            pageNum--;
                        }
                    } else if (pageNum != 1) {
                        // A failed reply on a later page rolls the counter back; page 1 stays at
                        // 1.
                        pageNum--;
                    }
                }
            }, new SubscriberOnErrorListener() {
                @Override
                public void OnError(Throwable throwable) {
                    RecyclerViewDismiss(recyclerView);
                    // Network errors keep what is shown and only undo a load-more increment.
                    if (pageNum != 1) pageNum--;
                }
            }, false, ""), pageNum, pageSize, userInfoId);
        } else {  //获取个人动态
            // The own-dynamics request returns the items directly as the result content, not
            // nested in a Dynamic page.
            NetworkManager.getInstance().myDynamicList(new ProgressSubscriber<NetworkResult<HomePageListBean.ContentDTO>>(mContext, new SubscriberOnNextListener<NetworkResult<HomePageListBean.ContentDTO>>() {
                @Override
                public void onNext(NetworkResult<HomePageListBean.ContentDTO> userDynamicBeanNetworkResult) {
                    RecyclerViewDismiss(recyclerView);
                    if (userDynamicBeanNetworkResult.isSuccess()) {
                        if (userDynamicBeanNetworkResult.getContent().size() != 0) {
                            if (pageNum == 1) {
                                allDate.clear();
                            }
                            for (HomePageListBean.ContentDTO userDynamicBean : userDynamicBeanNetworkResult.getContent()) {
                                HomePageListBean bean = new HomePageListBean();
                                bean.setContent(userDynamicBean);
                                bean.setType(1);
                                allDate.add(bean);
                            }
                            adapater.notifyDataSetChanged();
                        } else {
                            // An empty page means the end of the list has been reached.
                            toastMessage("没有更多数据了");
                            // An empty first page (the last dynamic was deleted) empties the list too.
                            if (pageNum == 1) {
                                allDate.clear();
                                adapater.notifyDataSetChanged();
                            }
                            // Rolls the counter back so the next load-more asks for this page
                            // again.
                            pageNum--;
                        }
                    } else if (pageNum != 1) {
                        pageNum--;
                    }
                }
            }, new SubscriberOnErrorListener() {
                @Override
                public void OnError(Throwable throwable) {
                    RecyclerViewDismiss(recyclerView);
                    if (pageNum != 1) pageNum--;
                }
            }, false, ""), pageNum, pageSize, userInfoId);
        }

    }

    //编辑动态
    @Override
    public void onEditDynamicClick(HomePageListBean bean) {
        // The context is cast to Activity, so the fragment must be attached to one.
        ReleaseTopicActivity.Companion.edit((Activity) getContext(), bean.getContent());
    }

    //删除动态
    @Override
    public void onDeleteDynamicClick(HomePageListBean dto) {
        UIAlertDialog dialog = new UIAlertDialog(getContext());
        dialog.show();
        dialog.setTitle("提示");
        dialog.setContent("确定要删除这条动态吗");
        dialog.setAlertCanleClickListenerClickListener(new UIAlertDialog.alertCancleClick() {
            @Override
            public void onClick(View view) {

            }
        });
        dialog.setAlertOkClickListener(new UIAlertDialog.alertOkClick() {
            @Override
            public void onClick(View view) {
                // The delete request is sent only after the user confirms.
                deleteDynamic(dto);
            }
        });
    }

    private void deleteDynamic(HomePageListBean dto) {
        // The server is given the dynamic's owner id and its own id; on success the list reloads
        // from page 1, so the removed item disappears even when it was the last one.
        NetworkManager.getInstance().deleteDynamic(new ProgressSubscriber<NetworkResult<Object>>(getContext(), new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> objectNetworkResult) {
                if (objectNetworkResult.isSuccess()) {
                    ToastUtils.show(getContext(), "删除成功!");
                    refreshData();
                } else {
                    ToastUtils.show(getContext(), "删除失败!");
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable throwable) {
                ToastUtils.show(getContext(), "删除失败");
            }
        }, true, ""), dto.getContent().getUserInfoId(), dto.getContent().getId());
    }
}
