/*
 * Shows a paginated list of special entries in a pull-to-refresh RecyclerView, with a header
 * holding an auto-advancing banner ViewPager, its title and indicator dots. setupView builds the
 * header and list, wires the banner page listener, then requests the first page. The refresh and
 * load-more callbacks change the shared pageNum before getNews sends it, and getNews's response
 * callbacks roll it back when a later page returns nothing or fails. Banner auto-scroll posts a
 * Runnable on a Handler every 5 seconds; each page selection cancels and reposts it, and
 * onDestroyView removes it.
 */
package com.quaderio.microcosmicnews.maincontent;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.maincontent.adapater.SpecialAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.ViewPagerAdapter;
import com.quaderio.microcosmicnews.maindetail.NewsDrtailsActivity;
import com.quaderio.microcosmicnews.maindetail.SpecialActivity;
import com.quaderio.microcosmicnews.network.bean.follow.BannerBean;
import com.quaderio.microcosmicnews.network.bean.special.SpecialEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.publicactivity.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class SpecialFragment extends BaseFragment {
    @BindView(R.id.recy)
    PullToRefreshRecyclerView recyclerView;

    ViewPager mBanner;
    FrameLayout viewPagerFrame;
    LinearLayout linearLayout;
    TextView bannerTitle,specialType,specialDate;
    List<BannerBean> bannerRes;
    /**
     * currentIndex is the banner page the runnable advances from; scaollSize is the banner item
     * count, set only in setBanner, used as the modulus for scroll positions and as the bound for
     * the indicator dot loop.
     */
    int currentIndex = 0,scaollSize=0;
    List<String> mList = new ArrayList<>();
    SpecialAdapater specialAdapater;
    ViewPagerAdapter adapter;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            play();
        }
    };

    /**
     * Pre-increments currentIndex and moves the pager there; the resulting onPageSelected stores
     * that position and reschedules this runnable, which keeps the banner advancing.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mBanner.setCurrentItem(++currentIndex);
        }
    };
    /**
     * One-based page cursor shared by refresh, load-more and the response callbacks.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    ArrayList<SpecialEntity> specialAray = new ArrayList<>();
    @Override
    protected void setupView() {
        // initView must run first, since initClick uses mBanner from the header inflated there and
        // getNews's callbacks fill the adapter created there.
        initView();
        initClick();
        getContent();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_special;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        // Removes the pending banner step so it does not run against mBanner after the view is
        // torn down.
        cancel();
        super.onDestroyView();
    }

    private void initClick() {
        mBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Maps the pager position to a banner index, e.g. position 7 with 3 items gives 1;
                // exceptions from updating the title and dots are ignored.
                int newposition = position % scaollSize;
                try {
                    setInitialSavedStates(newposition);
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Fires for both swipes and runnable steps: records the page and restarts the 5
                // second countdown from this change.
                currentIndex = position;
                cancel();
                play();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        // The header is inflated without a parent and added as a list header, so the banner
        // scrolls away with the list.
        View header = View.inflate(mContext, R.layout.special_header, null);
        mBanner = (ViewPager) header.findViewById(R.id.banner);
        viewPagerFrame = (FrameLayout) header.findViewById(R.id.viewPager_frame);
        linearLayout = (LinearLayout) header.findViewById(R.id.ll_indicator);
        bannerTitle = (TextView) header.findViewById(R.id.banner_title);
        specialType=(TextView) header.findViewById(R.id.special_type);
        specialDate=(TextView) header.findViewById(R.id.special_date);
        recyclerView.addHeaderView(header);
        recyclerView.setRefreshLimitHeight(200);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.displayLastRefreshTime(true);
        specialAdapater = new SpecialAdapater(mContext, specialAray, R.layout.item_special);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(specialAdapater);
        specialAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, SpecialActivity.class);
                // The click position indexes specialAray directly, and the entry's id is passed as
                // "specialId".
                intent.putExtra("specialId", specialAray.get(position).getId());
                startActivity(intent);
            }
        });
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to page 1 so the response replaces the list rather than appending, and
                // stops the banner timer.
                pageNum = 1;
                cancel();
                getContent();
            }

            @Override
            public void onLoadMore() {
                // Increments before requesting, so getNews sends the new page number.
                pageNum++;
                getContent();
            }
        });
    }
    private void getContent() {
        getNews();
    }

    private void getNews() {
        NetworkManager.getInstance().getAllSpecial(new ProgressSubscriber<NetworkResult<SpecialEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<SpecialEntity>>() {
            @Override
            public void onNext(NetworkResult<SpecialEntity> result) {
                // Dismissed before any branch so the refresh or load indicator stops whether the
                // page has data, is empty, or is rejected.
                RecyclerViewDismiss(recyclerView);
                if (result.isSuccess()) {
                    if (result.getContent().size() != 0) {
                        // Page 1 replaces the list, later pages append to it.
                        if (pageNum == 1) {
                            specialAray.clear();
                        }
                        specialAray.addAll(result.getContent());
                        specialAdapater.notifyDataSetChanged();
                    } else {
                        // An empty later page shows a toast, while an empty first page clears the
                        // list; either way pageNum is decremented, e.g. an empty page 3 leaves
                        // pageNum at 2 so the next load-more asks for 3 again.
                        if(pageNum!=1) {
                            toastMessage("没有更多数据了");
                        } else {
                            specialAray.clear();
                            specialAdapater.notifyDataSetChanged();
                        }
                        pageNum  -= 1;
                    }

                } else {
                    // A rejected request shows the server message and rolls back only above page
                    // 1, so a refresh stays on page 1.
                    toastMessage(result.getMessage());
                    if (pageNum > 1) {
                        pageNum -= 1;
                    }
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // A failed request rolls back the same way, so the next load-more retries the page
                // that failed.
                RecyclerViewDismiss(recyclerView);
                if (pageNum > 1) {
                    pageNum -= 1;
                }
            }
        }, true, "加载中"), pageNum,pageSize);
    }


    /**
     * Reads mList rather than the list argument; with no items the banner frame is hidden and
     * nothing is scheduled. The first call builds the pager adapter with the indicator container,
     * and later calls refresh it and resize its dots.
     */
    private void setBanner(List list) {
        if (mList.size() == 0) {
            viewPagerFrame.setVisibility(View.GONE);
            return;
        }
        viewPagerFrame.setVisibility(View.VISIBLE);
        scaollSize = mList.size();
        if (null == adapter) {
            linearLayout.removeAllViews();
            adapter = new ViewPagerAdapter(mContext, mList, linearLayout);
            mBanner.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
            adapter.setIndicatorDot(scaollSize);
        }
        //跳转类型,1：新闻，2：外链，3：专题
        adapter.setBananerClick(new ViewPagerAdapter.bananerClick() {
            @Override
            public void clikc(int position) {
                try {
                    // The clicked position indexes bannerRes; any value outside the three types,
                    // or an exception while reading the entry, opens nothing.
                    if(bannerRes.get(position).getIs_news().equals("1")){
                        Intent intent = new Intent(mContext, NewsDrtailsActivity.class);
                        intent.putExtra("id", bannerRes.get(position).getId());
                        startActivity(intent);
                    }else if(bannerRes.get(position).getIs_news().equals("2")){
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("weburl",bannerRes.get(position).getLink_to());
                        intent.putExtra("id", bannerRes.get(position).getId());
                        startActivity(intent);
                    }else if(bannerRes.get(position).getIs_news().equals("3")){
                        Intent intent = new Intent(mContext, SpecialActivity.class);
                        intent.putExtra("specialId",bannerRes.get(position).getId());
                        startActivity(intent);
                    }
                } catch (Exception e) {}
            }
        });
        // Starts auto-advance once the adapter and click handler are in place.
        play();
    }

    /**
     * 设置轮播标题和指示点状态
     *
     * @param position 当前轮播位置
     */
    private void setInitialSavedStates(int position) {
        //跳转类型,1：新闻，2：外链，3：专题
        if(bannerRes.get(position).getIs_news().equals("1")){
            // The title field depends on the jump type; for any other type the previous title
            // stays shown.
            bannerTitle.setText(bannerRes.get(position).getNewsTitle());
        }else if(bannerRes.get(position).getIs_news().equals("2")){
            bannerTitle.setText(bannerRes.get(position).getTitle());
        }else if(bannerRes.get(position).getIs_news().equals("3")){
            bannerTitle.setText(bannerRes.get(position).getSpecial_name());
        }
        // Enables only the dot at position and disables the rest, e.g. position 1 of 3 leaves dots
        // 0 and 2 disabled; exceptions from missing child views are ignored.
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

    public void play() {
        // Schedules a single step 5000 ms ahead; repetition comes from onPageSelected calling play
        // again after each step.
        handler.postDelayed(runnable, 5000);
    }

    /**
     * 移除循环滚播
     */
    public void cancel() {
        // Removes every pending post of the runnable from the handler.
        handler.removeCallbacks(runnable);
    }
}
