/*
 * Backs a shopping cart list where each row shows a CarGoodsEntity with a check box, price,
 * quantity buttons and an invalid marker. Selection state lives in two parallel lists: select
 * holds goods ids and selectEntity holds row positions, both as strings. allPrice holds the
 * running sum of price times count over the checked rows. Row check boxes, setCheckAll and update
 * change this state and report the checked count and total through CalculationCallback. Quantity
 * taps are only forwarded to the callback, and update recomputes the total from the current
 * counts.
 */
package com.quaderio.microcosmicnews.shopingmall.adapater;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.shopingmall.CarGoodsEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarHeaderAdapater extends BaseRecyclerViewPostionAdapter<CarGoodsEntity> {


    public CarHeaderAdapater(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * Goods ids of checked rows; membership decides which check box image a row shows.
     */
    ArrayList<String> select = new ArrayList<>();
    /**
     * Positions of checked rows, which update uses to find the checked items by index.
     */
    ArrayList<String> selectEntity = new ArrayList<>();
    /**
     * Sum of price times goods count over checked rows. Each toggle adjusts it incrementally;
     * setCheckAll and update rebuild it.
     */
    double allPrice;

    public ArrayList<String> getSelectEntity() {
        return selectEntity;
    }

    /**
     * Reports events to the owner. reduceAndAdd receives 1 for the minus button or 2 for the plus
     * button, together with the row position.
     */
    public interface CalculationCallback {
        void noAll(boolean isAll);

        void updateNum(int num, double price);

        void reduceAndAdd(int type, int position);
    }

    public void setCalculationCallback(CalculationCallback calculationCallback) {
        this.calculationCallback = calculationCallback;
    }

    CalculationCallback calculationCallback;

    @Override
    public void convert(BaseViewHolder holder, CarGoodsEntity item, int postion) {
        ImageView checkBox = (ImageView) holder.getView(R.id.checkbox);
        ImageView img = (ImageView) holder.getView(R.id.img);
        ImageView shixiao = (ImageView) holder.getView(R.id.shixiao);

        TextView title = (TextView) holder.getView(R.id.title);
        TextView goodsBq = (TextView) holder.getView(R.id.goods_bq);
        TextView reduce = (TextView) holder.getView(R.id.reduce);
        TextView num = (TextView) holder.getView(R.id.num);
        TextView add = (TextView) holder.getView(R.id.add);
        ((TextView) holder.getView(R.id.price)).setText("￥" + item.getPrice());
        // A deleteStatus of 1 hides the invalid marker; any other value shows it.
        if (item.getDeleteStatus() == 1) {
            //有效
            shixiao.setVisibility(View.GONE);
        } else {
            //无效
            shixiao.setVisibility(View.VISIBLE);
        }
        reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a row whose status is 0, the tap shows a toast and is not reported to the
                // callback.
                if (item.getDeleteStatus() == 0) {
                    toastMessage("该宝贝已失效");
                    return;
                }
                if (calculationCallback != null) {
                    calculationCallback.reduceAndAdd(1, postion);
                }
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getDeleteStatus() == 0) {
                    toastMessage("该宝贝已失效");
                    return;
                }
                if (calculationCallback != null) {
                    calculationCallback.reduceAndAdd(2, postion);
                }
            }
        });
        if (select.contains(item.getId() + "")) {
            checkBox.setImageResource(R.drawable.ck_ok);
        } else {
            checkBox.setImageResource(R.drawable.ck_no);
        }
        GlideUtils.loadImageView(mContext, item.getCoverUrl(), img);
        title.setText(item.getGoodsName());
        goodsBq.setText(jsonToString(item.getAttribute()));
        num.setText(item.getGoodsCount() + "");
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking subtracts the row's current price times count, e.g. price 12.5 with
                // count 2 takes 25 off allPrice. It also tells the owner the list is no longer
                // fully selected.
                if (select.contains(item.getId() + "")) {
                    select.remove(item.getId() + "");
                    selectEntity.remove(postion + "");
                    allPrice -= item.getPrice() * item.getGoodsCount();
                    if (calculationCallback != null) {

                        calculationCallback.noAll(false);
                    }

                } else {
                    select.add(item.getId() + "");
                    selectEntity.add(postion + "");
                    allPrice += item.getPrice() * item.getGoodsCount();
                    if (calculationCallback != null) {
                        // Full selection is reported only when the number of checked ids equals
                        // the row count, e.g. checking the third row of a three-row list calls
                        // noAll(true).
                        if (select.size() == list.size()) {
                            calculationCallback.noAll(true);
                        }
                    }
                }
                if (calculationCallback != null) {
                    calculationCallback.updateNum(select.size(), allPrice);
                }
                // Redraws every row so that each check box image follows the new contents of
                // select.
                notifyDataSetChanged();
            }
        });
    }


    public void update() {
        // Runs on a new thread after a 500 ms pause, so the callback receives updateNum off the
        // main thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                SystemClock.sleep(500);
                // Rebuilds the total from scratch using the positions in selectEntity. For
                // example, rows 0 and 2 checked with 10 x 1 and 5 x 3 give 25.
                allPrice = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (selectEntity.contains(i + "")) {
                        allPrice += list.get(i).getPrice() * list.get(i).getGoodsCount();
                    }
                }
                if (calculationCallback != null) {
                    calculationCallback.updateNum(select.size(), allPrice);
                }
            }
        }.start();

    }


    public void setCheckAll(boolean isCheck) {
        if (isCheck) {
            // Checking all rebuilds both lists from every row in order; unchecking empties them.
            // In both cases the total is reset and recomputed rather than adjusted.
            allPrice = 0.0D;
            select.clear();
            selectEntity.clear();
            for (int i = 0; i < list.size(); i++) {
                select.add(list.get(i).getId() + "");
                selectEntity.add(i + "");
                allPrice += list.get(i).getPrice() * list.get(i).getGoodsCount();
            }
        } else {
            allPrice = 0.0D;
            select.clear();
            selectEntity.clear();
        }

        if (calculationCallback != null) {
            calculationCallback.updateNum(select.size(), allPrice);
        }
        notifyDataSetChanged();
    }

    public ArrayList<String> getSelect() {
        return select;
    }

    /**
     * Flattens a JSON object of attributes into key:value; pairs, e.g. {"color":"red","size":"L"}
     * becomes color:red;size:L;. Input that fails to parse is logged and yields an empty string,
     * because the constructor throws before anything is appended.
     */
    public static String jsonToString(String s) {
        StringBuffer stringBuffer = new StringBuffer();
        try {
            JSONObject jsonObject = new JSONObject(s);
            Iterator jsonkeys = jsonObject.keys();
            while (jsonkeys.hasNext()) {
                String key = jsonkeys.next().toString();
                stringBuffer.append(key + ":");
                stringBuffer.append(jsonObject.getString(key) + ";");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }
}
