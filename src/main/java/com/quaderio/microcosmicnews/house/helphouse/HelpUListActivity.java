/*
 * Shows a paged list of houses that the user can narrow by search text, region, price range, room
 * layout and two server-supplied option sets. Each filter is edited in its own popup shown under
 * the filter bar. setupView first copies any preselected filters from the starting Intent into
 * fields, then builds the popups, attaches the adapter to the shared row list and fires the first
 * requests. Every submit, search or pull writes the shared filter fields and calls getHouseList,
 * which sends all of them at once. Its response either replaces or extends the row list.
 * closeOther and closeAll keep each filter label's color and arrow icon in step with the popups
 * and the selected filters.
 */
package com.quaderio.microcosmicnews.house.helphouse;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.dialog.GridlePopowinow;
import com.quaderio.microcosmicnews.dialog.ListSelectPopowinow;
import com.quaderio.microcosmicnews.dialog.PricePopowinow;
import com.quaderio.microcosmicnews.house.HouseDetailsActivity;
import com.quaderio.microcosmicnews.house.helphouse.adapater.ListAdapater;
import com.quaderio.microcosmicnews.network.bean.follow.CacheEntity;
import com.quaderio.microcosmicnews.network.bean.house.HouseBean;
import com.quaderio.microcosmicnews.network.bean.house.NewHouseRegionEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;

public class HelpUListActivity extends BaseActivity {

    /**
     * Pull-to-refresh list whose refresh and load-more callbacks drive pageNum and getHouseList.
     */
    @BindView(R.id.recy)
    PullToRefreshRecyclerView refreshRecyclerView;
    /**
     * Rows shown by the list; the same instance is handed to ListAdapater, so getHouseList changes
     * it in place (clear on page 1, append otherwise) and then calls notifyDataSetChanged.
     */
    ArrayList<HouseBean> list = new ArrayList<>();
    @BindView(R.id.search_ed)
    EditText search;
    /**
     * Updated on every edit but only sent when a request is made, whether by the Enter key, a
     * pull, a load-more or a filter submit.
     */
    String  searchKey ="";
    /**
     * 1-based page number; load-more raises it before requesting, and a failed, unsuccessful or
     * empty later page lowers it again, so it ends up on the last page that actually returned
     * rows.
     */
    int pageNum = 1;
    /**
     * Page size sent with every request; it is never changed.
     */
    int pagerSize = 10;

    //地址
    @BindView(R.id.address_tx)
    TextView addressTx;

    /**
     * Region options from codeGetAllQX, handed to listSelectPopowinow; addressPostion from the
     * Intent indexes into this list.
     */
    ArrayList<CacheEntity> addressArray = new ArrayList<>();
    /**
     * Region ids sent as the region filter; a popup submit leaves exactly one id here, but the
     * Intent may supply a longer list.
     */
    ArrayList<Integer> regionId = new ArrayList<>();

    //室内户型
    ArrayList<NewHouseRegionEntity> zhuzhaiArray = new ArrayList<>();
    /**
     * The eight fixed layout options built locally by setHuxing rather than fetched.
     */
    ArrayList<NewHouseRegionEntity> fangxingArray = new ArrayList<>();
    /**
     * Anchor view under which every popup wrapper is positioned.
     */
    @BindView(R.id.viewLin)
    LinearLayout viewLin;

    @BindView(R.id.price_tx)
    TextView priceTx;
    @BindView(R.id.huxing_tx)
    TextView huxingTx;
    @BindView(R.id.leixing_tx)
    TextView leixingTx;
    @BindView(R.id.zhuangxiu_tx)
    TextView zhuangxiuTx;


    ListAdapater listAdapater;

    /**
     * Popup content views, created once in initView; their callbacks write the filter fields.
     */
    PricePopowinow pricePopowinow;
    GridlePopowinow zhuzhaiPopowinow;

    GridlePopowinow zhuangxiuPopowinow;
    GridlePopowinow huxingPopowinow;
    ListSelectPopowinow listSelectPopowinow;
    /**
     * XPopup wrappers created lazily on the first tap of a tab: basePopupView holds the region
     * popup, 1 the price popup, 2 the layout popup, 3 zhuzhaiPopowinow and 4 zhuangxiuPopowinow,
     * and closeOther depends on this pairing.
     */
    BasePopupView basePopupView;
    BasePopupView basePopupView1;
    BasePopupView basePopupView2;
    BasePopupView basePopupView3;
    BasePopupView basePopupView4;

    /**
     * Price bounds sent with each request; 0 means no bound, and closeAll looks only at minPrice
     * when deciding the label color.
     */
    int minPrice;
    int maxPrice;
    /**
     * Ids picked in the matching grid popups; each list is cleared and refilled on submit and sent
     * in full with every request.
     */
    ArrayList<Integer> zhuzhaiIds = new ArrayList<>();
    ArrayList<Integer> fangxingIds = new ArrayList<>();

    ArrayList<NewHouseRegionEntity> zhuangxiuArray = new ArrayList<>();

    ArrayList<Integer> zhuangxiuIds = new ArrayList<>();

    /**
     * Preselected popup positions from the Intent; -1 means nothing was preselected.
     */
    int pricePostion = -1;
    int addressPostion = -1;


    @Override
    protected int setLayout() {
        return R.layout.activity_help_u_list;
    }

    /**
     * The order matters: the Intent must be read before initView so the popups can be preselected,
     * and the adapter must exist before getContent starts a list request whose response calls
     * notifyDataSetChanged.
     */
    @Override
    protected void setupView() {
        getIntentContent();
        initView();
        initAdapater();
        initClick();
        getContent();
    }

    private void initClick() {


        // Enables both pull-to-refresh and load-more, so each gesture reaches the listener below.
        refreshRecyclerView.setRefreshLimitHeight(200);
        refreshRecyclerView.setPullRefreshEnabled(true);  //打开刷新开关
        refreshRecyclerView.setLoadingMoreEnabled(true); //打开更多开关
        refreshRecyclerView.displayLastRefreshTime(true);

        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 so the response clears the old rows instead of appending to them.
                pageNum = 1;
                getHouseList();
            }

            @Override
            public void onLoadMore() { //加载更多
                // Raised before the request because getHouseList reads pageNum when it builds the
                // call; the response handlers undo this if no rows come back.
                pageNum++;
                getHouseList();
            }
        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only stores the text; no request is sent while typing.
                searchKey = search.getText().toString();
            }
        });


        search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down Enter event triggers a search, so a single Enter press does
                // not send a second request on key-up; returning false still lets the EditText
                // handle the key itself.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {

                    pageNum = 1;
                    getHouseList();
                }
                return false;
            }
        });


    }

    /**
     * The starting Intent must carry all four integer-list extras: getIntegerArrayListExtra
     * returns null for a missing key, and addAll(null) throws a NullPointerException.
     */
    private void getIntentContent() {
        pricePostion = getIntent().getIntExtra("pricePostion",-1);
        // Prices arrive as long extras under the keys spelled here and are narrowed to int.
        minPrice = (int) getIntent().getLongExtra("peiceMin",0);
        maxPrice = (int) getIntent().getLongExtra("peiceMax",0);
        fangxingIds.clear();
        fangxingIds.addAll(getIntent().getIntegerArrayListExtra("huxingIds"));
        zhuzhaiIds.clear();
        zhuzhaiIds.addAll(getIntent().getIntegerArrayListExtra("zhuzhaiIds"));
        zhuangxiuIds.clear();
        zhuangxiuIds.addAll(getIntent().getIntegerArrayListExtra("bqIds"));
        regionId.clear();
        regionId.addAll(getIntent().getIntegerArrayListExtra("address"));
        addressPostion = getIntent().getIntExtra("quyuPostion",-1);

    }

    private void initView() {

        listSelectPopowinow = new ListSelectPopowinow(mContext);
        // Cancel resets the label and clears the region filter without requesting, so the rows
        // stay as they are until the next request drops the region.
        listSelectPopowinow.setcancleCallback(new ListSelectPopowinow.cancleCallback() {
            @Override
            public void submit() {
                addressTx.setText("区域  ");
                regionId.clear();
                addressTx.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        });
        // s must parse as an int, or Integer.parseInt throws NumberFormatException; for example, s
        // "12" leaves regionId as [12] and reloads page 1.
        listSelectPopowinow.setCallback(new ListSelectPopowinow.submitCallback() {
            @Override
            public void submit(String s, String text) {
                regionId.clear();
                regionId.add(Integer.parseInt(s));
                addressTx.setText(text);
                pageNum = 1;
                getHouseList();
            }
        });
        // Dismisses through basePopupView, which is set only once the region tab has been tapped.
        listSelectPopowinow.setDismiss(new ListSelectPopowinow.dismiss() {
            @Override
            public void dismis() {
                basePopupView.dismiss();
                addressTx.setText("区域  ");
                addressTx.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        });
        pricePopowinow = new PricePopowinow(mContext);
        // Type 1 is passed into PricePopowinow, which decides what it means.
        pricePopowinow.setType(1);
        pricePopowinow.setcancleCallback(new PricePopowinow.cancleCallback() {
            @Override
            public void submit() {
                priceTx.setText("价格  ");
                priceTx.setTextColor(mContext.getResources().getColor(R.color.black));
                minPrice = 0;
                maxPrice = 0;
            }
        });

        // The long bounds are cast to int for the request, but the label shows the long values,
        // for example "100-300".
        pricePopowinow.setCallback(new PricePopowinow.submitCallback() {
            @Override
            public void submit(String s, long aLong, long aLong1) {
                minPrice = (int) aLong;
                maxPrice = (int) aLong1;
                priceTx.setText(aLong + "-" + aLong1);
                pageNum = 1;
                getHouseList();
            }
        });
        pricePopowinow.setDismiss(new PricePopowinow.dismiss() {
            @Override
            public void dismis() {
                priceTx.setText("价格  ");
                priceTx.setTextColor(mContext.getResources().getColor(R.color.black));
                basePopupView1.dismiss();
            }
        });

        // A price preselected in the Intent marks its position in the popup and shows the range on
        // the label; closeOther(2) then turns the label red with an up arrow even though no popup
        // is open.
        if (pricePostion != -1) {
            pricePopowinow.setPostion(pricePostion);;
            priceTx.setText(minPrice + "-" + maxPrice);
            closeOther(2);
        }


        // setHuxing must fill fangxingArray before setArrayList hands it to the popup, because
        // this popup never gets server options.
        huxingPopowinow = new GridlePopowinow(mContext);

        setHuxing();
        huxingPopowinow.setArrayList(fangxingArray);
        huxingPopowinow.setcancleCallback(new GridlePopowinow.cancleCallback() {
            @Override
            public void submit() {
                huxingTx.setText("户型  ");
                huxingTx.setTextColor(mContext.getResources().getColor(R.color.black));
                fangxingIds.clear();
            }
        });
        huxingPopowinow.setCallback(new GridlePopowinow.submitCallback() {
            @Override
            public void submit(ArrayList<Integer> integers) {
                fangxingIds.clear();
                fangxingIds.addAll(integers);
                // The label shows the number of picked ids, for example three picks give "户型(3)".
                huxingTx.setText("户型(" + fangxingIds.size() + ")");
                pageNum = 1;
                getHouseList();
            }
        });
        huxingPopowinow.setDismiss(new GridlePopowinow.dismiss() {
            @Override
            public void dismis() {
                huxingTx.setText("户型  ");
                huxingTx.setTextColor(mContext.getResources().getColor(R.color.black));
                basePopupView2.dismiss();
            }
        });

        // Ids preselected in the Intent are marked in the popup at once, since the layout options
        // already exist locally.
        if (fangxingIds.size() != 0) {

            huxingPopowinow.setIds(fangxingIds);
            huxingTx.setText("户型(" + fangxingIds.size() + ")");
            closeOther(3);

        }

        // This popup gets its options later, from the zhuzhai request in getContent, where any
        // preselected ids are applied.
        zhuzhaiPopowinow = new GridlePopowinow(mContext);

        zhuzhaiPopowinow.setcancleCallback(new GridlePopowinow.cancleCallback() {
            @Override
            public void submit() {
                leixingTx.setText("类型  ");
                leixingTx.setTextColor(mContext.getResources().getColor(R.color.black));
                zhuzhaiIds.clear();
            }
        });
        zhuzhaiPopowinow.setCallback(new GridlePopowinow.submitCallback() {
            @Override
            public void submit(ArrayList<Integer> integers) {
                zhuzhaiIds.clear();
                zhuzhaiIds.addAll(integers);
                leixingTx.setText("类型(" + zhuzhaiIds.size() + ")");
                pageNum = 1;
                getHouseList();
            }
        });
        zhuzhaiPopowinow.setDismiss(new GridlePopowinow.dismiss() {
            @Override
            public void dismis() {
                leixingTx.setText("类型  ");
                leixingTx.setTextColor(mContext.getResources().getColor(R.color.black));
                basePopupView3.dismiss();
            }
        });

        // Options arrive from the zhuangxiuzhuangkuang request in getContent, which also applies
        // any preselected ids.
        zhuangxiuPopowinow = new GridlePopowinow(mContext);

        zhuangxiuPopowinow.setcancleCallback(new GridlePopowinow.cancleCallback() {
            @Override
            public void submit() {
                zhuangxiuTx.setText("装修  ");
                zhuangxiuTx.setTextColor(mContext.getResources().getColor(R.color.black));
                zhuangxiuIds.clear();
            }
        });
        zhuangxiuPopowinow.setCallback(new GridlePopowinow.submitCallback() {
            @Override
            public void submit(ArrayList<Integer> integers) {
                zhuangxiuIds.clear();
                zhuangxiuIds.addAll(integers);
                zhuangxiuTx.setText("装修(" + zhuangxiuIds.size() + ")");
                pageNum = 1;
                getHouseList();
            }
        });
        zhuangxiuPopowinow.setDismiss(new GridlePopowinow.dismiss() {
            @Override
            public void dismis() {
                zhuangxiuTx.setText("装修  ");
                zhuangxiuTx.setTextColor(mContext.getResources().getColor(R.color.black));
                basePopupView4.dismiss();
            }
        });
    }

    /**
     * Builds entries with names "1室" to "8室" and enumeration values 1 to 8; for example, i = 2
     * adds the entry named "3室" with enumeration 3. A second call would append another eight
     * entries.
     */
    private void setHuxing() {

        for (int i = 0; i < 8; i++) {

            switch (i) {
                case 0:
                    NewHouseRegionEntity newHouseRegionEntity1 = new NewHouseRegionEntity();
                    newHouseRegionEntity1.setName("1室");
                    newHouseRegionEntity1.setEnumeration(1);
                    fangxingArray.add(newHouseRegionEntity1);
                    break;
                case 1:
                    NewHouseRegionEntity newHouseRegionEntity2 = new NewHouseRegionEntity();
                    newHouseRegionEntity2.setName("2室");
                    newHouseRegionEntity2.setEnumeration(2);
                    fangxingArray.add(newHouseRegionEntity2);
                    break;
                case 2:
                    NewHouseRegionEntity newHouseRegionEntity3 = new NewHouseRegionEntity();
                    newHouseRegionEntity3.setName("3室");
                    newHouseRegionEntity3.setEnumeration(3);
                    fangxingArray.add(newHouseRegionEntity3);
                    break;
                case 3:
                    NewHouseRegionEntity newHouseRegionEntity4 = new NewHouseRegionEntity();
                    newHouseRegionEntity4.setName("4室");
                    newHouseRegionEntity4.setEnumeration(4);
                    fangxingArray.add(newHouseRegionEntity4);
                    break;
                case 4:
                    NewHouseRegionEntity newHouseRegionEntity5 = new NewHouseRegionEntity();
                    newHouseRegionEntity5.setName("5室");
                    newHouseRegionEntity5.setEnumeration(5);
                    fangxingArray.add(newHouseRegionEntity5);
                    break;
                case 5:
                    NewHouseRegionEntity newHouseRegionEntity6 = new NewHouseRegionEntity();
                    newHouseRegionEntity6.setName("6室");
                    newHouseRegionEntity6.setEnumeration(6);
                    fangxingArray.add(newHouseRegionEntity6);
                    break;
                case 6:
                    NewHouseRegionEntity newHouseRegionEntity7 = new NewHouseRegionEntity();
                    newHouseRegionEntity7.setName("7室");
                    newHouseRegionEntity7.setEnumeration(7);
                    fangxingArray.add(newHouseRegionEntity7);
                    break;
                case 7:
                    NewHouseRegionEntity newHouseRegionEntity8 = new NewHouseRegionEntity();
                    newHouseRegionEntity8.setName("8室");
                    newHouseRegionEntity8.setEnumeration(8);
                    fangxingArray.add(newHouseRegionEntity8);
                    break;
            }

        }

    }

    /**
     * Starts the region, zhuangxiu-option, house-list and zhuzhai-option requests one after
     * another without waiting. Their responses can arrive in any order, and each response that
     * applies a preselection calls closeOther on its own, so whichever arrives last decides which
     * tab looks open.
     */
    private void getContent() {
        NetworkManager.getInstance().codeGetAllQX(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<CacheEntity>>() {
            @Override
            public void onNext(NetworkResult<CacheEntity> cacheEntityNetworkResult) {
                if (cacheEntityNetworkResult.isSuccess()) {
                    addressArray.clear();
                    addressArray.addAll(cacheEntityNetworkResult.getContent());
                    listSelectPopowinow.setArray(addressArray);
                    // addressPostion is used directly as an index, so it must fall inside the
                    // region list the server returns.
                    if (addressPostion != -1) {
                        addressTx.setText(addressArray.get(addressPostion).getName());
                        listSelectPopowinow.setPostion(addressPostion);
                        closeOther(1);
                    }
                }

            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                toastMessage("区域加载失败，请检查网络");
            }
        }, false, ""), CFLconfig.downCityCode, 0);

        NetworkManager.getInstance().findHouseRegion(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<NewHouseRegionEntity>>() {
            @Override
            public void onNext(NetworkResult<NewHouseRegionEntity> cacheEntityNetworkResult) {
                if (cacheEntityNetworkResult.isSuccess()) {
                    zhuangxiuArray.clear();
                    zhuangxiuArray.addAll(cacheEntityNetworkResult.getContent());
                    // A successful response replaces the options, so a later response overwrites
                    // earlier ones.
                    zhuangxiuPopowinow.setArrayList(zhuangxiuArray);
                    if (zhuangxiuIds.size() != 0) {
                        zhuangxiuPopowinow.setIds(zhuangxiuIds);
                        zhuangxiuTx.setText("装修(" + zhuangxiuIds.size() + ")");
                        closeOther(5);
                    }
                }

            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                toastMessage("装修加载失败，请检查网络");
            }
        }, false, ""), "zhuangxiuzhuangkuang");

        // The first page is requested without waiting for the option lists, because the
        // preselected ids are already in the filter fields.
        getHouseList();

        NetworkManager.getInstance().findHouseRegion(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<NewHouseRegionEntity>>() {
            @Override
            public void onNext(NetworkResult<NewHouseRegionEntity> cacheEntityNetworkResult) {
                if (cacheEntityNetworkResult.isSuccess()) {
                    zhuzhaiArray.clear();
                    zhuzhaiArray.addAll(cacheEntityNetworkResult.getContent());
                    zhuzhaiPopowinow.setArrayList(zhuzhaiArray);
                    if (zhuzhaiIds.size() != 0) {
                        zhuzhaiPopowinow.setIds(zhuzhaiIds);
                        leixingTx.setText("类型(" + zhuzhaiIds.size() + ")");
                        closeOther(4);
                    }
                }

            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                toastMessage("住宅类型加载失败，请检查网络");
            }
        }, false, ""), "zhuzhai");


    }

    /**
     * Sends a snapshot of every filter field as it is at call time, together with fixed arguments
     * (null and two 0L values) in their set slots; changing a filter afterwards does not affect a
     * request already sent.
     */
    private void getHouseList() {

        NetworkManager.getInstance().findNewHouseList(new ProgressSubscriber<NetworkResult<HouseBean>>(mContext, new SubscriberOnNextListener<NetworkResult<HouseBean>>() {
            @Override
            public void onNext(NetworkResult<HouseBean> translateEntityNetworkResult) {
                // Stops the pull and load-more indicators on every response. An unsuccessful one
                // leaves the rows unchanged and undoes a load-more increment, like an error does.
                RecyclerViewDismiss(refreshRecyclerView);
                if (translateEntityNetworkResult.isSuccess()) {
                    // Page 1 means a refresh or a changed filter, so the old rows are dropped
                    // before the new ones are added.
                    if (pageNum == 1) {
                        list.clear();
                    }

                    // An empty later page shows a toast and moves back one page; for example,
                    // pageNum 3 returning nothing goes back to 2, so the next load-more asks for 3
                    // again. An empty first page leaves the list cleared.
                    if (translateEntityNetworkResult.getContent().size() != 0) {
                        list.addAll(translateEntityNetworkResult.getContent());
                    } else {
                        if (pageNum != 1) {
                            toastMessage("没有数据了");
                            pageNum--;
                        }
                    }


                    // Needed because the adapter holds the same list object and is not told of
                    // changes otherwise.
                    listAdapater.notifyDataSetChanged();
                } else if (pageNum != 1) {
                    pageNum--;
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // A failed later-page request undoes the increment, so the same page is requested
                // again next time.
                if (pageNum != 1) {
                    pageNum--;
                }
                RecyclerViewDismiss(refreshRecyclerView);
            }
        }, true, "加载中"), pageNum, pagerSize, regionId, null, zhuzhaiIds, minPrice, maxPrice, 0L, 0L, searchKey, CFLconfig.downCityCode,fangxingIds);

    }

    /**
     * The adapter is built on the shared list, so positions given to the click listener index
     * straight into it.
     */
    private void initAdapater() {
        listAdapater = new ListAdapater(mContext, list, R.layout.item_helpu_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        refreshRecyclerView.setLayoutManager(layoutManager);
        refreshRecyclerView.setAdapter(listAdapater);
        listAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HouseBean entity = list.get(position);
                Intent startIntent = new Intent(mContext, HouseDetailsActivity.class);
                // Only the house id is passed on; the details screen loads the rest itself.
                startIntent.putExtra("houseId", entity.getId());

                startActivity(startIntent);
            }
        });
    }


    /**
     * Each tab toggles its popup: the first tap creates and shows the wrapper; later taps dismiss
     * it if it is showing (and reset the labels via closeAll) or show it again (and highlight it
     * via closeOther).
     */
    @OnClick({R.id.back, R.id.lin1,R.id.lin2,R.id.lin3,R.id.lin4,R.id.lin5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.lin1:
                if (basePopupView == null) {
                    // Outside taps neither close the popup nor are blocked by it, so another tab
                    // can be tapped while one popup is open, and closeOther then hides the rest.
                    basePopupView = new XPopup.Builder(mContext).atView(viewLin).hasShadowBg(true).dismissOnTouchOutside(false).isClickThrough(true).asCustom(listSelectPopowinow);
                    basePopupView.show();
                    closeOther(1);
                } else {
                    if (basePopupView.isShow()) {
                        basePopupView.dismiss();
                        closeAll();
                    } else {
                        basePopupView.show();
                        closeOther(1);
                    }
                }


                break;
            case R.id.lin2:
                if (basePopupView1 == null) {
                    basePopupView1 = new XPopup.Builder(mContext).atView(viewLin).hasShadowBg(true).dismissOnTouchOutside(false).isClickThrough(true).asCustom(pricePopowinow);
                    basePopupView1.show();
                    closeOther(2);
                } else {
                    if (basePopupView1.isShow()) {
                        basePopupView1.dismiss();
                        closeAll();
                    } else {
                        basePopupView1.show();
                        closeOther(2);
                    }
                }
                break;
            case R.id.lin3:
                if (basePopupView2 == null) {
                    basePopupView2 = new XPopup.Builder(mContext).atView(viewLin).hasShadowBg(true).dismissOnTouchOutside(false).isClickThrough(true).asCustom(huxingPopowinow);
                    basePopupView2.show();
                    closeOther(3);
                } else {
                    if (basePopupView2.isShow()) {
                        basePopupView2.dismiss();
                        closeAll();
                    } else {
                        basePopupView2.show();
                        closeOther(3);
                    }
                }

                break;
            case R.id.lin4:
                if (basePopupView3 == null) {
                    basePopupView3 = new XPopup.Builder(mContext).atView(viewLin).hasShadowBg(true).dismissOnTouchOutside(false).isClickThrough(true).asCustom(zhuzhaiPopowinow);
                    basePopupView3.show();
                    closeOther(4);
                } else {
                    if (basePopupView3.isShow()) {
                        basePopupView3.dismiss();
                        closeAll();
                    } else {
                        basePopupView3.show();
                        closeOther(4);
                    }
                }
                break;
            case R.id.lin5:
                if (basePopupView4 == null) {
                    basePopupView4 = new XPopup.Builder(mContext).atView(viewLin).hasShadowBg(true).dismissOnTouchOutside(false).isClickThrough(true).asCustom(zhuangxiuPopowinow);
                    basePopupView4.show();
                    closeOther(5);
                } else {
                    if (basePopupView4.isShow()) {
                        basePopupView4.dismiss();
                        closeAll();
                    } else {
                        basePopupView4.show();
                        closeOther(5);
                    }
                }
                break;

        }
    }

    /**
     * closeAll first resets every label to its filter-state color and a down arrow; then the
     * chosen tab (1 region, 2 price, 3 layout, 4 zhuzhai, 5 zhuangxiu) turns red with an up arrow,
     * and every other wrapper that exists and is showing is dismissed. Any exception raised here
     * is caught and ignored.
     */
    private void closeOther(int i) {

        closeAll();
        try {
            switch (i) {
                case 1:

                    addressTx.setTextColor(mContext.getResources().getColor(R.color.red));
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.back_top);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    addressTx.setCompoundDrawables(null, null, drawable, null);
                    // Each wrapper is null until its tab is first tapped, so it is checked before
                    // isShow is called.
                    if (basePopupView1 != null&&basePopupView1.isShow()) {
                        basePopupView1.dismiss();
                    }
                    if (basePopupView2 != null&&basePopupView2.isShow()) {
                        basePopupView2.dismiss();
                    }
                    if (basePopupView3 != null&&basePopupView3.isShow()) {
                        basePopupView3.dismiss();
                    }
                    if (basePopupView4 != null&&basePopupView4.isShow()) {
                        basePopupView4.dismiss();
                    }


                    break;

                case 2:
                    priceTx.setTextColor(mContext.getResources().getColor(R.color.red));
                    Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.back_top);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    priceTx.setCompoundDrawables(null, null, drawable1, null);
                    if (basePopupView != null&&basePopupView.isShow()) {
                        basePopupView.dismiss();
                    }
                    if (basePopupView2 != null&&basePopupView2.isShow()) {
                        basePopupView2.dismiss();
                    }
                    if (basePopupView3 != null&&basePopupView3.isShow()) {
                        basePopupView3.dismiss();
                    }
                    if (basePopupView4 != null&&basePopupView4.isShow()) {
                        basePopupView4.dismiss();
                    }



                    break;

                case 3:
                    huxingTx.setTextColor(mContext.getResources().getColor(R.color.red));
                    Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.back_top);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    huxingTx.setCompoundDrawables(null, null, drawable2, null);
                    if (basePopupView1 != null&&basePopupView1.isShow()) {
                        basePopupView1.dismiss();
                    }
                    if (basePopupView != null&&basePopupView.isShow()) {
                        basePopupView.dismiss();
                    }
                    if (basePopupView3 != null&&basePopupView3.isShow()) {
                        basePopupView3.dismiss();
                    }
                    if (basePopupView4 != null&&basePopupView4.isShow()) {
                        basePopupView4.dismiss();
                    }


                    break;
                case 4:
                    leixingTx.setTextColor(mContext.getResources().getColor(R.color.red));
                    Drawable drawable3 = mContext.getResources().getDrawable(R.mipmap.back_top);
                    drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                    leixingTx.setCompoundDrawables(null, null, drawable3, null);
                    if (basePopupView1 != null&&basePopupView1.isShow()) {
                        basePopupView1.dismiss();
                    }
                    if (basePopupView2 != null&&basePopupView2.isShow()) {
                        basePopupView2.dismiss();
                    }
                    if (basePopupView != null&&basePopupView.isShow()) {
                        basePopupView.dismiss();
                    }
                    if (basePopupView4 != null&&basePopupView4.isShow()) {
                        basePopupView4.dismiss();
                    }

                    break;

                case 5:
                    zhuangxiuTx.setTextColor(mContext.getResources().getColor(R.color.red));
                    Drawable drawable4 = mContext.getResources().getDrawable(R.mipmap.back_top);
                    drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                    zhuangxiuTx.setCompoundDrawables(null, null, drawable4, null);
                    if (basePopupView1 != null&&basePopupView1.isShow()) {
                        basePopupView1.dismiss();
                    }
                    if (basePopupView != null&&basePopupView.isShow()) {
                        basePopupView.dismiss();
                    }
                    if (basePopupView2 != null&&basePopupView2.isShow()) {
                        basePopupView2.dismiss();
                    }
                    if (basePopupView3 != null&&basePopupView3.isShow()) {
                        basePopupView3.dismiss();
                    }

                    break;
            }
        }catch (Exception e){


        }


    }


    /**
     * Marks a label red while its filter holds a value and black otherwise, then gives all five
     * labels the down arrow. Price looks only at minPrice, so a range of 0 to 500 shows black
     * while 100 to 500 shows red.
     */
    void closeAll() {
        if (regionId.size() != 0) {
            addressTx.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            addressTx.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        if (minPrice != 0) {
            priceTx.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            priceTx.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        if (fangxingIds.size() != 0) {
            huxingTx.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            huxingTx.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        if (zhuzhaiIds.size() != 0) {
            leixingTx.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            leixingTx.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        if (zhuangxiuIds.size() != 0) {
            zhuangxiuTx.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            zhuangxiuTx.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        // Each label gets its own Drawable with bounds set to its minimum size, since
        // setCompoundDrawables draws nothing for a drawable with empty bounds.
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.back_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        addressTx.setCompoundDrawables(null, null, drawable, null);
        Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.back_down);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        priceTx.setCompoundDrawables(null, null, drawable1, null);

        Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.back_down);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        huxingTx.setCompoundDrawables(null, null, drawable2, null);
        Drawable drawable3 = mContext.getResources().getDrawable(R.mipmap.back_down);
        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
        leixingTx.setCompoundDrawables(null, null, drawable3, null);
        Drawable drawable4 = mContext.getResources().getDrawable(R.mipmap.back_down);
        drawable4.setBounds(0, 0, drawable3.getMinimumWidth(), drawable4.getMinimumHeight());
        zhuangxiuTx.setCompoundDrawables(null, null, drawable4, null);

    }
}
