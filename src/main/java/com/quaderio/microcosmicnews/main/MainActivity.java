/*
 * Hosts the bottom tab bar and keeps one fragment per tab in the main_fragment container, hiding
 * the others instead of removing them. setupView first opens any detail screen named by the type
 * and id held in CFLconfig, then shows the home tab, and on the first launch asks for location
 * consent. If permission is granted, a location client starts; its listener writes the city and
 * coordinates into CFLconfig and posts LocalOver on the EventBus. onEvent receives that event and
 * passes it to the home fragment, and it also shows or hides the tab bar when a TabOpenEntity
 * arrives. Each tab switch posts a PauseVideoEntity event.
 */
package com.quaderio.microcosmicnews.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.audiovisual.AudioDetailsActivity;
import com.quaderio.microcosmicnews.audiovisual.VideoDetailsActivity;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.base.MyApplication;
import com.quaderio.microcosmicnews.dialog.UIAlertDialog;
import com.quaderio.microcosmicnews.house.bean.LocalOver;
import com.quaderio.microcosmicnews.huodong.CanyuDetailsActivity;
import com.quaderio.microcosmicnews.lknew.activity.ReleaseTopicActivity;
import com.quaderio.microcosmicnews.login.PassWordLoginActivity;
import com.quaderio.microcosmicnews.main.bean.TabOpenEntity;
import com.quaderio.microcosmicnews.maindetail.NewsDrtailsActivity;
import com.quaderio.microcosmicnews.maindetail.SpecialActivity;
import com.quaderio.microcosmicnews.news.fragment.NewMainFragment;
import com.quaderio.microcosmicnews.publicentity.PauseVideoEntity;
import com.quaderio.microcosmicnews.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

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
	@BindView(R.id.drawer_layout)
	DrawerLayout mDrawerLayout;
	@BindView(R.id.tab_lin)
	LinearLayout tabLin;
	@BindView(R.id.add)
	LinearLayout add;
	/**
	 * These tags are passed to replaceFragment, and the tag value decides which tab icon and label
	 * are drawn as selected.
	 */
	private String homeTag = "home";
	private String videoTag = "video";
	private String communityTag = "community";
	private String activity = "activity";
	private String meTag = "me";
	private String addTag = "add";

	/**
	 * onClick creates each tab fragment on the first click and keeps it, so later clicks reuse the
	 * same instance and its state; each new one is also added to mFragmentList.
	 */
	private NewMainFragment mainFragment = null;
	private MainFragment addFragment = null;
	private VideoFragment videoFragment = null;
	private CommunityFragment communityFragment = null;
	private ActivityFragment activityFragment = null;
	private MeFragment meFragment = null;
	private LocationClient locationClient;
	/**
	 * onRequestPermissionsResult matches this code to start location after the fine-location
	 * request.
	 */
	private final int REQ_PERMISSION_CODE = 100;
	/**
	 * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
	 * the first press always falls more than 2000 ms after it.
	 */
	private long mExitTime;
	/**
	 * Every fragment that replaceFragment adds, shows or hides. setupView seeds it with the
	 * fragments the fragment manager already holds.
	 */
	private List<Fragment> mFragmentList = new ArrayList<>();
	private String TAG = getClass().getName();
	/**
	 * Request code for the login screen that the add button starts.
	 */
	private final int LOGINCODE = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This registration pairs with the unregister in onDestroy; without that, the bus would
		// keep this activity as a subscriber after it is destroyed.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// locationClient exists only once initLocationOption has run, that is, after permission
		// was granted.
		if (locationClient != null) {
			locationClient.stop();
		}
	}

	/**
	 * Delivered on the main thread because it changes view visibility. Events of any other type
	 * are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(Object object) {
		if (object instanceof TabOpenEntity) {
			boolean show = ((TabOpenEntity) object).isShow();
			if (show) {
				tabLin.setVisibility(View.VISIBLE);
			} else {
				tabLin.setVisibility(View.GONE);
			}
		} else if (object instanceof LocalOver) {
			// LocalOver can arrive while the home fragment is not attached; the isAdded check
			// drops the event in that case.
			if (mainFragment != null && mainFragment.isAdded()) {
				mainFragment.onEvent(object);
			}
		}
	}

	@Override
	protected int setLayout() {
		return R.layout.activity_main;
	}

	@Override
	protected void setupView() {
		// Loads the saved text-size setting into shared config before any fragment is built; 100
		// is used when nothing was saved.
		CFLconfig.textSize = SPUtils.getInt("textsize", 100);
		getIntents();
		// Fragments the manager already holds are kept in the list, so replaceFragment hides them
		// behind the selected tab.
		mFragmentList.addAll(getSupportFragmentManager().getFragments());
		mainFragment = new NewMainFragment();
		mFragmentList.add(mainFragment);
		replaceFragment(mainFragment, homeTag);
		// firstStart also records the launch time, so the consent dialog appears only while the
		// stored time is still 0.
		if (firstStart()) {
			showLocationDialog();
		}
	}

	/**
	 * Maps the type code in CFLconfig to a detail screen and starts it. A null or empty type or id
	 * does nothing, and an unknown type builds no intent. Types 9 and 10 send the user to the
	 * login screen instead when the token is empty, while 11 opens the same screen without that
	 * check. For example, type "5" with id "42" starts VideoDetailsActivity with the int extra 42.
	 */
	private void getIntents() {
		String type = CFLconfig.type;
		String id = CFLconfig.id;
		if (id == null || type == null || id.equals("") || type.equals("")) {
			return;
		}
		Intent intent = null;
		if (type.equals("1")) {

			intent = new Intent(mContext, NewsDrtailsActivity.class);
			intent.putExtra("id", id);
		} else if (type.equals("4")) {

			intent = new Intent(mContext, AudioDetailsActivity.class);
			intent.putExtra("id", id);
		} else if (type.equals("5")) {

			intent = new Intent(mContext, VideoDetailsActivity.class);
			// This is the only branch that sends id as an int, so here id must be numeric text or
			// parseInt throws NumberFormatException.
			intent.putExtra("id", Integer.parseInt(id));
		} else if (type.equals("6")) {

			intent = new Intent(mContext, SpecialActivity.class);
			intent.putExtra("specialId", id);
		} else if (type.equals("9")) {
			String token = getToken();
			if (token.equals("")) {
				startActivity(PassWordLoginActivity.class);
				return;
			}
			intent = new Intent(mContext, CanyuDetailsActivity.class);
			intent.putExtra("id", id);
			intent.putExtra("type", 9);
		} else if (type.equals("10")) {
			String token = getToken();
			if (token.equals("")) {
				startActivity(PassWordLoginActivity.class);
				return;
			}
			intent = new Intent(mContext, CanyuDetailsActivity.class);
			intent.putExtra("id", id);
			intent.putExtra("type", 10);
		} else if (type.equals("11")) {
			intent = new Intent(mContext, CanyuDetailsActivity.class);
			intent.putExtra("id", id);
			intent.putExtra("type", 11);
		}
		if (intent != null) {
			startActivity(intent);
		}
	}


	/**
	 * In one transaction, adds any listed fragment that is not yet added, then shows the one equal
	 * to fragment and hides all the others. Because fragments are hidden rather than replaced,
	 * each keeps its view between switches. After committing, it resets all four icons and labels
	 * to the off look and turns on the pair that matches TAG. Here TAG is the parameter, which
	 * hides the logging field of the same name.
	 */
	private void replaceFragment(Fragment fragment, String TAG) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();

		for (int i = 0; i < mFragmentList.size(); i++) {
			Fragment fragment1 = mFragmentList.get(i);
			if (fragment1 != null) {
				if (!fragment1.isAdded()) {
					transaction.add(R.id.main_fragment, fragment1, TAG);
				}
			}
		}

		for (int i = 0; i < mFragmentList.size(); i++) {
			Fragment fragment1 = mFragmentList.get(i);
			if (fragment1 != null) {
				if (fragment1.equals(fragment)) {
					transaction.show(fragment1);
				} else {
					transaction.hide(fragment1);
				}
			}
		}
		// commit only schedules the transaction, while the tab visuals below change at once.
		transaction.commit();

		mainIg.setImageResource(R.mipmap.main_off);
		videoIg.setImageResource(R.mipmap.video_off);
		commendIg.setImageResource(R.mipmap.commred_off);
		meIg.setImageResource(R.mipmap.me_off);
		mainTx.setTextColor(getResources().getColor(R.color.textColor4));
		videoTx.setTextColor(getResources().getColor(R.color.textColor4));
		commendTx.setTextColor(getResources().getColor(R.color.textColor4));
		meTx.setTextColor(getResources().getColor(R.color.textColor4));
		if (TAG.equals(homeTag)) {
			mainIg.setImageResource(R.mipmap.main_on);
			mainTx.setTextColor(getResources().getColor(R.color.textColor2));
		} else if (TAG.equals(videoTag)) {
			videoIg.setImageResource(R.mipmap.video_on);
			videoTx.setTextColor(getResources().getColor(R.color.textColor2));
		} else if (TAG.equals(communityTag)) {
			commendIg.setImageResource(R.mipmap.commred_on);
			commendTx.setTextColor(getResources().getColor(R.color.textColor2));
		} else if (TAG.equals(meTag)) {
			meIg.setImageResource(R.mipmap.me_on);
			meTx.setTextColor(getResources().getColor(R.color.textColor2));
		} else if (TAG.equals(activity)) {
			commendIg.setImageResource(R.mipmap.commred_on);
			commendTx.setTextColor(getResources().getColor(R.color.textColor2));
		}
	}

	/**
	 * The view binding wires this handler to the add button and the four tab areas. Each tab case
	 * creates its fragment on first use, shows it and posts PauseVideoEntity.
	 */
	@OnClick({R.id.add, R.id.ll_table_main, R.id.ll_table_video, R.id.ll_table_community, R.id.ll_table_me})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_table_main:
				if (mainFragment == null) {
					mainFragment = new NewMainFragment();
					mFragmentList.add(mainFragment);
				}
				replaceFragment(mainFragment, homeTag);
				EventBus.getDefault().post(new PauseVideoEntity());
				break;
			case R.id.ll_table_video:
				if (videoFragment == null) {
					videoFragment = new VideoFragment();
					mFragmentList.add(videoFragment);
				}
				replaceFragment(videoFragment, videoTag);
				EventBus.getDefault().post(new PauseVideoEntity());
				break;
			case R.id.ll_table_community:
				if (activityFragment == null) {
					activityFragment = new ActivityFragment();
					mFragmentList.add(activityFragment);
				}
				replaceFragment(activityFragment, activity);
				EventBus.getDefault().post(new PauseVideoEntity());
				break;
			case R.id.add:
				// When no token is stored, the add button starts the login screen with LOGINCODE;
				// otherwise it opens ReleaseTopicActivity with -1.
				if (SPUtils.getString("sp_user_token", "").isEmpty()) {
					Intent intent = new Intent(mContext, PassWordLoginActivity.class);
					startActivityForResult(intent, LOGINCODE);

				} else {
					ReleaseTopicActivity.Companion.forward((Activity) mContext, -1);
				}

				break;
			case R.id.ll_table_me:
				if (meFragment == null) {
					meFragment = new MeFragment();
					mFragmentList.add(meFragment);
				}
				replaceFragment(meFragment, meTag);
				EventBus.getDefault().post(new PauseVideoEntity());
				break;
		}


	}

	/**
	 * Starts a client that asks for high-accuracy fixes in bd09ll coordinates, with address,
	 * description and POI list, scanning every 5000 ms. The listener stops the client on its first
	 * result.
	 */
	private void initLocationOption() {
		// The application context keeps the client from holding this activity.
		locationClient = new LocationClient(getApplicationContext());
		LocationClientOption option = new LocationClientOption();
		MyLocationListener myLocationListener = new MyLocationListener();
		locationClient.registerLocationListener(myLocationListener);
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");
		option.setScanSpan(5000);
		option.setIsNeedAddress(true);
		option.setIsNeedLocationDescribe(true);
		option.setNeedDeviceDirect(false);
		option.setLocationNotify(false);
		option.setIgnoreKillProcess(true);
		option.setIsNeedLocationDescribe(true);
		option.setIsNeedLocationPoiList(true);
		option.SetIgnoreCacheException(false);
		option.setOpenGps(true);
		option.setIsNeedAltitude(false);
		locationClient.setLocOption(option);
		locationClient.start();
	}

	/**
	 * Handles the first fix. A failed fix falls back to a fixed city name, coordinates and city code.
	 * Both branches post LocalOver, so listeners are notified even when the fix fails.
	 */
	public class MyLocationListener extends BDAbstractLocationListener {
		@Override
		public void onReceiveLocation(BDLocation bdLocation) {
			// Stopping here turns the repeating 5000 ms scan into a single fix.
			if (locationClient != null) {
				locationClient.stop();
			}
			Log.d(TAG, "获取位置成功:" + bdLocation.getLocationDescribe());
			// Any location type other than GPS, network or offline counts as a failure. The
			// fallback then sets cityCode to 332 but leaves downCityCode unchanged.
			if (bdLocation.getLocType() != BDLocation.TypeGpsLocation && bdLocation.getLocType() != BDLocation.TypeNetWorkLocation && bdLocation.getLocType() != BDLocation.TypeOffLineLocation) {
				CFLconfig.downCityName = "天津";
				longitude = 117.112;
				latitude = 39.08;
				CFLconfig.cityCode = 332;
				Log.d(TAG, "66666666666 定位失败!默认天津");
			} else {
				latitude = bdLocation.getLatitude();
				longitude = bdLocation.getLongitude();
				Log.e("9999999", latitude + "" + "-------------" + longitude);
				float radius = bdLocation.getRadius();
				String coorType = bdLocation.getCoorType();
				CFLconfig.downCityName = bdLocation.getCity();
				// The city code is parsed only when present; otherwise both codes keep their
				// earlier values.
				if (!(bdLocation.getCityCode() == null)) {
					CFLconfig.downCityCode = Integer.parseInt(bdLocation.getCityCode());
					CFLconfig.cityCode = Integer.parseInt(bdLocation.getCityCode());
				}
			}

			EventBus.getDefault().post(new LocalOver());

		}
	}

	/**
	 * Only the first result is checked, matching the single fine-location permission requested in
	 * showLocationDialog. An empty result array, as returned when the request is cancelled, does
	 * nothing.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (grantResults == null || grantResults.length == 0) {
			return;
		}
		switch (requestCode) {
			case REQ_PERMISSION_CODE:
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					initLocationOption();
				}
				break;
		}
	}

	/**
	 * Repeat count 0 ignores auto-repeat from a held key. For example, with a hint shown at 9000
	 * ms, a press at 10000 ms gives 1000 ≤ 2000 and the app exits. A press at 12500 ms gives 3500,
	 * so the hint shows again and returning false without calling super keeps the activity open.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if ((System.currentTimeMillis() - mExitTime) > 2000) {//如果两次按键时间间隔大于2秒，则不退出
				toastMessage("再按一次退出程序");
				mExitTime = System.currentTimeMillis();//更新mExitTime
				return false;
			} else {
				com.quaderio.microcosmicnews.base.MyApplication.exit();//否则退出程序
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Runs a forward geocode of the fallback city name through GeoCoder.
	 */
	private void getDefaultLocation() {
		GeoCoder geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
			@Override
			public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
				geoCodeResult.getConfidence();

			}


			@Override
			public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

			}
		});
		GeoCodeOption geoCodeOption = new GeoCodeOption();
		geoCodeOption.city("天津");
		geoCoder.geocode(geoCodeOption);
	}

	/**
	 * 返回推送服务的设备ID，作为设备标识
	 */
	public static String getIMEI(Context context) {
		return PushServiceFactory.getCloudPushService().getDeviceId();
	}


	/**
	 * Explains the location use before any system prompt. OK starts location at once when
	 * checkPermissions passes; otherwise it requests fine location on API 23 and above, and the
	 * answer lands in onRequestPermissionsResult. Cancel does nothing, so no fix is made and no
	 * LocalOver is posted.
	 */
	private void showLocationDialog() {
		UIAlertDialog dialog = new UIAlertDialog(this);
		dialog.show();
		dialog.setTitle("提示");
		dialog.setContent("为了能更好的提供您本地所在的资讯信息，我们需要获得您设备的所在地区信息(仅获取城市行政信息)，您可以通过隐私设置查看更多的权限说明。不授权该权限不影响您使用APP");
		dialog.setAlertOkClickListener(new UIAlertDialog.alertOkClick() {
			@Override
			public void onClick(View view) {
				if (checkPermissions(mContext, ALL_PERMMISSION)) {
					initLocationOption();
				} else {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQ_PERMISSION_CODE);
					}
				}
			}
		});
		dialog.setAlertCanleClickListenerClickListener(new UIAlertDialog.alertCancleClick() {
			@Override
			public void onClick(View view) {

			}
		});

	}

	/**
	 * Returns true only when FIRST_START_TIME is absent (read as 0), and stores the current time
	 * at once so later launches return false. commit writes synchronously, so the value is saved
	 * before the dialog appears.
	 */
	private boolean firstStart() {
		SharedPreferences pre = getSharedPreferences("FIRST_START", MODE_PRIVATE);
		long first_start_time = pre.getLong("FIRST_START_TIME", 0);
		if (first_start_time == 0) {
			SharedPreferences.Editor editor = pre.edit();
			editor.putLong("FIRST_START_TIME", System.currentTimeMillis());
			editor.commit();
			return true;
		}
		return false;
	}


	private void clearSelected() {
	}


}
