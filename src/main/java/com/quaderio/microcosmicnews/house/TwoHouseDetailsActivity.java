/*
 * Shows the detail screen for one second-hand house listing, whose id arrives as the "id" intent
 * extra. setupView looks up the banner views, builds a gesture-free Baidu map, wires the pager
 * listener and then requests the details. A successful response fills the cover-image banner,
 * starts a second request for recommendations, and fills the text fields, tags, map marker, image
 * categories and agent cards. The banner moves on by itself through a Runnable reposted on a
 * Handler every five seconds; selecting a page restarts that timer and onDestroy cancels it.
 * Tapping a recommendation opens this same screen for that listing and finishes the current one.
 */
package com.quaderio.microcosmicnews.house;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.house.adapater.CnxhAdapater;
import com.quaderio.microcosmicnews.house.adapater.DiagramAdapater;
import com.quaderio.microcosmicnews.house.bean.HouseImageBean;
import com.quaderio.microcosmicnews.maincontent.adapater.HouseTabAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.ViewPagerAdapter;
import com.quaderio.microcosmicnews.network.bean.house.CNXHEntity;
import com.quaderio.microcosmicnews.network.bean.house.HandHouseEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.utils.DateUtil;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TwoHouseDetailsActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    /**
     * Listing id read from the launching intent and sent with the detail request; it is null when
     * the extra is absent.
     */
    private String houseId;
    ViewPager mBanner;
    /**
     * Cover images from the last successful detail response; their URLs are copied into mList for
     * the banner.
     */
    List<HandHouseEntity.HouseCoverImgEntitysBean> bannerRes;
    ViewPagerAdapter adapter;
    LinearLayout linearLayout;
    /**
     * Pager position shared by the page listener and the auto-advance runnable; it keeps growing
     * past the image count, and the indicator maps it back with a modulo.
     */
    int currentIndex = 0;
    /**
     * Number of banner images, set in setBanner before autoplay starts; it is the divisor that
     * turns a pager position into an indicator dot index.
     */
    int scaollSize = 0;
    /**
     * Banner image URLs handed to ViewPagerAdapter; the list is cleared and refilled in place on
     * each successful response.
     */
    List<String> mList = new ArrayList<>();
    private HandHouseEntity handHouseEntity;

    /**
     * Created in code by initMap rather than bound from the layout, so the map options can be
     * applied before the view exists.
     */
    MapView mMapView;
    private BaiduMap baiduMap;
    @BindView(R.id.house_details_name)
    TextView houseName;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.room)
    TextView room;
    @BindView(R.id.office)
    TextView office;
    @BindView(R.id.totoli)
    TextView totoli;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.biaoqian)
    RecyclerView biaoqian;
    @BindView(R.id.danjia)
    TextView danija;
    @BindView(R.id.louceng)
    TextView louceng;
    @BindView(R.id.chaoxiang)
    TextView chaoxiang;
    @BindView(R.id.leixing)
    TextView leixing;
    @BindView(R.id.zhuangxiu)
    TextView zhuangxiu;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.xiaoqu)
    TextView xiaoqu;
    @BindView(R.id.yusuan)
    TextView yusuan;
    @BindView(R.id.datu_recy)
    RecyclerView diagramRecy;
    @BindView(R.id.fabu_date)
    TextView fabuDate;
    @BindView(R.id.maidian)
    TextView maidian;
    @BindView(R.id.map_lin)
    LinearLayout mapLin;
    @BindView(R.id.xihuan_recy)
    RecyclerView xhRecy;
    @BindView(R.id.xintai)
    TextView xintai;
    @BindView(R.id.fuwu_jieshao)
    TextView fuwuJieshao;
    @BindView(R.id.xihuan_size)
    TextView cnxhSize;
    @BindView(R.id.bottom_user_img)
    ImageView bottomUserPhoto;
    @BindView(R.id.bottom_user_name)
    TextView bottomUserName;
    @BindView(R.id.user_photo)
    ImageView userPhoto;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_pingfen)
    TextView userPf;
    @BindView(R.id.user_commpay)
    TextView userCommpay;
    @Override
    protected int setLayout() {
        return R.layout.activity_two_house_details;
    }

    /**
     * The calls run in this order for a reason: initView must find mBanner before initClick adds
     * its listener, and initMap must set baiduMap before getContent's response reaches setContent,
     * which draws on the map.
     */
    @Override
    protected void setupView() {
        houseId = getIntent().getStringExtra("id");
        customToolBar.setTitle("房产详情");
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initView();
        initMap();
        initClick();
        getContent();
    }

    private void initView() {
        mBanner = (ViewPager) findViewById(R.id.banner);
        linearLayout = (LinearLayout) this.findViewById(R.id.ll_indicator);
    }

    /**
     * Keeps the indicator dots in step with scrolling and restarts the autoplay timer whenever a
     * page settles.
     */
    private void initClick() {

        mBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
                // Folds the ever-growing position back onto an image index, e.g. with 3 images,
                // position 4 gives index 1.
                int index = position % scaollSize;
                try {
                    setInitialSavedStates(index);// 图标显示方式
                } catch (Exception e) {

                }

            }

            @Override
            public void onPageSelected(int position) {
                // Syncing currentIndex lets the runnable continue from the page the user swiped
                // to. Cancelling before play leaves only one pending advance, so each selection
                // resets the countdown to a full five seconds.
                currentIndex = position;
                cancel();
                play();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });



    }

    /**
     * Enables only the dot at index and disables the rest, e.g. scaollSize 3 and index 1 enable
     * child 1 and disable children 0 and 2. A failure, such as fewer children than scaollSize, is
     * caught and leaves the dots as they were.
     */
    private void setInitialSavedStates(int index) {
        try {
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

    /**
     * Schedules one advance five seconds from now. The loop continues because each advance selects
     * a page, and onPageSelected calls play again.
     */
    public void play() {
        handler.postDelayed(runnable, 5000);
    }

    public void cancel() {
        // Removes any pending advance that has not run yet; play can then post again without
        // doubling the rate.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onDestroy() {
        // Stops the pending advance so the runnable does not move mBanner after the activity is
        // gone.
        cancel();
        super.onDestroy();
    }
    /**
     * Requests the detail for houseId. On success it fills the banner, the recommendations and the
     * fields, in that order; the error listener does nothing.
     */
    private void getContent() {


        NetworkManager.getInstance().getHandHouseDetail(new ProgressSubscriber<NetworkResult<HandHouseEntity>>(mContext,
                new SubscriberOnNextListener<NetworkResult<HandHouseEntity>>() {
                    @Override
                    public void onNext(NetworkResult<HandHouseEntity> result) {

                        // Only a successful result fills the screen; an unsuccessful one shows
                        // the server message, and an error leaves the views as they are.
                        if (result.isSuccess()){
                            handHouseEntity = result.getEntity();
                            bannerRes = handHouseEntity.getHouseCoverImgEntitys();
                            mList.clear();
                            for (int i = 0; i < bannerRes.size(); i++) {
                                mList.add(bannerRes.get(i).getImg_url());
                            }
                            setBanner(mList);
                            getLike();
                            setContent();
                        } else {
                            toastMessage(result.getMessage());
                        }

                    }
                }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, false, ""), houseId);


    }

    /**
     * Copies the entity onto the views, centres and marks the map, and groups the listing images
     * into named categories. It needs handHouseEntity and baiduMap to be set first.
     */
    private void setContent() {
        houseName.setText(handHouseEntity.getTitle());
        price.setText(handHouseEntity.getPrice());
        // Numbers are joined to an empty string because TextView.setText(int) would treat them as
        // a string resource id.
        room.setText(""+handHouseEntity.getRoom());
        office.setText(""+handHouseEntity.getOffice());
        totoli.setText(""+handHouseEntity.getToilet());
        area.setText(""+handHouseEntity.getSize());
        if (handHouseEntity.getBiaoqian()!=null) {
            // Tags arrive as one comma-separated string, e.g. "a,b" becomes a horizontal list of
            // two chips. When the field is null the tag list is left unset.
            List li = Arrays.asList(handHouseEntity.getBiaoqian().split(","));
            HouseTabAdapater adapater = new HouseTabAdapater(mContext,li,R.layout.item_house_tab);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            biaoqian.setLayoutManager(layoutManager);
            biaoqian.setAdapter(adapater);
        }
        danija.setText(handHouseEntity.getAverage_price()+"元/㎡");
        louceng.setText(handHouseEntity.getGaodu()+"  (共"+handHouseEntity.getFloor_count()+"层)");
        chaoxiang.setText(handHouseEntity.getChaoxiang());
        leixing.setText(handHouseEntity.getHuxing());
        zhuangxiu.setText(handHouseEntity.getZhuangxiu());
        year.setText(""+handHouseEntity.getBuild_year());
        xiaoqu.setText(handHouseEntity.getName());
        yusuan.setText("最低首付"+handHouseEntity.getPayments()+"万，月供"+handHouseEntity.getMonthly()+"元");
        // The creation date is formatted as yyyy-MM-dd. If DateUtil throws ParseException, the
        // date view keeps its layout text.
        try {
            String date = DateUtil.longToString(handHouseEntity.getCreate_date().getTime(), "yyyy-MM-dd");
            fabuDate.setText(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        maidian.setText(handHouseEntity.getSelling_point());
        xintai.setText(handHouseEntity.getMentality());
        fuwuJieshao.setText(handHouseEntity.getIntroduce());


        // Latitude and longitude come as strings and are parsed to doubles; the map is centred on
        // that point, a marker is placed there, and then the zoom is set to 14.
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(new LatLng(Double.parseDouble(handHouseEntity.getLatitude()),Double.parseDouble(handHouseEntity.getLongitude())));
        baiduMap.setMapStatus(msu);
        //设置地图标记的位置
        LatLng point = new LatLng(Double.parseDouble(handHouseEntity.getLatitude()),Double.parseDouble(handHouseEntity.getLongitude()));
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.red_local);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions().position(point).icon(bitmap);
        //在地图上添加Marker，并显示
        baiduMap.addOverlay(option);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(14);
        MapStatusUpdate u2 = MapStatusUpdateFactory.newMapStatus(builder.build());
        baiduMap.setMapStatus(u2);
        List<String> housetu = new ArrayList<>();
        List<String> outlook = new ArrayList<>();
        List<String> liveShot = new ArrayList<>();
        List<String> area = new ArrayList<>();
        List<String> effectPic = new ArrayList<>();
        List<String> models = new ArrayList<>();
        List<String> project = new ArrayList<>();
        // Sorts image URLs by img_type into seven lists, one each for types 2 to 8; any other type
        // is dropped. From here on, `area` names the local list, not the area TextView.
        List<HandHouseEntity.HouseImgEntitysBean> pics = handHouseEntity.getHouseImgEntitys();
        for (HandHouseEntity.HouseImgEntitysBean bean : pics){
            switch (bean.getImg_type()){
                case 2:
                    housetu.add(bean.getImg_url());
                    break;
                case 3:
                    outlook.add(bean.getImg_url());
                    break;
                case 4:
                    liveShot.add(bean.getImg_url());
                    break;
                case 5:
                    area.add(bean.getImg_url());
                    break;
                case 6:
                    models.add(bean.getImg_url());
                    break;
                case 7:
                    effectPic.add(bean.getImg_url());
                    break;
                case 8:
                    project.add(bean.getImg_url());
                    break;
            }
        }

        // Builds the seven categories in a fixed tab order. Labels pair with lists as coded: type
        // 2 traffic, 3 exterior, 4 live shots, 5 effect, 7 project site, 8 surroundings, 6 show
        // flat. Categories with no images are still added.
        for (int i = 0;i<7;i++){
            switch (i){
                case 0:
                    HouseImageBean bean1 = new HouseImageBean();
                    bean1.setTypeName("交通图");
                    bean1.setImgList(housetu);
                    mDiagramList.add(bean1);
                    break;
                case 1:
                    HouseImageBean bean2 = new HouseImageBean();
                    bean2.setTypeName("外景图");
                    bean2.setImgList(outlook);
                    mDiagramList.add(bean2);
                    break;
                case 2:
                    HouseImageBean bean3 = new HouseImageBean();
                    bean3.setTypeName("实景图");
                    bean3.setImgList(liveShot);
                    mDiagramList.add(bean3);
                    break;
                case 3:
                    HouseImageBean bean4 = new HouseImageBean();
                    bean4.setTypeName("效果图");
                    bean4.setImgList(area);
                    mDiagramList.add(bean4);
                    break;
                case 4:
                    HouseImageBean bean5 = new HouseImageBean();
                    bean5.setTypeName("项目现场图");
                    bean5.setImgList(effectPic);
                    mDiagramList.add(bean5);
                    break;
                case 5:
                    HouseImageBean bean6 = new HouseImageBean();
                    bean6.setTypeName("周边配套图");
                    bean6.setImgList(project);
                    mDiagramList.add(bean6);
                    break;
                case 6:
                    HouseImageBean bean7 = new HouseImageBean();
                    bean7.setTypeName("样板间");
                    bean7.setImgList(models);
                    mDiagramList.add(bean7);
                    break;
            }
        }
        setDiagram(mDiagramList);
        // Uses the first salesman. When the list is null or empty, the exception is caught and
        // placeholder name, company, score and an empty photo URL are shown.
        try {
            GlideUtils.loadCiclreImageView(mContext,handHouseEntity.getSalesmanEntitys().get(0).getPhoto_url(),userPhoto);
            userName.setText(handHouseEntity.getSalesmanEntitys().get(0).getName());
            userPf.setText(handHouseEntity.getSalesmanEntitys().get(0).getScore()+"分");
            userCommpay.setText(handHouseEntity.getSalesmanEntitys().get(0).getCompany());
        }catch (Exception e){
            GlideUtils.loadCiclreImageView(mContext,"",userPhoto);
            userName.setText("XXX");
            userPf.setText("5分");
            userCommpay.setText("XXX");
        }

        // The bottom bar fills on its own with the same first salesman and placeholder rules, so a
        // failure in the block above does not skip it.
        try {
            GlideUtils.loadCiclreImageView(mContext,handHouseEntity.getSalesmanEntitys().get(0).getPhoto_url(),bottomUserPhoto);
            bottomUserName.setText(handHouseEntity.getSalesmanEntitys().get(0).getName());
        }catch (Exception e){
            GlideUtils.loadCiclreImageView(mContext,"",bottomUserPhoto);
            bottomUserName.setText("XXX");
        }



    }

    /**
     * Category list for the image strip; setContent appends to it and setDiagram passes it to the
     * adapter.
     */
    List<HouseImageBean> mDiagramList = new ArrayList<>();
    /**
     * Shows the categories as a horizontal strip. A tap sends the clicked HouseImageBean to
     * HousePicActivity under "bean"; the cast relies on that bean being Serializable.
     */
    private void setDiagram(final List<HouseImageBean>mDiagramList) {
        DiagramAdapater adapater = new DiagramAdapater(mContext,mDiagramList ,R.layout.item_diagram);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        diagramRecy.setLayoutManager(layoutManager);
        diagramRecy.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(mContext,HousePicActivity.class);
                intent.putExtra("bean", (Serializable) mDiagramList.get(i));
                startActivity(intent);
            }
        });
    }

    /**
     * Requests the recommendation list with the fixed arguments 1 and 5. Success fills the list
     * and failure shows the server message.
     */
    private void getLike() {
        NetworkManager.getInstance().getHandHouseCNXH(new ProgressSubscriber<NetworkResult<CNXHEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<CNXHEntity>>() {
            @Override
            public void onNext(NetworkResult<CNXHEntity> result) {
                if (result.isSuccess())
                    setLikeContent(result.getContent());
                else
                    toastMessage(result.getMessage());
            }
        },new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        },false,""),1,5);
    }

    /**
     * The header shows the count, e.g. three items give "猜你喜欢（3）". The items are laid out
     * vertically.
     */
    private void setLikeContent(final List<CNXHEntity> content) {

        cnxhSize.setText("猜你喜欢（"+content.size()+"）");


        CnxhAdapater adapater = new CnxhAdapater(mContext,content,R.layout.item_handhouse_cnxh);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        xhRecy.setLayoutManager(layoutManager);
        xhRecy.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Opens this activity for the tapped listing's id and finishes the current one, so
                // repeated taps do not stack detail screens.
                Intent intent = new Intent(mContext,TwoHouseDetailsActivity.class);
                intent.putExtra("id",content.get(i).getId());
                startActivity(intent);
                finish();
            }
        });

    }


    /**
     * Reads mList and not its parameter. The first call clears the indicator container and creates
     * the adapter with it; later calls notify the adapter and rebuild the dots for the new count.
     * Each call then starts autoplay.
     */
    private void setBanner(List list) {
        // Set before the adapter exists, because attaching it can fire onPageScrolled, which
        // divides by this value.
        scaollSize = mList.size();
        if (adapter == null) {
            linearLayout.removeAllViews();
            adapter = new ViewPagerAdapter(mContext,mList,linearLayout);
            mBanner.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
            adapter.setIndicatorDot(scaollSize);
        }
        play();
    }

    /**
     * Turns off the compass, every gesture and the zoom controls, so the embedded map is a fixed
     * preview of the location. The view is then added to mapLin.
     */
    private void initMap() {
        BaiduMapOptions mapOptions = new BaiduMapOptions();
        mapOptions.compassEnabled(false);
        mapOptions.scrollGesturesEnabled(false);
        mapOptions.zoomGesturesEnabled(false);
        mapOptions.zoomControlsEnabled(false);
        mapOptions.overlookingGesturesEnabled(false);
        mapOptions.rotateGesturesEnabled(false);
        mMapView = new MapView(mContext,mapOptions);
        mapLin.addView(mMapView);
        //初始化地图对象
        baiduMap = mMapView.getMap();

    }
    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity, so posted
     * runnables run on the UI thread. A message received here re-arms the five-second advance.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            play();
        }
    };
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Pre-increment moves to the next page, e.g. currentIndex 2 shows page 3. The
            // resulting page selection re-arms the timer.
            mBanner.setCurrentItem(++currentIndex);
        }
    };
}
