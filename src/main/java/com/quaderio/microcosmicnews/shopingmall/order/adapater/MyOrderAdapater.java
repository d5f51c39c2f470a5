/*
 * Shows one card per order with a status label, the action buttons that fit its status, its goods
 * in a nested list, and the total price and count. The text given to the two action buttons
 * decides what a tap does. A tap opens the review, payment or detail screen, or it asks for
 * confirmation in a shared dialog and then calls the server to change the status, delete the order
 * or refund it. A successful server call asks the host to reload through flush, and a tap on a
 * nested good reports the order's position through itemClick.
 */
package com.quaderio.microcosmicnews.shopingmall.order.adapater;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.dialog.UIAlertDialog;
import com.quaderio.microcosmicnews.network.bean.shopingmall.OrderDetailEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.shopingmall.GoodsPjActivty;
import com.quaderio.microcosmicnews.shopingmall.OrderDetailActivity;
import com.quaderio.microcosmicnews.shopingmall.OrderOverDetailActivity;
import com.quaderio.microcosmicnews.shopingmall.PayActivity;

import java.io.Serializable;
import java.util.List;

public class MyOrderAdapater extends BaseRecyclerViewPostionAdapter<OrderDetailEntity> {
    /**
     * Host callback run after a successful update or refund so the list can be reloaded; while
     * null, nothing is reloaded.
     */
    flush flush;

    /**
     * One dialog shared by every row; each confirmation replaces its OK listener, so only the row
     * that opened it last has its action run.
     */
    UIAlertDialog alertDialog = new UIAlertDialog(mContext);
    /**
     * Host callback for taps on a good inside an order; its method is named flush but is separate
     * from the flush interface.
     */
    itemClick itemClick;

    public void setItemClick(MyOrderAdapater.itemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setFlush(MyOrderAdapater.flush flush) {
        this.flush = flush;
    }

    public MyOrderAdapater(Context context, List list, int layout) {
        super(context, list, layout);
    }

    @Override
    public void convert(BaseViewHolder holder, OrderDetailEntity item, int postion) {
        TextView orderNum = holder.getView(R.id.order_num);
        TextView weifukuan = holder.getView(R.id.weifukuan);
        ImageView over = holder.getView(R.id.over);
        RecyclerView recy = holder.getView(R.id.recy);
        TextView allPrice = holder.getView(R.id.all_price);
        TextView allCount = holder.getView(R.id.all_count);
        TextView pjTx = holder.getView(R.id.pj_tx);
        TextView fapiao = holder.getView(R.id.fapiao);
        TextView goumai = holder.getView(R.id.goumai);
        orderNum.setText("订单号：" + item.getGoodsNumber());
        // Sets the status label and which of fapiao and goumai show, and with what text. The click
        // handlers below compare against these exact texts, so changing a label here changes what
        // a tap does. pjTx is hidden in every listed case. An unlisted status leaves the texts and
        // visibility a recycled row had before.
        switch (item.getOrderStatus()) {
            // -1 cancelled offers delete; 0 unpaid offers cancel and pay; 1 unshipped offers
            // refund and a shipping reminder; 2 shipped offers confirm receipt; 3 and 4 show
            // refund states; 5 awaiting review offers delete and review; 6 complete offers delete
            // and reorder.
            case -1:
                weifukuan.setText("已取消");
                pjTx.setVisibility(View.GONE);
                fapiao.setVisibility(View.GONE);
                goumai.setVisibility(View.VISIBLE);
                goumai.setText("删除订单");
                break;
            case 0:
                weifukuan.setText("待付款");
                pjTx.setVisibility(View.GONE);
                fapiao.setVisibility(View.VISIBLE);
                goumai.setVisibility(View.VISIBLE);
                fapiao.setText("取消订单");
                goumai.setText("立即支付");
                break;
            case 1:
                weifukuan.setText("待发货");
                pjTx.setVisibility(View.GONE);
                fapiao.setVisibility(View.VISIBLE);
                goumai.setVisibility(View.VISIBLE);
                fapiao.setText("退款");
                goumai.setText("催促发货");
                break;
            case 2:
                weifukuan.setText("待收货");
                pjTx.setVisibility(View.GONE);
                fapiao.setVisibility(View.GONE);
                goumai.setVisibility(View.VISIBLE);
                goumai.setText("确认收货");
                break;
            case 3:
                weifukuan.setText("退款中");
                pjTx.setVisibility(View.GONE);
                fapiao.setVisibility(View.GONE);
                goumai.setVisibility(View.VISIBLE);
                goumai.setText("退款中");
                break;
            case 4:
                weifukuan.setText("已完成");
                pjTx.setVisibility(View.GONE);
                fapiao.setVisibility(View.GONE);
                goumai.setVisibility(View.VISIBLE);
                goumai.setText("退款完成");
                break;
            case 5:
                weifukuan.setText("待评价");
                pjTx.setVisibility(View.GONE);
                fapiao.setVisibility(View.VISIBLE);
                goumai.setVisibility(View.VISIBLE);
                fapiao.setText("删除订单");
                goumai.setText("立即评价");
                break;
            case 6:
                weifukuan.setText("交易完成");
                pjTx.setVisibility(View.GONE);
                fapiao.setVisibility(View.VISIBLE);
                goumai.setVisibility(View.VISIBLE);
                fapiao.setText("删除订单");
                goumai.setText("再来一单");
                break;
            default:
                break;
        }
        // A completed order (status 6) shows the over image in place of the status text; every
        // other status reverses both, so recycled rows reset.
        if (item.getOrderStatus() == 6) {
            over.setVisibility(View.VISIBLE);
            weifukuan.setVisibility(View.GONE);

        } else {
            over.setVisibility(View.GONE);
            weifukuan.setVisibility(View.VISIBLE);
        }
        // The nested goods list gets a new adapter and vertical layout on every bind.
        PjGoodsAdapater adapater = new PjGoodsAdapater(mContext, item.getOrderGoodsVoList(), R.layout.item_pj_goods);

        recy.setLayoutManager(new LinearLayoutManager(mContext));
        recy.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (MyOrderAdapater.this.itemClick != null) {
                    // Sends the order's position, not the tapped good's, to the host.
                    MyOrderAdapater.this.itemClick.flush(postion);
                }
            }
        });
        // Prefixes the total's default Double text, e.g. 99.5 shows "¥99.5".
        allPrice.setText("¥" + item.getTotalPrice());
        allCount.setText(item.getGoodsSumCount() + "");

        goumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goumai.getText().equals("立即评价")) {
                    Intent intent = new Intent(mContext, GoodsPjActivty.class);
                    // The goods list goes to the review screen as a Serializable extra, so the
                    // list's runtime type must be serializable or the cast fails.
                    intent.putExtra("list", (Serializable) item.getOrderGoodsVoList());
                    mContext.startActivity(intent);
                } else if (goumai.getText().equals("删除订单")) {
                    if (alertDialog != null) {
                        // The dialog is shown first and then given its title, text and an OK
                        // listener that captures this row's item.
                        alertDialog.show();
                        alertDialog.setTitle("提示");
                        alertDialog.setContent("是否删除订单");
                        alertDialog.setAlertOkClickListener(new UIAlertDialog.alertOkClick() {
                            @Override
                            public void onClick(View v) {
                                // Deleting sends isDelete 0 and no status.
                                updateOrder(item.getId(), null, 0);
                            }
                        });
                    }
                } else if (goumai.getText().equals("立即支付")) {
                    toPay(item.getId());
                } else if (goumai.getText().equals("退货")) {
                    startDetail(item.getId());
                } else if (goumai.getText().equals("确认收货")) {
                    // Confirming receipt sets status 5, which the switch above shows as awaiting
                    // review.
                    updateOrder(item.getId(), 5, null);
                } else if (goumai.getText().equals("再来一单")) {
                    // Reorders by opening the order detail screen with this order's goods and
                    // total.
                    toDetail(item.getTotalPrice(), item.getOrderGoodsVoList());
                } else if (goumai.getText().equals("上传快递单")) {
                } else if (goumai.getText().equals("催促发货")) {
                    // Only shows a toast; no request is sent.
                    Toast.makeText(mContext, "催促成功", Toast.LENGTH_SHORT).show();
                }
            }
        });

        fapiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fapiao.getText().equals("取消订单")) {
                    if (alertDialog != null) {
                        alertDialog.show();
                        alertDialog.setTitle("提示");
                        alertDialog.setContent("是否取消订单");
                        alertDialog.setAlertOkClickListener(new UIAlertDialog.alertOkClick() {
                            @Override
                            public void onClick(View v) {
                                // Cancelling sets status -1, which the switch above shows as
                                // cancelled.
                                updateOrder(item.getId(), -1, null);
                            }
                        });
                    }
                } else if (fapiao.getText().equals("退货")) {
                    startDetail(item.getId());
                } else if (fapiao.getText().equals("删除订单")) {
                    if (alertDialog != null) {
                        alertDialog.show();
                        alertDialog.setTitle("提示");
                        alertDialog.setContent("是否删除订单");
                        alertDialog.setAlertOkClickListener(new UIAlertDialog.alertOkClick() {
                            @Override
                            public void onClick(View v) {
                                updateOrder(item.getId(), null, 0);
                            }
                        });
                    }
                } else if (fapiao.getText().equals("退款")) {
                    if (alertDialog != null) {
                        alertDialog.show();
                        alertDialog.setTitle("提示");
                        alertDialog.setContent("是否确认退款");
                        alertDialog.setAlertOkClickListener(new UIAlertDialog.alertOkClick() {
                            @Override
                            public void onClick(View v) {
                                // Runs only after the user confirms in the dialog; the refund
                                // request needs just the order id.
                                reFund(item.getId());
                            }
                        });
                    }
                }
            }
        });


        pjTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pjTx.getText().equals("查看物流")) {

                }
            }
        });
    }

    /**
     * Opens the finished-order detail screen with the id under the "orderId" extra.
     */
    private void startDetail(String id) {
        Intent intent = new Intent(mContext, OrderOverDetailActivity.class);
        intent.putExtra("orderId", id);
        mContext.startActivity(intent);
    }

    private void toDetail(Double totalPrice, List<OrderDetailEntity.OrderGoodsVoListBean> list) {
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        // The detail screen gets type 888, the total as text with a full-width ￥ prefix, and the
        // goods list as a Serializable extra.
        intent.putExtra("type", 888);
        intent.putExtra("price", "￥" + totalPrice);
        intent.putExtra("list", (Serializable) list);
        mContext.startActivity(intent);
    }

    public interface itemClick {
        void flush(int postion);
    }

    /**
     * Exactly one of status and isDelete is passed per call, and the other stays null. On success
     * the host is asked to reload. A failed result or an error is reported with a toast.
     */
    private void updateOrder(String orderid, Integer ststus, Integer isDelete) {
        NetworkManager.getInstance().UpdateOrder(new ProgressSubscriber<NetworkResult<Object>>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> objectNetworkResult) {
                if (objectNetworkResult.isSuccess()) {
                    if (flush != null) MyOrderAdapater.this.flush.flush();
                } else {
                    MyOrderAdapater.this.toastMessage(objectNetworkResult.getMessage());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
            }
        }, true, ""), orderid, ststus, isDelete);
    }

    /**
     * Opens the payment screen with the order id under the "id" extra.
     */
    private void toPay(String id) {
        Intent intent = new Intent(mContext, PayActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    /**
     * Asks the host to reload after a successful server change.
     */
    public interface flush {
        void flush();
    }

    /**
     * Sends a refund request; success runs flush and a failed result toasts the server's message,
     * as in updateOrder, but a request error is ignored with no toast.
     */
    private void reFund(String orderId) {
        NetworkManager.getInstance().OrderRefund(new ProgressSubscriber<NetworkResult<Object>>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> objectNetworkResult) {
                if (objectNetworkResult.isSuccess()) {
                    if (flush != null) MyOrderAdapater.this.flush.flush();
                } else {
                    MyOrderAdapater.this.toastMessage(objectNetworkResult.getMessage());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
            }
        }, false, ""), orderId);
    }
}
