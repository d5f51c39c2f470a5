/*
 * Binds cart goods on an order page: cover image, name, the attribute JSON flattened into text,
 * unit price, quantity and a line total of quantity times price. The static jsonToString helper
 * turns the attribute JSON object into key:value; pairs for display.
 */
package com.quaderio.microcosmicnews.shopingmall.adapater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.shopingmall.CarGoodsEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderGoodsAdapater extends BaseRecyclerViewPostionAdapter<CarGoodsEntity>{
    public OrderGoodsAdapater(Context context, List<CarGoodsEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, final CarGoodsEntity item, final int position) {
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
        // The quantity appears twice, once with an x prefix (for example x3) and once as a bare
        // number, in two views of the layout.
        one_num.setText("x"+item.getGoodsCount());
        goods_count.setText(""+item.getGoodsCount());
        // The #.00 pattern drops the integer digit for values below 1, so 2 × 0.25 = 0.5 formats
        // as .50. The branch below then prefixes 0 to give ￥0.50, and a total of 0 gives ￥0.00.
        DecimalFormat df=new DecimalFormat("#.00");
        if(item.getGoodsCount()*item.getPrice()<1){
            all_price.setText("￥0"+df.format(item.getGoodsCount()*item.getPrice()));
        }else {
            all_price.setText("￥" + df.format(item.getGoodsCount() * item.getPrice()));
        }
    }

    /**
     * Appends key:value; for each top-level key, for example {"size":"L"} becomes size:L;. Values
     * are read with getString, so numbers come out as their text. On malformed JSON the exception
     * is printed and the pairs collected before the error are returned. If parsing itself fails,
     * the result is an empty string.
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
