/*
 * Shows new-house listings as clustered markers on a Baidu map, with a slide-up drawer holding
 * details of the house picked. setupView wires the map's status-change and click callbacks to a
 * ClusterManager, then getHouseList fetches the houses. The reply centres the map, addMarkers
 * wraps each house in a MyItem for clustering, and setZoom frames all the points. Picking an item
 * moves the old selection into fastDown and the new one into selectDown, then fills the drawer.
 * The marker listener repaints the two markers from those fields, and houseBean keeps the last
 * pick so the to_detail button can open its detail page.
 */
package com.quaderio.microcosmicnews.house;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.house.bean.MyItem;
import com.quaderio.microcosmicnews.maincontent.adapater.HouseTabAdapater;
import com.quaderio.microcosmicnews.network.bean.house.HouseBean;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.utils.clusterutil.clustering.Cluster;
import com.quaderio.microcosmicnews.utils.clusterutil.clustering.ClusterManager;
import com.quaderio.microcosmicnews.view.CustomToolBar;
import com.quaderio.microcosmicnews.view.SlidingDrawerLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BMapActivity extends BaseActivity implements BaiduMap.OnMapLoadedCallback {

    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.sliding)
    SlidingDrawerLayout slidingDrawerLayout;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    int pageNum = 1;
    int pagerSize = 10;

    ArrayList<Integer> mianjiId = new ArrayList<>();// 面积id
    ArrayList<Integer> payStateId = new ArrayList<>();// 付款方式ID
    ArrayList<Integer> zhuzhaiIds = new ArrayList<>();// 住宅ID
    ArrayList<Integer> regionId = new ArrayList<>();// 地区ID

    long minPrice;
    long maxPrice;
    long minArea;
    long maxArea;


    private ClusterManager<MyItem> mClusterManager;
    /**
     * Item picked most recently in the cluster-item listener; its name and price are drawn on the
     * clicked marker.
     */
    MyItem selectDown;
    /**
     * Item picked before selectDown; its label is used when the previously highlighted marker is
     * repainted in the red style.
     */
    MyItem fastDown;
    /**
     * Marker painted as selected on the previous marker click, restored through fastDown on the
     * next one.
     */
    Marker fastMarker;
    InfoWindow mInfoWindow;
    /**
     * House of the last picked item, read by onClick to pass its id to the detail page; it is
     * unset until an item is picked.
     */
    HouseBean houseBean;
    @Override
    protected int setLayout() {
        return R.layout.activity_bmap;
    }

    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("地图找房");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All later listeners and camera changes go through this map instance, so it must be
        // obtained before any of them are attached.
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setOnMapLoadedCallback(this);
        // 初始化 ClusterManager
        mClusterManager = new ClusterManager<>(this, mBaiduMap);
        // 设置ClusterManager的MapStatus监听
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        mBaiduMap.setOnMarkerClickListener(mClusterManager);
        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MyItem>() {
            @Override
            public boolean onClusterClick(Cluster<MyItem> cluster) {
                // Zooms to fit a tapped cluster: the bounds builder grows to cover every item's
                // position, and newLatLngBounds fits that box into the map view's current pixel
                // width and height.
                List<MyItem> items = (List<MyItem>) cluster.getItems();
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (MyItem item : items) {
                    builder = builder.include(item.getPosition());
                }
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(builder.build(), mMapView.getWidth(), mMapView.getHeight());
                mBaiduMap.animateMapStatus(u);
                return false;
            }
        });
        // 添加标记监听事件
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Repaints two markers: the one highlighted before goes back to the red background
                // with fastDown's text, and the clicked one gets the other background with
                // selectDown's text. Any failure, such as selectDown still being null, is
                // swallowed and the click is reported as unhandled.
                try {
                    // Only when a previous selection exists is there an earlier marker to restore.
                    if (fastDown != null) {
                        View view = View.inflate(mContext, R.layout.marker_my, null);
                        TextView textView = view.findViewById(R.id.marker_my);
                        // The label is the name, plus a second line with the average price and
                        // unit when junjia is present; name "A" and junjia 12000 give
                        // "A\n12000元/㎡".
                        textView.setText(fastDown.getHouseBean().getName() + (fastDown.getHouseBean().getJunjia() == null ? "" : "\n" + fastDown.getHouseBean().getJunjia() + "元/㎡"));
                        textView.setBackground(getResources().getDrawable(R.drawable.backgound_tx_red_four));
                        BitmapDescriptor bit = BitmapDescriptorFactory.fromView(view);
                        fastMarker.setIcon(bit);
                    }

                    View view = View.inflate(mContext, R.layout.marker_my, null);
                    TextView textView = view.findViewById(R.id.marker_my);
                    textView.setText(selectDown.getHouseBean().getName() + (selectDown.getHouseBean().getJunjia() == null ? "" : "\n" + selectDown.getHouseBean().getJunjia() + "元/㎡"));
                    textView.setBackground(getResources().getDrawable(R.drawable.backgound_tx_ju_four));
                    BitmapDescriptor bit = BitmapDescriptorFactory.fromView(view);
                    marker.setIcon(bit);
                    // Clustering is re-run after the icon change, and the clicked marker becomes
                    // the one to restore on the next click.
                    mClusterManager.cluster();
                    fastMarker = marker;

                } catch (Exception e) {

                }

                return false;
            }
        });
        // 添加ClusterManager点击事件
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyItem>() {
            @Override
            public boolean onClusterItemClick(MyItem clusterItem) {
                // Shifts the selection history: the previous pick moves to fastDown and the new
                // item becomes selectDown. The last two branches do the same shift. The remaining
                // case (selectDown null, fastDown set) cannot arise, since fastDown is only copied
                // from a non-null selectDown.
                if (selectDown == null && fastDown == null) {
                    selectDown = clusterItem;
                } else if (selectDown != null && fastDown == null) {
                    fastDown = selectDown;
                    selectDown = clusterItem;
                } else if (selectDown != null && fastDown != null) {
                    fastDown = selectDown;
                    selectDown = clusterItem;
                }
                mClusterManager.cluster();
                // The drawer is shown only if hidden, so picking another item while it is open
                // just refreshes its content.
                if (!slidingDrawerLayout.isShowing()) {
                    slidingDrawerLayout.show();
                }
                //信息调整
                houseBean = clusterItem.getHouseBean();
                setContent(clusterItem);
                return false;
            }
        });
        getHouseList();

    }

    private void setContent(MyItem clusterItem) {
        // The drawer content is filled 200 ms later: a plain thread sleeps, then hands the view
        // updates to the main thread, since views may only be touched there.
        new Thread() {
            @Override
            public void run() {
                super.run();
                SystemClock.sleep(200);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        name.setText(clusterItem.getHouseBean().getName());
                        // Price uses the unit "元/平方米" here, unlike the marker label; an absent
                        // junjia leaves the price blank.
                        price.setText(clusterItem.getHouseBean().getJunjia() == null ? "" : clusterItem.getHouseBean().getJunjia() + "元/平方米");
                        try {
                            // The image is the first cover image. A null list loads an empty URL,
                            // and an empty list throws inside get(0), which the catch turns into
                            // the same empty load.
                            if (clusterItem.getHouseBean().getFloorCoverImgEntitys() != null) {
                                GlideUtils.loadImageView(mContext, clusterItem.getHouseBean().getFloorCoverImgEntitys().get(0).getImg_url(), img);
                            } else {
                                GlideUtils.loadImageView(mContext, "", img);

                            }
                        } catch (Exception e) {
                            GlideUtils.loadImageView(mContext, "", img);
                        }

                        // Tags arrive as one comma-separated string, so "a,b" gives two chips in a
                        // horizontal row. With no tags the row is cleared.
                        if (clusterItem.getHouseBean().getBiaoqian() != null) {
                            List list = Arrays.asList(clusterItem.getHouseBean().getBiaoqian().split(","));
                            HouseTabAdapater houseTabAdapater = new HouseTabAdapater(mContext, list, R.layout.item_house_tab_white_bk);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setAdapter(houseTabAdapater);
                        } else {
                            recyclerView.setAdapter(null);
                        }
                    }
                });
            }
        }.start();
    }

    private View getMyinfowindow(MyItem item) {
        View view = View.inflate(mContext, R.layout.infowindow_my, null);
        TextView name = view.findViewById(R.id.tx);
        name.setText(item.getPosition().latitude + "---" + item.getPosition().latitude);
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toastMessage("点击了");
            }
        });
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity's resume, pause and destroy calls to the MapView, which the Baidu
        // map view needs alongside the activity's own lifecycle.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    private void getHouseList() {
        NetworkManager.getInstance().findNewHouseList(new ProgressSubscriber<NetworkResult<HouseBean>>(mContext, new SubscriberOnNextListener<NetworkResult<HouseBean>>() {

            @Override
            public void onNext(NetworkResult<HouseBean> o) {
                // With a non-empty result it centres on the first house at zoom 12, and
                // addMarkers then re-frames the map around every house through setZoom.
                if (!o.getContent().isEmpty()) {
                    // Coordinates arrive as strings and are parsed here; a missing or malformed
                    // value throws before any marker is added.
                    mMapStatus = new MapStatus.Builder()
                            .target(new LatLng(Double.parseDouble(o.getContent().get(0).getLatitude()), Double.parseDouble(o.getContent().get(0).getLongitude())))
                            .zoom(12)
                            .build();

                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
                }


                // An empty list still reaches addMarkers, where setZoom falls back to the fixed
                // wide view.
                addMarkers(o.getContent());


            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable t) {
            }
        }, true, "加载中"));
    }

    private void setZoom(List<LatLng> latLngList) {

        // Frames all houses by finding the min and max longitude and latitude, centring on the
        // midpoint and taking the zoom from the box diagonal via getZoom. Points (30.0, 120.0) and
        // (30.2, 120.4) give centre (30.1, 120.2). The loop runs backwards, but order does not
        // matter for min and max.
        if (latLngList.size() > 0) {
            // 先判断最小纬度和经度和最大纬度和经度
            // 初始化
            double minLon = latLngList.get(0).longitude;// 最小经度
            double maxLon = latLngList.get(0).longitude;// 最大经度
            double minLat = latLngList.get(0).latitude;// 最小纬度
            double maxLat = latLngList.get(0).latitude;// 最大纬度
            for (int i = latLngList.size() - 1; i >= 0; i--) {
                LatLng latLng = latLngList.get(i);
                double tempLon = latLng.longitude;
                double tempLat = latLng.latitude;
                if (tempLon > maxLon) {
                    maxLon = tempLon;
                }
                if (tempLon < minLon) {
                    minLon = tempLon;
                }
                if (tempLat > maxLat) {
                    maxLat = tempLat;
                }
                if (tempLat < minLat) {
                    minLat = tempLat;
                }
            }
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.zoom(getZoom(maxLon, minLon, maxLat, minLat));
            builder.target(new LatLng((maxLat + minLat) / 2.0, (maxLon + minLon) / 2));
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
            // setMapStatus applies the new centre and zoom without animation.
            mMapView.getMap().setMapStatus(mapStatusUpdate);
        } else {
            // With no points the map shows a fixed wide view at zoom 5.
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.zoom(5);
            builder.target(new LatLng(35.563611, 103.388611));
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
            mMapView.getMap().setMapStatus(mapStatusUpdate);
        }

    }


    /**
     * 根据两点间的经纬度计算距离和地图的缩放级别
     *
     * @param maxLon
     * @param minLon
     * @param maxLat
     * @param minLat
     * @return
     */
    private int getZoom(double maxLon, double minLon, double maxLat, double minLat) {
        // Steps through scale thresholds in metres, smallest first, and returns 21 - i for the
        // first one longer than the diagonal. A diagonal of 3,000 m passes 50 through 2,000 and
        // stops at 5,000 (i = 6), giving zoom 15. A single point (0 m) gives 21, and anything from
        // 2,000,000 m up gives 5.
        int zoom[] = {50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 25000, 50000, 100000, 200000, 500000, 1000000, 2000000};
        // Distance between opposite corners of the bounding box, in metres.
        double minDistance = DistanceUtil.getDistance(new LatLng(maxLat, maxLon), new LatLng(minLat, minLon));
        for (int i = 0; i < zoom.length; i++) {
            if (zoom[i] - minDistance > 0) {
                return 18 - i + 3;
            }
        }
        return 18 - zoom.length + 3;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();

    }

    public void addMarkers(List<HouseBean> houseBeanList) {
        // Each house becomes a MyItem carrying its HouseBean, so click listeners can read the
        // house back from the item; its coordinates are kept in a parallel list for framing.
        List<MyItem> items = new ArrayList<MyItem>();
        List<LatLng> latLngs = new ArrayList<>();
        for (HouseBean houseBean : houseBeanList) {

            // Double.parseDouble throws on a null or non-numeric coordinate, which stops the whole
            // batch before addItems.
            LatLng latLng = new LatLng(Double.parseDouble(houseBean.getLatitude()), Double.parseDouble(houseBean.getLongitude()));
            MyItem offsetItem = new MyItem(latLng, mContext);
            offsetItem.setHouseBean(houseBean);
            items.add(offsetItem);
            latLngs.add(latLng);
        }
        mClusterManager.addItems(items);
        setZoom(latLngs);


    }


    /**
     * Camera state last built in onNext or onMapLoaded.
     */
    private MapStatus mMapStatus;

    private BaiduMap mBaiduMap;

    @Override
    public void onMapLoaded() {
        // Once the map finishes loading it animates to zoom 12; no target is set on this status.
        mMapStatus = new MapStatus.Builder().zoom(12).build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
    }


    @OnClick({R.id.to_detail})
    public void onClick(View v) {
        // houseBean comes from the last cluster-item pick; its id is sent as the "houseId" extra
        // to HouseDetailsActivity.
        switch (v.getId()) {
            case R.id.to_detail:
                Intent intent = new Intent(mContext, HouseDetailsActivity.class);
                intent.putExtra("houseId", houseBean.getId());
                startActivity(intent);
                break;
        }
    }

}
