/*
 * Binds one review row per ordered good and keeps the user's drafts in the static list pj, one
 * LiveingEntity per row, at the row's position. The constructor seeds each draft with 5 stars,
 * anonymous, an empty message and one empty image slot. convert shows the good, builds a nested
 * image-slot strip and writes text, anonymity and rating edits back into pj. A tap in the strip
 * reports the row to select, and the host then calls setImgList with the uploaded url and reads
 * the drafts through getPj. Since pj is static and the constructor only appends, row i matches pj
 * index i only when pj starts empty.
 */
package com.quaderio.microcosmicnews.shopingmall.order.adapater;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.network.bean.shopingmall.OrderDetailEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.shopingmall.adapater.suggestionAdapater1;
import com.quaderio.microcosmicnews.shopingmall.order.LiveingEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsPjAdapater extends BaseRecyclerViewPostionAdapter<OrderDetailEntity.OrderGoodsVoListBean> {
    /**
     * Host callback told the row position when any image slot in that row is tapped; while null,
     * taps do nothing.
     */
    select select;

    /**
     * Shared by every instance of this adapter; index i holds the draft for row i of the list
     * given to the constructor.
     */
    public static List<LiveingEntity> pj = new ArrayList<>();
    boolean isPuting = false;

    public GoodsPjAdapater(Context context, List<OrderDetailEntity.OrderGoodsVoListBean> list, int layout) {
        super(context, list, layout);
        // One draft per good in list order, so the position convert receives is also the draft
        // index.
        for (int i = 0; i < list.size(); i++) {
            LiveingEntity entity = new LiveingEntity();
            entity.setMessage("");
            entity.setScGoodsId(list.get(i).getScGoodsId()+"");
            entity.setUserInfoId(NetworkManager.getUserId());
            entity.setStarCount("5");
            entity.setIsAnonymous(1);
            entity.setScGoodsOrderId(list.get(i).getId());
            entity.setScGoodsSkuId(list.get(i).getScGoodsSkuId());
            // The single empty string is the placeholder slot that setImgList later replaces with
            // a url.
            List<String> aa = new ArrayList<>();
            aa.add("");
            entity.setImgUrlList(aa);
            pj.add(entity);
        }
    }

    public void setSelect(GoodsPjAdapater.select select) {
        this.select = select;
    }

    @Override
    public void convert(BaseViewHolder holder, OrderDetailEntity.OrderGoodsVoListBean item, int postion) {
        ImageView img = holder.getView(R.id.img);
        TextView title = holder.getView(R.id.title);
        TextView bq = holder.getView(R.id.bq);
        EditText contentEd = holder.getView(R.id.content_ed);
        ImageView ck = holder.getView(R.id.ck);
        RecyclerView recyList = holder.getView(R.id.recy_list);
        TextView countTx = holder.getView(R.id.ed_count);
        AppCompatRatingBar rating1 = holder.getView(R.id.rating1);
        TextView hpTx = holder.getView(R.id.hp_tx);
        GlideUtils.loadImageView(mContext, item.getCoverUrl(), img);
        title.setText(item.getGoodsName());
        bq.setText(jsonToString(item.getAttribute()));
        // The strip's adapter gets the draft's own image list, so after setImgList changes that
        // list and rebinds the row, the new image appears.
        suggestionAdapater1 adapater = new suggestionAdapater1(mContext, pj.get(postion).getImgUrlList(), R.layout.item_feedback, postion);
        recyList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        recyList.setAdapter(adapater);
        // Reports this row's position, not the tapped slot, to the host.
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (GoodsPjAdapater.this.select != null) {
                    GoodsPjAdapater.this.select.select(postion);
                }
            }
        });

        // Recycled rows keep their old watcher, which is stored as a tag under R.id.content_ed;
        // removing it stops edits in a reused view from writing into the draft of the row it
        // showed before.
        Object oldWatcher = contentEd.getTag(R.id.content_ed);
        if (oldWatcher instanceof TextWatcher) {
            contentEd.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                isPuting = true;
                // Shows the character count of the text, e.g. "abc" shows "3".
                countTx.setText(contentEd.getText().length() + "");
                if (isPuting) {
                    LiveingEntity entity = pj.get(postion);
                    entity.setMessage(contentEd.getText().toString());
                    pj.remove(postion);
                    pj.add(postion, entity);
                }
                isPuting = false;
            }
        };
        contentEd.addTextChangedListener(watcher);
        contentEd.setTag(R.id.content_ed, watcher);

        // Toggles the draft's isAnonymous between 1 and 0 and swaps the icon to match: ck_ok for
        // 1, ck_no for 0.
        ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countTx.setText(contentEd.getText().length() + "");
                LiveingEntity entity = pj.get(postion);
                if (entity.getIsAnonymous() == 1) {
                    entity.setIsAnonymous(0);
                    ck.setImageResource(R.drawable.ck_no);
                } else {
                    entity.setIsAnonymous(1);
                    ck.setImageResource(R.drawable.ck_ok);
                }
                pj.remove(postion);
                pj.add(postion, entity);

            }
        });

        rating1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                LiveingEntity entity = pj.get(postion);
                // Math.round rounds half up, so a 3.5-star bar is stored as "4".
                entity.setStarCount(Math.round(rating) + "");
                pj.remove(postion);
                pj.add(postion, entity);
                // Matches the bar's rating as a float string; a half-star value such as "3.5"
                // matches no case and leaves the label as it was.
                switch (String.valueOf(ratingBar.getRating()))
                {
                    case "0.0":
                        hpTx.setText("非常差");
                        break;
                    case "1.0":
                        hpTx.setText("非常差");
                        break;
                    case "2.0":
                        hpTx.setText("差");
                        break;
                    case "3.0":
                        hpTx.setText("一般");
                        break;
                    case "4.0":
                        hpTx.setText("好");
                        break;
                    case "5.0": hpTx.setText("非常好");
                        break;
                }

            }
        });
    }

    public List<LiveingEntity> getPj() {
        return pj;
    }

    public interface select {
        void select(int postion);
    }


    /**
     * Flattens a JSON object's top-level pairs into "key:value;" text, e.g. {"size":"L"} gives
     * "size:L;", in the order JSONObject's keys() yields them. If parsing fails, the error is
     * printed and whatever was built so far is returned, which is empty when the object itself
     * could not be parsed.
     */
    public static String jsonToString(String json) {
        StringBuffer stringBuffer = new StringBuffer();
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                stringBuffer.append(key + ":");
                stringBuffer.append(jsonObject.getString(key) + ";");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }

    /**
     * Replaces the trailing empty slot with url, then adds a new empty slot while there are fewer
     * than 4 entries. Starting from [""], four calls give ["a",""], ["a","b",""], ["a","b","c",""]
     * and then ["a","b","c","d"], so a draft holds at most four images. It assumes the last entry
     * is the placeholder.
     */
    public void setImgList(int postion, String url) {
        LiveingEntity entity = pj.get(postion);
        entity.getImgUrlList().remove(entity.getImgUrlList().size() - 1);
        entity.getImgUrlList().add(url);
        if (entity.getImgUrlList().size() < 4) entity.getImgUrlList().add("");
        pj.remove(postion);
        pj.add(postion, entity);
        // Rebinding the row rebuilds its image strip from the updated list.
        notifyItemChanged(postion);
    }
}
