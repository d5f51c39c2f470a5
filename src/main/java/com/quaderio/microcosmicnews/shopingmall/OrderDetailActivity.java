/*
 * Shows an order confirmation screen in one of three modes chosen by the "type" intent extra: a
 * single SKU with a quantity (-1), a list of cart goods (999), or a list of goods from an existing
 * order (888). setupView reads the extras, shows either the single-item panel or the RecyclerView,
 * attaches the matching adapter, loads SKU details in single mode, and requests the default
 * address. In single mode, quantity changes from the buttons or the input dialog go through
 * CheckStock, whose response rewrites nums and both price labels. Paying requires myAddress, which
 * comes from the default-address request or from AddressListActivity (request code 1); the built
 * item list goes to AddOrder, and a successful response opens PayActivity with the new order id.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.dialog.PublishLiveDialog;
import com.quaderio.microcosmicnews.network.bean.shopingmall.AddOrderResultEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.CarGoodsEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.GoodsOrderItemEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.MyAddressEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.OrderDetailEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.SKUEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.StockEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.shopingmall.adapater.OrderGoodsAdapater;
import com.quaderio.microcosmicnews.shopingmall.adapater.OrderGoodsAdapater1;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.one_rela)
    RelativeLayout oneRela;
    @BindView(R.id.one_count_lin)
    LinearLayout oneGoodsLin;
    @BindView(R.id.one_num)
    TextView oneNum;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.goods_title)
    TextView title;
    @BindView(R.id.guige)
    TextView guige;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.my_address_rela)
    RelativeLayout haveAddress;
    @BindView(R.id.no_address)
    TextView noAddress;
    @BindView(R.id.goods_count)
    TextView goodsCount;
    @BindView(R.id.all_price)
    TextView allPrice;
    @BindView(R.id.pay_price)
    TextView payPrice;
    /**
     * Created on the first tap of the quantity view and reused after that, so its submit listener
     * is attached only once.
     */
    PublishLiveDialog dialog;
    /**
     * Set only in single mode; it is sent to SKUDetails, CheckStock and AddOrder.
     */
    private String skuID;
    /**
     * Quantity for single mode: it starts at 1, then is replaced by the "quantity" extra, the +/-
     * buttons, the dialog, and finally the stock value that CheckStock returns.
     */
    private int nums = 1;
    /**
     * Total price text supplied by the caller in the list modes and shown unchanged; no price is
     * recomputed for those modes.
     */
    private String allPrices;
    /**
     * Stays null until the default address loads or the user picks one; go_pay refuses to order
     * while it is null, and addOrder sends its id.
     */
    private MyAddressEntity myAddress;
    OrderGoodsAdapater orderGoodsAdapater;
    OrderGoodsAdapater1 orderGoodsAdapater1;
    /**
     * Items for cart mode (999), refilled from the "list" extra.
     */
    ArrayList<CarGoodsEntity> goodsArray = new ArrayList<>();
    /**
     * Items for existing-order mode (888), refilled from the "list" extra.
     */
    ArrayList<OrderDetailEntity.OrderGoodsVoListBean> goodsArray1= new ArrayList<>();

    /**
     * A missing extra leaves -1, which means single mode. Any value other than -1, 999 or 888
     * changes no visibility, attaches no adapter, and makes go_pay submit an empty item list.
     */
    private int type = -1;

    @Override
    protected int setLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void setupView() {
        // Read first because every later setup step branches on this value.
        type = getIntent().getIntExtra("type", -1);
        if (type==-1) {
            skuID = getIntent().getStringExtra("id");
            nums = getIntent().getIntExtra("quantity", 1);
        }else if (type==999){
            allPrices = getIntent().getStringExtra("price");
            payPrice.setText(allPrices);
            goodsArray.clear();
            goodsArray.addAll((ArrayList<CarGoodsEntity>) getIntent().getSerializableExtra("list"));
        }else if (type==888){
            allPrices = getIntent().getStringExtra("price");
            payPrice.setText(allPrices);
            goodsArray1.clear();
            goodsArray1.addAll((ArrayList<OrderDetailEntity.OrderGoodsVoListBean>) getIntent().getSerializableExtra("list"));
        }

        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("订单详情");
        customToolBar.setBackground(Color.parseColor("#FFFFFF"));
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The views are configured before setContent and getdefultAddress start their requests,
        // because those callbacks write into the views set up here.
        initView();
        initClick();
        initAdapater();//列表初始化
        setContent();//信息初始化
        getdefultAddress();//默认收货地址
    }

    private void initView() {
        if (type==-1){
            oneGoodsLin.setVisibility(View.VISIBLE);
            // Single mode hides the per-item count line and the list, leaving the one-item panel
            // that setGoods fills.
            oneNum.setVisibility(View.GONE);
            oneRela.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else if (type==999){
            oneRela.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }else if (type==888){
            oneRela.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

    }

    private void initAdapater() {
        // Single mode has no list adapter; its one item is drawn by setGoods.
        if (type==-1){

        }else if (type==999) {
            orderGoodsAdapater = new OrderGoodsAdapater(mContext, goodsArray, R.layout.item_order_goods);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(orderGoodsAdapater);
        }else if (type==888){
            orderGoodsAdapater1= new OrderGoodsAdapater1(mContext,goodsArray1,R.layout.item_order_goods );
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(linearLayoutManager1);
            recyclerView.setAdapter(orderGoodsAdapater1);
        }

    }

    private void initClick() {

    }

    // 默认收货地址
    public void getdefultAddress() {
        // A success with an entity stores it in myAddress and shows it. A success with a null
        // entity switches to the no-address prompt. An unsuccessful result or an error leaves the
        // views as they are.
        NetworkManager
                .getInstance()
                .GetDefultAddress(new ProgressSubscriber<NetworkResult<MyAddressEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<MyAddressEntity>>() {
                    @Override
                    public void onNext(NetworkResult<MyAddressEntity> myAddressEntityNetworkResult) {
                        if (myAddressEntityNetworkResult.isSuccess()) {
                            if (myAddressEntityNetworkResult.getEntity() != null) {
                                haveAddress.setVisibility(View.VISIBLE);
                                noAddress.setVisibility(View.GONE);
                                myAddress = myAddressEntityNetworkResult.getEntity();
                                setAddress(myAddressEntityNetworkResult.getEntity());
                            } else {
                                haveAddress.setVisibility(View.GONE);
                                noAddress.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                    }
                }, false, ""));

    }

    //商品详情
    private void setContent() {
        // Only single mode fetches details; the list modes already got their items and total from
        // the intent.
        if (type==-1) {
            NetworkManager
                    .getInstance()
                    .SKUDetails(new ProgressSubscriber<NetworkResult<SKUEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<SKUEntity>>() {
                        @Override
                        public void onNext(NetworkResult<SKUEntity> entityNetworkResult) {
                            if (entityNetworkResult.isSuccess()) {
                                setGoods(entityNetworkResult.getEntity());
                                // Validates the starting quantity right away, using the id from
                                // the returned SKU.
                                CheckStock(entityNetworkResult.getEntity().getId() + "", nums);
                            }
                        }
                    }, new SubscriberOnErrorListener() {
                        @Override
                        public void OnError(Throwable e) {
                        }
                    }, false, ""), skuID);
        }
    }

    //设置地址信息（name\address\phone)
    private void setAddress(MyAddressEntity myAddress) {
        haveAddress.setVisibility(View.VISIBLE);
        noAddress.setVisibility(View.GONE);
        name.setText(myAddress.getReceiving());
        phone.setText(myAddress.getPhone());
        // Joins province, city, county and street with single spaces into one line.
        address.setText(myAddress.getProvinceName() + " " + myAddress.getCityName() + " "
                + myAddress.getCountyName() + " " + myAddress.getAddress());
    }

    //填充一条的商品信息
    private void setGoods(SKUEntity skuEntity) {
        GlideUtils.loadImageView(mContext, skuEntity.getCoverUrl(), img);
        title.setText(skuEntity.getGoodsName());
        guige.setText(jsonToString(skuEntity.getAttribute()));
        price.setText("￥" + skuEntity.getPrice());
        num.setText(nums + "");
        goodsCount.setText(nums + "");
        // Multiplication binds tighter than string concatenation, so nums 2 and price 30 yield
        // "￥60" rather than "￥230".
        allPrice.setText("￥" + nums * skuEntity.getPrice());
        payPrice.setText("￥" + nums * skuEntity.getPrice());
    }

    // json 转字符串
    public static String jsonToString(String jsontemp) {
        StringBuffer buffer = new StringBuffer();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsontemp);
            Iterator iterator = jsonObject.keys();
            String key = null;
            String value = null;
            while (iterator.hasNext()) {
                key = (String) iterator.next();
                buffer.append(key+":");
                value = jsonObject.getString(key);
                buffer.append(value+";");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
         return buffer.toString();
    }

    /**
     * One handler serves six views; the ids listed here are the ones the ViewBinding class
     * attaches listeners to.
     */
    @OnClick({R.id.my_address_rela, R.id.no_address, R.id.num, R.id.go_pay, R.id.reduce, R.id.add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_address_rela:
                Intent intent = new Intent(mContext, AddressListActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.no_address:
                Intent intent1 = new Intent(mContext, AddressListActivity.class);
                startActivityForResult(intent1, 1);
                break;
            case R.id.num:
                if (dialog == null) {
                    dialog = new PublishLiveDialog(mContext);
                    dialog.show();
                    dialog.setInputType();
                    dialogSetClick();
                } else {
                    dialog.show();
                }
                break;
            case R.id.reduce:
                // Keeps the quantity at 1 or more: at nums 1, reduce returns without sending a
                // request.
                if (nums - 1 <= 0) {
                    return;
                }
                nums = nums - 1;
                // Both buttons change nums locally first; CheckStock then confirms the value and
                // may replace it.
                CheckStock(skuID, nums);
                break;
            case R.id.add:
                nums = nums + 1;
                CheckStock(skuID, nums);
                break;
            case R.id.go_pay://跳转支付：
                // An order needs an address id, so it is blocked until myAddress is set.
                if (myAddress==null){
                    toastMessage("请选择收货地址");
                }else {
                    // One entry per item. Cart and existing-order items copy their own count and
                    // SKU id, while single mode uses nums and skuID.
                    List<GoodsOrderItemEntity> goodsOrder = new ArrayList<>();
                    if (type==999){
                        for (CarGoodsEntity item : goodsArray){
                            GoodsOrderItemEntity goods = new GoodsOrderItemEntity();
                            goods.setGoodsCount(item.getGoodsCount());
                            goods.setScGoodsSkuId(item.getGoodsSkuId());
                            goodsOrder.add(goods);
                        }
                    }else if (type==-1){
                        GoodsOrderItemEntity goods = new GoodsOrderItemEntity();
                        goods.setGoodsCount(nums);
                        goods.setScGoodsSkuId(skuID);
                        goodsOrder.add(goods);
                    }else if (type==888){
                        for (OrderDetailEntity.OrderGoodsVoListBean item2 : goodsArray1){
                            GoodsOrderItemEntity goods2 = new GoodsOrderItemEntity();
                            goods2.setGoodsCount(item2.getGoodsCount());
                            goods2.setScGoodsSkuId(item2.getScGoodsSkuId());
                            goodsOrder.add(goods2);
                        }
                    }
                    addOrder(goodsOrder);
                }
                break;
        }
    }

    //获取订单ID
    private void addOrder(List<GoodsOrderItemEntity> goodsOrderItemEntityList) {
        // Sends the items with the address id. On success it opens PayActivity with the new order
        // id; on failure it shows the server message; errors are ignored.
        NetworkManager
                .getInstance()
                .AddOrder(new ProgressSubscriber<NetworkResult<AddOrderResultEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<AddOrderResultEntity>>() {
                    @Override
                    public void onNext(NetworkResult<AddOrderResultEntity> addOrderResultEntity) {
                        if (addOrderResultEntity.isSuccess()) {
                            Intent intent = new Intent(mContext, PayActivity.class);
                            intent.putExtra("id", addOrderResultEntity.getEntity().getId());
                            startActivity(intent);
                        }else{
                            toastMessage(addOrderResultEntity.getMessage());
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                    }
                }, true, "生成订单中"), goodsOrderItemEntityList, myAddress.getId());
    }

    //输入框点击确认按钮点击
    private void dialogSetClick() {
        dialog.setSubmitClick(new PublishLiveDialog.OnItemClick() {
            @Override
            public void subMit(String num) {
                // The submitted text becomes nums and is shown at once, before the stock check
                // answers.
                nums = Integer.parseInt(num);
                OrderDetailActivity.this.num.setText(nums + "");
                CheckStock(skuID, nums);
            }
        });
    }

    //    检查商品库存。 sku id
    private void CheckStock(String goodsId, int count) {
        // On success, the returned stock value becomes nums, and sumPrice fills both totals. For
        // example, a request for 5 answered with stock 3 and sumPrice 90 shows 3 and "￥90".
        NetworkManager
                .getInstance()
                .CheckStock(new ProgressSubscriber<NetworkResult<StockEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<StockEntity>>() {
                    @Override
                    public void onNext(NetworkResult<StockEntity> stockEntityNetworkResult) {
                        if (stockEntityNetworkResult.isSuccess()) {
                            nums = stockEntityNetworkResult.getEntity().getStock();
                            num.setText(nums + "");
                            goodsCount.setText(nums + "");
                            allPrice.setText("￥" + stockEntityNetworkResult.getEntity().getSumPrice());
                            payPrice.setText("￥" + stockEntityNetworkResult.getEntity().getSumPrice());
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                    }
                }, true, ""), goodsId, count);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from both address views; an OK result carries the chosen address
        // under "bean".
        if (requestCode == 1 && resultCode == RESULT_OK) {//选择地址返回
            myAddress = (MyAddressEntity) data.getSerializableExtra("bean");
            setAddress(myAddress);
        } else if (requestCode == 1 && resultCode == 0) {//地址列表为空时重新获取默认地址
            if (AddressListActivity.arrayList.size() == 0) {
                getdefultAddress();
            }
        }
    }


}
