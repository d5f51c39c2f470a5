/*
 * Shows a favorites screen with three tabs, each backed by a fragment in a ViewPager, under a
 * toolbar whose right-hand text toggles an edit mode. setupView wires the toolbar and tab text
 * styling, then getContent builds the pager and its tabs. Edit mode is not switched here directly:
 * the activity posts an edit entity of the current page's type on the default EventBus, and it
 * listens on the same bus for an EditSuccesEntity to reset the toolbar text. The right-hand text
 * serves as the edit-mode flag, and editPage remembers which page was opened.
 */
package com.quaderio.microcosmicnews.my;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.maincontent.adapater.TabLayoutAdapter;
import com.quaderio.microcosmicnews.my.bean.AudioEditEntity;
import com.quaderio.microcosmicnews.my.bean.EditSuccesEntity;
import com.quaderio.microcosmicnews.my.bean.NewsEditEntity;
import com.quaderio.microcosmicnews.my.bean.VideoEditEntity;
import com.quaderio.microcosmicnews.my.fragment.AudioFragment;
import com.quaderio.microcosmicnews.my.fragment.TextFragment;
import com.quaderio.microcosmicnews.my.fragment.VideoFragment;
import com.quaderio.microcosmicnews.network.bean.publics.MenuEntity;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyLiveingActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;

    @BindView(R.id.liveing_recy)
    ViewPager viewPager;

    /**
     * Tab titles, index-aligned with fragments: position 0 is news, 1 audio and 2 video, the same
     * order the toolbar click handler branches on.
     */
    private String[] deviceType;

    private List<Fragment> fragments;
    private List<MenuEntity> menuEntityList;
    /**
     * Pager position captured when edit mode was switched on, so leaving edit mode closes that
     * same fragment's mode even if the user has since swiped to another tab.
     */
    private int editPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEvent receive bus events; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);//订阅事件
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from keeping a reference to, and delivering events to, a
        // destroyed activity.
        EventBus.getDefault().unregister(this);//反注册
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_my_liveing;
    }

    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("收藏");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLiveingActivity.this.finish();
            }
        });
        customToolBar.setRightText("编辑");
        customToolBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current right-hand text decides the direction: "编辑" means not editing, so
                // the click opens edit mode, while any other text closes it.
                if (customToolBar.getRightText().equals("编辑")) {
                    // Example: a click on the audio tab stores 1 and posts an AudioEditEntity with
                    // open true; if the user then swipes to video and clicks again, editPage is
                    // still 1, so the closing AudioEditEntity goes to the audio fragment.
                    editPage = viewPager.getCurrentItem();
                    if (viewPager.getCurrentItem() == 0) {
                        NewsEditEntity newsEditEntity = new NewsEditEntity();//新闻编辑
                        newsEditEntity.setOpen(true);
                        EventBus.getDefault().post(newsEditEntity);
                        customToolBar.setRightText("取消");
                    } else if (viewPager.getCurrentItem() == 1) {
                        AudioEditEntity newsEditEntity = new AudioEditEntity();//音频编辑
                        newsEditEntity.setOpen(true);
                        EventBus.getDefault().post(newsEditEntity);
                        customToolBar.setRightText("取消");
                    } else if (viewPager.getCurrentItem() == 2) {
                        VideoEditEntity newsEditEntity = new VideoEditEntity();//视频编辑
                        newsEditEntity.setOpen(true);
                        EventBus.getDefault().post(newsEditEntity);
                        customToolBar.setRightText("取消");
                    }
                } else {
                    // Branches on the saved page, not the current one, so the close matches the
                    // earlier open.
                    if (editPage == 0) {
                        NewsEditEntity newsEditEntity = new NewsEditEntity();//新闻编辑
                        newsEditEntity.setOpen(false);
                        EventBus.getDefault().post(newsEditEntity);
                        customToolBar.setRightText("编辑");
                    } else if (editPage == 1) {
                        AudioEditEntity newsEditEntity = new AudioEditEntity();//音频编辑
                        newsEditEntity.setOpen(false);
                        EventBus.getDefault().post(newsEditEntity);
                        customToolBar.setRightText("编辑");
                    } else if (editPage == 2) {
                        VideoEditEntity newsEditEntity = new VideoEditEntity();//视频编辑
                        newsEditEntity.setOpen(false);
                        EventBus.getDefault().post(newsEditEntity);
                        customToolBar.setRightText("编辑");
                    }
                }
            }
        });
        setClick();
        // The indicator height is given in pixels.
        tabLayout.setSelectedTabIndicatorHeight(8);
        getContent();
    }

    /**
     * With an Object parameter this subscriber receives every event posted on the default bus,
     * including the edit entities this activity posts itself, so the instanceof check filters
     * them; MAIN delivery keeps the toolbar update on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        //判断事件类型
        if (event instanceof EditSuccesEntity) {
            // Only the text is reset; editPage keeps its old value until the next entry into edit
            // mode overwrites it.
            customToolBar.setRightText("编辑");
        }
    }

    private void getContent() {
        deviceType = new String[]{"新闻", "音频", "视频"};
        fragments = new ArrayList<>();
        // Fragment order must match deviceType and the page indices 0 to 2 used by the toolbar
        // click handler.
        fragments.add(new TextFragment());//新闻
        fragments.add(new AudioFragment());//音频
        fragments.add(new VideoFragment());//视频

        for (int i = 0; i < deviceType.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        tabLayout.setupWithViewPager(viewPager);
        TabLayoutAdapter adapter = new TabLayoutAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Titles are written only after the adapter is attached, onto the tabs that exist at that
        // point, pairing tab i with deviceType[i].
        for (int i = 0; i < deviceType.length; i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            tabAt.setText(deviceType[i]);
        }
        // Starts on the first tab, the news page.
        tabLayout.getTabAt(0).select();
    }

    public void setClick() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reaches into TabLayout's own view tree: child 0 is the strip of tab views,
                // indexed by tab position, and the text is expected as each tab view's second
                // child; the casts throw ClassCastException if that structure differs.
                LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
                LinearLayout tab_item = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView) tab_item.getChildAt(1);

                // Selected tabs get TabLayoutTextStyle2, while onTabUnselected restores
                // TabLayoutTextStyle.
                textView.setTextAppearance(mContext, R.style.TabLayoutTextStyle2);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
                LinearLayout tab_item = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView) tab_item.getChildAt(1);

                textView.setTextAppearance(mContext, R.style.TabLayoutTextStyle);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 设置导航menu
     */
    private void setMenu(List<MenuEntity> menuEntityList) {
        // The title array is sized from the menu list, so the number of tabs added below equals
        // the number of entries; an empty list adds none.
        deviceType = new String[menuEntityList.size()];
        fragments = new ArrayList<>();

        for (int i = 0; i < deviceType.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        tabLayout.setupWithViewPager(viewPager);
        TabLayoutAdapter adapter = new TabLayoutAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        for (int i = 0; i < deviceType.length; i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            tabAt.setText(deviceType[i]);
        }
        tabLayout.getTabAt(0).select();
    }
}
