/*
 * Shows the details of one order, whose id comes from the launching intent's "orderId" extra, and
 * offers actions that fit the order's status. Each time the screen resumes, getContent fetches the
 * order, refills the goods list shared with the adapter, and hands the order to setContent.
 * setContent maps the numeric status to a status label and to the text and visibility of the three
 * action views. The click handlers then choose their action by comparing each view's current text,
 * so the labels in setContent and in initClick must match exactly. Actions either send a status,
 * delete or refund request, or open the pay, review or reorder screens.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.OrderDetailEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.shopingmall.adapater.OrderGoodsOverAdapater;
import com.quaderio.microcosmicnews.utils.DateUtil;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderOverDetailActivity extends BaseActivity {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.order_state)
    TextView orderState;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.all_price)
    TextView allPrice;
    @BindView(R.id.yunfei)
    TextView yunfei;
    @BindView(R.id.pay_price)
    TextView payPrice;
    @BindView(R.id.order_number)
    TextView orderNum;
    @BindView(R.id.creat_date)
    TextView creatDate;
    @BindView(R.id.pay_date)
    TextView payDate;
    @BindView(R.id.fh_date)
    TextView fhDate;
    @BindView(R.id.over_date)
    TextView overDate;
    @BindView(R.id.pj_tx)
    TextView pj;
    @BindView(R.id.fapiao)
    TextView fapiao;
    @BindView(R.id.goumai)
    TextView goumai;
    /**
     * The adapter holds this same list, and getContent clears and refills it in place before
     * notifying the adapter, so it must not be reassigned.
     */
    ArrayList<OrderDetailEntity.OrderGoodsVoListBean> goodsArray = new ArrayList<>();
    OrderGoodsOverAdapater orderGoodsOverAdapater;
    private String orderId;
    /**
     * Set only after a successful fetch; every click handler reads it to get the order's id, price
     * and goods.
     */
    OrderDetailEntity orderDetailEntity;

    @Override
    protected void setupView() {
        // Read once here and reused by every getContent call, including the refreshes triggered
        // from the adapter.
        orderId = getIntent().getStringExtra("orderId");
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("订单详情");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderOverDetailActivity.this.finish();
            }
        });
        initAdapater();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume means the status and buttons are rebuilt after returning from
        // any screen opened here, such as the pay or review screens.
        getContent();
    }

    private void initClick() {
        goumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is chosen by the label setContent gave this view, so changing a label
                // string in one place without the other silently disables that action.
                if (goumai.getText().equals("立即评价")) {
                    Intent intent = new Intent(mContext, GoodsPjActivty.class);
                    intent.putExtra("list", (Serializable) orderDetailEntity.getOrderGoodsVoList());
                    mContext.startActivity(intent);
                } else if (goumai.getText().equals("删除订单")) {
                    // A null status with delFlag 0 asks for deletion rather than a status change;
                    // on success updateOrder closes this screen.
                    updateOrder(orderDetailEntity.getId(), null, 0);
                } else if (goumai.getText().equals("立即支付")) {
                    toPay(orderDetailEntity.getId());
                } else if (goumai.getText().equals("退货")) {
                    // Opens a new instance of this same screen for the same order id.
                    startDetail(orderDetailEntity.getId());
                } else if (goumai.getText().equals("确认收货")) {
                    // Status 5 is the value setContent shows as "待评价", after which this button
                    // offers a review.
                    updateOrder(orderDetailEntity.getId(), 5, null);
                } else if (goumai.getText().equals("再来一单")) {
                    // Reorders with the current total and goods list; see toDetail for how the
                    // price is formatted.
                    toDetail(orderDetailEntity.getTotalPrice(), orderDetailEntity.getOrderGoodsVoList());
                } else if (goumai.getText().equals("上传快递单")) {

                } else if (goumai.getText().equals("催促发货")) {
                    Toast.makeText(OrderOverDetailActivity.this.mContext, "催促成功", Toast.LENGTH_SHORT).show();
                }
            }
        });
        fapiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fapiao.getText().equals("取消订单")) {
                    // Status -1 is the code setContent renders as cancelled, with only a delete
                    // action left.
                    updateOrder(orderDetailEntity.getId(), -1, null);
                } else if (fapiao.getText().equals("退货")) {
                } else if (fapiao.getText().equals("删除订单")) {
                    updateOrder(orderDetailEntity.getId(), null, 0);
                } else if (fapiao.getText().equals("退款")) {
                    // Unlike the other requests, a successful refund reloads this screen instead
                    // of closing it.
                    reFund(orderDetailEntity.getId());
                }
            }
        });
        pj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pj.getText().equals("查看物流")) {

                }
            }
        });
    }


    private void initAdapater() {
        orderGoodsOverAdapater = new OrderGoodsOverAdapater(mContext, goodsArray, R.layout.item_order_over_goods);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(orderGoodsOverAdapater);
        // The adapter can ask this screen to reload the order through this callback, which runs
        // the same fetch as onResume.
        orderGoodsOverAdapater.setFlush(new OrderGoodsOverAdapater.flush() {
            @Override
            public void flush() {
                getContent();
            }
        });

    }

    /**
     * Requests the order by id and shows the first entry of the returned list; a null or empty
     * list leaves the screen as it was, and a non-success result only shows the server's message.
     */
    private void getContent() {
        SubscriberOnNextListener<NetworkResult<OrderDetailEntity>> listener = new SubscriberOnNextListener<NetworkResult<OrderDetailEntity>>() {
            @Override
            public void onNext(NetworkResult<OrderDetailEntity> result) {
                if (result.isSuccess()) {
                    if (result.getContent() != null && result.getContent().size() != 0) {
                        orderDetailEntity = result.getContent().get(0);
                        goodsArray.clear();
                        // Refill the existing list before notifying, so the adapter sees the new
                        // goods without being replaced.
                        goodsArray.addAll(result.getContent().get(0).getOrderGoodsVoList());
                        orderGoodsOverAdapater.notifyDataSetChanged();
                        setContent(result.getContent().get(0));
                    }
                } else {
                    toastMessage(result.getMessage());
                }
            }
        };
        SubscriberOnErrorListener errorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
            }
        };
        // Only orderId varies between calls; the other arguments are passed as fixed values.
        NetworkManager.getInstance().OrderAllAndOne(new ProgressSubscriber<NetworkResult<OrderDetailEntity>>(mContext, listener, errorListener, true, ""), 1, 1, orderId, "", null);
    }

    /**
     * Fills the address, price and date fields, then sets the status label and action views from
     * the status code.
     */
    private void setContent(OrderDetailEntity result) {
        name.setText(result.getUserName());
        phone.setText(result.getUserPhone());
        // The province, city, county and street parts are joined with single spaces, in that
        // order.
        address.setText(result.getProvinceName() + " " + result.getCityName() + " " + result.getCountyName() + " " + result.getUserAddress());
        allPrice.setText("￥ " + result.getTotalPrice());
        // Shipping is always shown as "￥ 0", so the payable amount shown equals the total; for a
        // total of 12.5 both fields read "￥ 12.5".
        yunfei.setText("￥ 0");
        payPrice.setText("￥ " + result.getTotalPrice());
        orderNum.setText(result.getGoodsNumber());
        creatDate.setText(DateUtil.dateToString(result.getCreateDate(), "yyyy年MM月dd日 HH:mm:ss"));
        // Any missing payment, delivery or finish date is shown as "暂无" instead of being
        // formatted.
        if (result.getPaymentDate() != null) {
            payDate.setText(DateUtil.dateToString(result.getPaymentDate(), "yyyy年MM月dd日 HH:mm:ss"));
        } else {
            payDate.setText("暂无");
        }
        if (result.getDeliverDate() != null) {
            fhDate.setText(DateUtil.dateToString(result.getDeliverDate(), "yyyy年MM月dd日 HH:mm:ss"));
        } else {
            fhDate.setText("暂无");
        }
        if (result.getFinishDate() != null) {
            overDate.setText(DateUtil.dateToString(result.getFinishDate(), "yyyy年MM月dd日 HH:mm:ss"));
        } else {
            overDate.setText("暂无");
        }
        // Each case sets the visibility of all three action views again, so a reload with a new
        // status leaves no view visible from the old one. pj is hidden in every case, and a code
        // outside -1..6 matches no case and keeps the previous label and views.
        switch (result.getOrderStatus()) {
            case -1:
                orderState.setText("已取消");
                pj.setVisibility(View.GONE);
                fapiao.setVisibility(View.GONE);
                goumai.setVisibility(View.VISIBLE);
                goumai.setText("删除订单");
                break;
            case 0:
                orderState.setText("待付款");
                pj.setVisibility(View.GONE);
                fapiao.setVisibility(View.VISIBLE);
                goumai.setVisibility(View.VISIBLE);
                fapiao.setText("取消订单");
                goumai.setText("立即支付");
                break;
            case 1:
                orderState.setText("待发货");
                pj.setVisibility(View.GONE);
                fapiao.setVisibility(View.VISIBLE);
                goumai.setVisibility(View.VISIBLE);
                fapiao.setText("退款");
                goumai.setText("催促发货");
                break;
            case 2:
                orderState.setText("待收货");
                pj.setVisibility(View.GONE);
                fapiao.setVisibility(View.GONE);
                goumai.setVisibility(View.VISIBLE);
                pj.setText("查看物流");
                fapiao.setText("退货");
                goumai.setText("确认收货");
                break;
            case 3:
                orderState.setText("退款中");
                pj.setVisibility(View.GONE);
                fapiao.setVisibility(View.GONE);
                goumai.setVisibility(View.VISIBLE);
                // The labels for statuses 3 and 4 match no branch in the goumai handler, so
                // tapping the button in those states does nothing.
                goumai.setText("退款中");
                break;
            case 4:
                orderState.setText("已完成");
                pj.setVisibility(View.GONE);
                fapiao.setVisibility(View.GONE);
                goumai.setVisibility(View.VISIBLE);
                goumai.setText("退款完成");
                break;
            case 5:
                orderState.setText("待评价");
                pj.setVisibility(View.GONE);
                fapiao.setVisibility(View.VISIBLE);
                goumai.setVisibility(View.VISIBLE);
                fapiao.setText("删除订单");
                goumai.setText("立即评价");
                break;
            case 6:
                orderState.setText("交易完成");
                pj.setVisibility(View.GONE);
                fapiao.setVisibility(View.VISIBLE);
                goumai.setVisibility(View.VISIBLE);
                fapiao.setText("删除订单");
                goumai.setText("再来一单");
                break;

        }
    }

    /**
     * Exactly one of orderStatus and delFlag is given by the callers here, the other being null;
     * on success the screen closes, so the change is not shown here.
     */
    private void updateOrder(String orderId, Integer orderStatus, Integer delFlag) {
        SubscriberOnNextListener<NetworkResult<Object>> listener = new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> result) {
                if (result.isSuccess()) {
                    finish();
                } else {
                    toastMessage(result.getMessage());
                }
            }
        };
        SubscriberOnErrorListener errorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        };
        NetworkManager.getInstance().UpdateOrder(new ProgressSubscriber<NetworkResult<Object>>(mContext, listener, errorListener, true, ""), orderId, orderStatus, delFlag);
    }

    /**
     * PayActivity receives the order id under the "id" extra.
     */
    private void toPay(String id) {
        Intent intent = new Intent(mContext, PayActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    private void startDetail(String orderId) {
        Intent intent = new Intent(mContext, OrderOverDetailActivity.class);
        intent.putExtra("orderId", orderId);
        mContext.startActivity(intent);
    }

    /**
     * The price is sent as text with no space after the currency sign, e.g. a total of 12.5
     * becomes "￥12.5". The list cast needs the runtime list to be Serializable, or it throws
     * ClassCastException.
     */
    private void toDetail(Double totalPrice, List<OrderDetailEntity.OrderGoodsVoListBean> list) {
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("type", 888);
        intent.putExtra("price", "￥" + totalPrice);
        intent.putExtra("list", (Serializable) list);
        mContext.startActivity(intent);
    }

    /**
     * A non-success result shows no message and leaves the screen unchanged; only success triggers
     * a reload.
     */
    private void reFund(String orderId) {
        SubscriberOnNextListener<NetworkResult<Object>> listener = new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> result) {
                if (result.isSuccess()) {
                    getContent();
                }
            }
        };
        SubscriberOnErrorListener errorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        };
        NetworkManager.getInstance().OrderRefund(new ProgressSubscriber<NetworkResult<Object>>(mContext, listener, errorListener, false, ""), orderId);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_order_over_detail;
    }
}
