/*
 * Shows menu entries described by string-keyed maps, each with a logo and a name, and routes taps
 * by name. The adapter itself is the click listener of every row. showItem stores the row's map as
 * the view tag, and onClick reads it back to open one of three fixed screens by menu name, a web
 * page for entries with a link URL, or a toast when there is no link.
 */
package com.quaderio.microcosmicnews.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.house.video.view.ToastUtils;
import com.quaderio.microcosmicnews.lknew.activity.TopicFirstPageActivity;
import com.quaderio.microcosmicnews.main.NoticeActivity;
import com.quaderio.microcosmicnews.news.activity.MicrocosmicNumberActivity;
import com.quaderio.microcosmicnews.publicactivity.WebActivity;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;
import java.util.Map;

public class NewCityMenuAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    private List<Map<String, Object>> beanList;



    public NewCityMenuAdapter(Context context, List<Map<String, Object>> beanList) {
        this.context = context;
        this.beanList = beanList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is cast to Activity, so it must be one; each row is sized to the screen
        // width divided by 4.5, so a 1080 px screen gives 240 px.
        int width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_city_menu, null, false);
        View view_menu = view.findViewById(R.id.view_menu);
        ViewGroup.LayoutParams params = view_menu.getLayoutParams();
        params.width = (int) (width / 4.5);
        view_menu.setLayoutParams(params);
        view.setOnClickListener(this);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
        // Binding goes through the holder, which also refreshes the tag that onClick reads.
        menuViewHolder.showItem(beanList.get(position));
    }

    @Override
    public int getItemCount() {
        return beanList == null ? 0 : beanList.size();
    }


    private class MenuViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView tv;
        private ImageView imageView;

        public MenuViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.tv = itemView.findViewById(R.id.tv_menu);
            this.imageView = itemView.findViewById(R.id.imv_menu);
        }

        public void showItem(Map<String, Object> map) {
            // Each map must hold non-null "logo_url" and "menu_name" values, since both are read
            // with toString().
            GlideUtils.loadImageView(context, map.get("logo_url").toString(), imageView);
            tv.setText(map.get("menu_name").toString());
            itemView.setTag(map);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is the map set by showItem, so it matches the item currently bound to the tapped
        // view.
        Map<String, Object> map = (Map<String, Object>) v.getTag();
        String name = map.get("menu_name").toString();
        if (name.equals("微观号")) {
            context.startActivity(new Intent(context, MicrocosmicNumberActivity.class));
        } else if (name.equals("话题")) {
            context.startActivity(new Intent(context, TopicFirstPageActivity.class));
        } else if (name.equals("公开信")) {
            NoticeActivity.showOpenLetterList(context);
        } else {
            // Entries with no matching name open WebActivity with the link under "weburl" and a
            // "where" value of 999; without a link URL only a toast is shown.
            if (map.get("link_url") != null) {
                String linkurl = map.get("link_url").toString();
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("weburl", linkurl);
                intent.putExtra("where", 999);
                context.startActivity(intent);
            } else {
                ToastUtils.show(context, "功能暂未开放!");
            }
        }
    }

}
