/*
 * Hosts the main screen: city picker, search, report and shop buttons above a three-tab pager
 * whose middle tab is the city feed. setupView shows the cached city name and registers with
 * RxBus. It then requests the area list to name the tabs and build the pages, and separately loads
 * every area into contactSortModelList for the city picker. A city chosen in the picker, or a
 * LocalOver event, renames the middle tab and updates the city settings. A failed menu request is
 * retried on the next onResume while no pages exist.
 */
package com.quaderio.microcosmicnews.news.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.constans.CFLConstants;
import com.quaderio.microcosmicnews.dynamic.fragment.UserDynamicFragment;
import com.quaderio.microcosmicnews.house.bean.LocalOver;
import com.quaderio.microcosmicnews.login.PassWordLoginActivity;
import com.quaderio.microcosmicnews.maincontent.NewHouseFragment;
import com.quaderio.microcosmicnews.maincontent.adapater.TabLayoutAdapter;
import com.quaderio.microcosmicnews.network.bean.house.AreaListBean;
import com.quaderio.microcosmicnews.network.bean.publics.MenuEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.news.activity.CityActivity;
import com.quaderio.microcosmicnews.news.model.ContactSortModel;
import com.quaderio.microcosmicnews.publicactivity.SearchActivity;
import com.quaderio.microcosmicnews.report.ReportActivity;
import com.quaderio.microcosmicnews.shopingmall.ShoppingMallActivity;
import com.luck.picture.lib.rxbus2.RxBus;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 最新主页
 */
public class NewMainFragment extends BaseFragment {

    public static String menuId;

    /**
     * Null until setMenu's reply builds the three pages; onResume and onEvent test it to tell
     * whether the tabs exist yet.
     */
    private List<Fragment> fragments;
    /**
     * Tab titles, with index 1 as the city tab; null until setMenu's reply, which onActivityResult
     * checks before renaming.
     */
    private String[] deviceType;
    /**
     * Set when setMenu fails, and cleared by onResume just before it retries.
     */
    private boolean menuFailed;

    /**
     * 选择城市按钮
     */
    @BindView(R.id.selectCityLinearLayout)
    LinearLayout selectCityLinearLayout;
    /**
     * 当前城市名
     */
    @BindView(R.id.cityName)
    TextView cityName;

    /**
     * 搜索按钮
     */
    @BindView(R.id.to_search)
    RelativeLayout searchLin;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.imvReport)
    ImageView imvReport;
    @BindView(R.id.tViewShope)
    TextView tViewShope;
    private List<MenuEntity> menuEntityList;


    @Override
    protected void setupView() {
        //显示缓存的城市名
        cityName.setText(CFLconfig.downCityName);
        RxBus.getDefault().register(this);
        setClick();

        // The indicator height is given in pixels.
        tabLayout.setSelectedTabIndicatorHeight(14);


        //获取菜单栏
        setMenu();

        // The area list for the city picker loads separately from the menu; a picker opened before
        // it replies gets the entries collected so far.
        getList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries only after a failure and while no pages were built; the flag is cleared first so
        // that a repeated failure sets it again for the next resume.
        if (menuFailed && fragments == null) {
            menuFailed = false;
            setMenu();
        }
    }

    /**
     * 设置菜单
     */
    private void setMenu() {

        NetworkManager.getInstance().findAreaList(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<AreaListBean>>() {
            @Override
            public void onNext(NetworkResult<AreaListBean> result) {
                // A fresh array for each reply; slot 1 keeps its default name unless some area's
                // id equals downCityCode.
                deviceType = new String[3];
                deviceType[0] = "关注";
                //这里要处理一下当前定位城市是否升对应
                deviceType[1] = "天津";
                deviceType[2] = "房产";
                if (result.getContent() != null && result.getContent().size() > 0) {
                    for (int i = 0; i < result.getContent().size(); i++) {
                        AreaListBean areaListBean = result.getContent().get(i);
                        // The ids are compared with ==, and the last matching area names the city
                        // tab.
                        if (CFLconfig.downCityCode == areaListBean.getId()) {
                            deviceType[1] = areaListBean.getName();//定位城市
                        }
                    }
                }
                // Page i is shown under deviceType[i], so the city feed is page 1.
                fragments = new ArrayList<>();
                fragments.add(new UserDynamicFragment());
                fragments.add(new NewCityFragment());
                fragments.add(new NewHouseFragment());
                //创建tab
                for (int i = 0; i < deviceType.length; i++) {
                    tabLayout.addTab(tabLayout.newTab());
                }
                //关联ViewPager、
                tabLayout.setupWithViewPager(viewPager);
                TabLayoutAdapter adapter = new TabLayoutAdapter(getChildFragmentManager(), fragments);
                //绑定适配器
                viewPager.setAdapter(adapter);
                //设置缓存数量;
                viewPager.setOffscreenPageLimit(0);
                //通过循环设置tab的名字
                for (int i = 0; i < deviceType.length; i++) {
                    // The titles are set after setupWithViewPager, which rebuilds the tabs from
                    // the adapter, so the titles are not replaced.
                    tabLayout.getTabAt(i).setText(deviceType[i]);
                }
                // The screen opens on the city tab rather than the first.
                tabLayout.getTabAt(1).select();

            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // The failure is only recorded; onResume does the retry.
                menuFailed = true;
            }
        }, false, ""));
    }

    /**
     * Runs on the main thread; any object other than LocalOver is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object object) {
        if (object instanceof LocalOver) {
            cityName.setText(CFLconfig.downCityName);
            // A fix that comes before setMenu's reply finds no tabs yet; that reply then names the
            // city tab from downCityCode and builds the city page with the new cityCode.
            if (fragments == null) return;
            // Index 1 is the city tab and fragments.get(1) is the city page, matching the order
            // built in setMenu; the event is passed on to that page's own onEvent.
            tabLayout.getTabAt(1).setText(CFLconfig.downCityName);
            if (fragments.size() > 2) {
                Fragment fragment = fragments.get(1);
                if (fragment instanceof NewCityFragment) {
                    NewCityFragment newCityFragment = (NewCityFragment) fragment;
                    newCityFragment.onEvent(object);
                }
            }
        }
    }

    /**
     * 开启监听
     */
    public void setClick() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) { //Tab被选中时触发
                //改变TabItem的字体样式
                LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
                LinearLayout linearLayout1 = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView tv_child = (TextView) linearLayout1.getChildAt(1);
                // Selected tabs use TabLayoutTextStyle2 and unselected ones use
                // TabLayoutTextStyle.
                tv_child.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle2);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //tabItem的字体
                LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
                LinearLayout linearLayout1 = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView tv_child = (TextView) linearLayout1.getChildAt(1);
                tv_child.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @OnClick({R.id.imvReport, R.id.tViewShope, R.id.selectCityLinearLayout, R.id.to_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tViewShope:
                // The shop opens only when the show flag equals "1"; without a logged-in user id,
                // password login opens instead.
                if ("1".equals(CFLConstants.CFL_IS_SHOW_SHOPING)) {

                    if (NetworkManager.getUserId().equals("")) {
                        startActivity(PassWordLoginActivity.class);
                    } else {
                        startActivity(ShoppingMallActivity.class);
                    }
                } else {
                    ToastUtil.toastShortMessage("优品商城暂未开放");

                }
                break;
            case R.id.selectCityLinearLayout://选择城市
                Intent intent = new Intent(mContext, CityActivity.class);
                // The picker receives the area list gathered by getList, which is empty if that
                // request has not replied yet; the choice comes back through onActivityResult with
                // request 1001.
                intent.putExtra("mData", (Serializable) contactSortModelList);
                startActivityForResult(intent, 1001);
                break;
            case R.id.imvReport://举报
                Intent intent1 = new Intent(getContext(), ReportActivity.class);
                startActivity(intent1);
                break;
            case R.id.to_search://跳转到搜索界面
                startActivity(SearchActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 from request 1001 counts as a city choice.
        if (requestCode == 1001 && resultCode == 200) {
            //这里接收城市名称
            ContactSortModel contactSortModel = (ContactSortModel) data.getSerializableExtra("contactSortModel");
            cityName.setText(contactSortModel.getName());
            // deviceType is null until setMenu has replied, and then only the header name changes.
            if (deviceType != null) {
                deviceType[1] = contactSortModel.getName();//定位城市
                tabLayout.getTabAt(1).setText(deviceType[1]);
            }
            //同时设置code
            CFLconfig.cityCode = Integer.parseInt(contactSortModel.getId().split("\\.")[0]);//城市code
            // The cityCode line above keeps the id's text before the first dot; for example, an id
            // of "12.0" gives 12.
            CFLconfig.downCityName = contactSortModel.getName();//城市名称
            //通知本地新闻界面来刷新网络
            RxBus.getDefault().post("");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_new_main;
    }

    /**
     * Filled by getList and handed to the city picker; entries are only appended, never cleared.
     */
    List<ContactSortModel> contactSortModelList = new ArrayList<>();

    /**
     * Loads every area for the city picker: each map gives id, name and capital_letter when
     * present, and a failure is ignored, leaving the list as it was.
     */
    private void getList() {

        try {
            NetworkManager.getInstance().getAllArea(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
                @Override
                public void onNext(NetworkResult<Object> result) {
                    if (result.isSuccess()) {

                        if (result.getContent().size() != 0) {
                            for (int i = 0; i < result.getContent().size(); i++) {
                                Map map = (Map) result.getContent().get(i);
                                ContactSortModel contactSortModel = new ContactSortModel();
                                if (map.get("id") != null) contactSortModel.setId(map.get("id").toString());
                                if (map.get("name") != null) contactSortModel.setName(map.get("name").toString());
                                if (map.get("capital_letter") != null)
                                    contactSortModel.setSortLetters(map.get("capital_letter").toString());
                                contactSortModelList.add(contactSortModel);
                            }
                        }

                    }
                }
            }, new SubscriberOnErrorListener() {
                @Override
                public void OnError(Throwable e) {

                }
            }, false, ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
