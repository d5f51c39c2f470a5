/*
 * Binds the goods lines of an order detail the same way the cart-based order adapter does: cover,
 * name, flattened attribute text, unit price, quantity and a two-decimal line total. Its own
 * static jsonToString flattens the attribute JSON object into key:value; pairs.
 */
package com.quaderio.microcosmicnews.shopingmall.adapater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.shopingmall.OrderDetailEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderGoodsAdapater1 extends BaseRecyclerViewPostionAdapter<OrderDetailEntity.OrderGoodsVoListBean>{
    public OrderGoodsAdapater1(Context context, List<OrderDetailEntity.OrderGoodsVoListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, final OrderDetailEntity.OrderGoodsVoListBean item, final int position) {
        ImageView img=holder. getView(R.id.img);
        TextView goods_title=holder.getView(R.id.goods_title);
        TextView guige=holder.getView(R.id.guige);
        TextView price=holder.getView(R.id.price);
        TextView one_num=holder.getView(R.id.one_num);
        TextView goods_count=holder.getView(R.id.goods_count);
        TextView all_price=holder.getView(R.id.all_price);
        GlideUtils.loadImageView(mContext,item.getCoverUrl(),img);
        goods_title.setText(item.getGoodsName());
        guige.setText(jsonToString(item.getAttribute()));
        price.setText("￥"+item.getPrice());
        // The quantity is shown both with an x prefix, for example x2, and as a bare number in a
        // second view.
        one_num.setText("x"+item.getGoodsCount());
        goods_count.setText(""+item.getGoodsCount());
        // #.00 leaves out the leading zero below 1, so 3 × 0.3 = 0.9 formats as .90. The next
        // branch prefixes 0 to produce ￥0.90, while 1.5 formats directly as ￥1.50.
        DecimalFormat df=new DecimalFormat("#.00");
        if(item.getGoodsCount()*item.getPrice()<1){
            all_price.setText("￥0"+df.format(item.getGoodsCount()*item.getPrice()));
        }else {
            all_price.setText("￥" + df.format(item.getGoodsCount() * item.getPrice()));
        }
    }

    /**
     * Walks the top-level keys and appends key:value; for each one, for example {"color":"red"}
     * gives color:red;. getString renders non-string values as text. A JSONException is printed
     * and whatever was appended so far is returned, which is empty when the input does not parse
     * at all.
     */
    public  static String jsonToString(String json) {
        StringBuffer sbf=new StringBuffer();
        try {
            JSONObject jsonObject=new JSONObject(json);
            Iterator<String> sIterator = jsonObject.keys();
            while(sIterator.hasNext()){
                // 获得key
                String key = sIterator.next();
                // 根据key获得Value
                sbf.append(key+":");
                sbf.append(jsonObject.getString(key)+";");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sbf.toString();
    }
}
