/*
 * Shows a paged, pull-to-refresh list of house videos and opens VideoPlayActivity for the tapped
 * item. setupView reads the filter extras from the Intent, sets up the list, attaches the adapter
 * to the shared arrayList, and then requests page 1. Pull-down and pull-up only change pageNum and
 * request again. Each response changes arrayList in place, so the adapter, which holds the same
 * list object, shows the new rows after notifyDataSetChanged.
 */
package com.quaderio.microcosmicnews.house.videohouse;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.house.videohouse.adapater.VideoHouseListAdapater;
import com.quaderio.microcosmicnews.network.bean.house.VideoListHouseEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.ArrayList;

public class VideoHouseListActivity extends BaseActivity {

  @BindView(R.id.recy)
  PullToRefreshRecyclerView refreshRecyclerView;
  @BindView(R.id.custom_toolbar)
  CustomToolBar customToolBar;
  /**
   * Shared with the adapter, so it must be changed in place and never replaced; a new list would
   * leave the adapter showing the old one.
   */
  ArrayList<VideoListHouseEntity> arrayList = new ArrayList<>();
  VideoHouseListAdapater videoHouseListAdapater;

  /**
   * Page index, starting at 1, sent with each request. onLoadMore advances it before loading, and
   * a failed or empty later page steps it back so the next pull-up asks for the same page again.
   */
  int pageNum = 1;
  int pageSize = 10;
  /**
   * Sent as the search string with every request; nothing in this class changes it.
   */
  String keyword = "";
  String floorId;
  int isKaipanshixian;
  int isZhuanyejianfang;
  int isJingjirenjianfang;
  AliListPlayer aliListPlayer;

  @Override
  protected void setupView() {
    aliListPlayer = AliPlayerFactory.createAliListPlayer(mContext);

    customToolBar.setBackIcon(R.mipmap.back_white);
    customToolBar.setTitle("视频讲房");
    customToolBar.setTitleColor(mContext.getResources().getColor(R.color.white));
    customToolBar.setBackOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    // The order matters: the filters must be read before the first request, and the adapter must
    // exist before the response handler calls notifyDataSetChanged on it.
    getIntents();
    initView();
    initAdapater();
    getContent();
  }

  private void getIntents() {
    floorId = getIntent().getStringExtra("floorId");
    // A missing flag extra defaults to 0 and is passed to the request unchanged.
    isKaipanshixian = getIntent().getIntExtra("isKaipanshixian", 0);
    isZhuanyejianfang = getIntent().getIntExtra("isZhuanyejianfang", 0);
    isJingjirenjianfang = getIntent().getIntExtra("isJingjirenjianfang", 0);

  }

  private void getContent() {
    NetworkManager.getInstance().getVideoHouseList(new ProgressSubscriber<NetworkResult<VideoListHouseEntity>>(
            mContext, new SubscriberOnNextListener<NetworkResult<VideoListHouseEntity>>() {
      @Override
      public void onNext(NetworkResult<VideoListHouseEntity> result) {
        // Stops the refresh or load-more indicator on every response, whether it succeeded or not.
        RecyclerViewDismiss(refreshRecyclerView);
        if (result.isSuccess()) {
          // Page 1 replaces the rows; every later page is appended to them.
          if (pageNum == 1) {
            arrayList.clear();
          }
          // Example: with pageNum 3 and an empty page, toasts are shown and pageNum goes back to
          // 2, so the next pull-up asks for page 3 again.
          if (result.getContent().size() != 0) {
            arrayList.addAll(result.getContent());
          } else {
            toastMessage("获取完毕!");
            if (pageNum != 1) {
              toastMessage("没有数据了");
            }
            pageNum--;
          }
          videoHouseListAdapater.notifyDataSetChanged();
        } else if (pageNum > 1) {
          pageNum--;
        }
      }
    }, new SubscriberOnErrorListener() {
      @Override
      public void OnError(Throwable e) {
        RecyclerViewDismiss(refreshRecyclerView);
        if (pageNum > 1) {
          pageNum--;
        }
      }
    }, false, ""), pageNum, pageSize, keyword, floorId, isKaipanshixian, isZhuanyejianfang, isJingjirenjianfang);
  }

  private void initView() {
    refreshRecyclerView.setRefreshLimitHeight(200);
    refreshRecyclerView.setPullRefreshEnabled(true);
    refreshRecyclerView.setLoadingMoreEnabled(true);// 是否启用上拉加载
    refreshRecyclerView.displayLastRefreshTime(true);
    refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {

      @Override
      public void onRefresh() {
        pageNum = 1;
        getContent();
      }

      @Override
      public void onLoadMore() {
        pageNum++;
        getContent();
      }
    });
  }

  private void initAdapater() {
    videoHouseListAdapater = new VideoHouseListAdapater(mContext, arrayList, R.layout.item_video_house_list);
    LinearLayoutManager manager = new LinearLayoutManager(mContext);
    refreshRecyclerView.setLayoutManager(manager);
    refreshRecyclerView.setAdapter(videoHouseListAdapater);
    videoHouseListAdapater.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        Intent intent = new Intent(mContext, VideoPlayActivity.class);
        // position indexes the same arrayList that the adapter draws, and the item's id is the
        // only extra VideoPlayActivity reads.
        intent.putExtra("id", arrayList.get(position).getId());
        startActivity(intent);
      }
    });
  }

  @Override
  protected int setLayout() {
    return R.layout.acitivity_video_house_list;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check and the reset to null keep the player from being released twice.
    if (aliListPlayer != null) {
      aliListPlayer.release();
      aliListPlayer = null;
    }
  }

  @OnClick({R.id.back})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
    }
  }
}
