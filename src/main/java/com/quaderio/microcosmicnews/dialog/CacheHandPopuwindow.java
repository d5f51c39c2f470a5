/*
 * A drop-down filter panel for house listings, built on XPopup's PartShadowPopupView, with four
 * panels (region, price, area, and a "more" grid of multi-select tabs), of which select shows one
 * at a time. The constructor first looks up all views, then builds every list with its adapter and
 * click handler. Price bands, area bands, room counts, elevator and heating options are filled in
 * code, while region, residence type, orientation, decoration and payment state arrive later
 * through the setter methods. Each tap updates a field of this popup and reports it at once
 * through the single addressClick listener, tagged with a type code; the reset and confirm buttons
 * send codes 300 and 200. Selection state lives in the id lists and the four min/max fields, which
 * the tap handlers and the reset handler share.
 */
package com.quaderio.microcosmicnews.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.maincontent.adapater.AddressAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.HouseTypeAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.PriceAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.TabAdapater;
import com.quaderio.microcosmicnews.network.bean.house.NewHouseRegionEntity;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * Must be built with a Context; the constructor wires every view and adapter, so the setters can
 * be called right after construction.
 */
public class CacheHandPopuwindow extends PartShadowPopupView {
    /**
     * Used to read colours in selectPrice and to build every adapter and layout manager.
     */
    Context mContext;
    /**
     * The single receiver for every event. It is null until setAddressClick runs, and every send
     * site checks for null, so taps before that still change the lists but report nothing.
     */
    addressClick addressClick;
    /**
     * Type codes as this class sends them: 1 region, 2 price band, 3 area band, 4 payment state, 5
     * residence type, 6 orientation, 7 decoration, 8 room count, 9 elevator, 10 heating, 200
     * confirm, 300 reset.
     */
    public interface addressClick{
        // type: 1 地址, 2 价格, 3 面积, 4-10 更多条件, 200 确定, 300 重置
        void addressClick(int type, ArrayList<Integer> regionId, long minPrice, long maxPrice, long minArea, long maxArea);
    }
    /**
     * Replaces any earlier listener; passing null stops all callbacks.
     */
    public void setAddressClick(CacheHandPopuwindow.addressClick addressClick) {
        this.addressClick = addressClick;
    }
    //地址选择
    LinearLayout addressLin;
    //价格选择
    LinearLayout priceLin;
    //户型选择
    LinearLayout housetypeLin;
    //更多选择
    LinearLayout moreLin;
    //单价，总价
    TextView danjia,zongjia;
    /**
     * Adapter for the area bands in areaArray, shown in housetypeView; it is a PriceAdapater, the
     * same single-select adapter the price list uses.
     */
    PriceAdapater tabAdapater2;
    //确定，重置
    TextView reSet,submit;
    //地址
    RecyclerView addressView;
    AddressAdapater addressAdapater;
    /**
     * Filled only by setRegionArr, which appends.
     */
    ArrayList<NewHouseRegionEntity> regionArray = new ArrayList<>();
    /**
     * Holds at most one region id, because the tap handler clears it before adding. The same list
     * instance goes to the listener each time, so a receiver that keeps it sees later changes and
     * the clear on reset.
     */
    ArrayList<Integer> regionId = new ArrayList<>();

    //户型
    HouseTypeAdapater mianjiAdapater;
    RecyclerView housetypeView;
    ArrayList<NewHouseRegionEntity> mianjiArray = new ArrayList<>();
    ArrayList<Integer> mianjiId = new ArrayList<>();

    //价格
    PriceAdapater priceAdapater;
    RecyclerView priceView;
    /**
     * Six fixed price bands built in initAdapater; on a tap, each band's name is parsed to get its
     * range.
     */
    ArrayList<NewHouseRegionEntity> priceArray = new ArrayList<>();

    //面积
    ArrayList<NewHouseRegionEntity> areaArray = new ArrayList<>();

    //更多类型
    TabAdapater payStateAdapater;//付款状态

    RecyclerView stateView;
    ArrayList<NewHouseRegionEntity> payStateArray = new ArrayList<>();
    /**
     * Toggled set of payment-state enumeration values in tap order; a value is added only when
     * absent, so it appears at most once.
     */
    ArrayList<Integer> payStateId = new ArrayList<>();

    //住宅类型
    TabAdapater zhuZhaiAdapater;
    RecyclerView houseView;
    ArrayList<NewHouseRegionEntity> zhuZhaiArray = new ArrayList<>();
    ArrayList<Integer> zhuzhaiIds = new ArrayList<>();

    //朝向
    TabAdapater chaoxiangAdapater;
    RecyclerView chaoxiangView;
    ArrayList<NewHouseRegionEntity> chaoxiangArray = new ArrayList<>();
    ArrayList<Integer> chaoxiangIds = new ArrayList<>();

    //装修
    TabAdapater zhuangxiuAdapater;
    RecyclerView zhuangxiuview;
    ArrayList<NewHouseRegionEntity> zhuangxiuArray = new ArrayList<>();
    ArrayList<Integer> zhuangxiuIds = new ArrayList<>();

    //房型
    TabAdapater fangxingAdapater;
    RecyclerView fangxingview;
    ArrayList<NewHouseRegionEntity> fangxingArray = new ArrayList<>();
    ArrayList<Integer> fangxingIds = new ArrayList<>();

    //电梯
    TabAdapater diantiAdapater;
    RecyclerView diantiview;
    ArrayList<NewHouseRegionEntity> diantiArray = new ArrayList<>();
    ArrayList<Integer> diantiIds = new ArrayList<>();


    //供暖
    TabAdapater gongnuanAdapater;
    RecyclerView gongnuanview;
    ArrayList<NewHouseRegionEntity> gongnuanArray = new ArrayList<>();
    ArrayList<Integer> gongnuanIds = new ArrayList<>();

    /**
     * XPopup inflates this layout as the popup's content; every id looked up in initView must
     * exist in it.
     */
    @Override
    protected int getImplLayoutId() {
        Log.e("222222222222","getImplLayoutId");
        return R.layout.dialog_hand_house_cache;
    }

    @Override
    protected void onCreate() {
        Log.e("222222222222","onCreate");
        super.onCreate();
    }

    /**
     * For index 1 to 4 (1 region, 2 price, 3 area, 4 more), shows that panel and hides the other
     * three; any other index leaves visibility as it was.
     */
    public void select(int index) {
        switch (index) {
            case 1:
                priceLin.setVisibility(View.GONE);
                housetypeLin.setVisibility(View.GONE);
                moreLin.setVisibility(View.GONE);
                addressLin.setVisibility(View.VISIBLE);
                break;
            case 2:
                addressLin.setVisibility(View.GONE);
                housetypeLin.setVisibility(View.GONE);
                moreLin.setVisibility(View.GONE);
                priceLin.setVisibility(View.VISIBLE);
                break;
            case 3:
                addressLin.setVisibility(View.GONE);
                priceLin.setVisibility(View.GONE);
                moreLin.setVisibility(View.GONE);
                housetypeLin.setVisibility(View.VISIBLE);
                break;
            case 4:
                addressLin.setVisibility(View.GONE);
                priceLin.setVisibility(View.GONE);
                housetypeLin.setVisibility(View.GONE);
                moreLin.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * Highlights the unit-price label for 1 or the total-price label for 2 in textColor2. Both
     * labels are first reset to textColor3, so any other index leaves neither highlighted. Only
     * colours change; no filter value is set.
     */
    public void selectPrice(int index) {
        danjia.setTextColor(mContext.getResources().getColor(R.color.textColor3));
        zongjia.setTextColor(mContext.getResources().getColor(R.color.textColor3));
        switch (index) {
            case 1:
                danjia.setTextColor(mContext.getResources().getColor(R.color.textColor2));
                break;
            case 2:
                zongjia.setTextColor(mContext.getResources().getColor(R.color.textColor2));
                break;
        }
    }
    public void initPopWindow() {

    }

    /**
     * Bounds from the last price or area tap, 0 at start and after reset. Price bounds are the
     * numbers in band names ending in 万, area bounds the numbers before ㎡.
     */
    long maxPrice,minPrice,maxArea,minArea;//最大价格，最小价格，最大面积，最小面积

    /**
     * initView must run before initAdapater, because the latter calls setLayoutManager and
     * setAdapter on RecyclerViews that initView assigns and that would otherwise still be null.
     */
    public CacheHandPopuwindow(Context context) {
        super(context);
        mContext = context;
        initView();
        initAdapater();
    }

    /**
     * Builds each list's adapter, layout manager and click handler. The "more" tabs use
     * three-column grids with item_tx_bk; region, price and area use single-column lists with
     * item_address_name.
     */
    public void initAdapater() {
        addressAdapater = new AddressAdapater(mContext, regionArray, R.layout.item_address_name);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        addressView.setLayoutManager(linearLayoutManager);
        addressView.setAdapter(addressAdapater);
        addressAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter reports the chosen row's id through the callback. The list is
                // cleared first so it holds only the latest region, which is then sent as type 1
                // with all bounds 0.
                addressAdapater.setSelectindex(position, new AddressAdapater.callSelect() {
                    @Override
                    public void call(int id) {
                        regionId.clear();
                        regionId.add(id);
                        if(addressClick!=null){
                            addressClick.addressClick(1,regionId,0,0,0,0);
                        }
                    }
                });
            };
        });
        // housetypeView gets this adapter here but is given tabAdapater2 further down, so the area
        // list is what that view ends up showing.
        mianjiAdapater = new HouseTypeAdapater(mContext, mianjiArray, R.layout.item_address_name);
        LinearLayoutManager MiLinearLayoutManager = new LinearLayoutManager(mContext);
        housetypeView.setLayoutManager(MiLinearLayoutManager);
        housetypeView.setAdapter(mianjiAdapater);

        payStateAdapater = new TabAdapater(mContext, payStateArray, R.layout.item_tx_bk);
        GridLayoutManager FenzhaiGrid = new GridLayoutManager(mContext, 3);
        stateView.setLayoutManager(FenzhaiGrid);
        stateView.setAdapter(payStateAdapater);
        payStateAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Toggles the value: if it is already present it is removed, otherwise it is
                // added, so tapping a tab twice leaves the list as it was. The (Integer) cast
                // makes remove take an Object, removing the value rather than the element at that
                // index.
                if(payStateId.contains(payStateArray.get(position).getEnumeration())){
                    payStateId.remove((Integer)payStateArray.get(position).getEnumeration());
                }else{
                    payStateId.add((Integer) payStateArray.get(position).getEnumeration());
                }
                if(addressClick!=null){
                    addressClick.addressClick(4,payStateId,0,0,0,0);
                }
                // After the list changes, the whole list goes to the adapter so its highlights
                // match the selection.
                payStateAdapater.setSelect(payStateId);
            };
        });

        zhuZhaiAdapater = new TabAdapater(mContext, zhuZhaiArray, R.layout.item_tx_bk);
        GridLayoutManager ZhaiXingGrid = new GridLayoutManager(mContext, 3);
        houseView.setLayoutManager(ZhaiXingGrid);
        houseView.setAdapter(zhuZhaiAdapater);
        zhuZhaiAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(zhuzhaiIds.contains(zhuZhaiArray.get(position).getEnumeration())){
                    zhuzhaiIds.remove((Integer)zhuZhaiArray.get(position).getEnumeration());
                }else{
                    zhuzhaiIds.add((Integer) zhuZhaiArray.get(position).getEnumeration());
                }
                if(addressClick!=null){
                    addressClick.addressClick(5,zhuzhaiIds,0,0,0,0);
                }
                zhuZhaiAdapater.setSelect(zhuzhaiIds);
            }
        });

        chaoxiangAdapater = new TabAdapater(mContext, chaoxiangArray, R.layout.item_tx_bk);
        GridLayoutManager ZhuangxiuGrid = new GridLayoutManager(mContext, 3);
        chaoxiangView.setLayoutManager(ZhuangxiuGrid);
        chaoxiangView.setAdapter(chaoxiangAdapater);
        chaoxiangAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if(chaoxiangIds.contains(chaoxiangArray.get(position).getEnumeration())){
                    chaoxiangIds.remove((Integer)chaoxiangArray.get(position).getEnumeration());
                }else{
                    chaoxiangIds.add((Integer) chaoxiangArray.get(position).getEnumeration());
                }
                if(addressClick!=null){
                    addressClick.addressClick(6,chaoxiangIds,0,0,0,0);
                }
                chaoxiangAdapater.setSelect(chaoxiangIds);
            }
        });


        zhuangxiuAdapater = new TabAdapater(mContext, zhuangxiuArray, R.layout.item_tx_bk);
        GridLayoutManager ChuanGrid = new GridLayoutManager(mContext, 3);
        zhuangxiuview.setLayoutManager(ChuanGrid);
        zhuangxiuview.setAdapter(zhuangxiuAdapater);
        zhuangxiuAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if(zhuangxiuIds.contains(zhuangxiuArray.get(position).getEnumeration())){
                    zhuangxiuIds.remove((Integer)zhuangxiuArray.get(position).getEnumeration());
                }else{
                    zhuangxiuIds.add((Integer) zhuangxiuArray.get(position).getEnumeration());
                }
                if(addressClick!=null){
                    addressClick.addressClick(7,zhuangxiuIds,0,0,0,0);
                }
                zhuangxiuAdapater.setSelect(zhuangxiuIds);
            }
        });

        // Only iterations 0 and 1 match a case, so diantiArray gets two options: enumeration 0 for
        // no elevator and 1 for elevator.
        for(int i=0;i<5;i++){
            switch (i){
                case 0:
                    NewHouseRegionEntity entity = new NewHouseRegionEntity();
                    entity.setName("无电梯");
                    entity.setEnumeration(0);
                    diantiArray.add(entity);
                    break;
                case 1:
                    NewHouseRegionEntity entity1 = new NewHouseRegionEntity();
                    entity1.setName("有电梯");
                    entity1.setEnumeration(1);
                    diantiArray.add(entity1);
                    break;
            }
        }
        diantiAdapater = new TabAdapater(mContext, diantiArray, R.layout.item_tx_bk);
        GridLayoutManager DianTiGrid = new GridLayoutManager(mContext, 3);
        diantiview.setLayoutManager(DianTiGrid);
        diantiview.setAdapter(diantiAdapater);
        diantiAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(diantiIds.contains(diantiArray.get(position).getEnumeration())){
                    diantiIds.remove((Integer)diantiArray.get(position).getEnumeration());
                }else{
                    diantiIds.add((Integer) diantiArray.get(position).getEnumeration());
                }
                if(addressClick!=null){
                    // Elevator choices go out as type 9.
                    addressClick.addressClick(9,diantiIds,0,0,0,0);
                }
                diantiAdapater.setSelect(diantiIds);
            }
        });

        // As with elevator, only iterations 0 and 1 add entries: enumeration 0 for no central
        // heating and 1 for central heating.
        for(int i=0;i<5;i++){
            switch (i){
                case 0:
                    NewHouseRegionEntity entity = new NewHouseRegionEntity();
                    entity.setName("无集中供暖");
                    entity.setEnumeration(0);
                    gongnuanArray.add(entity);
                    break;
                case 1:
                    NewHouseRegionEntity entity1 = new NewHouseRegionEntity();
                    entity1.setName("集中供暖");
                    entity1.setEnumeration(1);
                    gongnuanArray.add(entity1);
                    break;
            }
        }
        gongnuanAdapater = new TabAdapater(mContext, gongnuanArray, R.layout.item_tx_bk);
        GridLayoutManager GongnuanGrid = new GridLayoutManager(mContext, 3);
        gongnuanview.setLayoutManager(GongnuanGrid);
        gongnuanview.setAdapter(gongnuanAdapater);
        gongnuanAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(gongnuanIds.contains(gongnuanArray.get(position).getEnumeration())){
                    gongnuanIds.remove((Integer)gongnuanArray.get(position).getEnumeration());
                }else{
                    gongnuanIds.add((Integer) gongnuanArray.get(position).getEnumeration());
                }
                if(addressClick!=null){
                    // Heating choices go out as type 10.
                    addressClick.addressClick(10,gongnuanIds,0,0,0,0);
                }
                gongnuanAdapater.setSelect(gongnuanIds);
            }
        });

        // Each price band's enumeration is its index, 0 to 5. The tap handler ignores it and
        // parses the name instead, so renaming a band changes the range that is sent.
        for(int i=0;i<6;i++){
            switch (i){
                case 0:
                    NewHouseRegionEntity entity = new NewHouseRegionEntity();
                    entity.setName("100万以下");
                    entity.setEnumeration(i);
                    priceArray.add(entity);
                    break;
                case 1:
                    NewHouseRegionEntity entity3 = new NewHouseRegionEntity();
                    entity3.setName("100-200万");
                    entity3.setEnumeration(i);
                    priceArray.add(entity3);
                    break;
                case 2:
                    NewHouseRegionEntity entity4 = new NewHouseRegionEntity();
                    entity4.setName("200-300万");
                    entity4.setEnumeration(i);
                    priceArray.add(entity4);
                    break;
                case 3:
                    NewHouseRegionEntity entity5 = new NewHouseRegionEntity();
                    entity5.setName("300-500万");
                    entity5.setEnumeration(i);
                    priceArray.add(entity5);
                    break;
                case 4:
                    NewHouseRegionEntity entity6 = new NewHouseRegionEntity();
                    entity6.setName("500-1000万");
                    entity6.setEnumeration(i);
                    priceArray.add(entity6);
                    break;
                case 5:
                    NewHouseRegionEntity entity2 = new NewHouseRegionEntity();
                    entity2.setName("1000万以上");
                    entity2.setEnumeration(i);
                    priceArray.add(entity2);
                    break;
            }
        }
        priceAdapater = new PriceAdapater(mContext, priceArray, R.layout.item_address_name);
        // This local priceLin shadows the LinearLayout field of the same name, but only inside
        // this method.
        LinearLayoutManager priceLin = new LinearLayoutManager(mContext);
        priceView.setLayoutManager(priceLin);
        priceView.setAdapter(priceAdapater);
        priceAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A name with a dash gives both bounds: "100-200万" splits into "100" and "200万",
                // the last character is dropped, and so minPrice=100 and maxPrice=200. A name
                // without a dash falls back: one containing "100万" gives 1 to 100, and any other
                // gives 1000 to 30000. A new band must follow one of these shapes, or parseInt
                // throws NumberFormatException.
                String price = priceArray.get(position).getName();
                int     index = price.indexOf("-");
                if(index != -1){
                    // "100-200万": 去掉末尾单位后取上下限
                    String[] list = price.split("-");
                    int low = Integer.parseInt(list[0]);
                    int hight = Integer.parseInt(list[1].substring(0, list[1].length() - 1));
                    minPrice = low;
                    maxPrice = hight;
                }else {
                    if(price.contains("100万")) {
                        minPrice = 1;
                        maxPrice = 100;
                    }else {
                        minPrice = 1000;
                        maxPrice = 30000;
                    }
                }
                if(addressClick!=null){
                    // Price goes out as type 2 with a null list and area bounds 0; the fields keep
                    // their values until the next price tap or a reset.
                    addressClick.addressClick(2,null,minPrice,maxPrice,0,0);
                }

                // Marks only the tapped row in the price list.
                priceAdapater.setSelectindex(position);
            }
        });
        // Eight area bands, whose enumeration equals their index, 0 to 7; as with price, the
        // handler reads the name rather than the enumeration.
        for(int j=0;j<8;j++){
            switch (j){
                case 0:
                    NewHouseRegionEntity entity0 = new NewHouseRegionEntity();
                    entity0.setName("50㎡以下");
                    entity0.setEnumeration(j);
                    areaArray.add(entity0);
                    break;
                case 1:
                    NewHouseRegionEntity entity1 = new NewHouseRegionEntity();
                    entity1.setName("50-70㎡");
                    entity1.setEnumeration(j);
                    areaArray.add(entity1);
                    break;
                case 2:
                    NewHouseRegionEntity entity12 = new NewHouseRegionEntity();
                    entity12.setName("70-90㎡");
                    entity12.setEnumeration(j);
                    areaArray.add(entity12);
                    break;
                case 3:
                    NewHouseRegionEntity entity13 = new NewHouseRegionEntity();
                    entity13.setName("90-110㎡");
                    entity13.setEnumeration(j);
                    areaArray.add(entity13);
                    break;
                case 4:
                    NewHouseRegionEntity entity14 = new NewHouseRegionEntity();
                    entity14.setName("110-130㎡");
                    entity14.setEnumeration(j);
                    areaArray.add(entity14);
                    break;
                case 5:
                    NewHouseRegionEntity entity15 = new NewHouseRegionEntity();
                    entity15.setName("130-150㎡");
                    entity15.setEnumeration(j);
                    areaArray.add(entity15);
                    break;
                case 6:
                    NewHouseRegionEntity entity16 = new NewHouseRegionEntity();
                    entity16.setName("150-200㎡");
                    entity16.setEnumeration(j);
                    areaArray.add(entity16);
                    break;
                case 7:
                    NewHouseRegionEntity entity17 = new NewHouseRegionEntity();
                    entity17.setName("200㎡以上");
                    entity17.setEnumeration(j);
                    areaArray.add(entity17);
                    break;
            }

        }

        // Room counts use enumeration 1 to 5, equal to the room number, unlike the price and area
        // bands, whose enumeration is their index.
        for(int i=0;i<5;i++){
            switch (i){
                case 0:
                    NewHouseRegionEntity entity5 = new NewHouseRegionEntity();
                    entity5.setName("1室");
                    entity5.setEnumeration(1);
                    fangxingArray.add(entity5);
                    break;
                case 1:
                    NewHouseRegionEntity entity = new NewHouseRegionEntity();
                    entity.setName("2室");
                    entity.setEnumeration(2);
                    fangxingArray.add(entity);
                    break;
                case 2:
                    NewHouseRegionEntity entity1 = new NewHouseRegionEntity();
                    entity1.setName("3室");
                    entity1.setEnumeration(3);
                    fangxingArray.add(entity1);
                    break;
                case 3:
                    NewHouseRegionEntity entity2 = new NewHouseRegionEntity();
                    entity2.setName("4室");
                    entity2.setEnumeration(4);
                    fangxingArray.add(entity2);
                    break;
                case 4:
                    NewHouseRegionEntity entity3 = new NewHouseRegionEntity();
                    entity3.setName("5室");
                    entity3.setEnumeration(5);
                    fangxingArray.add(entity3);
                    break;
            }
        }
        fangxingAdapater = new TabAdapater(mContext, fangxingArray, R.layout.item_tx_bk);
        GridLayoutManager FangxingGrid = new GridLayoutManager(mContext, 3);
        fangxingview.setLayoutManager(FangxingGrid);
        fangxingview.setAdapter(fangxingAdapater);
        fangxingAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(fangxingIds.contains(fangxingArray.get(position).getEnumeration())){
                    fangxingIds.remove((Integer)fangxingArray.get(position).getEnumeration());
                }else{
                    fangxingIds.add((Integer) fangxingArray.get(position).getEnumeration());
                }
                if(addressClick!=null){
                    // Room-count choices go out as type 8.
                    addressClick.addressClick(8,fangxingIds,0,0,0,0);
                }
                fangxingAdapater.setSelect(fangxingIds);
            }
        });
        // This list is what housetypeView, revealed by select(3), shows; it replaces the adapter
        // set on that view earlier.
        tabAdapater2 = new PriceAdapater(mContext, areaArray, R.layout.item_address_name);
        LinearLayoutManager areaLin = new LinearLayoutManager(mContext);
        housetypeView.setLayoutManager(areaLin);
        housetypeView.setAdapter(tabAdapater2);
        tabAdapater2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // "㎡" is stripped before splitting, so "50-70㎡" gives minArea=50 and maxArea=70
                // with no trimming needed. Without a dash, a name containing "以下" (the first band)
                // gives 1 to 50, and any other (the last band) gives 200 to 3000000.
                String price = areaArray.get(position).getName();
                int     index = price.indexOf("-");
                if(index != -1){
                    String[] list = price.replace("㎡","").split("-");
                    int low = Integer.parseInt(list[0]);
                    int hight = Integer.parseInt(list[1]);
                    minArea = low;
                    maxArea = hight;
                }else {
                    if(price.contains("以下")) {
                        minArea = 1;
                        maxArea = 50;
                    }else {
                        minArea = 200;
                        maxArea = 3000000;
                    }
                }
                if(addressClick!=null){
                    // Type 3 carries the area bounds in the last two slots; the price slots are 0
                    // and the list is null.
                    addressClick.addressClick(3,null,0,0,minArea,maxArea);
                }
                tabAdapater2.setSelectindex(position);
            }
        });
    }




    /**
     * Appends to the existing rows rather than replacing them, so calling it twice with the same
     * list shows each region twice. The four setters below follow the same rule for their own
     * lists.
     */
    public void setRegionArr(List<NewHouseRegionEntity> list) {
        regionArray.addAll(list);
        addressAdapater.notifyDataSetChanged();
    }

    public void setType(List<NewHouseRegionEntity> list) {
        zhuZhaiArray.addAll(list);
        zhuZhaiAdapater.notifyDataSetChanged();
    }

    public void setchaoxiang(List<NewHouseRegionEntity> list) {
        chaoxiangArray.addAll(list);
        chaoxiangAdapater.notifyDataSetChanged();
    }

    public void zhuangxiu(List<NewHouseRegionEntity> list) {
        zhuangxiuArray.addAll(list);
        zhuangxiuAdapater.notifyDataSetChanged();
    }
    public void setState(List<NewHouseRegionEntity> list) {
        payStateArray.addAll(list);
        payStateAdapater.notifyDataSetChanged();
    }

    /**
     * Looks up every view in the inflated layout and attaches the reset and confirm handlers.
     * Those handlers use adapters that initAdapater creates afterwards, which works because they
     * only run on a tap after construction.
     */
    public void initView() {
        addressLin = findViewById(R.id.condition_address_lin);
        priceLin = findViewById(R.id.condition_price_lin);
        housetypeLin = findViewById(R.id.condition_housetype_lin);
        moreLin = findViewById(R.id.condition_more_lin);
        danjia = findViewById(R.id.danjia);
        zongjia = findViewById(R.id.zongjia);

        reSet = findViewById(R.id.select_reset);
        submit = findViewById(R.id.select_ok);



        addressView = findViewById(R.id.address_recy);
        priceView = findViewById(R.id.priceview);
        housetypeView = findViewById(R.id.housetype_recy);

        houseView = findViewById(R.id.house_more_type_recy);
        stateView = findViewById(R.id.house_more_state_recy);
        chaoxiangView = findViewById(R.id.house_more_chaoxiang_recy);


        zhuangxiuview = findViewById(R.id.house_more_zhuangxiu_recy);
        fangxingview = findViewById(R.id.house_more_fangxing_recy);
        diantiview = findViewById(R.id.house_more_dianti_recy);
        gongnuanview = findViewById(R.id.house_more_gongnuan_recy);

        reSet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reset clears every multi-select list and hands the empty list to its adapter,
                // clears the region choice and zeroes all four bounds, then notifies with code
                // 300. It leaves the visible panel and the price-label colours from selectPrice
                // unchanged.
                zhuzhaiIds.clear();
                zhuZhaiAdapater.setSelect(zhuzhaiIds);

                payStateId.clear();
                payStateAdapater.setSelect(payStateId);

                addressAdapater.clearSelect();

                chaoxiangIds.clear();
                chaoxiangAdapater.setSelect(chaoxiangIds);

                zhuangxiuIds.clear();
                zhuangxiuAdapater.setSelect(zhuangxiuIds);

                fangxingIds.clear();
                fangxingAdapater.setSelect(fangxingIds);

                diantiIds.clear();
                diantiAdapater.setSelect(diantiIds);

                gongnuanIds.clear();
                gongnuanAdapater.setSelect(gongnuanIds);

                regionId.clear();

                minPrice = 0;
                maxPrice = 0;
                minArea = 0;
                maxArea = 0;

                // 9999 is past every row (price has 6, area has 8), so no row matches the selected
                // position.
                priceAdapater.setSelectindex(9999);
                tabAdapater2.setSelectindex(9999);
                if(addressClick!=null){
                    addressClick.addressClick(300,null,0,0,0,0);
                }

            }
        });
        submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(addressClick!=null){
                    // Confirm sends only the code, so a receiver that needs the chosen filters
                    // must use what earlier callbacks delivered.
                    addressClick.addressClick(200,null,0,0,0,0);
                }
            }
        });
    }

    /**
     * Sets the window alpha, from 0 (transparent) to 1 (opaque), and adds FLAG_DIM_BEHIND on the
     * given Activity's window. The context must be an Activity, or the cast throws
     * ClassCastException.
     */
    public void backgroundAlpha(Context context, float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }


}
