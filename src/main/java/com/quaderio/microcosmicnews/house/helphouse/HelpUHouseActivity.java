/*
 * Collects housing-search criteria from six tile grids and passes them to HelpUListActivity when
 * the start button is tapped. The price and room-count tables are built locally, while the region,
 * housing-type and tag lists come from three network requests fired once the adapters exist. Tap
 * listeners write into shared fields: a position plus a min/max range for the single-choice grids,
 * and toggled ID lists for the multi-choice ones. onClick reads those fields to build the Intent.
 * select() switches between two price tabs, showing one grid and zeroing the other tab's range and
 * selection.
 */
package com.quaderio.microcosmicnews.house.helphouse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.house.adapater.TabAdapaterLow;
import com.quaderio.microcosmicnews.house.helphouse.adapater.PriceTabAdapater;
import com.quaderio.microcosmicnews.network.bean.house.NewHouseRegionEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.ArrayList;

/** 帮U找房*/
public class HelpUHouseActivity extends BaseActivity {


    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    /**
     * The left and right tab headers and their underline views are recoloured and shown or hidden
     * only by select().
     */
    @BindView(R.id.left_tx)
    TextView leftTx;
    @BindView(R.id.left_index)
    View leftIndex;
    @BindView(R.id.right_tx)
    TextView rightTx;
    @BindView(R.id.right_index)
    View rightIndex;
    /**
     * Two alternative price grids share one screen area, and select() keeps at most one of them
     * visible.
     */
    @BindView(R.id.price_recy1)
    RecyclerView priceRecy1;
    @BindView(R.id.price_recy2)
    RecyclerView priceRecy2;
    @BindView(R.id.quyu_recy)
    RecyclerView quyuRecy;
    @BindView(R.id.huxing_recy)
    RecyclerView huxingRecy;
    @BindView(R.id.leixing_recy)
    RecyclerView leixing;
    @BindView(R.id.bq_recy)
    RecyclerView bqRecy;

    /**
     * State for the first price table: pricePostion stays -1 and both bounds stay 0 until a tile
     * is tapped or select(2) zeroes them.
     */
    PriceTabAdapater priceAdapater;
    ArrayList<NewHouseRegionEntity> priceArray = new ArrayList<NewHouseRegionEntity>();
    int pricePostion = -1;
    long minPrice1, maxPrice1;
    /**
     * State for the second price table, whose bounds are parsed from the tapped tile's label
     * rather than stored on the entity.
     */
    PriceTabAdapater priceAdapater2;
    ArrayList<NewHouseRegionEntity> priceArray2 = new ArrayList<NewHouseRegionEntity>();
    long minPrice, maxPrice;

    /**
     * The region grid uses the single-select PriceTabAdapater; the other three server or room
     * lists use TabAdapaterLow with a set of selected IDs.
     */
    PriceTabAdapater  quyuAdapater;
    TabAdapaterLow fangxingAdapater, leixingAdapater, bqAdapater;
    ArrayList<NewHouseRegionEntity> quyuArray = new ArrayList<NewHouseRegionEntity>(), fangxingArray = new ArrayList<NewHouseRegionEntity>(), leixingArray = new ArrayList<NewHouseRegionEntity>(),bqArray = new ArrayList<NewHouseRegionEntity>();
    /**
     * Each list holds the enumeration values of the currently chosen tiles in tap order; these
     * lists are what onClick puts into the Intent.
     */
    ArrayList<Integer> quyuIds =  new ArrayList<Integer>(),fangxingIds = new ArrayList<Integer>(), leixingIds = new ArrayList<Integer>(), bqIds = new ArrayList<Integer>();
    /**
     * -1 means no region tapped yet, and it is sent as-is when the search starts without a choice.
     */
    int quyuPostion = -1;


    /**
     * Adapters must be built before the requests start, because each success callback calls
     * notifyDataSetChanged on them and would hit a null adapter otherwise.
     */
    @Override
    protected void setupView() {
        customToolBar.setTitle("帮你找房");
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initAdapater();
        getContent();
    }


    /**
     * Starts three independent requests with no ordering between them; each one replaces only its
     * own list and refreshes only its own adapter. Regions are keyed by the configured city code,
     * while housing types and tags both use findHouseRegion with different category strings.
     */
    private void getContent(){

        //区域
        NetworkManager.getInstance().codeGetAllQX(new ProgressSubscriber<NetworkResult<NewHouseRegionEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<NewHouseRegionEntity>>() {
            @Override
            public void onNext(NetworkResult<NewHouseRegionEntity> result) {
                // On a failed result the list keeps its old contents. The error listeners show a
                // short message, and the grid stays as it was.
                if(result.isSuccess()){
                    quyuArray.clear();
                    quyuArray.addAll(result.getContent());
                    quyuAdapater.notifyDataSetChanged();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                Toast.makeText(mContext, "区域加载失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        },false,""), CFLconfig.downCityCode);
        //住宅类型
        NetworkManager.getInstance().findHouseRegion(new ProgressSubscriber<NetworkResult<NewHouseRegionEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<NewHouseRegionEntity>>() {
            // Same pattern as the region request: on success the list is replaced wholesale, so a
            // repeated call cannot leave duplicates.
            @Override
            public void onNext(NetworkResult<NewHouseRegionEntity> result) {
                if(result.isSuccess()){
                    leixingArray.clear();
                    leixingArray.addAll(result.getContent());
                    leixingAdapater.notifyDataSetChanged();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                Toast.makeText(mContext, "住宅类型加载失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        },false,""), "zhuzhai");

        //标签
        NetworkManager.getInstance().findHouseRegion(new ProgressSubscriber<NetworkResult<NewHouseRegionEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<NewHouseRegionEntity>>() {
            // The tag list is filled from the "zhuangxiuzhuangkuang" category; on failure it keeps
            // whatever it held, which is empty on first load.
            @Override
            public void onNext(NetworkResult<NewHouseRegionEntity> result) {
                if(result.isSuccess()){
                    bqArray.clear();
                    bqArray.addAll(result.getContent());
                    bqAdapater.notifyDataSetChanged();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                Toast.makeText(mContext, "标签加载失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        },false,""), "zhuangxiuzhuangkuang");

    }

    private void initAdapater(){
        // Region tiles start empty and are filled by the codeGetAllQX response, shown four to a
        // row.
        quyuAdapater  = new PriceTabAdapater(mContext, quyuArray, R.layout.item_tx_bk_low);
        GridLayoutManager  manager  = new GridLayoutManager(mContext, 4);
        quyuRecy.setLayoutManager(manager);
        quyuRecy.setAdapter(quyuAdapater);
        // Tapping the same region twice just reselects it; there is no way to clear the region
        // choice from this grid.
        quyuAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the last tapped region is highlighted, and quyuIds is reset on every tap
                // so it holds just that region.
                quyuPostion = position;
                quyuIds.clear();
                quyuIds.add(quyuArray.get(position).getEnumeration());
                quyuAdapater.setSelectindex(position);
            }
        });

        // Builds nine rent-style brackets, each with enumeration equal to its index and numeric
        // min/max bounds. Adjacent brackets share an endpoint; for example, 4000 is both the max
        // of bracket 0 and the min of bracket 1.
        for(int i = 0; i < 9; i++){
            switch (i){
                case 0:
                    NewHouseRegionEntity small1 = new NewHouseRegionEntity();
                    small1.setName("4千以下");
                    small1.setEnumeration(i);
                    small1.setMin(1);
                    small1.setMax(4000);
                    priceArray.add(small1);
                    break;
                case 1:
                    NewHouseRegionEntity small2 = new NewHouseRegionEntity();
                    small2.setName("4千-6千元");
                    small2.setEnumeration(i);
                    small2.setMin(4000);
                    small2.setMax(6000);
                    priceArray.add(small2);
                    break;
                case 2:
                    NewHouseRegionEntity small3 = new NewHouseRegionEntity();
                    small3.setName("6千-8千元");
                    small3.setEnumeration(i);
                    small3.setMin(6000);
                    small3.setMax(8000);
                    priceArray.add(small3);
                    break;
                case 3:
                    NewHouseRegionEntity small4 = new NewHouseRegionEntity();
                    small4.setName("8千-1万元");
                    small4.setEnumeration(i);
                    small4.setMin(8000);
                    small4.setMax(10000);
                    priceArray.add(small4);
                    break;

                case 4:
                    NewHouseRegionEntity small5 = new NewHouseRegionEntity();
                    small5.setName("1万-1.2万元");
                    small5.setEnumeration(i);
                    small5.setMin(10000);
                    small5.setMax(12000);
                    priceArray.add(small5);
                    break;

                case 5:
                    NewHouseRegionEntity small6 = new NewHouseRegionEntity();
                    small6.setName("1.2万-1.5万元");
                    small6.setEnumeration(i);
                    small6.setMin(12000);
                    small6.setMax(15000);
                    priceArray.add(small6);
                    break;

                case 6:
                    NewHouseRegionEntity small7 = new NewHouseRegionEntity();
                    small7.setName("1.5万-2万元");
                    small7.setEnumeration(i);
                    small7.setMin(15000);
                    small7.setMax(20000);
                    priceArray.add(small7);
                    break;

                case 7:
                    NewHouseRegionEntity small8 = new NewHouseRegionEntity();
                    small8.setName("2万-3万元");
                    small8.setEnumeration(i);
                    small8.setMin(20000);
                    small8.setMax(30000);
                    priceArray.add(small8);
                    break;

                case 8:
                    NewHouseRegionEntity small9 = new NewHouseRegionEntity();
                    small9.setName("3万元以上");
                    small9.setEnumeration(i);
                    small9.setMin(30000);
                    // The last bracket has no real ceiling, so a large fixed max stands in as its
                    // upper bound.
                    small9.setMax(3000000);
                    priceArray.add(small9);
                    break;
            }
        }
        // Nine tiles in a four-column grid lay out as rows of 4, 4 and 1.
        priceAdapater  = new PriceTabAdapater(mContext, priceArray, R.layout.item_tx_bk_low);
        GridLayoutManager  manager1 = new GridLayoutManager(mContext, 4);
        priceRecy1.setLayoutManager(manager1);
        priceRecy1.setAdapter(priceAdapater);
        priceAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Copies the bounds out of the tapped entity. For example, tapping position 2
                // ("6千-8千元") sets minPrice1 to 6000 and maxPrice1 to 8000.
                pricePostion = position;
                minPrice1 = priceArray.get(position).getMin();
                maxPrice1 = priceArray.get(position).getMax();
                priceAdapater.setSelectindex(position);
            }
        });

        // Builds twelve total-price brackets holding only a name and an index; their numeric
        // bounds are derived from the name text when a tile is tapped.
        for(int i = 0; i < 12; i++){
            switch (i){
                case 0:
                    NewHouseRegionEntity price1 = new NewHouseRegionEntity();
                    price1.setName("50万以下");
                    price1.setEnumeration(i);
                    priceArray2.add(price1);
                    break;
                case 1:
                    NewHouseRegionEntity price2 = new NewHouseRegionEntity();
                    price2.setName("50-100万");
                    price2.setEnumeration(i);
                    priceArray2.add(price2);
                    break;
                case 2:
                    NewHouseRegionEntity price3 = new NewHouseRegionEntity();
                    price3.setName("100-150万");
                    price3.setEnumeration(i);
                    priceArray2.add(price3);
                    break;
                case 3:
                    NewHouseRegionEntity price4 = new NewHouseRegionEntity();
                    price4.setName("150-200万");
                    price4.setEnumeration(i);
                    priceArray2.add(price4);
                    break;

                case 4:
                    NewHouseRegionEntity price5 = new NewHouseRegionEntity();
                    price5.setName("200-300万");
                    price5.setEnumeration(i);
                    priceArray2.add(price5);
                    break;

                case 5:
                    NewHouseRegionEntity price6 = new NewHouseRegionEntity();
                    price6.setName("300-400万");
                    price6.setEnumeration(i);
                    priceArray2.add(price6);
                    break;

                case 6:
                    NewHouseRegionEntity price7 = new NewHouseRegionEntity();
                    price7.setName("400-500万");
                    price7.setEnumeration(i);
                    priceArray2.add(price7);
                    break;

                case 7:
                    NewHouseRegionEntity price8 = new NewHouseRegionEntity();
                    price8.setName("500-800万");
                    price8.setEnumeration(i);
                    priceArray2.add(price8);
                    break;

                case 8:
                    NewHouseRegionEntity price9 = new NewHouseRegionEntity();
                    price9.setName("800-1000万");
                    price9.setEnumeration(i);
                    priceArray2.add(price9);
                    break;

                case 9:
                    NewHouseRegionEntity price10 = new NewHouseRegionEntity();
                    price10.setName("1000-1500万");
                    price10.setEnumeration(i);
                    priceArray2.add(price10);
                    break;

                case 10:
                    NewHouseRegionEntity price11 = new NewHouseRegionEntity();
                    price11.setName("1500-2000万");
                    price11.setEnumeration(i);
                    priceArray2.add(price11);
                    break;

                case 11:
                    NewHouseRegionEntity price12 = new NewHouseRegionEntity();
                    price12.setName("2000万以上");
                    price12.setEnumeration(i);
                    priceArray2.add(price12);
                    break;
            }
        }
        priceAdapater2  = new PriceTabAdapater(mContext, priceArray2, R.layout.item_tx_bk_low);
        GridLayoutManager  manager2 = new GridLayoutManager(mContext, 4);
        priceRecy2.setLayoutManager(manager2);
        priceRecy2.setAdapter(priceAdapater2);
        priceAdapater2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The bounds come from the label text, so each label must be either "A-B万" with
                // integer A and B, or one of the two open-ended labels without a dash.
                String str = priceArray2.get(position).getName();
                // Without a dash the label is open-ended: "50万以下" matches "50万" and gives 1–50,
                // while "2000万以上" falls to the else branch and gives 2000–30000.
                if(str.indexOf("-") == -1){
                    if(str.contains("50万")){
                        minPrice = 1;
                        maxPrice = 50;
                    } else {
                        minPrice = 2000;
                        maxPrice = 30000;
                    }
                } else {
                    // For "100-150万" the split gives "100" and "150万"; dropping the last character
                    // removes "万", so minPrice is 100 and maxPrice is 150. A label with a
                    // non-numeric part would throw NumberFormatException here.
                    String[] arrayStr = str.split("-");
                    minPrice = Integer.parseInt(arrayStr[0]);
                    maxPrice = Integer.parseInt(arrayStr[1].substring(0, arrayStr[1].length()-1));
                }
                // Highlighting is updated after the bounds are set, whichever branch produced
                // them.
                priceAdapater2.setSelectindex(position);
            }
        });


        //户型
        for(int i = 0; i < 8; i++){
            // Builds eight room-count tiles whose enumeration is the room count (1–8), not the
            // list index, so fangxingIds holds counts such as 2 and 3.
            switch (i){
                case 0:
                    NewHouseRegionEntity fang1 = new NewHouseRegionEntity();
                    fang1.setName("1室");
                    fang1.setEnumeration(1);
                    fangxingArray.add(fang1);
                    break;
                case 1:
                    NewHouseRegionEntity fang2 = new NewHouseRegionEntity();
                    fang2.setName("2室");
                    fang2.setEnumeration(2);
                    fangxingArray.add(fang2);
                    break;
                case 2:
                    NewHouseRegionEntity fang3 = new NewHouseRegionEntity();
                    fang3.setName("3室");
                    fang3.setEnumeration(3);
                    fangxingArray.add(fang3);
                    break;
                case 3:
                    NewHouseRegionEntity fang4 = new NewHouseRegionEntity();
                    fang4.setName("4室");
                    fang4.setEnumeration(4);
                    fangxingArray.add(fang4);
                    break;
                case 4:
                    NewHouseRegionEntity fang5 = new NewHouseRegionEntity();
                    fang5.setName("5室");
                    fang5.setEnumeration(5);
                    fangxingArray.add(fang5);
                    break;
                case 5:
                    NewHouseRegionEntity fang6 = new NewHouseRegionEntity();
                    fang6.setName("6室");
                    fang6.setEnumeration(6);
                    fangxingArray.add(fang6);
                    break;
                case 6:
                    NewHouseRegionEntity fang7 = new NewHouseRegionEntity();
                    fang7.setName("7室");
                    fang7.setEnumeration(7);
                    fangxingArray.add(fang7);
                    break;
                case 7:
                    NewHouseRegionEntity fang8 = new NewHouseRegionEntity();
                    fang8.setName("8室");
                    fang8.setEnumeration(8);
                    fangxingArray.add(fang8);
                    break;
            }
        }

        // The room grid is multi-select: each tap toggles one count in fangxingIds, and the whole
        // list is handed back to the adapter to redraw the highlights.
        fangxingAdapater  = new TabAdapaterLow(mContext, fangxingArray, R.layout.item_tx_bk_low);
        GridLayoutManager  manager3 = new GridLayoutManager(mContext, 4);
        huxingRecy.setLayoutManager(manager3);
        huxingRecy.setAdapter(fangxingAdapater);
        fangxingAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap toggles membership. If ids is [2, 3], tapping "3室" removes 3, and tapping
                // it again appends 3 at the end.
                if(fangxingIds.contains(fangxingArray.get(position).getEnumeration())){
                    // The cast to Integer selects remove(Object), which removes by value. Without
                    // it, remove(int) would treat the enumeration as a list index, so with ids [2,
                    // 3], remove(3) would throw or remove the wrong entry.
                    fangxingIds.remove((Integer)fangxingArray.get(position).getEnumeration());
                }else {
                    fangxingIds.add(fangxingArray.get(position).getEnumeration());
                }

                fangxingAdapater.setSelect(fangxingIds);
            }
        });

        // Housing-type tiles come from the "zhuzhai" request and toggle their server enumeration
        // values in leixingIds.
        leixingAdapater  = new TabAdapaterLow(mContext, leixingArray, R.layout.item_tx_bk_low);
        GridLayoutManager  manager4 = new GridLayoutManager(mContext, 4);
        leixing.setLayoutManager(manager4);
        leixing.setAdapter(leixingAdapater);
        leixingAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same toggle as the room grid. The boxed cast again makes remove work by value
                // rather than by index.
                if(leixingIds.contains(leixingArray.get(position).getEnumeration())){
                    leixingIds.remove((Integer) leixingArray.get(position).getEnumeration());
                }else {
                    leixingIds.add(leixingArray.get(position).getEnumeration());
                }
                leixingAdapater.setSelect(leixingIds);
            }
        });

        // Tag tiles come from the second findHouseRegion request and use the same toggle-by-value
        // scheme in bqIds.
        bqAdapater  = new TabAdapaterLow(mContext, bqArray, R.layout.item_tx_bk_low);
        GridLayoutManager  manager5 = new GridLayoutManager(mContext, 4);
        bqRecy.setLayoutManager(manager5);
        bqRecy.setAdapter(bqAdapater);
        bqAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(bqIds.contains(bqArray.get(position).getEnumeration())){
                    bqIds.remove((Integer) bqArray.get(position).getEnumeration());
                }else {
                    bqIds.add(bqArray.get(position).getEnumeration());
                }
                // The adapter receives the live bqIds list after every toggle, not a copy.
                bqAdapater.setSelect(bqIds);
            }
        });
    }


    /**
     * The left and right ids switch price tabs; start_to launches the result list with the current
     * selections.
     */
    @OnClick({R.id.left ,R.id.right, R.id.start_to})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.left:
                select(1);
                break;
            case R.id.right:
                select(2);
                break;
            case R.id.start_to:
                // ArrayList<Integer> is Serializable, so each ID list goes into the Intent as a
                // serializable extra. Empty lists are sent as empty lists, not omitted.
                Intent intent = new Intent(mContext, HelpUListActivity.class);
                // The price extras come from the first table's fields, which are -1, 0 and 0 when
                // no bracket was tapped or after select(2) reset them.
                intent.putExtra("pricePostion", pricePostion);
                intent.putExtra("peiceMin", minPrice1);
                intent.putExtra("peiceMax", maxPrice1);
                intent.putExtra("huxingIds", fangxingIds);
                intent.putExtra("zhuzhaiIds", leixingIds);
                intent.putExtra("bqIds", bqIds);
                intent.putExtra("address", quyuIds);
                intent.putExtra("quyuPostion", quyuPostion);
                startActivity(intent);
                break;
        }
    }


    /**
     * Resets both tabs to the unselected style and hides both price grids, then turns on only the
     * chosen side. Index 1 picks the left tab and first table, 2 the right tab and second table;
     * any other value leaves both hidden.
     */
    private void select(int index){
        leftTx.setTextColor(mContext.getResources().getColor(R.color.gray_85));
        rightTx.setTextColor(mContext.getResources().getColor(R.color.gray_85));
        leftIndex.setVisibility(View.INVISIBLE);
        rightIndex.setVisibility(View.INVISIBLE);
        priceRecy1.setVisibility(View.GONE);
        priceRecy2.setVisibility(View.GONE);
        // Switching tabs discards the other tab's choice. Its bounds are zeroed and its adapter
        // gets the out-of-range index -99 in place of a selected position.
        switch (index){
            case 1:
                leftTx.setTextColor(mContext.getResources().getColor(R.color.black));
                leftIndex.setVisibility(View.VISIBLE);
                priceRecy1.setVisibility(View.VISIBLE);
                // Selecting the left tab clears the bounds parsed from the second table.
                minPrice  = 0 ;
                maxPrice = 0;
                priceAdapater2.setSelectindex(-99);
                break;
            case 2:
                rightTx.setTextColor(mContext.getResources().getColor(R.color.black));
                rightIndex.setVisibility(View.VISIBLE);
                priceRecy2.setVisibility(View.VISIBLE);
                // Selecting the right tab zeroes the first table's bounds but leaves pricePostion
                // unchanged.
                minPrice1  = 0 ;
                maxPrice1 = 0;
                priceAdapater.setSelectindex(-99);
                break;
        }

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_helpu_house;
    }
}
