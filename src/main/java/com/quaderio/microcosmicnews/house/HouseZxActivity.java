/*
 * Shows a house news screen with an auto-advancing image banner, dot indicators and a clickable
 * list, all built from one list of five sample images. setupView wires the toolbar, attaches the
 * page listener, then loads the data, which sizes the banner and starts playback. play() posts
 * runnable on handler with a 5 s delay, and runnable moves to the next page. The pager listener
 * calls play() again once the pager is idle, and a drag cancels the pending step. currentIndex and
 * scaollSize are shared by the listener, runnable and indicator code.
 */
package com.quaderio.microcosmicnews.house;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.house.adapater.HouseZxAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.ViewPagerAdapter;
import com.quaderio.microcosmicnews.maindetail.NewsDrtailsActivity;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

public class HouseZxActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.banner)
    ViewPager mBanner;
    @BindView(R.id.ll_indicator)
    LinearLayout linearLayout;
    @BindView(R.id.house_zx_recy)
    RecyclerView recyclerView;
    //轮播图
    ViewPagerAdapter adapter;

    int currentIndex = 0;
    /**
     * scaollSize is the number of images in one round of the banner; it stays 0 until setBanner
     * runs with a non-empty list.
     */
    int scaollSize = 0;List<String> mList = new ArrayList<>();
    /**
     * Any message delivered to this handler restarts the 5 s countdown.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            play();
        }
    };
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Pre-increment moves one page forward; the resulting onPageSelected stores that same
            // index back into currentIndex.
            mBanner.setCurrentItem(++currentIndex);
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.activity_house_zx;
    }

    @Override
    protected void setupView() {
        customToolBar.setTitle("房产资讯");
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The page listener is attached before getContent sets the adapter and starts playback, so
        // the first automatic step already updates the dots.
        setClick();
        getContent();
    }

    /**
     * 获取数据
     */
    private void getContent() {
        //模拟轮播图
        mList.add("http://192.168.1.69:8080/images/aaa.jpg");
        mList.add("http://192.168.1.69:8080/images/aaa.jpg");
        mList.add("http://192.168.1.69:8080/images/aaa.jpg");
        mList.add("http://192.168.1.69:8080/images/aaa.jpg");
        mList.add("http://192.168.1.69:8080/images/aaa.jpg");

        setBanner(mList);

        //列表
        HouseZxAdapater mAdapter = new HouseZxAdapater(mContext,mList,R.layout.item_news);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(NewsDrtailsActivity.class);
            }
        });

    }

    /**
     * 轮播图滑动监听
     */
    private void setClick() {
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //更新指示点
                position = position % scaollSize;
                setInitialSavedStates(position);
            }

            @Override
            public void onPageSelected(int index) {
                currentIndex = index;

            }

            /**
             * 页面滑动状态
             * @param state  0 未滑动 1 正在拖动 2 自动滑动中
             */
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == 0) {
                    // When the pager comes to rest, snap to the last selected page and queue the
                    // next automatic step.
                    mBanner.setCurrentItem(currentIndex, true);
                    //继续自动播放
                    play();

                } else if (state == 1) {
                    // A user drag removes the queued step so the banner does not move under the
                    // finger.
                    cancel();
                }
            }

        });
    }

    /**
     * 切换点
     *
     * @param position 当前页对应的指示点
     */
    private void setInitialSavedStates(int position) {
        // Exactly one child ends up enabled. Any exception, such as fewer dots than scaollSize, is
        // swallowed and leaves the remaining dots unchanged.
        try {
            for (int i = 0; i < scaollSize; i++) {
                if (i == position) {
                    linearLayout.getChildAt(position).setEnabled(true);
                } else {
                    linearLayout.getChildAt(i).setEnabled(false);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 设置轮播图
     */
    private void setBanner(List list) {
        // Works from the field mList, not the argument. An empty list leaves scaollSize at 0 and
        // starts no playback.
        if (mList.size() == 0) {
            return;
        }
        //计算一组图片的数量
        scaollSize = mList.size();
        //避免设置过
        if (adapter == null) {
            //清空之前的点
            linearLayout.removeAllViews();
            // The indicator row is emptied first, so no earlier dots remain beside the ones for
            // this list.
            adapter = new ViewPagerAdapter(mContext, mList, linearLayout);
            mBanner.setAdapter(adapter);
        } else {
//         如果改变了就更新
            adapter.notifyDataSetChanged();
        }
        //点击回调
        adapter.setBananerClick(new ViewPagerAdapter.bananerClick() {
            @Override
            public void clikc(int position) {
            }
        });
        play();
    }

    /*播放轮播图*/
    public void play() {
        handler.postDelayed(runnable, 5000);
    }

    public void cancel() {
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending runnable and message, so no page change reaches the
        // pager after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
