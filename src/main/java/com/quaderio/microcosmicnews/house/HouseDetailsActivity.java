/*
 * Displays one property development's details, loaded by the id passed in the launching intent.
 * setupView reads that id, builds a static Baidu map, installs the scroll and banner-page
 * listeners, and then requests the details. When the response arrives, setcontent does the
 * following: it stores the bean, fills the text fields with "暂无" fallbacks, builds the banner from
 * type-1 images, and groups the other images into seven categories. It also centres and marks the
 * map and fills the agent and house-type lists. houseDetailsBean stays null until then, so the
 * scroll listener and the click handlers check for null or catch the failure.
 */
package com.quaderio.microcosmicnews.house;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.quaderio.microcosmicnews.house.adapater.AgentAdapater;
import com.quaderio.microcosmicnews.house.adapater.DiagramAdapater;
import com.quaderio.microcosmicnews.house.adapater.HouseTypeAdapater;
import com.quaderio.microcosmicnews.house.adapater.UserPhotoAdapater;
import com.quaderio.microcosmicnews.house.bean.HouseImageBean;
import com.quaderio.microcosmicnews.maincontent.adapater.ViewPagerAdapter;
import com.quaderio.microcosmicnews.network.bean.house.HouseDetailsBean;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.utils.DateUtil;
import com.quaderio.microcosmicnews.utils.ScreenUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*楼盘信息详情*/
public class HouseDetailsActivity extends BaseActivity {
    /**
     * Banner pager whose page index keeps growing; the indicator dot is derived as position modulo
     * scaollSize.
     */
    @BindView(R.id.banner)
    ViewPager mBanner;//图片母容器
    @BindView(R.id.ll_indicator)
    LinearLayout linearLayout;//提示容器
    @BindView(R.id.tv_title)
    TextView titleText;//标题
    @BindView(R.id.iv_search)
    ImageView back;//返回键
    @BindView(R.id.house_details_relat)
    LinearLayout toolbar;//标题container
    @BindView(R.id.map_lin)
    LinearLayout map_lin;//地图嵌套的容器
    //详情内容
    @BindView(R.id.house_details_chanquan)
    TextView chanquan;
    @BindView(R.id.house_details_zhuangxiu)
    TextView zhuangxiu;
    @BindView(R.id.house_details_jz_type)
    TextView jzType;//建筑类型
    @BindView(R.id.house_details_jz_leix)
    TextView jzTypes;
    @BindView(R.id.house_details_kaipan)
    TextView kaipan;
    @BindView(R.id.house_details_loucengzk)
    TextView loucengZk;
    @BindView(R.id.house_details_rongji)
    TextView rongji;
    @BindView(R.id.house_details_lvhua)
    TextView lvhua;
    @BindView(R.id.house_details_mianji)
    TextView mianji;
    @BindView(R.id.house_details_scroll)
    ScrollView scrollView;
    @BindView(R.id.house_details_zhuzhai)
    TextView zhuzhai;
    @BindView(R.id.house_details_name)
    TextView name;//标题名称
    @BindView(R.id.house_details_xiaoshoujd)
    TextView jieduan;
    @BindView(R.id.house_details_chewei)
    TextView chewei;
    @BindView(R.id.house_details_wuye)
    TextView wuye;
    @BindView(R.id.house_details_wuyefei)
    TextView wuyefei;
    @BindView(R.id.house_details_diagram_recy)
    RecyclerView diagramRecy;//楼盘图片
    @BindView(R.id.zhekou)
    TextView zhekou;//折扣
    @BindView(R.id.zaishou)
    TextView zaishou;//在售
    @BindView(R.id.house_details_user_recy)
    RecyclerView userRecy;//用户头像
    @BindView(R.id.house_details_address)
    TextView address;
    @BindView(R.id.house_details_price)
    TextView price;//价格
    @BindView(R.id.house_details_price_date)
    TextView priceDate;//报价时间
    @BindView(R.id.house_details_style)
    TextView style;//风格
    @BindView(R.id.house_details_agent_recy)
    RecyclerView agentRecy;//经纪人
    @BindView(R.id.house_details_housetype_recy)
    RecyclerView houseTypeRecy;//户型
    private BaiduMapOptions options;
    private BaiduMap baiduMap;
    MapView mMapView;
    /**
     * Index of the banner page last selected or advanced to. The runnable pre-increments it and
     * onPageSelected overwrites it, and it is never wrapped back to zero.
     */
    int currentIndex = 0;
    /**
     * Number of banner images, set by setBanner. It stays 0 when there are none, and the page
     * listener uses that 0 to skip its modulo.
     */
    int scaollSize = 0;
    //轮播图片的容器
    List<String> mList = new ArrayList<>();
    //楼盘图片分类
    List<HouseImageBean> mDiagramList = new ArrayList<>();
    //户型集合
    List<HouseDetailsBean.FloorHouseBean> mHouseList = new ArrayList<>();
    //经纪人集合
    List<HouseDetailsBean.FloorSalesmanBean> mUserList = new ArrayList<>();
    List mAgentList = new ArrayList<>();

    /**
     * Every message delivered to this handler calls play(), which schedules one banner advance
     * 5000 ms later.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            play();
        }
    };
    String houseId;
    /**
     * Moves the banner one page forward. currentIndex is incremented before use, so a value of 2
     * shows page 3.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mBanner.setCurrentItem(++currentIndex);
        }
    };
    /*设置banner轮播图片*/
    ViewPagerAdapter adapter;
    /**
     * Coordinates copied from the loaded detail. They are used to centre the map and are passed to
     * PeripheryActivity under the keys "long" and "lat".
     */
    double longitude;
    double latitude;
    /**
     * The detail this screen loaded, shared by the scroll listener and the click handlers; null
     * until the response arrives.
     */
    public HouseDetailsBean houseDetailsBean;//详情返还的值

    /**
     * Supplies the layout resource that BaseActivity inflates for this screen.
     */
    @Override
    protected int setLayout() {
        return R.layout.activity_house_details1;
    }

    /**
     * The order matters: initMap must create baiduMap before the response reaches setcontent, and
     * the listeners are installed before any content exists, which is why they tolerate a null
     * bean and zero images.
     */
    @Override
    protected void setupView() {
        houseId = getIntent().getStringExtra("houseId");
        initMap();
        setClick();
        getContent();
    }

    /*创建地图*/
    private void initMap() {
        //设置地图显示参数
        BaiduMapOptions options=new BaiduMapOptions();
        // Compass, drag, zoom, overlook and rotate gestures and the zoom controls are all
        // disabled, so the map only shows a fixed preview around the marker.
        options.compassEnabled(false);
        options.scrollGesturesEnabled(false); //不支持拖动
        options.zoomGesturesEnabled(false); //不支持缩放
        options.zoomControlsEnabled(false);//缩放控件
        options.overlookingGesturesEnabled(false); //俯视
        options.rotateGesturesEnabled(false); //旋转
        // The MapView is created in code rather than bound from the layout and is added to
        // map_lin. The lifecycle methods below forward to this instance.
        mMapView=new MapView(mContext,options);
        map_lin.addView(mMapView);
        baiduMap = mMapView.getMap();
    }

    /**
     * 查询房屋内容
     */
    private void getContent() {
        // The subscriber shows a progress indicator with the text "加载中" while the request runs.
        // Results go to the first listener and failures to the second.
        ProgressSubscriber<NetworkResult<HouseDetailsBean>> subscriber = new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<HouseDetailsBean>>() {
            @Override
            public void onNext(NetworkResult<HouseDetailsBean> result) {
                // When the request succeeds, only the first element of the content list is
                // displayed. An empty list leaves every field at its layout default, and an
                // unsuccessful result shows a toast instead.
                if (result.isSuccess()) {
                    if (result.getContent().size() != 0) {
                        setcontent(result.getContent().get(0));
                    }
                } else {
                    toastMessage("网络访问失败");
                }
            }
        }, new SubscriberOnErrorListener() {
            // Errors are swallowed, so a failed request leaves the screen unfilled and
            // houseDetailsBean null.
            @Override
            public void OnError(Throwable e) {

            }
        }, true, "加载中");
        // The details are requested by the houseId taken from the intent extra "houseId", which is
        // null if the launcher did not supply it.
        NetworkManager.getInstance().findHouseDetails(subscriber, houseId);
        // The user-photo strip is bound to mUserList, the same list that setcontent later fills
        // with salespeople for the agent strip.
        UserPhotoAdapater adapater = new UserPhotoAdapater(mContext, mUserList, R.layout.item_userphoto);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        userRecy.setLayoutManager(manager);
        userRecy.setAdapter(adapater);
    }

    /*设置内容*/
    private void setcontent(final HouseDetailsBean houseDetailsBean) {
        // Stores the bean in the field so the scroll listener and onClick can read it after this
        // method returns.
        this.houseDetailsBean = houseDetailsBean;
        longitude = houseDetailsBean.getLongitude();
        latitude = houseDetailsBean.getLatitude();
        //轮播图
        for (HouseDetailsBean.FloorImgBean floorImgBean : houseDetailsBean.getFloorImg()) {
            // Only images with img_type 1 go to the banner. They are appended to mList, so a
            // second call would add duplicates.
            if (floorImgBean.getImg_type() == 1) {
                mList.add(floorImgBean.getImg_url());
            }
        }
        // setBanner reads mList directly. If no type-1 image exists it returns early and the
        // banner stays empty.
        setBanner(mList);
        // Each field below follows the same rule: if hasLength accepts the value it is shown,
        // sometimes with a unit suffix, and otherwise "暂无" is shown. Here the discount is followed
        // by a newline and "折", so "9.5" shows as "9.5" over "折".
        if (hasLength(houseDetailsBean.getZhekou())) {
            zhekou.setText(houseDetailsBean.getZhekou() + "\n" + "折");
        } else {
            zhekou.setText("暂无");
        }
        if (hasLength(houseDetailsBean.getName())) {
            name.setText(houseDetailsBean.getName());
        } else {
            name.setText("暂无");
        }
        if (hasLength(houseDetailsBean.getCengxing())) {
            jzType.setText(houseDetailsBean.getCengxing());
        } else {
            jzType.setText("暂无");
        }
        if (hasLength(houseDetailsBean.getLouxing())) {
            jzTypes.setText(houseDetailsBean.getLouxing());
        } else {
            jzTypes.setText("暂无");
        }
        if (hasLength(houseDetailsBean.getFengge())) {
            style.setText(houseDetailsBean.getFengge());
        } else {
            style.setText("暂无");
        }
        // The price is chosen from the low and high values. Low "12000" with high null gives
        // "12000元/平", and low "12000" with high "15000" gives "12000元-15000元/平". If one value is
        // empty but not null while the other is missing, no branch matches and "暂无" is shown.
        if (hasLength(houseDetailsBean.getZuidi()) && houseDetailsBean.getZuigao() == null) {
            price.setText(houseDetailsBean.getZuidi() + "元/平");
        } else if (houseDetailsBean.getZuidi() == null && hasLength(houseDetailsBean.getZuigao())) {
            price.setText(houseDetailsBean.getZuigao() + "元/平");
        } else if (hasLength(houseDetailsBean.getZuidi()) && hasLength(houseDetailsBean.getZuigao())) {
            price.setText(houseDetailsBean.getZuidi() + "元" + "-" + houseDetailsBean.getZuigao() + "元/平");
        } else {
            price.setText("暂无");
        }
        if (hasLength(houseDetailsBean.getXiaoshou())) {
            zaishou.setText(houseDetailsBean.getXiaoshou());
        } else {
            zaishou.setText("暂无");
        }
        // The quote date is checked only for null and is formatted by DateUtil with the pattern
        // "yyyy-MM-dd".
        if (houseDetailsBean.getBaojia_date() != null) {
            priceDate.setText(DateUtil.dateToString(houseDetailsBean.getBaojia_date(), "yyyy-MM-dd"));
        } else {
            priceDate.setText("暂无");
        }
        if (hasLength(houseDetailsBean.getChanquan())) {
            chanquan.setText(houseDetailsBean.getChanquan() + "年");
        } else {
            chanquan.setText("暂无");
        }
        if (hasLength(houseDetailsBean.getZhuangxiu())) {
            zhuangxiu.setText(houseDetailsBean.getZhuangxiu());
        } else {
            zhuangxiu.setText("暂无");
        }
        if (hasLength(houseDetailsBean.getJieduan())) {
            jieduan.setText(houseDetailsBean.getJieduan());
        } else {
            jieduan.setText("暂无");
        }
        if (hasLength(houseDetailsBean.getZhuzhai())) {
            zhuzhai.setText(houseDetailsBean.getZhuzhai());
        } else {
            zhuzhai.setText("暂无");
        }
        if (hasLength(houseDetailsBean.getAddress())) {
            address.setText(houseDetailsBean.getAddress());
        } else {
            address.setText("暂无");
        }
        if (hasLength(houseDetailsBean.getKaipan())) {
            kaipan.setText(houseDetailsBean.getKaipan());
        } else {
            kaipan.setText("暂无");
        }
        if (hasLength(houseDetailsBean.getZhuangkuang())) {
            loucengZk.setText(houseDetailsBean.getZhuangkuang() + "层");
        } else {
            loucengZk.setText("暂无");
        }
        if (hasLength(houseDetailsBean.getWuyegongsi())) {
            wuye.setText(houseDetailsBean.getWuyegongsi());
        } else {
            wuye.setText("暂无");
        }
        if (hasLength(houseDetailsBean.getRongji())) {
            rongji.setText(houseDetailsBean.getRongji() + "%");
        } else {
            rongji.setText("暂无");
        }
        if (hasLength(houseDetailsBean.getChewei())) {
            chewei.setText(houseDetailsBean.getChewei());
        } else {
            chewei.setText("暂无");
        }
        if (hasLength(houseDetailsBean.getLvhua())) {
            lvhua.setText(houseDetailsBean.getLvhua() + "%");
        } else {
            lvhua.setText("暂无");
        }
        if (hasLength(houseDetailsBean.getWuyefei())) {
            wuyefei.setText(houseDetailsBean.getWuyefei() + "平米/月");
        } else {
            wuyefei.setText("暂无");
        }
        if (hasLength(houseDetailsBean.getZhandi_mianji())) {
            mianji.setText("建筑面积:  " + houseDetailsBean.getJianzhu_mianji() + "平");
            mianji.setText(houseDetailsBean.getZhandi_mianji() + "平");
        } else {
            mianji.setText("暂无");
        }
        //楼盘图片分类
        List<String> traffic = new ArrayList<>();//交通图
        List<String> exterior = new ArrayList<>();//外景图
        List<String> reality = new ArrayList<>();//实景图
        List<String> rendering = new ArrayList<>();//效果图
        List<String> site = new ArrayList<>();//项目现场图
        List<String> surrounding = new ArrayList<>();//周边配套图
        List<String> showRoom = new ArrayList<>();//样板间图
        // Sorts gallery images by img_type into per-category lists. Types 2 to 8 each go to one
        // list, and any other type, including banner type 1, is ignored here.
        for (HouseDetailsBean.FloorImgBean floorImgBean : houseDetailsBean.getFloorImg()) {
            //遍历逐一区分出来
            int img_type = floorImgBean.getImg_type();//判断图片类型
            switch (img_type) {
                case 2://交通图
                    traffic.add(floorImgBean.getImg_url());
                    break;
                case 3://外景图
                    exterior.add(floorImgBean.getImg_url());
                    break;
                case 4://实景图
                    reality.add(floorImgBean.getImg_url());
                    break;
                case 5://效果图
                    rendering.add(floorImgBean.getImg_url());
                    break;
                case 6://样板间
                    showRoom.add(floorImgBean.getImg_url());
                    break;
                case 7://项目现场图
                    site.add(floorImgBean.getImg_url());
                    break;
                case 8://周边配套图
                    surrounding.add(floorImgBean.getImg_url());
                    break;
            }
        }
        // Builds the seven category entries in a fixed display order that differs from the type
        // numbers. For example, the showroom (type 6) comes last, after site (type 7) and
        // surroundings (type 8). Each entry is added even when its list is empty.
        for (int i = 0; i < 7; i++) {
            switch (i) {
                case 0:
                    HouseImageBean bean1 = new HouseImageBean();
                    bean1.setTypeName("交通图");
                    bean1.setImgList(traffic);
                    mDiagramList.add(bean1);
                    break;
                case 1:
                    HouseImageBean bean2 = new HouseImageBean();
                    bean2.setTypeName("外景图");
                    bean2.setImgList(exterior);
                    mDiagramList.add(bean2);
                    break;
                case 2:
                    HouseImageBean bean3 = new HouseImageBean();
                    bean3.setTypeName("实景图");
                    bean3.setImgList(reality);
                    mDiagramList.add(bean3);
                    break;
                case 3:
                    HouseImageBean bean4 = new HouseImageBean();
                    bean4.setTypeName("效果图");
                    bean4.setImgList(rendering);
                    mDiagramList.add(bean4);
                    break;
                case 4:
                    HouseImageBean bean5 = new HouseImageBean();
                    bean5.setTypeName("项目现场图");
                    bean5.setImgList(site);
                    mDiagramList.add(bean5);
                    break;
                case 5:
                    HouseImageBean bean6 = new HouseImageBean();
                    bean6.setTypeName("周边配套图");
                    bean6.setImgList(surrounding);
                    mDiagramList.add(bean6);
                    break;
                case 6:
                    HouseImageBean bean7 = new HouseImageBean();
                    bean7.setTypeName("样板间");
                    bean7.setImgList(showRoom);
                    mDiagramList.add(bean7);
                    break;
            }
        }
        //定义地图状态
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(latitude,longitude));
        // Centres the map on the loaded coordinates. LatLng takes latitude first, so the fields
        // are passed in the order latitude, longitude.
        baiduMap.setMapStatus(mMapStatusUpdate);
        setDiagram(mDiagramList);//设置楼盘图片
        // A single marker using the red_local icon is placed at the development's coordinates.
        LatLng lng = new LatLng(latitude, longitude);//坐标系
        //标记图片
        BitmapDescriptor bitmap= BitmapDescriptorFactory.fromResource(R.mipmap.red_local);
        //封装显示参数
        MarkerOptions options = new MarkerOptions().position(lng).icon(bitmap);
        //添加标记
        baiduMap.addOverlay(options);
        //调整缩放比例
        MapStatus.Builder builder = new MapStatus.Builder();
        // A separate status update applies zoom level 14 after the centring update.
        builder.zoom(14.0f);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        //经纪人
        mUserList.addAll(houseDetailsBean.getFloorSalesman());
        // The agent strip is a horizontal list over mUserList, which the salesman list was just
        // appended to.
        AgentAdapater adapater = new AgentAdapater(mContext, mUserList, R.layout.item_house_details_agent);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        agentRecy.setLayoutManager(manager);
        agentRecy.setAdapter(adapater);
        // Tapping an agent opens AdvisterDetailsActivity with that list element as "bean". The
        // position indexes mUserList, which is the list the adapter shows.
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, AdvisterDetailsActivity.class);
                intent.putExtra("bean", mUserList.get(position));
                startActivity(intent);
            }
        });

        //户型
        mHouseList.addAll(houseDetailsBean.getFloorHouse());
        // The house-type strip is a horizontal list over mHouseList, which the bean's floor-house
        // list was appended to.
        HouseTypeAdapater adapater1 = new HouseTypeAdapater(mContext, mHouseList, R.layout.item_house_type);
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        houseTypeRecy.setLayoutManager(manager1);
        houseTypeRecy.setAdapter(adapater1);
        adapater1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, HouseTypeDetailsActivity.class);
                // Passes the full salesman list and the tapped floor-house entry. The Serializable
                // casts require those runtime objects to be serializable, or a ClassCastException
                // is thrown.
                intent.putExtra("array", (Serializable) houseDetailsBean.getFloorSalesman());
                intent.putExtra("bean", (Serializable) houseDetailsBean.getFloorHouse().get(position));
                startActivity(intent);
            }
        });
    }

    /*楼盘图片*/
    private void setDiagram(final List<HouseImageBean> mDiagramList) {
        // Shows one horizontal item per image category. The list always has seven entries when
        // called from setcontent.
        DiagramAdapater adapater = new DiagramAdapater(mContext, mDiagramList, R.layout.item_diagram);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        diagramRecy.setLayoutManager(manager);
        diagramRecy.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, HousePicActivity.class);
                // The tapped category, with its name and URL list, is passed to HousePicActivity
                // as "bean".
                intent.putExtra("bean", (Serializable) mDiagramList.get(position));
                startActivity(intent);
            }
        });
    }

    /*设置滑动监听*/
    private void setClick() {
        // The fade distance is 100 dp converted to pixels, so on a density-3 screen it is 300 px.
        final int toolbarHeight = ScreenUtil.dp2px(mContext, 100);
        //滑动背景
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The toolbar's white background fades in as the page scrolls. At 150 px of a 300
                // px fade, percent is 0.5 and alpha is 127. Beyond the fade distance no update is
                // made, so the last alpha set stays.
                if (scrollY > 0 && scrollY <= toolbarHeight) {
                    float percent = (float) scrollY / toolbarHeight;
                    //滑动逐渐增大白色透明度
                    toolbar.setBackgroundColor(Color.argb((int) (percent * 255), 255, 255, 255));
                }
                //滑动改变颜色 和字体显示
                if (scrollY < 50) {
                    //详情未加载时不设置标题
                    if (houseDetailsBean != null) {
                        titleText.setText(houseDetailsBean.getName());
                    }
                    back.setImageResource(R.mipmap.back_white);
                } else {
                    // Past 50 px the title and a black back icon are shown. If the detail has not
                    // loaded, getName throws before the icon changes, and the caught exception
                    // leaves the icon as it was.
                    try {
                        titleText.setText(houseDetailsBean.getName());
                        back.setImageResource(R.mipmap.back_black);
                    } catch (Exception e) {

                    }
                }
            }
        });
        //页面改变时
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //页面滚动
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //根据viewPager断标 % 轮播图片数量=>点的选中位置
                if (scaollSize == 0) {
                    // Guards the modulo below against division by zero while there are no banner
                    // images.
                    return;
                }
                // Maps the growing pager position to a dot index. With 3 images, position 4
                // selects dot 1.
                int newPostion = position % scaollSize;
                //根据点的位置改变当前点的选中状态
                setInitialSavedStates(newPostion);
            }

            //页面选中
            @Override
            public void onPageSelected(int position) {
                // Records the chosen page so the auto-advance runnable continues from it.
                currentIndex = position;
            }

            //页面滚动状态改变
            @Override
            public void onPageScrollStateChanged(int state) {
                // When scrolling settles, the pager is re-set to the recorded page with a smooth
                // scroll.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mBanner.setCurrentItem(currentIndex, true);
                }
            }
        });
    }

    //点的选中状态(点位置)
    private void setInitialSavedStates(int mIndex) {
        // Enables only the dot at mIndex and disables all others. Any exception, such as a missing
        // indicator child, is swallowed and leaves the remaining dots unchanged.
        try {
            for (int i = 0; i < scaollSize; i++) {
                if (i == mIndex) {
                    //设置点在循环点位置
                    linearLayout.getChildAt(mIndex).setEnabled(true);
                } else {
                    //设置不是循环的位置
                    linearLayout.getChildAt(i).setEnabled(false);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * The parameter is not read; the method works on mList. The first call with images clears the
     * indicator container and creates the adapter with mList and that container. Later calls only
     * notify the existing adapter.
     */
    private void setBanner(List list) {
        if (mList.size() == 0) {
            return;
        }
        scaollSize = mList.size();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            //移除存在的小圆点
            linearLayout.removeAllViews();
            adapter = new ViewPagerAdapter(mContext, mList, linearLayout);
            mBanner.setAdapter(adapter);
        }
    }

    /**
     * Schedules a single banner advance after 5000 ms. Nothing in this method re-posts it.
     */
    public void play() {
        handler.postDelayed(runnable, 5000);
    }

    /**
     * Removes any pending banner advance that play scheduled.
     */
    public void cancel() {
        handler.removeCallbacks(runnable);
    }

    /**
     * Dispatches the header back button and the "see more" links. Back finishes the activity.
     */
    @OnClick({R.id.iv_search, R.id.house_details_advister_tx, R.id.house_details_housetype_lin, R.id.house_other_tx, R.id.house_details_periphery})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_search:
                finish();
                break;
            case R.id.house_details_advister_tx://查看更多
                intent = new Intent(mContext, AdviserActivity.class);
                // The full agent list is passed as "array", and it is empty if the detail has not
                // loaded.
                intent.putExtra("array", (Serializable) mUserList);
                startActivity(intent);
                break;
            case R.id.house_details_housetype_lin://查看更多户型图
                intent = new Intent(mContext, HouseTypeActivity.class);
                // This branch has no null check, so before loading the bean extra is null and the
                // array is empty.
                intent.putExtra("bean", houseDetailsBean);
                intent.putExtra("array", (Serializable) mHouseList);
                startActivity(intent);
                break;
            case R.id.house_other_tx://查看项目其他信息
                // Other-info and periphery both need the loaded detail and do nothing until it
                // arrives.
                if (houseDetailsBean == null) {
                    break;
                }
                intent = new Intent(mContext, HouseOtherInfoActivity.class);
                intent.putExtra("bean", houseDetailsBean);
                startActivity(intent);
                break;
            case R.id.house_details_periphery://周边地图
                if (houseDetailsBean == null) {
                    break;
                }
                intent = new Intent(mContext, PeripheryActivity.class);
                // The coordinates come from the fields set in setcontent and are sent alongside
                // the name and address from the same bean.
                intent.putExtra("long", longitude);
                intent.putExtra("lat", latitude);
                intent.putExtra("name", houseDetailsBean.getName());
                intent.putExtra("address", houseDetailsBean.getAddress());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Each lifecycle callback forwards to the MapView created in initMap, and so depends on
        // setupView having run first.
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        mMapView.onDestroy();
    }
}
