/*
 * Builds a filter drop-down for house listings with four panels: region, price, area, and
 * multi-select tags. The constructor finds the views first and then wires each list to its
 * adapter. Each tap updates this popup's own selection fields and immediately reports one filter
 * through the single addressClick listener, tagged with a type code. Reset clears those fields and
 * adapters without notifying the listener. The OK button sends only code 200. Callers fill the
 * region, tag and state lists later through the set methods, and choose the visible panel with
 * select.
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

public class CachePopuwindow extends PartShadowPopupView {
    TextView reSet,submit,danjia,zongjia;
    ArrayList<NewHouseRegionEntity> regionArray = new ArrayList<>();
    /**
     * Holds at most one region id, because each region tap clears the list before adding the new
     * id.
     */
    ArrayList<Integer> regionId= new ArrayList<>();
    AddressAdapater addressAdapater;
    TabAdapater payStateAdapater,chaoxiangAdapater,zhuZhaiAdapater;
    ArrayList<NewHouseRegionEntity>  mianjiArray= new ArrayList<>();
    ArrayList<Integer> mianjiId= new ArrayList<>();
    ArrayList<NewHouseRegionEntity> payStateArray = new ArrayList<>();
    ArrayList<Integer> payStateId= new ArrayList<>();
    ArrayList<NewHouseRegionEntity> zhuZhaiArray = new ArrayList<>();
    ArrayList<Integer> zhuzhaiIds= new ArrayList<>();
    ArrayList<NewHouseRegionEntity> chaoxiangArray = new ArrayList<>();
    ArrayList<Integer> chaoxiangIds= new ArrayList<>();

    /**
     * Fixed price options built in initAdapater. The click handler parses their label text, so the
     * labels' format decides the bounds.
     */
    ArrayList<NewHouseRegionEntity> priceArray = new ArrayList<>();
    ArrayList<NewHouseRegionEntity> areaArray = new ArrayList<>();
    HouseTypeAdapater mianjiAdapater;
    LinearLayout addressLin,priceLin,housetypeLin,moreLin;
    RecyclerView  addressView,priceView,chaoxiangView,housetypeView,houseView,stateView;
    PriceAdapater priceAdapater,tabAdapater2;
    Context mContext;
    /**
     * Current bounds from the last price or area tap. Reset sets all four back to 0.
     */
    long minPrice,maxPrice,minArea,maxArea;
    /**
     * Callback for every filter change. The type is 1 for region, 2 for price, 3 for area, 4 for
     * state ids (passed as the last list), 5 for tag ids (passed as type2Ids) and 200 for OK.
     * Arguments that don't belong to that type arrive as 0 or null.
     */
    public interface  addressClick{
        void addressClick(int type,ArrayList<Integer> regionIds,long minPrice,long maxPrice,long minHouseArea,long maxHouseArea,ArrayList<Integer> type2Ids,ArrayList<Integer> type3Idds);
    }
    addressClick addressClick;
    public void setAddressClick(CachePopuwindow.addressClick addressClick) {
        this.addressClick = addressClick;
    }

    /**
     * XPopup inflates this layout as the popup's content.
     */
    @Override
    protected int getImplLayoutId() {
        Log.e("222222222222", "getImplLayoutId");
        return R.layout.dialog_house_cache;
    }
    /**
     * initView must run before initAdapater, because initAdapater attaches layout managers and
     * adapters to the RecyclerViews that initView looks up.
     */
    public CachePopuwindow(Context context) {
        super(context);
        this.mContext = context;

        initView();
        initAdapater();
    }

    @Override
    protected void onCreate() {
        Log.e("222222222222", "onCreate");
        super.onCreate();
    }

    /**
     * Binds every list to its adapter and click handler, and builds the fixed price and area
     * options.
     */
    public void initAdapater() {

        addressAdapater = new AddressAdapater(mContext,regionArray,R.layout.item_address_name);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        addressView.setLayoutManager(manager);
        addressView.setAdapter(addressAdapater);
        addressAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The adapter reports the chosen region's id through the callback rather than its
                // row position, so regionId stores ids.
                addressAdapater.setSelectindex(position, new AddressAdapater.callSelect() {
                    @Override
                    public void call(int indexId) {

                        regionId.clear();
                        regionId.add(indexId);

                        if (addressClick!=null){
                            // The listener gets the regionId field itself, so a later tap or reset
                            // changes the list the listener was given.
                            addressClick.addressClick(1,regionId,0,0,0,0,null,null);
                        }

                    }
                });


            }
        });

        //面积
        mianjiAdapater = new HouseTypeAdapater(mContext,mianjiArray,R.layout.item_address_name);
        // housetypeView's manager and adapter set here are replaced below by the area list's.
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        housetypeView.setLayoutManager(manager1);
        housetypeView.setAdapter(mianjiAdapater);


        payStateAdapater = new TabAdapater(mContext, payStateArray, R.layout.item_tx_bk);
        // Tags are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        stateView.setLayoutManager(gridLayoutManager);
        stateView.setAdapter(payStateAdapater);
        payStateAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Tapping a tag toggles it: an id already present is removed, otherwise it is
                // added, so one tag can never appear twice in the list.
                if (payStateId.contains(payStateArray.get(position).getEnumeration())) {
                    // Wrapping the value in an Integer makes remove match by value; a plain int
                    // would call remove(int) and treat the number as a list position.
                    payStateId.remove(new Integer(payStateArray.get(position).getEnumeration()));
                } else {
                    payStateId.add(payStateArray.get(position).getEnumeration());
                }
                if (addressClick != null) {
                    // State ids travel in the last argument. The same live payStateId list is
                    // passed on every call.
                    addressClick.addressClick(4, null, 0, 0, 0, 0, null, payStateId);
                }
                // The adapter is handed the updated id list after the listener call, so
                // highlighting follows the toggle.
                payStateAdapater.setSelect(payStateId);
            }
        });


        zhuZhaiAdapater = new TabAdapater(mContext, zhuZhaiArray, R.layout.item_tx_bk);
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(mContext, 3);
        houseView.setLayoutManager(gridLayoutManager3);
        houseView.setAdapter(zhuZhaiAdapater);
        zhuZhaiAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Same toggle as the state tags, but on zhuzhaiIds.
                if (zhuzhaiIds.contains(zhuZhaiArray.get(position).getEnumeration())) {
                    zhuzhaiIds.remove(new Integer(zhuZhaiArray.get(position).getEnumeration()));
                } else {
                    zhuzhaiIds.add(zhuZhaiArray.get(position).getEnumeration());
                }
                if (addressClick != null) {
                    // Tag ids travel in the type2Ids slot with code 5.
                    addressClick.addressClick(5, null, 0, 0, 0, 0, zhuzhaiIds, null);
                }
                zhuZhaiAdapater.setSelect(zhuzhaiIds);
            }
        });


        // Builds six price options whose enumeration equals their position, 0 to 5.
        for (int i=0;i<6;i++){
            switch (i){
                case 0:
                    NewHouseRegionEntity bean = new NewHouseRegionEntity();
                    bean.setName("1万以下");
                    bean.setEnumeration(i);
                    priceArray.add(bean);
                    break;
                case 1:
                    NewHouseRegionEntity bean1 = new NewHouseRegionEntity();
                    bean1.setName("10000-20000");
                    bean1.setEnumeration(i);
                    priceArray.add(bean1);
                    break;
                case 2:
                    NewHouseRegionEntity bean2 = new NewHouseRegionEntity();
                    bean2.setName("20000-30000");
                    bean2.setEnumeration(i);
                    priceArray.add(bean2);
                    break;
                case 3:
                    NewHouseRegionEntity bean3 = new NewHouseRegionEntity();
                    bean3.setName("30000-40000");
                    bean3.setEnumeration(i);
                    priceArray.add(bean3);
                    break;
                case 4:
                    NewHouseRegionEntity bean4 = new NewHouseRegionEntity();
                    bean4.setName("40000-50000");
                    bean4.setEnumeration(i);
                    priceArray.add(bean4);
                    break;
                case 5:
                    NewHouseRegionEntity bean5 = new NewHouseRegionEntity();
                    bean5.setName("5万以上");
                    bean5.setEnumeration(i);
                    priceArray.add(bean5);
                    break;
            }
        }


        priceAdapater = new PriceAdapater(mContext, priceArray, R.layout.item_address_name);
        LinearLayoutManager manager4 = new LinearLayoutManager(mContext);
        priceView.setLayoutManager(manager4);
        priceView.setAdapter(priceAdapater);
        priceAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Bounds come from the label itself. For example, "20000-30000" splits into 20000
                // and 30000.
                String cotent = priceArray.get(position).getName();
                // Only the two end labels lack a hyphen. "1万以下" maps to 1–10000, and the other one
                // maps to 50000–3000000.
                if (cotent.indexOf("-")==-1){
                    if (cotent.contains("1万")){
                        minPrice = 1;
                        maxPrice = 10000;
                    }else {
                        minPrice = 50000;
                        maxPrice = 3000000;
                    }
                }else {
                    String[] s =cotent.split("-");
                    // Integer.parseInt throws on non-numeric text, so any new label must keep
                    // plain digits on both sides of the hyphen.
                    minPrice = Integer.parseInt(s[0]);
                    maxPrice = Integer.parseInt(s[1]);
                }

                if (addressClick!=null){
                    addressClick.addressClick(2,null,minPrice,maxPrice,0,0,null,null);
                }

                // The highlight moves after the listener call, to the tapped row.
                priceAdapater.setSelectindex(position);


            }
        });

        // Builds eight area options, enumeration 0 to 7, in the same label format the area handler
        // parses.
        for (int i=0;i<8;i++){
            switch (i){
                case 0:
                    NewHouseRegionEntity bean = new NewHouseRegionEntity();
                    bean.setName("50㎡以下");
                    bean.setEnumeration(i);
                    areaArray.add(bean);
                    break;
                case 1:
                    NewHouseRegionEntity bean1 = new NewHouseRegionEntity();
                    bean1.setName("50-70㎡");
                    bean1.setEnumeration(i);
                    areaArray.add(bean1);
                    break;
                case 2:
                    NewHouseRegionEntity bean2 = new NewHouseRegionEntity();
                    bean2.setName("70-90㎡");
                    bean2.setEnumeration(i);
                    areaArray.add(bean2);
                    break;
                case 3:
                    NewHouseRegionEntity bean3 = new NewHouseRegionEntity();
                    bean3.setName("90-110㎡");
                    bean3.setEnumeration(i);
                    areaArray.add(bean3);
                    break;
                case 4:
                    NewHouseRegionEntity bean4 = new NewHouseRegionEntity();
                    bean4.setName("110-130㎡");
                    bean4.setEnumeration(i);
                    areaArray.add(bean4);
                    break;
                case 5:
                    NewHouseRegionEntity bean5 = new NewHouseRegionEntity();
                    bean5.setName("130-150㎡");
                    bean5.setEnumeration(i);
                    areaArray.add(bean5);
                    break;
                case 6:
                    NewHouseRegionEntity bean6 = new NewHouseRegionEntity();
                    bean6.setName("150-200㎡");
                    bean6.setEnumeration(i);
                    areaArray.add(bean6);
                    break;
                case 7:
                    NewHouseRegionEntity bea7 = new NewHouseRegionEntity();
                    bea7.setName("200㎡以上");
                    bea7.setEnumeration(i);
                    areaArray.add(bea7);
                    break;
            }
        }
        //面积
        tabAdapater2 = new PriceAdapater(mContext, areaArray, R.layout.item_address_name);
        LinearLayoutManager manager5 = new LinearLayoutManager(mContext);
        // This manager and adapter take the place of the earlier ones on housetypeView, so the
        // panel shows the eight area options.
        housetypeView.setLayoutManager(manager5);
        housetypeView.setAdapter(tabAdapater2);
        tabAdapater2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                String cotent = areaArray.get(position).getName();
                if (cotent.indexOf("-") == -1) {
                    // "50㎡以下" maps to 1–50, and "200㎡以上" maps to 200–3000000.
                    if (cotent.contains("以下")) {
                        minArea = 1;
                        maxArea = 50;
                    } else {
                        minArea = 200;
                        maxArea = 3000000;
                    }
                } else {
                    // The ㎡ sign is stripped before splitting. For example, "90-110㎡" becomes
                    // "90-110", giving 90 and 110.
                    String[] s = cotent.replace("㎡", "").split("-");
                    minArea = Integer.parseInt(s[0]);
                    maxArea = Integer.parseInt(s[1]);

                }

                if (addressClick != null) {
                    // Area bounds travel in the fifth and sixth arguments with code 3, and the
                    // price bounds are sent as 0.
                    addressClick.addressClick(3, null, 0, 0, minArea, maxArea, null, null);
                }

                tabAdapater2.setSelectindex(position);

            }
        });

    }
    /**
     * Looks up all views from the inflated layout and wires Reset and OK. Their handlers use the
     * adapters, which exist only after initAdapater has run.
     */
    public void initView(){
        addressLin = (LinearLayout)findViewById(R.id.condition_address_lin);
        priceLin = (LinearLayout)findViewById(R.id.condition_price_lin);
        housetypeLin= (LinearLayout)findViewById(R.id.condition_housetype_lin);
        moreLin= (LinearLayout)findViewById(R.id.condition_more_lin);
        danjia = (TextView)findViewById(R.id.danjia);
        zongjia= (TextView)findViewById(R.id.zongjia);
        reSet = (TextView)findViewById(R.id.select_reset);
        submit= (TextView)findViewById(R.id.select_ok);
        addressView =findViewById(R.id.address_recy);
        priceView =findViewById(R.id.priceview);
        housetypeView =findViewById(R.id.housetype_recy);
        houseView =findViewById(R.id.house_more_type_recy);
        stateView =findViewById(R.id.house_more_state_recy);
        // Reset only clears local selections and highlights. No listener call is made, so the
        // receiver keeps the previous filters until new taps arrive.
        reSet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                zhuzhaiIds.clear();
                zhuZhaiAdapater.setSelect(zhuzhaiIds);

                payStateId.clear();
                payStateAdapater.setSelect(payStateId);

                addressAdapater.clearSelect();
                regionId.clear();

                minPrice = 0;
                maxPrice = 0;
                minArea = 0;
                maxArea = 0;
                // 9999 lies past the six price rows and eight area rows.
                priceAdapater.setSelectindex(9999);
                tabAdapater2.setSelectindex(9999);

            }
        });
        submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // OK carries no filter values. The listener has already received each selection
                // through the earlier per-tap calls.
                if (addressClick!=null){
                    addressClick.addressClick(200,null,0,0,0,0,null,null);
                }



            }
        });

    }

    /**
     * Casts the context to Activity, so a context that isn't an Activity throws
     * ClassCastException. The changed attributes take effect only when setAttributes runs on the
     * last line.
     */
    public void backgroundAlpha(Context context, float bgAlpha) {
        Activity bgActivity = (Activity) context;
        WindowManager.LayoutParams lp = bgActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // 0.0-1.0
        bgActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        bgActivity.getWindow().setAttributes(lp);
    }
    public void initPopWindow(){

    }
    /**
     * addAll appends without clearing, so calling this twice shows the entries twice. A null list
     * throws from addAll.
     */
    public void setRegionArr(List<NewHouseRegionEntity> list){

        regionArray.addAll(list);
        addressAdapater.notifyDataSetChanged();

    }
    public void setType(List<NewHouseRegionEntity> list){

        zhuZhaiArray.addAll(list);
        zhuZhaiAdapater.notifyDataSetChanged();

    }
    /**
     * The list is stored in any case. The refresh happens only when an orientation adapter exists.
     */
    public void setchaoxiang(List<NewHouseRegionEntity> list){

        chaoxiangArray.addAll(list);
        if (chaoxiangAdapater != null) {
            chaoxiangAdapater.notifyDataSetChanged();
        }

    }
    public void setState(List<NewHouseRegionEntity> list){

        payStateArray.addAll(list);
        payStateAdapater.notifyDataSetChanged();

    }
    /**
     * Shows exactly one of the four panels: 1 region, 2 price, 3 area, 4 more. Any other value
     * leaves visibility unchanged.
     */
    public void select(int index){
        switch (index){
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
     * Both labels are reset to textColor3 first, then 1 or 2 highlights one of them with
     * textColor2. Any other value leaves both unhighlighted.
     */
    public void selectPrice(int indext){

        danjia.setTextColor(mContext.getResources().getColor(R.color.textColor3));
        zongjia.setTextColor(mContext.getResources().getColor(R.color.textColor3));
        switch (indext){
            case 1:
                danjia.setTextColor(mContext.getResources().getColor(R.color.textColor2));
                break;
            case 2:
                zongjia.setTextColor(mContext.getResources().getColor(R.color.textColor2));
                break;

        }

    }

}
