/*
 * Lets the user pick a city from a server list or take the city found by Baidu location. setupView
 * shows the last chosen name from CFLconfig, starts location updates, wires up the search box and
 * requests the city list. Each successful response rebuilds the letter index and the list adapter.
 * Picking a list row or the located-city row writes the name and id into CFLconfig, posts an empty
 * event on RxBus, returns RESULT_OK with a "city" extra and closes the screen. The location client
 * is stopped in onDestroy.
 */
package com.quaderio.microcosmicnews.publicactivity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.network.bean.publics.CityEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.publicactivity.adapater.AddressListAdapter;
import com.quaderio.microcosmicnews.utils.DigitalUtils;
import com.quaderio.microcosmicnews.view.CustomToolBar;
import com.quaderio.microcosmicnews.widget.IndexBar;
import com.luck.picture.lib.rxbus2.RxBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCityActivity extends BaseActivity {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.index_bar)
    IndexBar indexBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.down_city)
    TextView localAddress;
    @BindView(R.id.et_search)
    EditText search;

    /**
     * Holds the distinct index letters present in list, rebuilt and sorted on each response. "#"
     * stands for cities whose name DigitalUtils.isDigital accepts.
     */
    private List<String> mLetters = new ArrayList<>();

    /**
     * Replaced by the server content on each success. The item-click and index-bar handlers read
     * whichever list is current when they run.
     */
    private List<CityEntity> list = new ArrayList<>();

    /**
     * Updated on every edit but sent to the server only when Enter is pressed.
     */
    String searchKey = "";
    /**
     * Fallbacks used by the located-city row when no location fix has supplied a city name or a
     * parsable code.
     */
    String downCityName = "天津";
    int downCityCode = 0;

    private LocationClient mlocationClient;


    @Override
    protected void setupView() {

        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("选择城市");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectCityActivity.this.finish();
            }
        });
        localAddress.setText(CFLconfig.downCityName);
        initLocationOption();
        initClick();
        getContent();
    }

    private void initClick() {
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                searchKey = search.getText().toString();
            }
        });

        search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the key-down half of Enter triggers a request, so one press sends one
                // query. Returning false leaves the key event to the EditText's own handling.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    //keyCode==66是控制软键盘中Enter的，其他的按钮对应的是其他的值
                    //点击搜索按钮逻辑
                    //搜索
                    getContent();
                }
                return false;
            }
        });
    }


    private void getContent() {
        // Requests the cities matching searchKey, sending an empty key as it is. Failures reach an
        // empty error handler, and an unsuccessful result leaves the current list and index
        // untouched.
        NetworkManager.getInstance().getAllCity(new ProgressSubscriber<NetworkResult<CityEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<CityEntity>>() {
            @Override
            public void onNext(NetworkResult<CityEntity> cityEntityNetworkResult) {
                if (cityEntityNetworkResult.isSuccess()) {
                    // Letters must be cleared before fillNameAndSort runs, because it only appends
                    // missing letters; otherwise stale letters from a previous search would
                    // remain.
                    mLetters.clear();
                    list = cityEntityNetworkResult.getContent();
                    fillNameAndSort();
                    setRecyclerView();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, false, ""), searchKey);
    }

    private void setRecyclerView() {
        // A new adapter and layout manager are built on every response. The index listener
        // captures this linearLayoutManager, so the two must stay paired.
        AddressListAdapter adapter = new AddressListAdapter(mContext, list, R.layout.item_city);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View iewHolder, int position) {
                // Reuses the launching intent as the result and adds the city id under "city".
                // CFLconfig is updated before the RxBus post, so anything reacting to the post can
                // read the new values.
                Intent intent = getIntent();
                intent.putExtra("city", list.get(position).getId());
                CFLconfig.downCityName = list.get(position).getName();
                CFLconfig.downCityCode = list.get(position).getId();
                RxBus.getDefault().post("");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        indexBar.setLetters(mLetters);
        indexBar.setOnLetterChangeListener(new IndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(int position, String letter) {
                // 从这里可以知道手指滑动到哪个字母索引了
                if ("#".equals(letter)) {
                    // 将列表滚动指定位置
                    recyclerView.scrollToPosition(0);
                    return;
                }
                // Scans for the first city whose capital letter matches the touched letter,
                // ignoring case, and scrolls it to the top with no offset. A letter with no match
                // leaves the list where it is.
                for (int i = 0; i < list.size(); i++) {
                    if (letter.compareToIgnoreCase(list.get(i).getCapital_letter()) == 0) {
                        // 将列表滚动指定位置
                        linearLayoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }

            }
        });
    }

    /**
     * 填充名字的第一个首字母A-Z和对数据进行排序
     */
    private void fillNameAndSort() {
        // All cities with a digital name share the one "#" entry; every other city adds its
        // capital_letter once.
        for (int i = 0; i < list.size(); i++) {
            CityEntity friend = list.get(i);
            if (DigitalUtils.isDigital(friend.getName())) {
                if (!mLetters.contains("#")) {
                    mLetters.add("#");
                }
            } else {
                String firstLetter = friend.getCapital_letter();
                if (!mLetters.contains(firstLetter)) {
                    mLetters.add(firstLetter);
                }
            }
        }
        // list is ordered by CityEntity's own comparison. mLetters sorts as strings, so "#" (code
        // 35) lands before "A" (code 65); for example, [M, #, B] becomes [#, B, M].
        Collections.sort(list);
        Collections.sort(mLetters);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_address;
    }


    private void initLocationOption() {
        // Built from the application context and stopped in onDestroy. With the scan span set
        // below, it asks for a fix every 1000 ms while started.
        mlocationClient = new LocationClient(getApplicationContext());
        //声明LocationClientOption对象
        LocationClientOption option = new LocationClientOption();
        //注册监听函数
        MyLocationListener myListener = new MyLocationListener();
        mlocationClient.registerLocationListener(myListener);
        //设置定位模式：高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回经纬度坐标类型：gcj02 国测局坐标
        option.setCoorType("gcj02");
        //设置发起定位请求的间隔，单位ms
        option.setScanSpan(1000);
        //设置使用gps
        option.setOpenGps(true);
        //设置在stop的时候不杀死定位进程
        option.setIgnoreKillProcess(true);
        option.SetIgnoreCacheException(false);
        //需要位置描述信息
        option.setIsNeedLocationDescribe(true);
        //需要地址信息
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        //不需要设备方向结果
        option.setNeedDeviceDirect(false);
        //需要周边POI信息
        option.setIsNeedLocationPoiList(true);
        //不需要海拔高度信息
        option.setIsNeedAltitude(false);
        //GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);
        //开启Auto Notify模式
        option.setOpenAutoNotifyMode();
        option.setOpenAutoNotifyMode(3000,1, LocationClientOption.LOC_SENSITIVITY_HIGHT);
        //设置定位参数
        mlocationClient.setLocOption(option);
        //启动定位
        mlocationClient.start();

    }

    @Override
    protected void onDestroy() {
        if (mlocationClient != null) {
            // Stopped before super.onDestroy, so fixes stop reaching the listener, which writes
            // into this activity's views.
            mlocationClient.stop();
        }
        super.onDestroy();
    }

    @OnClick({R.id.ll_dept})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_dept:
                // Copies the located values into CFLconfig, or the defaults (code 0) if no fix has
                // arrived yet, then returns them the same way a list pick does.
                CFLconfig.downCityName=downCityName;
                CFLconfig.downCityCode=downCityCode;
                Intent intent = getIntent();
                intent.putExtra("city", CFLconfig.downCityCode);
                setResult(RESULT_OK, intent);
                RxBus.getDefault().post("");
                finish();
                break;
        }
    }

    /**
     * Inner listener that writes each fix into the activity's downCityName, downCityCode and
     * location label.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的结果
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            Log.e("9999999", latitude + "-------------" + longitude);

            //获取定位精度
            float radius = location.getRadius();
            //获取经纬度坐标类型
            String coorType = location.getCoorType();
            //获取定位类型、定位错误返回码
            int errorCode = location.getLocType();
            // Written on every fix that has a city, so the shortcut takes the latest located city.
            String city = location.getCity();
            if (!TextUtils.isEmpty(city)) {
                downCityName = city;
            }
            // 定位失败时城市编码可能为空
            try {
                // A null or non-numeric code throws NumberFormatException, which is caught, so
                // downCityCode keeps its previous value, initially 0.
                downCityCode = Integer.parseInt(location.getCityCode());
            } catch (NumberFormatException e) {
                Log.e("9999999", "invalid city code");
            }
            // The label changes only when this fix carried a city, so a fix without a city never
            // blanks it.
            if (!TextUtils.isEmpty(city)) {
                localAddress.setText(downCityName);
            }
        }

    }
}
