/*
 * Binds each goods line of an order detail to a row: cover image, name, attribute summary, price,
 * count, a logistics button, and a return-status label chosen from the goods status. Tapping the
 * label either opens the return request screen or opens a dialog whose submitted text is sent with
 * the item id through NetworkManager. A successful upload runs the optional flush callback so the
 * owner can reload. The dialog is created once and reused, and the id it submits for is kept in a
 * field that each upload request overwrites.
 */
package com.quaderio.microcosmicnews.shopingmall.adapater;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.dialog.PublishLiveDialog;
import com.quaderio.microcosmicnews.network.bean.shopingmall.OrderDetailEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.shopingmall.ReturnGoodsDetailActivity;
import com.quaderio.microcosmicnews.shopingmall.SeeExpaActivity;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderGoodsOverAdapater extends BaseRecyclerViewPostionAdapter<OrderDetailEntity.OrderGoodsVoListBean> {

    /**
     * Optional callback run after a successful express-number upload; when it is null, nothing is
     * notified.
     */
    flush flush;

    public void setFlush(OrderGoodsOverAdapater.flush flush) {
        this.flush = flush;
    }

    private boolean isShow = false;

    public OrderGoodsOverAdapater(Context context, List<OrderDetailEntity.OrderGoodsVoListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, OrderDetailEntity.OrderGoodsVoListBean item, int postion) {
        ImageView mImg = holder.getView(R.id.img);
        TextView goodsTitle = holder.getView(R.id.goods_title);
        TextView mTextView = holder.getView(R.id.guige);
        TextView mPrice = holder.getView(R.id.price);
        TextView tuihuo = holder.getView(R.id.tuihuo);
        TextView oneNum = holder.getView(R.id.one_num);
        TextView seeExpa = holder.getView(R.id.see_expa);



        GlideUtils.loadImageView(mContext, item.getCoverUrl(), mImg);
        goodsTitle.setText(item.getGoodsName());
        // The attribute arrives as a JSON object string and is shown as key:value; pairs built by
        // jsonToString.
        mTextView.setText(jsonToString(item.getAttribute()) + "");
        mPrice.setText("￥" + item.getPrice());
        oneNum.setText("x" + item.getGoodsCount());

        // Visibility is set in both branches because holders are reused; an empty express number
        // hides the logistics button.
        if (StringUtil.isEmpty(item.getExpressNumber())){
            seeExpa.setVisibility(View.GONE);
        } else {
            seeExpa.setVisibility(View.VISIBLE);
        }


        // Statuses 2 to 6 and 9 show a label, and the other listed codes hide it. The status must
        // be non-null, because a String switch dereferences it. A code not listed here keeps
        // whatever visibility and text the reused view last had.
        switch (item.getGoodsStatus()) {
            case "0":
                tuihuo.setVisibility(View.GONE);
                break;
            case "1":
                tuihuo.setVisibility(View.GONE);
                break;
            case "2":
                tuihuo.setVisibility(View.VISIBLE);
                tuihuo.setText("申请退货中");
                break;
            case "3":
                tuihuo.setVisibility(View.VISIBLE);
                tuihuo.setText("拒绝退货");
                break;
            case "4":
                tuihuo.setVisibility(View.VISIBLE);
                tuihuo.setText("上传快递号");
                break;
            case "5":
                tuihuo.setVisibility(View.VISIBLE);
                tuihuo.setText("退款中");
                break;
            case "6":
                tuihuo.setVisibility(View.VISIBLE);
                tuihuo.setText("退款完成");
                break;
            case "7":
                tuihuo.setVisibility(View.GONE);
                break;
            case "8":
                tuihuo.setVisibility(View.GONE);
                break;
            case "9":
                tuihuo.setVisibility(View.VISIBLE);
                tuihuo.setText("申请退货");
                break;
            case "10":
                tuihuo.setVisibility(View.GONE);
                break;
            case "11":
                tuihuo.setVisibility(View.GONE);
                break;
            case "12":
                tuihuo.setVisibility(View.GONE);
                break;
        }


        // The logistics screen receives only the item id, under the extra key id.
        seeExpa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SeeExpaActivity.class);
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);

            }
        });

        tuihuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is picked from the label text, not from the status, so only the
                // labels set for statuses 4 and 9 react to a tap; the other visible labels do
                // nothing.
                switch (tuihuo.getText().toString()) {
                    case "上传快递号":
                        uploadNum(list.get(postion).getId());
                        break;
                    case "申请退货":
                        Intent intent = new Intent(mContext, ReturnGoodsDetailActivity.class);
                        // The whole item goes in as an extra, so OrderGoodsVoListBean must be
                        // Serializable or Parcelable for this putExtra call to compile.
                        intent.putExtra("entity", item);
                        mContext.startActivity(intent);
                        break;
                }

            }
        });

    }

    /**
     * The dialog is built on the first upload and then reused; ids holds the item id that the next
     * submit sends.
     */
    PublishLiveDialog dialog;
    String ids;

    /**
     * The submit listener is attached only once, so it reads the ids field instead of a captured
     * argument. Reopening the dialog for another row therefore submits for the most recent id.
     */
    private void uploadNum(String id) {
        this.ids = id;
        if (dialog == null) {
            dialog = new PublishLiveDialog(mContext);
            dialog.show();
            dialog.setSubmitClick(new PublishLiveDialog.OnItemClick() {
                @Override
                public void subMit(String content) {
                    NetWorkUPload(ids, content);
                }
            });
        } else {
            dialog.show();
        }
    }

    /**
     * Sends the item id and the entered text. The toast and the flush callback run only when
     * isSuccess is true, and a failure does nothing here.
     */
    private void NetWorkUPload(String ids, String content) {
        NetworkManager.getInstance().UploadKdNumber(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> result) {
                if (result.isSuccess()) {
                    toastMessage("上传成功");
                    if (flush != null) {
                        flush.flush();
                    }
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, true, ""), ids, content);
    }

    /**
     * Flattens a JSON object string into key:value; pairs. For example, {"color":"red","size":"L"}
     * becomes color:red;size:L;. If parsing throws, the stack trace is printed and whatever was
     * built so far is returned, which is an empty string when the constructor itself fails.
     */
    public static String jsonToString(String data) {
        StringBuffer stringBuffer = new StringBuffer();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
            Iterator<String> keys = jsonObject.keys();
            String key = null;
            String value = null;
            while (keys.hasNext()) {
                key = keys.next();
                stringBuffer.append(key + ":");
                value = jsonObject.getString(key);
                stringBuffer.append(value + ";");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return stringBuffer.toString();
    }

    public interface flush {
        void flush();
    }

    /**
     * Stores the flag and redraws every row.
     */
    public void setShow(boolean show) {
        isShow = show;
        notifyDataSetChanged();
    }
}
