/*
 * Binds one ordered item to a list row, showing its cover image, name, price, count and an
 * attribute label. The base adapter calls convert for each row with the bean at that position.
 * jsonToString turns the bean's attribute JSON object into the label text, and it is static so it
 * needs no adapter instance.
 */
package com.quaderio.microcosmicnews.shopingmall.order.adapater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.shopingmall.OrderDetailEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PjGoodsAdapater extends BaseRecyclerViewPostionAdapter<OrderDetailEntity.OrderGoodsVoListBean> {
    public PjGoodsAdapater(Context context, List<OrderDetailEntity.OrderGoodsVoListBean> mDatas, int itemId) {
        super(context, mDatas, itemId);
    }

    @Override
    public void convert(BaseViewHolder holder, OrderDetailEntity.OrderGoodsVoListBean bean, int position) {
        ImageView img = (ImageView) holder.getView(R.id.img);
        TextView title = (TextView) holder.getView(R.id.title);
        TextView goodsBq = (TextView) holder.getView(R.id.goods_bq);
        TextView price = (TextView) holder.getView(R.id.price);
        TextView count = (TextView) holder.getView(R.id.count);

        GlideUtils.loadImageView(mContext, bean.getCoverUrl(), img);
        title.setText(bean.getGoodsName());
        // A price of 12.5 is shown as "¥12.5", and the count on the next line shows 2 as "x2".
        price.setText("¥" + bean.getPrice());
        count.setText("x" + bean.getGoodsCount());
        goodsBq.setText(jsonToString(bean.getAttribute()));

    }

    /**
     * Appends "key:value;" for each key in the object's iterator order, so
     * {"color":"red","size":"L"} becomes "color:red;size:L;" with a trailing semicolon. If the
     * text fails to parse, the exception is printed and whatever had been appended is returned.
     * That result is empty when the constructor itself rejects the text.
     */
    public static String jsonToString(String jsonStr) {
        StringBuffer sb = new StringBuffer();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator it = jsonObject.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                sb.append(key + ":");
                String value = jsonObject.getString(key);
                sb.append(value + ";");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
