/*
 * Shows the same auto-advancing banner as the live screen, above a vertical list filled by
 * LifeOtherAdapater. setupView installs the banner listener first, then getContent fills mList,
 * starts the banner through setBanner and attaches the list. The 5000 ms advance loop runs through
 * play, runnable and the idle branch of the page-change listener. These share currentIndex and
 * scaollSize.
 */
package com.quaderio.microcosmicnews.life;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.life.adapater.LifeOtherAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.ViewPagerAdapter;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

public class LifeOtherActivity extends BaseActivity {


    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.banner)
    ViewPager mBanner;
    @BindView(R.id.ll_indicator)
    LinearLayout linearLayout;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    ViewPagerAdapter adapter;


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            play();
        }
    };
    /**
     * Advances one page without reposting itself. The next post comes from the idle branch of
     * onPageScrollStateChanged.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mBanner.setCurrentItem(++currentIndex);
        }
    };

    @Override
    protected void setupView() {
        customToolBar.setTitle("直播");
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setClick();
        getContent();
    }


    int currentIndex = 0;
    int scaollSize = 0;
    List<String> mList = new ArrayList<>();

    private void getContent() {
        mList.add("http://192.168.1.69:8080/images/aaa.jpg");
        mList.add("http://192.168.1.69:8080/images/aaa.jpg");
        mList.add("http://192.168.1.69:8080/images/aaa.jpg");
        mList.add("http://192.168.1.69:8080/images/aaa.jpg");
        mList.add("http://192.168.1.69:8080/images/aaa.jpg");
        setBanner(mList);
        // The list holds two Integer items, shown with the item_news layout in a vertical
        // LinearLayoutManager.
        List<Integer> integerList = new ArrayList<>();
        integerList.add(2);
        integerList.add(2);
        LifeOtherAdapater lifeOtherAdapater = new LifeOtherAdapater(mContext, integerList, R.layout.item_news);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(lifeOtherAdapater);

    }

    public void setClick() {
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The position grows past the image count, so the modulo picks the indicator. For
                // example, position 12 with five images gives 2. setBanner must already have made
                // scaollSize non-zero.
                final int selectItems = position % scaollSize;

                setInitialSavedStates(selectItems);
            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 0 means idle: the banner settles on currentIndex and the next advance is queued.
                // 1 means dragging: the queued advance is cancelled.
                if (state == 0) {

                    mBanner.setCurrentItem(currentIndex, true);
                    play();
                } else if (state == 1) {

                    cancel();
                }
            }
        });
    }

    /**
     * Enables the dot at select_items and disables the rest. Any exception is swallowed.
     */
    private void setInitialSavedStates(int select_items) {
        try {

            for (int i = 0; i < scaollSize; i++) {
                if (i == select_items) {
                    linearLayout.getChildAt(select_items)
                            .setEnabled(true);
                } else {
                    linearLayout.getChildAt(i)
                            .setEnabled(false);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns without starting auto-play when mList is empty. Otherwise it builds the adapter once
     * and wires it to the indicator layout, or notifies the existing adapter on later calls.
     */
    private void setBanner(List<String> bannerList) {

        if (mList.size() == 0) {
            return;
        }
        scaollSize = mList.size();
        if (adapter == null) {
            linearLayout.removeAllViews();
            adapter = new ViewPagerAdapter(mContext, mList, linearLayout);
            mBanner.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        adapter.setBananerClick(new ViewPagerAdapter.bananerClick() {
            @Override
            public void clikc(int position) {

            }
        });
        play();
    }


    public void play() {
        handler.postDelayed(runnable, 5000);
    }

    public void cancel() {
        handler.removeCallbacks(runnable);
    }

    /**
     * Removing the pending runnable stops it from touching mBanner after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        cancel();
        super.onDestroy();
    }


    @Override
    protected int setLayout() {
        return R.layout.activity_life_other;
    }
}
