/*
 * Shows a map centred on a place passed in through the launching Intent, marks that place, and
 * lists nearby points of interest for one category at a time. setupView first reads the Intent
 * extras. Then initMap prepares the map, the PoiSearch object and its result listener. Then
 * getContent attaches the list adapter and starts the first nearby search. That order matters
 * because getPerphery needs mPoiSearch and the listener uses adapater. Each tab click recolours
 * the tabs, signals the progress handler and starts a new search, and results come back through
 * the listener, which refills the shared arrayList and redraws the map markers.
 */
package com.quaderio.microcosmicnews.house;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.house.adapater.PerpheryAdapater;
import com.quaderio.microcosmicnews.network.progress.ProgressDialogHandler;
import com.quaderio.microcosmicnews.utils.PoiOverlay;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.ArrayList;

public class PeripheryActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.bmap)
    MapView bMapView;
    BaiduMap baiduMap;
    PerpheryAdapater adapater;
    /**
     * Backing list for the result RecyclerView. The same instance is handed to the adapter in
     * getContent and is only cleared and refilled, never reassigned, so each notifyDataSetChanged
     * call sees the current rows.
     */
    ArrayList<PoiInfo> arrayList = new ArrayList<>();
    double longitude, latitude;
    String name, address;
    @BindView(R.id.titlewc)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    PoiSearch mPoiSearch;
    OnGetPoiSearchResultListener listener;
    /**
     * Progress indicator driven by calling handleMessage directly with a what code: selectTab
     * sends 1 just before a tab's search, and the result listener sends 2 whenever any list result
     * arrives.
     */
    ProgressDialogHandler progressDialog;
    @BindView(R.id.travel)
    TextView travel;
    @BindView(R.id.business)
    TextView business;
    @BindView(R.id.school)
    TextView school;
    @BindView(R.id.hospital)
    TextView hospital;
    @BindView(R.id.bank)
    TextView bank;
    @BindView(R.id.canyin)
    TextView canyin;
    @Override
    protected int setLayout() {
        return R.layout.activity_perphery;
    }

    @Override
    protected void setupView() {

        // Both coordinates default to 0 when the extra is missing, which centres the map, the
        // marker and every search on latitude 0, longitude 0.
        longitude = getIntent().getDoubleExtra("long", 0d);
        latitude = getIntent().getDoubleExtra("lat", 0d);
        name = getIntent().getStringExtra("name");
        address = getIntent().getStringExtra("address");
        title.setText(name);
        content.setText(address);
        progressDialog = new ProgressDialogHandler(mContext, true, "加载中", true);
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("查看周边");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Order is required: initMap creates mPoiSearch and registers the listener, and getContent
        // then uses them through getPerphery.
        initMap();
        getContent();
        initClick();
    }


    private void initMap() {
        baiduMap = bMapView.getMap();
        // LatLng takes latitude first, then longitude.
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));//设置地图中心点
        baiduMap.setMapStatus(mMapStatusUpdate);
        LatLng bdLatLng = new LatLng(latitude, longitude);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.red_local);
        OverlayOptions overlayOptions94 =
                new MarkerOptions().position(bdLatLng).icon(bitmapDescriptor);
        baiduMap.addOverlay(overlayOptions94);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(14);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        // One search object serves the whole activity; every tab reuses it, and onDestroy releases
        // it.
        mPoiSearch = PoiSearch.newInstance();
        listener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                // handleMessage is invoked directly rather than posted, so the progress handler
                // reacts synchronously, before the result is even checked.
                Message message=new Message();
                message.what=2;
                progressDialog.handleMessage(message);
                //获取POI检索结果
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    addMarker(result);
                } else {
                    toastMessage("未找到");
                    arrayList.clear();
                    adapater.notifyDataSetChanged();
                }


            }

            // Only the list result is used; the detail and indoor callbacks exist to satisfy the
            // listener interface and do nothing.
            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                //获取Place详情页检索结果
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };
        mPoiSearch.setOnGetPoiSearchResultListener(listener);
    }

    /**
     * Updates both views of a successful result. baiduMap.clear() removes every overlay, including
     * the red centre marker added in initMap. The overlay then draws one marker per result and
     * zoomToSpan fits the camera to them, so after the first success the centre point itself is no
     * longer marked.
     */
    private void addMarker(PoiResult result) {
        baiduMap.clear();
        arrayList.clear();
        arrayList.addAll(result.getAllPoi());
        adapater.notifyDataSetChanged();
        PoiOverlay poiOverlay = new PoiOverlay(baiduMap);
        poiOverlay.setData(result);
        poiOverlay.addToMap();
        poiOverlay.zoomToSpan();
    }

    private void initClick() {
    }

    /**
     * Creates the adapter before the first search so the listener has it when a result or error
     * comes back. The initial keyword equals the travel tab's, but this path does not call
     * selectTab, so no tab is highlighted and no code 1 is sent to the progress handler.
     */
    private void getContent() {
        adapater = new PerpheryAdapater(mContext, arrayList, R.layout.item_perphery_info);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapater);

        getPerphery("地铁");
    }

    /**
     * Searches for key within radius 3000 around the stored centre. Results are delivered to the
     * listener set in initMap, so this must not run before initMap has created mPoiSearch.
     */
    public void getPerphery(String key) {
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption().keyword(key)
                .location(new LatLng(latitude, longitude))
                .radius(3000)
                .scope(1);
        //尝试检索POI
        mPoiSearch.searchNearby(nearbySearchOption);
    }
    /**
     * Maps each of the six tab ids to a selectTab index (1 to 6 in the order travel, business,
     * school, hospital, bank, canyin) and to a search keyword; any other id does nothing.
     */
    @OnClick({R.id.travel,R.id.business,R.id.school,R.id.hospital,R.id.bank,R.id.canyin})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.travel:
                selectTab(1);
                getPerphery("地铁");
                break;
            case R.id.business:
                selectTab(2);
                getPerphery("公交");
                break;
            case R.id.school:
                selectTab(3);
                getPerphery("学校");
                break;
            case R.id.hospital:
                selectTab(4);
                getPerphery("医院");
                break;
            case R.id.bank:
                selectTab(5);
                getPerphery("银行");
                break;
            case R.id.canyin:
                selectTab(6);
                getPerphery("餐厅");
                break;
        }
    }

    /**
     * Resets all six tabs to textColor5, then paints only the tab for index i in textColor3. For
     * example, i = 4 highlights hospital alone, while an index outside 1 to 6 leaves every tab in
     * the reset colour. Every caller runs this right before getPerphery, so code 1 reaches the
     * progress handler ahead of the search.
     */
    private void selectTab(int i) {
        Message message=new Message();
        message.what=1;
        progressDialog.handleMessage(message);
        travel.setTextColor(getResources().getColor(R.color.textColor5));
        business.setTextColor(getResources().getColor(R.color.textColor5));
        school.setTextColor(getResources().getColor(R.color.textColor5));
        hospital.setTextColor(getResources().getColor(R.color.textColor5));
        bank.setTextColor(getResources().getColor(R.color.textColor5));
        canyin.setTextColor(getResources().getColor(R.color.textColor5));
        switch (i){
            case 1:
                travel.setTextColor(getResources().getColor(R.color.textColor3));
                break;
            case 2:
                business.setTextColor(getResources().getColor(R.color.textColor3));
                break;
            case 3:
                school.setTextColor(getResources().getColor(R.color.textColor3));
                break;
            case 4:
                hospital.setTextColor(getResources().getColor(R.color.textColor3));
                break;
            case 5:
                bank.setTextColor(getResources().getColor(R.color.textColor3));
                break;
            case 6:
                canyin.setTextColor(getResources().getColor(R.color.textColor3));
                break;
        }
    }

    /**
     * super.onDestroy runs first. Then the search object is released, the map's overlays are
     * cleared and the MapView is told to release its resources.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPoiSearch.destroy();
        baiduMap.clear();
        bMapView.onDestroy();
    }
}
