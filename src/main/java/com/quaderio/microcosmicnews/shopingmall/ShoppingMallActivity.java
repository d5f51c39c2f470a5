/*
 * Hosts four tab fragments (MainFragment, TypeFragment, CarFragment, MyFragment) in one container
 * above a bottom bar. Each fragment is created the first time its tab is selected and recorded in
 * mFragmentList. replaceFragment then adds any fragment not yet attached, shows the chosen one,
 * hides the rest and highlights its tab. After recreation, setupView finds existing fragments by
 * tag so they are reused, an EventBus event can switch back to the first tab, and back starts
 * MainActivity.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.main.MainActivity;
import com.quaderio.microcosmicnews.shopingmall.entity.ToMainEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingMallActivity extends BaseActivity {

    @BindView(R.id.table_main_ig)
    ImageView mainIg;
    @BindView(R.id.table_main_tx)
    TextView mainTx;

    @BindView(R.id.table_video_ig)
    ImageView videoIg;
    @BindView(R.id.table_video_tx)
    TextView videoTx;
    @BindView(R.id.table_commend_ig)
    ImageView commendIg;
    @BindView(R.id.table_commend_tx)
    TextView commendTx;
    @BindView(R.id.table_me_ig)
    ImageView meIg;
    @BindView(R.id.table_me_tx)
    TextView meTx;
    //底部导航栏
    @BindView(R.id.tab_lin)
    LinearLayout tabLin;


    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;


    /**
     * Tags under which each fragment is added and later found again; the field named activity
     * holds CarFragment's tag.
     */
    private String homeTag = "main";
    private String videoTag = "type";
    private String activity = "car";
    private String meTag = "my";

    private MainFragment mainFragment = null;
    private TypeFragment typeFragment = null;
    private CarFragment carFragment = null;
    private MyFragment myFragment = null;

    /**
     * Every fragment created or restored so far. Each is added at most once, because every path
     * adds one only when its field is null.
     */
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    /**
     * Start tab requested through the intent, or -1 when the extra is absent.
     */
    private int toIndex = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limit event delivery to the activity's
        // lifetime.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Only ToMainEntity has an effect: it creates MainFragment if
     * needed and shows it, and other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        if (event instanceof ToMainEntity) {
            if (mainFragment == null) {
                mainFragment = new MainFragment();
                mFragmentList.add(mainFragment);
            }
            replaceFragment(mainFragment, homeTag);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_shoping_mall;
    }

    @Override
    protected void setupView() {
        toIndex = getIntent().getIntExtra("toIndex", -1);
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the FragmentManager may already hold these fragments; picking them up
        // by tag avoids adding second copies.
        mainFragment = (MainFragment) fm.findFragmentByTag(homeTag);
        typeFragment = (TypeFragment) fm.findFragmentByTag(videoTag);
        carFragment = (CarFragment) fm.findFragmentByTag(activity);
        myFragment = (MyFragment) fm.findFragmentByTag(meTag);
        for (Fragment restored : new Fragment[]{mainFragment, typeFragment, carFragment, myFragment}) {
            if (restored != null) {
                mFragmentList.add(restored);
            }
        }
        // Only the value 4 is handled, and it opens MyFragment; any other value except -1 shows no
        // tab on a fresh start.
        if (toIndex != -1) {
            switch (toIndex) {
                case 4:
                    if (myFragment == null) {
                        myFragment = new MyFragment();
                        mFragmentList.add(myFragment);
                    }
                    replaceFragment(myFragment, meTag);
                    break;
            }
        } else {
            if (mainFragment == null) {
                mainFragment = new MainFragment();
                mFragmentList.add(mainFragment);
            }
            replaceFragment(mainFragment, homeTag);
        }
        // Once the first tab is in place, any missing permissions from ALL_PERMMISSION are
        // requested under code 0X02.
        if (!checkPermissions(mContext, ALL_PERMMISSION)) {
            requestPermissions(this, "获取必要权限", 0X02, ALL_PERMMISSION);
        }
    }


    /**
     * Shows one fragment and updates the bottom bar; the tag decides which icon and label are
     * highlighted.
     */
    private void replaceFragment(Fragment fragment, String tag) {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // Adds each listed fragment that is not yet attached, using the tag of the tab being
        // shown.
        for (int index = 0; index < mFragmentList.size(); index++) {
            Fragment frag = mFragmentList.get(index);
            if (frag != null) {
                if (!frag.isAdded()) {
                    ft.add(R.id.main_fragment, frag, tag);
                }
            }
        }

        // In a second pass within the same transaction, shows the target fragment and hides all
        // the others.
        for (int index = 0; index < mFragmentList.size(); index++) {
            Fragment frag = mFragmentList.get(index);

            if (frag != null) {
                if (frag.equals(fragment)) {
                    ft.show(frag);
                } else {
                    ft.hide(frag);
                }
            }
        }

        // This may also run after the activity state has been saved; a tab switch made then may
        // not be kept if the activity is restored.
        ft.commitAllowingStateLoss();

        // Resets all four icons and labels to their unselected look first, so only the chosen tab
        // stays highlighted afterwards.
        mainIg.setImageResource(R.mipmap.shoping_main_no);
        videoIg.setImageResource(R.mipmap.shoping_type_no);
        commendIg.setImageResource(R.mipmap.gouwuche);
        meIg.setImageResource(R.mipmap.shoping_my_no);

        mainTx.setTextColor(getResources().getColor(R.color.textColor4));
        videoTx.setTextColor(getResources().getColor(R.color.textColor4));
        commendTx.setTextColor(getResources().getColor(R.color.textColor4));
        meTx.setTextColor(getResources().getColor(R.color.textColor4));

        // A tag matching none of the four leaves every tab unselected.
        if (tag.equals(homeTag)) {

            mainIg.setImageResource(R.mipmap.shoping_main_ok);
            mainTx.setTextColor(getResources().getColor(R.color.textColor2));

        } else if (tag.equals(videoTag)) {

            videoIg.setImageResource(R.mipmap.shoping_type_ok);
            videoTx.setTextColor(getResources().getColor(R.color.textColor2));

        } else if (tag.equals(activity)) {

            commendIg.setImageResource(R.mipmap.gouwuche_ok);
            commendTx.setTextColor(getResources().getColor(R.color.textColor2));

        } else if (tag.equals(meTag)) {

            meIg.setImageResource(R.mipmap.shoping_my_ok);
            meTx.setTextColor(getResources().getColor(R.color.textColor2));

        }
    }

    private void clearSelected() {


    }

    @OnClick({R.id.ll_table_main, R.id.ll_table_video, R.id.ll_table_community, R.id.ll_table_me})
    public void onClick(View v) {
        switch (v.getId()) {
            // Each tab creates its fragment on the first tap, records it in the list, then shows
            // it.
            case R.id.ll_table_main:
                if (mainFragment == null) {
                    mainFragment = new MainFragment();
                    mFragmentList.add(mainFragment);
                }
                replaceFragment(mainFragment, homeTag);
                break;
            case R.id.ll_table_video:
                if (typeFragment == null) {
                    typeFragment = new TypeFragment();
                    mFragmentList.add(typeFragment);
                }
                replaceFragment(typeFragment, videoTag);
                break;
            case R.id.ll_table_community:
                if (carFragment == null) {
                    carFragment = new CarFragment();
                    mFragmentList.add(carFragment);
                }
                replaceFragment(carFragment, activity);
                break;
            case R.id.ll_table_me:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    mFragmentList.add(myFragment);
                }
                replaceFragment(myFragment, meTag);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On a first back press (not an auto-repeat), MainActivity is started, and the default key
        // handling still runs afterwards.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            startActivity(MainActivity.class);
        }
        return super.onKeyDown(keyCode, event);
    }

}
