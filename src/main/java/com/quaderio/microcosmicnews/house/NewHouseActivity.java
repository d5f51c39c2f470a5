/*
 * Shows a paged, filterable list of new-house listings along with a hot-house strip and an
 * auto-advancing banner. setupView wires the list, banner and search box, builds adapters over
 * shared list fields, then starts the network loads. The adapters must exist before getContent,
 * because its responses refill those same lists and notify them. Filter choices live in plain
 * fields (regionId, minPrice/maxPrice, minArea/maxArea, payStateId, zhuzhaiIds, searchKey), and
 * getHouseList reads all of them on every call. pageNum is the paging cursor shared by refresh,
 * load-more, every filter, search and reset.
 */
package com.quaderio.microcosmicnews.house;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.house.adapater.NewHouseAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.AddressAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.HouseTypeAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.PriceAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.TabAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.ViewPagerAdapter;
import com.quaderio.microcosmicnews.network.bean.house.HouseBean;
import com.quaderio.microcosmicnews.network.bean.house.HouseHotEntity;
import com.quaderio.microcosmicnews.network.bean.house.NewHouseRegionEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: com.quaderio.microcosmicnews.house.NewHouseActivity
 * @Description: 新房
 *
 */
public class NewHouseActivity extends BaseActivity {
    @BindView(R.id.search_ed)
    EditText searchEd;
    @BindView(R.id.recy)
    PullToRefreshRecyclerView recyclerView;
    /**
     * The address, price, house-type and "more" panels (…Lin) are opened and closed by select.
     * Each matching …Tx label shows textColor2 while its panel is open and textColor3 otherwise.
     */
    @BindView(R.id.condition_address_lin)
    LinearLayout addressLin;
    @BindView(R.id.condition_price_lin)
    LinearLayout priceLin;
    @BindView(R.id.condition_housetype_lin)
    LinearLayout housetypeLin;
    @BindView(R.id.address_tx)
    TextView addressTx;
    @BindView(R.id.price_tx)
    TextView priceTx;
    @BindView(R.id.housetype_tx)
    TextView housetypeTx;
    @BindView(R.id.more_tx)
    TextView moreTx;
    @BindView(R.id.address_recy)
    RecyclerView addressView;
    @BindView(R.id.priceview)
    RecyclerView priceView;
    @BindView(R.id.housetype_recy)
    RecyclerView housetypeView;
    @BindView(R.id.house_more_state_recy)
    RecyclerView stateView;
    @BindView(R.id.house_more_type_recy)
    RecyclerView houseView;
    @BindView(R.id.house_more_area_recy)
    RecyclerView areaView;
    @BindView(R.id.condition_more_lin)
    LinearLayout moreLin;
    @BindView(R.id.banner)
    ViewPager mBanner;
    /**
     * Holds the banner's indicator dots, which setInitialSavedStates enables one at a time.
     */
    @BindView(R.id.ll_indicator)
    LinearLayout linearLayout;

    /**
     * Adapter for the main listing; it renders HouseArr, so item clicks index that list directly.
     */
    NewHouseAdapater adapater;
    @BindView(R.id.news_house_hot1)
    ImageView hotHouse1;
    @BindView(R.id.news_house_hot2)
    ImageView hotHouse2;
    @BindView(R.id.news_house_hot3)
    ImageView hotHouse3;
    @BindView(R.id.danjia)
    TextView danjia;
    @BindView(R.id.zongjia)
    TextView zongjia;

    /**
     * These adapters hold the same list objects declared below. Responses and the builder loops
     * mutate those lists in place and then notify, so the list fields must not be reassigned to
     * new lists.
     */
    AddressAdapater addressAdapater;
    HouseTypeAdapater mianjiAdapater;
    PriceAdapater priceAdapater;
    TabAdapater payStateAdapater;
    TabAdapater zhuZhaiAdapater;

    ViewPagerAdapter adapter;

    /**
     * pageNum is 1-based; it rises on load-more, drops back when a later page fails or comes back
     * empty, and returns to 1 on any refresh, filter, search or reset. pagerSize is the page
     * length sent with every request. currentIndex is the banner page last selected or scheduled,
     * and scaollSize is the banner image count used to map pages to dots.
     */
    int pageNum = 1, pagerSize = 10, currentIndex = 0, scaollSize = 0;
    /**
     * Banner image sources; setBanner returns early while this is empty.
     */
    List<String> mList = new ArrayList<>();
    ArrayList<HouseBean> HouseArr =new ArrayList<>();


    /**
     * Options for the address panel, replaced whole by the region response. regionId holds at most
     * one value, because the address callback clears it before adding.
     */
    ArrayList<NewHouseRegionEntity> regionArray =new ArrayList<>();
    ArrayList<Integer> regionId =new ArrayList<>();

    ArrayList<NewHouseRegionEntity> mianjiArray =new ArrayList<>();
    ArrayList<Integer> mianjiId =new ArrayList<>();

    /**
     * Options and multi-selected enumeration values for the status and type grids in the "more"
     * panel. The ids change only through taps and reset, and they reach the server only on the
     * next getHouseList.
     */
    ArrayList<NewHouseRegionEntity> payStateArray =new ArrayList<>();
    ArrayList<Integer> payStateId =new ArrayList<>();

    ArrayList<NewHouseRegionEntity> zhuZhaiArray =new ArrayList<>();
    ArrayList<Integer> zhuzhaiIds =new ArrayList<>();

    /**
     * Price rows, built once in initAdapater with each row's list index as its enumeration.
     */
    ArrayList<NewHouseRegionEntity> priceArray =new ArrayList<>();
    /**
     * Bounds sent with each list request. Both pairs stay 0 until a price or area row is tapped,
     * and go back to 0 on reset.
     */
    long maxPrice,minPrice;
    long maxArea,minArea;

    /**
     * Adapter for the area rows in areaArray, which are built in initAdapater like the price rows.
     */
    PriceAdapater tabAdapater2;
    ArrayList<NewHouseRegionEntity> areaArray =new ArrayList<>();

    @Override
    protected void setupView() {
        initView();
        setClick();
        initAdapater();
        getContent();
    }

    private void initView() {
        recyclerView.setRefreshLimitHeight(200);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.displayLastRefreshTime(true);
        // Refresh restarts from page 1, and load-more advances pageNum before the request.
        // getHouseList clears HouseArr only when pageNum is 1, so a refresh replaces the list
        // while load-more appends to it.
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getHouseList();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                getHouseList();
            }
        });
    }

    private void initAdapater() {
        adapater = new NewHouseAdapater(mContext, HouseArr, R.layout.item_house);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // i indexes HouseArr, the list the adapter renders, so the detail screen receives
                // that row's id under "houseId".
                HouseBean bean=HouseArr.get(i);
                Intent intent = new Intent(mContext, HouseDetailsActivity.class);
                intent.putExtra("houseId", bean.getId());
                startActivity(intent);
            }
        });

        //地址
        addressAdapater = new AddressAdapater(mContext, regionArray, R.layout.item_address_name);
        LinearLayoutManager addressManager = new LinearLayoutManager(mContext);
        addressView.setLayoutManager(addressManager);
        addressView.setAdapter(addressAdapater);
        addressAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single-select: the value the adapter hands back replaces any earlier region. The
                // panel then closes, its label returns to textColor3, and page 1 is reloaded with
                // the new filter.
                addressAdapater.setSelectindex(position, new AddressAdapater.callSelect() {
                    @Override
                    public void call(int i) {
                        regionId.clear();
                        regionId.add(i);
                        pageNum=1;
                        addressLin.setVisibility(View.GONE);
                        addressTx.setTextColor(getResources().getColor(R.color.textColor3));
                        getHouseList();
                    }
                });
            }
        });

        // The house-type list first gets this adapter over mianjiArray. The area block further
        // down sets a new manager and adapter on the same view, and that later call decides what
        // it shows.
        mianjiAdapater = new HouseTypeAdapater(mContext, mianjiArray, R.layout.item_address_name);
        LinearLayoutManager housetypeManager = new LinearLayoutManager(mContext);
        housetypeView.setLayoutManager(housetypeManager);
        housetypeView.setAdapter(mianjiAdapater);
//更多中的状态
        payStateAdapater = new TabAdapater(mContext, payStateArray, R.layout.item_tx_bk);
        // Three-column grid of toggle chips. Taps only edit payStateId; the query runs when
        // select_ok is pressed.
        GridLayoutManager stateManager = new GridLayoutManager(mContext, 3);
        stateView.setLayoutManager(stateManager);
        stateView.setAdapter(payStateAdapater);
        payStateAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Toggles membership: tapping a chosen value removes it, and tapping another adds
                // it. The (Integer) cast selects List.remove(Object), so the value is removed
                // rather than the element at that index. For example, with ids [2, 5], tapping the
                // chip whose enumeration is 5 leaves [2].
                if (payStateId.contains((payStateArray.get(i)).getEnumeration())) {
                    payStateId.remove((Integer) (payStateArray.get(i)).getEnumeration());
                } else {
                    payStateId.add((payStateArray.get(i)).getEnumeration());
                }
                payStateAdapater.setSelect(payStateId);
            }
        });
//更多中的住宅
        zhuZhaiAdapater = new TabAdapater(mContext, zhuZhaiArray, R.layout.item_tx_bk);
        GridLayoutManager houseManager = new GridLayoutManager(mContext, 3);
        houseView.setLayoutManager(houseManager);
        houseView.setAdapter(zhuZhaiAdapater);
        zhuZhaiAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Same toggle as the status grid, applied to zhuzhaiIds and the type chips.
                if (zhuzhaiIds.contains((zhuZhaiArray.get(i)).getEnumeration())) {
                    zhuzhaiIds.remove((Integer) (zhuZhaiArray.get(i)).getEnumeration());
                } else {
                    zhuzhaiIds.add((zhuZhaiArray.get(i)).getEnumeration());
                }
                zhuZhaiAdapater.setSelect(zhuzhaiIds);
            }
        });


//        价格
       for (int i=0;i<6;i++) {
           switch (i){
    case 0:
        NewHouseRegionEntity bean =new NewHouseRegionEntity();
        bean.setName("1万以下");
        bean.setEnumeration(i);
        priceArray.add(bean);
        break;
    case 1:
        NewHouseRegionEntity bean2 =new NewHouseRegionEntity();
        bean2.setName("10000-20000");
        bean2.setEnumeration(i);
        priceArray.add(bean2);
        break;
    case 2:
        NewHouseRegionEntity bean3 =new NewHouseRegionEntity();
        bean3.setName("20000-30000");
        bean3.setEnumeration(i);
        priceArray.add(bean3);
        break;
    case 3:
        NewHouseRegionEntity bean4 =new NewHouseRegionEntity();
        bean4.setName("30000-40000");
        bean4.setEnumeration(i);
        priceArray.add(bean4);
        break;
    case 4:
        NewHouseRegionEntity bean5 =new NewHouseRegionEntity();
        bean5.setName("40000-50000");
        bean5.setEnumeration(i);
        priceArray.add(bean5);
        break;
    case 5:
        NewHouseRegionEntity bean6 =new NewHouseRegionEntity();
        bean6.setName("5万以上");
        bean6.setEnumeration(i);
        priceArray.add(bean6);
        break;
           }
        }
        priceAdapater = new PriceAdapater(mContext, priceArray, R.layout.item_address_name);
        LinearLayoutManager priceManager = new LinearLayoutManager(mContext);
        priceView.setLayoutManager(priceManager);
        priceView.setAdapter(priceAdapater);
        priceAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                String text=priceArray.get(i).getName();
                // Open-ended ranges have no "-" and get fixed bounds
                if (text.indexOf("-")==-1){
                    // The lower-end label is recognised by its "1万" text and maps to 1..10000. Any
                    // other dash-less label maps to 50000..3000000.
                    if (text.contains("1万")){
                        minPrice=1;
                        maxPrice=10000;
                    }else{
                        minPrice=50000;
                        maxPrice=3000000;
                    }
                }
                else{
                 // Ranged labels are split on "-" and both parts parsed as integers; e.g.
                 // "20000-30000" gives minPrice 20000 and maxPrice 30000. A part that is not a
                 // plain integer would throw NumberFormatException here.
                 String[] s=text.split("-");
                 minPrice=Integer.parseInt(s[0]);
                 maxPrice=Integer.parseInt(s[1]);
             }
                // Marks the row, closes the price panel, resets its label colour and reloads from
                // page 1.
                priceAdapater.setSelectindex(i);
                pageNum=1;
                priceLin.setVisibility(View.GONE);
                priceTx.setTextColor(getResources().getColor(R.color.textColor3));
                getHouseList();
            }
        });

        // 面积
         for (int i=0;i<8;i++) {
           switch (i){
               case 0:
                   NewHouseRegionEntity bean =new NewHouseRegionEntity();
                   bean.setName("50㎡以下");
                   bean.setEnumeration(i);
                   areaArray.add(bean);
                   break;
               case 1:
                   NewHouseRegionEntity bean0 =new NewHouseRegionEntity();
                   bean0.setName("50-70㎡");
                   bean0.setEnumeration(i);
                   areaArray.add(bean0);
                   break;
               case 2:
                   NewHouseRegionEntity bean1 =new NewHouseRegionEntity();
                   bean1.setName("70-90㎡");
                   bean1.setEnumeration(i);
                   areaArray.add(bean1);
                   break;
               case 3:
                   NewHouseRegionEntity bean02 =new NewHouseRegionEntity();
                   bean02.setName("90-110㎡");
                   bean02.setEnumeration(i);
                   areaArray.add(bean02);
                   break;
               case 4:
                   NewHouseRegionEntity bean2 =new NewHouseRegionEntity();
                   bean2.setName("110-130㎡");
                   bean2.setEnumeration(i);
                   areaArray.add(bean2);
                   break;
               case 5:
                   NewHouseRegionEntity bean22 =new NewHouseRegionEntity();
                   bean22.setName("130-150㎡");
                   bean22.setEnumeration(i);
                   areaArray.add(bean22);
                   break;
               case 6:
                   NewHouseRegionEntity bean23 =new NewHouseRegionEntity();
                   bean23.setName("150-200㎡");
                   bean23.setEnumeration(i);
                   areaArray.add(bean23);
                   break;
               case 7:
                   NewHouseRegionEntity bean5 =new NewHouseRegionEntity();
                   bean5.setName("200㎡以上");
                   bean5.setEnumeration(i);
                   areaArray.add(bean5);
                   break;
           }
       }
        tabAdapater2 = new PriceAdapater(mContext, areaArray, R.layout.item_address_name);
        LinearLayoutManager areaManager = new LinearLayoutManager(mContext);
        // Replaces the layout manager and adapter set on housetypeView earlier, so this panel
        // lists areaArray through tabAdapater2.
        housetypeView.setLayoutManager(areaManager);
        housetypeView.setAdapter(tabAdapater2);

        tabAdapater2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                String text=areaArray.get(i).getName();
                // Among dash-less labels, the "以下" suffix picks 1..50; the other one maps to
                // 200..3000000.
                if (text.indexOf("-")==-1){
                    if (text.contains("以下")){
                        minArea=1;
                        maxArea=50;
                    }else{
                        minArea=200;
                        maxArea=3000000;
                    }
                }
                else{

                    // The ㎡ unit is stripped before splitting so that both parts parse. For
                    // example, "90-110㎡" becomes "90-110", giving minArea 90 and maxArea 110.
                    String[] s=text.replace("㎡","").split("-");
                    minArea=Integer.parseInt(s[0]);
                    maxArea=Integer.parseInt(s[1]);
                }
                tabAdapater2.setSelectindex(i);
                pageNum=1;
                housetypeLin.setVisibility(View.GONE);
                housetypeTx.setTextColor(getResources().getColor(R.color.textColor3));
                getHouseList();
            }
        });
    }
    /**
     * Latest text of the search box, updated on every edit but sent only with the next
     * getHouseList. It is null until the first edit.
     */
    String searchKey;
    private void getContent() {
        // Fires the hot-house request, the first-page request and three option requests together.
        // Each response is handled on its own, so their order of arrival does not matter.
        getHotHouse();
        getHouseList();
        //findHouseRegion

        NetworkManager.getInstance().findHouseRegion(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<NewHouseRegionEntity>>() {
            @Override
            public void onNext(NetworkResult<NewHouseRegionEntity> result) {
                if (result.isSuccess()) {
                    regionArray.clear();
                    regionArray.addAll(result.getContent());
                    addressAdapater.notifyDataSetChanged();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
            }
        }, false, ""), "tianjinquxian");

        // Same pattern, filling the status chips of the "more" panel.
        NetworkManager.getInstance().findHouseRegion(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<NewHouseRegionEntity>>() {
            @Override
            public void onNext(NetworkResult<NewHouseRegionEntity> result) {
                if (result.isSuccess()) {
                    payStateArray.clear();
                    payStateArray.addAll(result.getContent());
                    payStateAdapater.notifyDataSetChanged();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
            }
        }, false, ""), "xiaoshoustatus");

        // Same pattern, filling the type chips of the "more" panel.
        NetworkManager.getInstance().findHouseRegion(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<NewHouseRegionEntity>>() {
            @Override
            public void onNext(NetworkResult<NewHouseRegionEntity> result) {
                if (result.isSuccess()) {
                    zhuZhaiArray.clear();
                    zhuZhaiArray.addAll(result.getContent());
                    zhuZhaiAdapater.notifyDataSetChanged();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
            }
        }, false, ""), "zhuzhai");

    }

    //热门
    private void getHotHouse() {
        NetworkManager.getInstance().findHouseHot(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<HouseHotEntity>>() {
            @Override
            public void onNext(NetworkResult<HouseHotEntity> result) {
                if (result.isSuccess()) {
                    setHouseHot(result.getEntity());

                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
            }
        }, true, ""), 1);
    }

    private void setHouseHot(HouseHotEntity entity) {
        // A response with no rotation entries changes nothing, leaving any images and click
        // listeners from an earlier call.
        if (entity == null || entity.getRotationList() == null || entity.getRotationList().size() == 0) {
            return;
        }

        List<HouseHotEntity.RotationListBean> bean = entity.getRotationList();
        // Only the first three entries map to the three image views; any further entries are
        // ignored. An entry without cover images loads an empty URL into its slot.
        for (int i = 0; i < entity.getRotationList().size(); i++) {
            switch (i) {
                case 0:
                    if (bean.get(i).getFloorCoverImgEntitys() != null
                            && bean.get(i).getFloorCoverImgEntitys().size() != 0) {
                        GlideUtils.loadImageView(mContext, bean.get(i).getFloorCoverImgEntitys().get(0).getImg_url(), hotHouse1);
                    } else {
                        GlideUtils.loadImageView(mContext, "", hotHouse1);
                    }
                    break;
                case 1:
                    if (bean.get(i).getFloorCoverImgEntitys() != null
                            && bean.get(i).getFloorCoverImgEntitys().size() != 0) {
                        GlideUtils.loadImageView(mContext, bean.get(i).getFloorCoverImgEntitys().get(0).getImg_url(), hotHouse2);
                    } else {
                        GlideUtils.loadImageView(mContext, "", hotHouse2);
                    }
                    break;
                case 2:
                    if (bean.get(i).getFloorCoverImgEntitys() != null
                            && bean.get(i).getFloorCoverImgEntitys().size() != 0) {
                        GlideUtils.loadImageView(mContext, bean.get(i).getFloorCoverImgEntitys().get(0).getImg_url(), hotHouse3);
                    } else {
                        GlideUtils.loadImageView(mContext, "", hotHouse3);
                    }
                    break;
            }

        }
        // Each slot opens the detail screen for its own entry. With fewer than three entries, the
        // get throws and the catch makes that tap do nothing.
        hotHouse1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    HouseHotEntity.RotationListBean houseBean = entity.getRotationList().get(0);
                    Intent intent = new Intent(mContext, HouseDetailsActivity.class);
                    intent.putExtra("houseId", houseBean.getId());
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
        hotHouse2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    HouseHotEntity.RotationListBean houseBean = entity.getRotationList().get(1);
                    Intent intent = new Intent(mContext, HouseDetailsActivity.class);
                    intent.putExtra("houseId", houseBean.getId());
                    startActivity(intent);
                } catch (Exception e) {
                }

            }
        });
        hotHouse3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    HouseHotEntity.RotationListBean houseBean = entity.getRotationList().get(2);
                    Intent intent = new Intent(mContext, HouseDetailsActivity.class);
                    intent.putExtra("houseId", houseBean.getId());
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
    }


    private void getHouseList() {
        // Sends every current filter along with pageNum and pagerSize, so a call made right after
        // any filter change reflects that change.
        NetworkManager.getInstance().findNewHouseList(new ProgressSubscriber<NetworkResult<HouseBean>>(mContext, new SubscriberOnNextListener<NetworkResult<HouseBean>>() {
            @Override
            public void onNext(NetworkResult<HouseBean> result) {
                searchEd.clearFocus();
                RecyclerViewDismiss(recyclerView);
                if (result.isSuccess()) {
                    // Page 1 replaces the shown list; later pages append to it.
                    if (pageNum==1) {
                        HouseArr.clear();
                    }
                    if (result.getContent().size()!=0) {
                        HouseArr.addAll(result.getContent());
                        adapater.notifyDataSetChanged();
                    }else{
                        // An empty page keeps what is shown, reports the end, and steps pageNum
                        // back so the next load-more asks for the same page again. For example, an
                        // empty page 3 leaves pageNum at 2, and the next pull-up requests page 3
                        // again.
                        adapater.notifyDataSetChanged();
                        toastMessage("没有数据了！");
                        if (pageNum!=1){
                            pageNum--;
                        }
                    }
                } else {
                    // A failed result shows the server message and rolls pageNum back the same
                    // way.
                    toastMessage(result.getMessage());
                    if (pageNum!=1){
                        pageNum--;
                    }
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // A transport error also rolls pageNum back and calls RecyclerViewDismiss, as the
                // success path does, but shows no message.
                searchEd.clearFocus();
                if (pageNum!=1){
                    pageNum--;
                }
                RecyclerViewDismiss(recyclerView);
            }
        }, true, "加载中"), pageNum, pagerSize,regionId,payStateId,zhuzhaiIds,minPrice,maxPrice,minArea,maxArea,searchKey);

    }


    /**
     * Any message delivered to this handler re-arms autoplay. play and cancel use the handler only
     * to post and remove runnable.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            play();
        }
    };
    /**
     * Advances the banner one page each time it runs; onPageSelected then records the index the
     * pager settled on.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mBanner.setCurrentItem(++currentIndex);
        }
    };


    private void setClick() {
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Maps the pager page to an indicator dot by modulo; e.g. with 3 images, page 7
                // lights dot 1.
                int postion = i % scaollSize;
                setInitialSavedStates(postion);
            }

            @Override
            public void onPageSelected(int i) {
                currentIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Dragging stops autoplay. When scrolling settles, the current page is set again
                // and the next advance is scheduled 5 seconds later.
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        cancel();
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        mBanner.setCurrentItem(currentIndex, true);
                        play();
                        break;
                }
            }
        });
        searchEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only stores the text; the search itself waits for Enter.
                searchKey=searchEd.getText().toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
        searchEd.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // An Enter key-down starts a page-1 search, and key-up is ignored, so one press
                // runs one search. Returning false leaves the event to the view's normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    pageNum = 1;
                    getHouseList(); //执行搜索方法
                }
                return false;
            }
        });
    }


    private void setInitialSavedStates(int curPosition) {
        try {
            // Enables just the dot at curPosition and disables the rest. Any exception is
            // swallowed, for example when there are fewer dot views than scaollSize.
            for (int j = 0; j < scaollSize; j++) {
                if (j == curPosition) {
                    linearLayout.getChildAt(curPosition).setEnabled(true);
                } else {
                    linearLayout.getChildAt(j).setEnabled(false);
                }
            }
        } catch (Exception e) {
        }
    }

    private void setBanner(List<String> data) {
        // Reads mList rather than data and returns when it is empty; otherwise it records the
        // image count for the dot mapping. The adapter and its dots are created once, and later
        // calls only notify it.
        if (mList.size() == 0) {
            return;
        }
        scaollSize = mList.size();
        if (adapter == null) {
            linearLayout.removeAllViews();
            adapter = new ViewPagerAdapter(mContext, mList,linearLayout);
            mBanner.setAdapter(adapter);

        } else {
            adapter.notifyDataSetChanged();
        }
        adapter.setBananerClick(new ViewPagerAdapter.bananerClick() {
            @Override
            public void clikc(int position) {

            }
        });
        // Schedules the first automatic advance 5 seconds out.
        play();
    }

    public void play() {
        // postDelayed does not replace an earlier pending post, so each call adds one more
        // scheduled advance. cancel removes every pending post of runnable.
        handler.postDelayed(runnable, 5000);
    }

    public void cancel() {
        handler.removeCallbacks(runnable);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_newhouse;
    }


    /**
     * Dispatches the back, filter-tab, map, price-mode and "more" panel buttons. lin1 to lin4 open
     * the address, price, house-type and "more" panels in that order.
     */
    @OnClick({R.id.back, R.id.lin1, R.id.lin2, R.id.lin4, R.id.lin3, R.id.bMap, R.id.danjia, R.id.zongjia,R.id.select_ok,R.id.select_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.lin1:
                select(1);
                break;
            case R.id.lin2:
                select(2);
                break;
            case R.id.lin3:
                select(3);
                break;
            case R.id.lin4:
                select(4);
                break;
            case R.id.bMap:
                 startActivity(BMapActivity.class);
                break;
            case R.id.danjia:
                selectPrice(1);
                break;
            case R.id.zongjia:
                selectPrice(2);
                break;
            case R.id.select_ok:
                // Commits the "more" panel. Its chip selections were held in payStateId and
                // zhuzhaiIds; this closes the panel and reloads page 1 with them.
                moreLin.setVisibility(View.GONE);
                moreTx.setTextColor(getResources().getColor(R.color.textColor3));
                pageNum=1;
                getHouseList();
                break;
            case R.id.select_reset:
                // Clears every filter, the search text and the row highlights back to their
                // starting state, then reloads page 1. Setting the search text to "" also fires
                // afterTextChanged, which stores the empty key again.
                zhuzhaiIds.clear();
                zhuZhaiAdapater.setSelect(zhuzhaiIds);
                payStateId.clear();
                payStateAdapater.setSelect(payStateId);
                addressAdapater.clearSelect();
                regionId.clear();
                minPrice=0;
                maxPrice=0;
                minArea=0;
                maxArea=0;
                searchKey=  "";
                searchEd.setText("");

                priceAdapater.setSelectindex(9999);
                tabAdapater2.setSelectindex(9999);
                pageNum=1;
                getHouseList();
                toastMessage("重置成功");
                break;
        }
    }

    private void selectPrice(int i) {
        // Both labels go to textColor3 first, so only the tapped one ends up highlighted. This
        // changes colours only and sends no request.
        danjia.setTextColor(getResources().getColor(R.color.textColor3));
        zongjia.setTextColor(getResources().getColor(R.color.textColor3));
        switch (i) {
            case 1:
                danjia.setTextColor(getResources().getColor(R.color.textColor2));
                break;
            case 2:
                zongjia.setTextColor(getResources().getColor(R.color.textColor2));
                break;
        }
    }

    private void select(int i) {
        // All four tab labels are dimmed first. The chosen panel then toggles while the other
        // three are hidden, so at most one panel is open and only its label shows textColor2.
        // Tapping the tab of an open panel closes it.
        addressTx.setTextColor(getResources().getColor(R.color.textColor3));
        priceTx.setTextColor(getResources().getColor(R.color.textColor3));
        housetypeTx.setTextColor(getResources().getColor(R.color.textColor3));
        moreTx.setTextColor(getResources().getColor(R.color.textColor3));
        switch (i) {
            case 1:
                priceLin.setVisibility(View.GONE);
                housetypeLin.setVisibility(View.GONE);
                moreLin.setVisibility(View.GONE);
                if (addressLin.getVisibility() == View.VISIBLE) {
                    addressLin.setVisibility(View.GONE);
                    addressTx.setTextColor(getResources().getColor(R.color.textColor3));
                } else {
                    addressLin.setVisibility(View.VISIBLE);
                    addressTx.setTextColor(getResources().getColor(R.color.textColor2));
                }
                break;
            case 2:
                addressLin.setVisibility(View.GONE);
                housetypeLin.setVisibility(View.GONE);
                moreLin.setVisibility(View.GONE);
                if (priceLin.getVisibility() == View.VISIBLE) {
                    priceLin.setVisibility(View.GONE);
                    priceTx.setTextColor(getResources().getColor(R.color.textColor3));
                } else {
                    priceLin.setVisibility(View.VISIBLE);
                    priceTx.setTextColor(getResources().getColor(R.color.textColor2));
                }
                break;
            case 3:
                addressLin.setVisibility(View.GONE);
                priceLin.setVisibility(View.GONE);
                moreLin.setVisibility(View.GONE);
                if (housetypeLin.getVisibility() == View.VISIBLE) {
                    housetypeLin.setVisibility(View.GONE);
                    housetypeTx.setTextColor(getResources().getColor(R.color.textColor3));
                } else {
                    housetypeLin.setVisibility(View.VISIBLE);
                    housetypeTx.setTextColor(getResources().getColor(R.color.textColor2));
                }
                break;
            case 4:
                addressLin.setVisibility(View.GONE);
                priceLin.setVisibility(View.GONE);
                housetypeLin.setVisibility(View.GONE);
                if (moreLin.getVisibility() == View.VISIBLE) {
                    moreLin.setVisibility(View.GONE);
                    moreTx.setTextColor(getResources().getColor(R.color.textColor3));
                } else {
                    moreLin.setVisibility(View.VISIBLE);
                    moreTx.setTextColor(getResources().getColor(R.color.textColor2));
                }
                break;

        }
    }


}
