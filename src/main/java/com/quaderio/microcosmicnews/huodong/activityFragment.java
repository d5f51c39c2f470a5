/*
 * Shows a pull-to-refresh list of items of content type 11, with an auto-advancing image banner
 * inflated as the list's header. setupView prepares the header, pager listener and adapter, then
 * getContent loads banner entries and requests the current list page through getList. mList,
 * bannerRes and scaollSize hold banner state that setBanner fills and the page listener reads. One
 * Runnable, posted by play and removed by cancel, steps the pager every five seconds; the caption
 * shows each entry's title, date range, address and status.
 */
package com.quaderio.microcosmicnews.huodong;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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
import com.quaderio.microcosmicnews.huodong.adapater.ActivityAdapater;
import com.quaderio.microcosmicnews.login.PassWordLoginActivity;
import com.quaderio.microcosmicnews.maincontent.adapater.ViewPagerAdapter;
import com.quaderio.microcosmicnews.network.bean.activity.ActivityEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.utils.DateUtil;
import com.quaderio.microcosmicnews.utils.TimeUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class activityFragment extends BaseFragment {
    @BindView(R.id.recy)
    PullToRefreshRecyclerView refreshRecyclerView;


    LinearLayout viewPagerLin;
    LinearLayout stateBg;

    ViewPager mBanner;
    LinearLayout linearLayout;

    TextView state;

    /**
     * Pager position last reached; the runnable pre-increments it and onPageSelected replaces it
     * with the position actually shown.
     */
    int currentIndex = 0;
    TextView bannerTitle;
    TextView bannerDate;
    TextView bannerAddress;
    /**
     * Number of banner entries, set in setBanner; used for the position-to-entry modulo and the
     * dot loop.
     */
    int scaollSize = 0;
    ViewPagerAdapter adapter;
    /**
     * Cover URLs shared with ViewPagerAdapter; refilled in place so the adapter sees changes after
     * notifyDataSetChanged.
     */
    List<String> mList = new ArrayList<>();
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            play();
        }
    };


    /**
     * Steps the banner forward one page when play's five-second delay elapses.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mBanner.setCurrentItem(++currentIndex);
        }
    };


    List<ActivityEntity> bannerRes;
    ArrayList<ActivityEntity> contentArr = new ArrayList<>();
    /**
     * One-based list page; incremented before load-more and rolled back when the reply is empty or
     * fails.
     */
    int pagerNum = 1;
    int pagerSize = 10;
    ActivityAdapater activityAdapater;

    /**
     * initView runs first because the listener, adapter and callbacks depend on the header views
     * and list it configures.
     */
    @Override
    protected void setupView() {
        initView();
        initClick();
        initAdapater();
        getContent();

    }

    private void initAdapater() {
        activityAdapater = new ActivityAdapater(mContext, contentArr, R.layout.item_activity);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        refreshRecyclerView.setLayoutManager(manager);
        refreshRecyclerView.setAdapter(activityAdapater);

        activityAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Users without a token are sent to log in; others open the detail screen with the
                // row's child id and content type.
                if (getToken().equals("")) {
                    startActivity(PassWordLoginActivity.class);
                } else {
                    Intent intent = new Intent(mContext, CanyuDetailsActivity.class);
                    intent.putExtra("id", contentArr.get(position).getChild_id());
                    intent.putExtra("type", contentArr.get(position).getContent_type());
                    startActivity(intent);
                }

            }
        });
    }

    private void initClick() {


        mBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Turns the pager position into a banner index, e.g. 5 with 2 entries gives 1;
                // exceptions while filling the caption are discarded.
                int index = position % scaollSize;
                try {
                    setInitialSavedStates(index);
                } catch (Exception e) {

                }

            }

            @Override
            public void onPageSelected(int position) {
                // Any page change restarts the countdown; cancel before play keeps a single
                // pending runnable.
                currentIndex = position;
                cancel();
                play();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void getContent() {
        // Both the banner and the list ask only for content type 11.
        int[] types = new int[]{11};
        NetworkManager.getInstance().getCanyuRota(
                new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<ActivityEntity>>() {
                    @Override
                    public void onNext(NetworkResult<ActivityEntity> activityResult) {
                        // A failed reply or null content returns before cancel, so the previous
                        // banner and its pending autoplay stay as they were.
                        if (!activityResult.isSuccess() || activityResult.getContent() == null) {
                            return;
                        }

                        mList.clear();
                        cancel();

                        bannerRes = activityResult.getContent();
                        for (int i = 0; i < bannerRes.size(); i++) {
                            mList.add(bannerRes.get(i).getCover_url());
                        }
                        setBanner();
                    }
                },
                        new SubscriberOnErrorListener() {
                            @Override
                            public void OnError(Throwable e) {

                            }
                        }, false, ""), types);

        // The list request is sent without waiting for the banner reply.
        getList();

    }

    private void getList() {
        int[] types = new int[]{11};
        NetworkManager.getInstance().getAllCanyu(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<ActivityEntity>>() {
                    @Override
                    public void onNext(NetworkResult<ActivityEntity> mNetworkResult) {
                        // The refresh indicator is dismissed whatever the outcome.
                        RecyclerViewDismiss(refreshRecyclerView);
                        if (mNetworkResult.isSuccess()) {
                            if (mNetworkResult.getContent() != null && mNetworkResult.getContent().size() != 0) {

                                // A non-empty first page replaces the rows; later pages append,
                                // and an empty first page keeps the old rows.
                                if (pagerNum == 1) {
                                    contentArr.clear();
                                }
                                contentArr.addAll(mNetworkResult.getContent());
                                activityAdapater.notifyDataSetChanged();

                            } else {
                                // An empty later page shows the end-of-data toast and steps back,
                                // e.g. asking for page 4 and getting nothing leaves pagerNum at 3,
                                // so page 4 is retried next time.
                                if (pagerNum != 1) {
                                    toastMessage("没有更多数据了");
                                    pagerNum--;
                                }
                            }

                        } else if (pagerNum != 1) {
                            pagerNum--;
                        }
                    }
                },
                new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                        RecyclerViewDismiss(refreshRecyclerView);
                        // On failure the page is rolled back so load-more requests it again.
                        if (pagerNum != 1) {
                            pagerNum--;
                        }
                    }
                }, false, ""), pagerNum, pagerSize, types);
    }

    private void initView() {
        // The header is added through addHeaderView so the banner scrolls with the list.
        View view = View.inflate(mContext, R.layout.activity_header, null);

        viewPagerLin = view.findViewById(R.id.viewPager_lin);
        mBanner = view.findViewById(R.id.banner);
        linearLayout = view.findViewById(R.id.ll_indicator);
        stateBg = view.findViewById(R.id.pager_state_bg);

        bannerTitle = view.findViewById(R.id.banner_title);
        bannerDate = view.findViewById(R.id.banner_date);
        bannerAddress = view.findViewById(R.id.banner_address);

        state = view.findViewById(R.id.pager_state);

        refreshRecyclerView.addHeaderView(view);
        refreshRecyclerView.setRefreshLimitHeight(200);
        refreshRecyclerView.setPullRefreshEnabled(true);
        refreshRecyclerView.setLoadingMoreEnabled(true);
        refreshRecyclerView.displayLastRefreshTime(true);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down restarts from page 1 and reloads both banner and list; pull-up fetches
                // the next page only.
                pagerNum = 1;
                getContent();
            }

            @Override
            public void onLoadMore() {
                pagerNum++;
                getList();
            }
        });
    }

    private void setBanner() {
        // No entries hides the banner container and skips autoplay.
        if (mList.size() == 0) {
            viewPagerLin.setVisibility(View.GONE);
            return;
        } else {
            viewPagerLin.setVisibility(View.VISIBLE);
        }
        scaollSize = mList.size();

        // The adapter and its dots are created once; later calls refresh the pages and reset the
        // dot count to scaollSize.
        if (adapter == null) {
            linearLayout.removeAllViews();
            adapter = new ViewPagerAdapter(mContext, mList, linearLayout);
            mBanner.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
            adapter.setIndicatorDot(scaollSize);
        }

        // The listener looks up bannerRes at tap time, so it uses the current entries.
        adapter.setBananerClick(new ViewPagerAdapter.bananerClick() {
            @Override
            public void clikc(int i) {
                if (getToken().equals("")) {
                    startActivity(PassWordLoginActivity.class);
                } else {
                    Intent intent = new Intent(mContext, CanyuDetailsActivity.class);
                    intent.putExtra("id", bannerRes.get(i).getChild_id());
                    intent.putExtra("type", bannerRes.get(i).getContent_type());
                    startActivity(intent);
                }
            }
        });
        // Autoplay resumes after getContent cancelled it.
        play();
    }

    public void play() {
        //延时5秒播放动画
        handler.postDelayed(runnable, 5 * 1000);
    }

    public void cancel() {
        //移除runnable对象
        handler.removeCallbacks(runnable);
    }

    private void setInitialSavedStates(int index) {
        bannerTitle.setText(bannerRes.get(index).getActivity_name());
        // Default date text; the status branches below replace it for status "1" or "0", and other
        // statuses keep it.
        bannerDate.setText(bannerRes.get(index).getStart_date() + "----" + bannerRes.get(index).getEnd_date());

        bannerAddress.setText(bannerRes.get(index).getAddress());

        if (bannerRes.get(index).getStatus().equals("1")) {
            state.setText("进行中");
            stateBg.setBackgroundResource(R.mipmap.activity_table);

            // For an ongoing entry whose dates share their first four characters, both drop their
            // first five, so same-year yyyy-MM-dd dates show as MM-dd  ~  MM-dd; otherwise full
            // dates are joined.
            if (bannerRes.get(index).getStart_date().substring(0, 4).equals(bannerRes.get(index).getEnd_date().substring(0, 4))) {
                bannerDate.setText(bannerRes.get(index).getStart_date().substring(5) + "  ~  " + bannerRes.get(index).getEnd_date().substring(5));

            } else {
                bannerDate.setText(bannerRes.get(index).getStart_date() + "  ~  " + bannerRes.get(index).getEnd_date());

            }
        } else if (bannerRes.get(index).getStatus().equals("0")) {
            state.setText("已结束");
            stateBg.setBackgroundResource(R.mipmap.activity_table_end);
            // An ended entry shows its start date, parsed with pattern yyyy-MM-dd to a long and
            // formatted by TimeUtils; if parsing fails the trace is printed and the default text
            // stays.
            try {
                bannerDate.setText(TimeUtils.getTimeFormatText(DateUtil.stringToLong(bannerRes.get(index).getStart_date(), "yyyy-MM-dd")));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        try {
            // Only the dot matching index is enabled; exceptions from missing dots are discarded.
            for (int i = 0; i < scaollSize; i++) {
                if (i == index) {
                    linearLayout.getChildAt(index).setEnabled(true);
                } else {
                    linearLayout.getChildAt(i).setEnabled(false);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_activity_left;
    }

    @Override
    public void onDestroyView() {
        // Removing the runnable before the view is destroyed keeps it from stepping a pager that
        // is gone.
        cancel();
        super.onDestroyView();
    }
}
