/*
 * Runs a filter popup for new-house listings with region, price, area, room-count, property-type
 * and sale-state choices. The constructor calls initView and then initAdapater, so each
 * RecyclerView exists before its adapter is attached. Each tap updates shared fields (selected id
 * lists and min/max price and area) and reports through one addressClick callback tagged with a
 * numeric type: 1 region, 2 price, 3 area, 4 state, 5 type, 8 rooms, 200 submit, 300 reset, 999
 * outside tap. Callers supply region, type and state options through setRegionArr, setType and
 * setState, while price, area and room options are built here, and select(int) shows one panel at
 * a time.
 */
package com.quaderio.microcosmicnews.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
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

public class NewHousePopuwindow extends PartShadowPopupView {
    Context mContext;
    LinearLayout addressLin, priceLin, fangxingLin, housetypeLin, moreLin;
    FrameLayout outs;
    RecyclerView chaoxiangView;
    RecyclerView addressView, priceView, housetypeView, houseView, stateView, zhuangxiuview, fangxingview;
    TabAdapater payStateAdapater;
    AddressAdapater addressAdapater;
    PriceAdapater tabAdapater2;
    HouseTypeAdapater mianjiAdapater;
    TabAdapater fangxingAdapater, zhuZhaiAdapater;
    PriceAdapater priceAdapater;
    ArrayList<NewHouseRegionEntity> regionArray = new ArrayList<>();
    /**
     * Holds at most one region id, because the region callback clears it before each add.
     */
    ArrayList<Integer> regionId = new ArrayList<>();
    ArrayList<NewHouseRegionEntity> mianjiArray = new ArrayList<>();
    ArrayList<Integer> mianjiId = new ArrayList<>();
    ArrayList<NewHouseRegionEntity> payStateArray = new ArrayList<>();
    ArrayList<Integer> payStateId = new ArrayList<>();
    ArrayList<NewHouseRegionEntity> zhuZhaiArray = new ArrayList<>();
    ArrayList<Integer> zhuzhaiIds = new ArrayList<>();
    ArrayList<NewHouseRegionEntity> fangxingArray = new ArrayList<>();
    ArrayList<Integer> fangxingIds = new ArrayList<>();
    ArrayList<NewHouseRegionEntity> priceArray = new ArrayList<>();
    ArrayList<NewHouseRegionEntity> areaArray = new ArrayList<>();
    TextView danjia, zongjia;
    TextView reSet, submit;
    /**
     * Last chosen price and area bounds, sent with type 2 and type 3 events; reset sets all four
     * back to 0.
     */
    long minPrice, maxPrice, minArea, maxArea;
    /**
     * Sole listener for every event; each send checks it for null, so taps before it is set are
     * dropped.
     */
    addressClick addressClick;

    public void setAddressClick(NewHousePopuwindow.addressClick addressClick) {
        this.addressClick = addressClick;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

    }

    /**
     * Needs initView to have run, because it sets managers and adapters on the found
     * RecyclerViews. The price, area and room lists are appended to and never cleared here, so a
     * second call would add each option again.
     */
    public void initAdapater() {
        addressAdapater = new AddressAdapater(mContext, regionArray, R.layout.item_address_name);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        addressView.setLayoutManager(linearLayoutManager);
        addressView.setAdapter(addressAdapater);
        addressAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The int that AddressAdapater passes to call becomes the one region id sent with
                // type 1.
                addressAdapater.setSelectindex(i, new AddressAdapater.callSelect() {
                    @Override
                    public void call(int i) {
                        regionId.clear();
                        regionId.add(i);
                        if (addressClick != null) {
                            addressClick.addressClick(1, regionId, 0, 0, 0, 0);
                        }
                    }
                });
            }
        });
        mianjiAdapater = new HouseTypeAdapater(mContext, mianjiArray, R.layout.item_address_name);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        housetypeView.setLayoutManager(linearLayoutManager2);
        housetypeView.setAdapter(mianjiAdapater);
        payStateAdapater = new TabAdapater(mContext, payStateArray, R.layout.item_tx_bk);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        stateView.setLayoutManager(gridLayoutManager);
        stateView.setAdapter(payStateAdapater);
        payStateAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Tapping a chip toggles its enumeration in payStateId, so a second tap on the
                // same chip removes it again.
                if (payStateId.contains(payStateArray.get(i).getEnumeration())) {
                    // Boxing with new Integer makes this call remove(Object), not remove(int
                    // index); with a plain int, an enumeration of 3 would remove whatever sits at
                    // index 3.
                    payStateId.remove(new Integer(payStateArray.get(i).getEnumeration()));
                } else {

                    payStateId.add(payStateArray.get(i).getEnumeration());
                }
                // The whole current selection is sent with type 4, not just the tapped item.
                if (addressClick != null) {
                    addressClick.addressClick(4, payStateId, 0, 0, 0, 0);
                }
                // The adapter redraws its highlight from the same id list that was just sent.
                payStateAdapater.setSelect(payStateId);
            }
        });
        zhuZhaiAdapater = new TabAdapater(mContext, zhuZhaiArray, R.layout.item_tx_bk);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(mContext, 3);
        houseView.setLayoutManager(gridLayoutManager2);
        houseView.setAdapter(zhuZhaiAdapater);
        zhuZhaiAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Same toggle as the sale-state chips, reported as type 5.
                if (zhuzhaiIds.contains(zhuZhaiArray.get(i).getEnumeration())) {
                    zhuzhaiIds.remove(new Integer(zhuZhaiArray.get(i).getEnumeration()));
                } else {
                    zhuzhaiIds.add(zhuZhaiArray.get(i).getEnumeration());
                }
                if (addressClick != null) {
                    addressClick.addressClick(5, zhuzhaiIds, 0, 0, 0, 0);
                }
                zhuZhaiAdapater.setSelect(zhuzhaiIds);
            }
        });
        // Builds six fixed price options with enumeration 0 to 5; their labels are parsed again on
        // click, so the text format carries the bounds.
        for (int i = 0; i < 6; i++) {
            switch (i) {
                case 0:
                    NewHouseRegionEntity firstPrice = new NewHouseRegionEntity();
                    firstPrice.setName("1万以下");
                    firstPrice.setEnumeration(i);
                    priceArray.add(firstPrice);
                    break;
                case 1:
                    NewHouseRegionEntity secondPrice = new NewHouseRegionEntity();
                    secondPrice.setName("10000-20000");
                    secondPrice.setEnumeration(i);
                    priceArray.add(secondPrice);

                    break;
                case 2:
                    NewHouseRegionEntity thiredPrice = new NewHouseRegionEntity();
                    thiredPrice.setName("20000-30000");
                    thiredPrice.setEnumeration(i);
                    priceArray.add(thiredPrice);
                    break;
                case 3:
                    NewHouseRegionEntity fiveprice = new NewHouseRegionEntity();
                    fiveprice.setName("30000-40000");
                    fiveprice.setEnumeration(i);
                    priceArray.add(fiveprice);
                    break;
                case 4:
                    NewHouseRegionEntity fiprice = new NewHouseRegionEntity();
                    fiprice.setName("40000-50000");
                    fiprice.setEnumeration(i);
                    priceArray.add(fiprice);

                    break;
                case 5:
                    NewHouseRegionEntity fourthPrice = new NewHouseRegionEntity();
                    fourthPrice.setName("5万以上");
                    fourthPrice.setEnumeration(i);
                    priceArray.add(fourthPrice);
                    break;
            }
        }
        priceAdapater = new PriceAdapater(mContext, priceArray, R.layout.item_address_name);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(mContext);
        priceView.setLayoutManager(linearLayoutManager3);
        priceView.setAdapter(priceAdapater);
        priceAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {

                // Labels without "-" are open-ended: "1万以下" contains "1万" and gives 1 to 10000,
                // and any other gives 50000 to 3000000. Otherwise "20000-30000" splits into 20000
                // and 30000. A label outside these forms would make parseInt throw
                // NumberFormatException.
                String trim = priceArray.get(i).getName();
                if (trim.indexOf("-") == -1) {
                    if (trim.contains("1万")) {
                        minPrice = 1;
                        maxPrice = 10000;
                    } else {
                        minPrice = 50000;
                        maxPrice = 3000000;
                    }

                } else {
                    String[] split = trim.split("-");
                    minPrice = Integer.parseInt(split[0]);
                    maxPrice = Integer.parseInt(split[1]);

                }


                if (addressClick != null) {
                    // ids is null for type 2; only the two price bounds carry data and the area
                    // bounds are 0.
                    addressClick.addressClick(2, null, minPrice, maxPrice, 0, 0);
                }
                // Highlights the tapped row by index.
                priceAdapater.setSelectindex(i);

            }
        });
        // Builds eight fixed area options with enumeration 0 to 7, parsed back into bounds when
        // tapped.
        for (int i = 0; i < 8; i++) {
            switch (i) {
                case 0:
                    NewHouseRegionEntity firstArea = new NewHouseRegionEntity();
                    firstArea.setName("50㎡以下");
                    firstArea.setEnumeration(i);
                    areaArray.add(firstArea);
                    break;
                case 1:
                    NewHouseRegionEntity secondArea = new NewHouseRegionEntity();
                    secondArea.setName("50-70㎡");
                    secondArea.setEnumeration(i);
                    areaArray.add(secondArea);

                    break;
                case 2:
                    NewHouseRegionEntity thiredArea = new NewHouseRegionEntity();
                    thiredArea.setName("70-90㎡");
                    thiredArea.setEnumeration(i);
                    areaArray.add(thiredArea);
                    break;
                case 3:
                    NewHouseRegionEntity fiveArea = new NewHouseRegionEntity();
                    fiveArea.setName("90-110㎡");
                    fiveArea.setEnumeration(i);
                    areaArray.add(fiveArea);
                    break;
                case 4:
                    NewHouseRegionEntity fiArea = new NewHouseRegionEntity();
                    fiArea.setName("110-130㎡");
                    fiArea.setEnumeration(i);
                    areaArray.add(fiArea);

                    break;
                case 5:
                    NewHouseRegionEntity fourArea = new NewHouseRegionEntity();
                    fourArea.setName("130-150㎡");
                    fourArea.setEnumeration(i);
                    areaArray.add(fourArea);
                    break;
                case 6:
                    NewHouseRegionEntity sxArea = new NewHouseRegionEntity();
                    sxArea.setName("150-200㎡");
                    sxArea.setEnumeration(i);
                    areaArray.add(sxArea);
                    break;
                case 7:
                    NewHouseRegionEntity sesArea = new NewHouseRegionEntity();
                    sesArea.setName("200㎡以上");
                    sesArea.setEnumeration(i);
                    areaArray.add(sesArea);
                    break;
            }
        }

        // Room options use enumeration 1 to 5, equal to the room count shown in each label, rather
        // than the loop index.
        for (int i = 0; i < 5; i++) {
            switch (i) {
                case 0:
                    NewHouseRegionEntity fangxing = new NewHouseRegionEntity();
                    fangxing.setName("1室");
                    fangxing.setEnumeration(1);
                    fangxingArray.add(fangxing);
                    break;
                case 1:
                    NewHouseRegionEntity fangxing1 = new NewHouseRegionEntity();
                    fangxing1.setName("2室");
                    fangxing1.setEnumeration(2);
                    fangxingArray.add(fangxing1);

                    break;
                case 2:
                    NewHouseRegionEntity fangxing2 = new NewHouseRegionEntity();
                    fangxing2.setName("3室");
                    fangxing2.setEnumeration(3);
                    fangxingArray.add(fangxing2);
                    break;
                case 3:
                    NewHouseRegionEntity fangxing3 = new NewHouseRegionEntity();
                    fangxing3.setName("4室");
                    fangxing3.setEnumeration(4);
                    fangxingArray.add(fangxing3);
                    break;
                case 4:
                    NewHouseRegionEntity fangxing4 = new NewHouseRegionEntity();
                    fangxing4.setName("5室");
                    fangxing4.setEnumeration(5);
                    fangxingArray.add(fangxing4);

                    break;
            }
        }
        fangxingAdapater = new TabAdapater(mContext, fangxingArray, R.layout.item_tx_bk);
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(mContext, 3);
        fangxingview.setLayoutManager(gridLayoutManager3);
        fangxingview.setAdapter(fangxingAdapater);
        fangxingAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Toggles the room count in fangxingIds and sends the full set as type 8.
                if (fangxingIds.contains(fangxingArray.get(i).getEnumeration())) {
                    fangxingIds.remove(new Integer(fangxingArray.get(i).getEnumeration()));
                } else {

                    fangxingIds.add(fangxingArray.get(i).getEnumeration());
                }
                if (addressClick != null) {
                    addressClick.addressClick(8, fangxingIds, 0, 0, 0, 0);
                }
                fangxingAdapater.setSelect(fangxingIds);
            }
        });
        // Setting this adapter on housetypeView replaces mianjiAdapater from earlier, so the area
        // list is what that view shows.
        tabAdapater2 = new PriceAdapater(mContext, areaArray, R.layout.item_address_name);
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(mContext);
        housetypeView.setLayoutManager(linearLayoutManager4);
        housetypeView.setAdapter(tabAdapater2);
        tabAdapater2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // "50㎡以下" contains "以下" and gives 1 to 50, and "200㎡以上" gives 200 to 3000000.
                // Ranged labels lose "㎡" before splitting, so "70-90㎡" gives 70 and 90.
                String trim = areaArray.get(i).getName();
                if (trim.indexOf("-") == -1) {
                    if (trim.contains("以下")) {
                        minArea = 1;
                        maxArea = 50;
                    } else {
                        minArea = 200;
                        maxArea = 3000000;
                    }

                } else {
                    String[] split = trim.replace("㎡", "").split("-");
                    minArea = Integer.parseInt(split[0]);
                    maxArea = Integer.parseInt(split[1]);

                }

                if (addressClick != null) {
                    // Area bounds travel in the last two parameters and the price bounds are sent
                    // as 0.
                    addressClick.addressClick(3, null, 0, 0, minArea, maxArea);
                }
                tabAdapater2.setSelectindex(i);

            }
        });


    }

    public void initPopWindow() {


    }


    /**
     * Looks up views in the layout from getImplLayoutId and wires the reset, submit and
     * outside-tap buttons. The handlers use adapters made later in initAdapater, which is fine
     * because they only run on a tap.
     */
    public void initView() {
        outs = findViewById(R.id.outs);
        addressLin = findViewById(R.id.condition_address_lin);
        priceLin = findViewById(R.id.condition_price_lin);
        fangxingLin = findViewById(R.id.condition_fangxing_lin);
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
        reSet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears each selection list and redraws its adapter from the now-empty
                // list, then zeroes the price and area bounds.
                zhuzhaiIds.clear();
                zhuZhaiAdapater.setSelect(zhuzhaiIds);
                payStateId.clear();
                payStateAdapater.setSelect(payStateId);
                addressAdapater.clearSelect();
                fangxingIds.clear();
                fangxingAdapater.setSelect(fangxingIds);
                regionId.clear();
                minPrice = maxPrice = minArea = maxArea = 0;
                // 9999 is past the last index of both fixed lists (6 and 8 entries), so it matches
                // no row.
                priceAdapater.setSelectindex(9999);
                tabAdapater2.setSelectindex(9999);
                // Type 300 carries no values; the receiver must drop its own copy of the filters.
                if (addressClick != null) {
                    addressClick.addressClick(300, null, 0, 0, 0, 0);
                }


            }
        });
        submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit sends type 200 with no values, so the receiver works from the values
                // given in earlier events.
                if (addressClick != null) {
                    addressClick.addressClick(200, null, 0, 0, 0, 0);
                }

            }
        });
        outs.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the outs frame is reported as type 999 with no values.
                if (addressClick != null) {
                    addressClick.addressClick(999, null, 0, 0, 0, 0);
                }

            }
        });
    }


    public NewHousePopuwindow(Context context) {
        super(context);
        // mContext must be set before initAdapater, because every adapter and layout manager is
        // built with it.
        mContext = context;
        initView();
        initAdapater();

    }

    /**
     * The popup base class inflates this layout, which initView then searches for its views.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_new_house_cache;
    }

    /**
     * Casts context to Activity, so any other Context throws ClassCastException. Sets the window's
     * alpha to bgAlpha and adds FLAG_DIM_BEHIND.
     */
    public void backgroundAlpha(Context context, float bgAlpha) {
        Activity activity = (Activity) context;

        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Clears and refills the same list object that was handed to the adapter, then notifies it to
     * redraw.
     */
    public void setRegionArr(List<NewHouseRegionEntity> listData) {
        regionArray.clear();
        regionArray.addAll(listData);
        addressAdapater.notifyDataSetChanged();
    }


    public void setType(List<NewHouseRegionEntity> listData) {
        zhuZhaiArray.clear();
        zhuZhaiArray.addAll(listData);
        zhuZhaiAdapater.notifyDataSetChanged();
    }

    public void setState(List<NewHouseRegionEntity> listData) {
        payStateArray.clear();
        payStateArray.addAll(listData);
        payStateAdapater.notifyDataSetChanged();
    }

    /**
     * Shows one panel and hides the rest: 1 region, 2 price, 3 room count, 4 the housetype panel,
     * 5 more. Any other value changes nothing.
     */
    public void select(int type) {
        switch (type) {
            case 1:
                priceLin.setVisibility(View.GONE);
                fangxingLin.setVisibility(View.GONE);
                housetypeLin.setVisibility(View.GONE);
                moreLin.setVisibility(View.GONE);
                addressLin.setVisibility(View.VISIBLE);
                break;
            case 2:
                addressLin.setVisibility(View.GONE);
                housetypeLin.setVisibility(View.GONE);
                fangxingLin.setVisibility(View.GONE);
                moreLin.setVisibility(View.GONE);
                priceLin.setVisibility(View.VISIBLE);
                break;
            case 3:
                addressLin.setVisibility(View.GONE);
                priceLin.setVisibility(View.GONE);
                moreLin.setVisibility(View.GONE);
                fangxingLin.setVisibility(View.VISIBLE);
                housetypeLin.setVisibility(View.GONE);
                break;
            case 4:
                addressLin.setVisibility(View.GONE);
                priceLin.setVisibility(View.GONE);
                housetypeLin.setVisibility(View.VISIBLE);
                fangxingLin.setVisibility(View.GONE);
                moreLin.setVisibility(View.GONE);
                break;
            case 5:
                addressLin.setVisibility(View.GONE);
                priceLin.setVisibility(View.GONE);
                housetypeLin.setVisibility(View.GONE);
                fangxingLin.setVisibility(View.GONE);
                moreLin.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Sets both labels to textColor3 first, then gives textColor2 to danjia for 1 or zongjia for
     * 2. Any other value leaves both plain.
     */
    public void selectPrice(int type) {
        danjia.setTextColor(mContext.getResources().getColor(R.color.textColor3));
        zongjia.setTextColor(mContext.getResources().getColor(R.color.textColor3));
        switch (type) {
            case 1:
                danjia.setTextColor(mContext.getResources().getColor(R.color.textColor2));
                break;
            case 2:
                zongjia.setTextColor(mContext.getResources().getColor(R.color.textColor2));
                break;
        }
    }

    /**
     * ids is filled only for list events (1, 4, 5, 8). The long bounds are filled only for type 2
     * (price) and type 3 (area), and are 0 otherwise.
     */
    public interface addressClick {
        void addressClick(int type, ArrayList<Integer> ids, long priceMin, long priceMax, long minArea, long maxArea);
    }


}
