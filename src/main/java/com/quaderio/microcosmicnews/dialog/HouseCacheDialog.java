/*
 * Bottom-anchored, full-screen filter dialog. ButterKnife binds its address, house type, price,
 * more-type and state lists and its total-price and unit-price labels. onCreate sets the layout,
 * binds the views, stretches the window to the screen size and sets up the address list, and
 * setRegionArr appends regions to that list. Of the lists, only the address list gets an adapter
 * in these methods.
 */
package com.quaderio.microcosmicnews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.maincontent.adapater.AddressAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.HouseTypeAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.PriceAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.TabAdapater;
import com.quaderio.microcosmicnews.network.bean.house.NewHouseRegionEntity;

import java.util.ArrayList;

public class HouseCacheDialog extends Dialog {
    /**
     * ButterKnife.bind fills these in onCreate, so they are null until the dialog is created.
     */
    @BindView(R.id.address_recy)
    RecyclerView addressView;
    @BindView(R.id.housetype_recy)
    RecyclerView housetypeView;
    @BindView(R.id.house_more_type_recy)
    RecyclerView houseView;
    @BindView(R.id.priceview)
    RecyclerView priceView;
    @BindView(R.id.house_more_state_recy)
    RecyclerView stateView;
    @BindView(R.id.condition_address_lin)
    LinearLayout addressLin;
    @BindView(R.id.condition_housetype_lin)
    LinearLayout housetypeLin;
    @BindView(R.id.condition_price_lin)
    LinearLayout priceLin;
    @BindView(R.id.condition_more_lin)
    LinearLayout moreLin;
    @BindView(R.id.zongjia )
    TextView zongjia;
    @BindView(R.id.danjia )
    TextView danjia;
    Context mContext;
    AddressAdapater addressAdapater;
    PriceAdapater priceAdapater;
    HouseTypeAdapater mianjiAdapater;
    TabAdapater zhuZhaiAdapater;
    TabAdapater payStateAdapater;
    PriceAdapater tabAdapater2;
    /**
     * Backing list handed to AddressAdapater; setRegionArr appends to it in place.
     */
    ArrayList<NewHouseRegionEntity> regionArray = new ArrayList<>();
    ArrayList<Integer> regionId = new ArrayList<>();
    ArrayList<NewHouseRegionEntity> mianjiArray = new ArrayList<>();
    ArrayList<Integer>     mianjiId = new ArrayList<>();
    ArrayList<NewHouseRegionEntity> payStateArray = new ArrayList<>();
    ArrayList<Integer> payStateId = new ArrayList<>();
    ArrayList<NewHouseRegionEntity> zhuZhaiArray = new ArrayList<>();
    ArrayList<Integer>     zhuzhaiIds = new ArrayList<>();
    ArrayList<NewHouseRegionEntity> priceArray = new ArrayList<>();
    ArrayList<NewHouseRegionEntity> areaArray = new ArrayList<>();
    long minPrice;
    long maxPrice;
    long minArea;
    long maxArea;


    public interface OnItemClick{
        void subMit(int position);
    }

    public HouseCacheDialog(Context context) {
        // Applies the address_style theme to the dialog.
        super(context, R.style.address_style);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must come before ButterKnife.bind, which looks up the annotated ids in
        // this layout.
        setContentView(R.layout.dialog_house_cache);
        ButterKnife.bind(this);


        DisplayMetrics d = getContext().getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // Width and height come from the display metrics, so the window covers the full screen
        // size and is pinned to the bottom.
        p.gravity = Gravity.BOTTOM;
        p.width = d.widthPixels; // 宽度设置为屏幕宽度
        p.height = d.heightPixels; // 高度设置为屏幕高度
        getWindow().setAttributes(p); // 设置生效

        // Runs after bind because it uses addressView.
        initAdapater();
    }

    private void initAdapater() {
        addressAdapater = new AddressAdapater(mContext,regionArray,R.layout.item_address_name);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        addressView.setLayoutManager(layoutManager);
        addressView.setAdapter(addressAdapater);
        addressAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // A tap marks the address through setSelectindex; the callback passed to it is
                // empty, so nothing else here reacts to the tap.
                addressAdapater.setSelectindex(pos, new AddressAdapater.callSelect() {
                    @Override
                    public void call(int tabs) {

                    }
                });
            }
        });

    }

    /**
     * Must be called after the dialog is created, since addressAdapater is built in onCreate; it
     * appends without clearing, so repeated calls add the same regions again.
     */
    public void setRegionArr(ArrayList<NewHouseRegionEntity> arr) {

        regionArray.addAll(arr);
        addressAdapater.notifyDataSetChanged();
    }




}
