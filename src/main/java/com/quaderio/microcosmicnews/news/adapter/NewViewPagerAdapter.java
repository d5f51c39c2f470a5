package com.quaderio.microcosmicnews.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.news.model.ContactSortModel;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

/**
 * Endless home banner: it reports Integer.MAX_VALUE pages and maps each page onto the image list
 * by modulo. idList runs parallel to the images and tells what each one opens; the click hands
 * back the image index. One indicator dot per image is drawn into the given LinearLayout.
 */
public class NewViewPagerAdapter extends PagerAdapter {

    private Context context;
    List<ContactSortModel> idList;
    List<String> resIds;
    LinearLayout linearLayout;
    private bananerClick bananerClick;

    public NewViewPagerAdapter(Context context, List<ContactSortModel> idList, List<String> pics, LinearLayout linearLayout) {
        this.context = context;
        this.idList = idList;
        this.resIds = pics;
        this.linearLayout = linearLayout;
        setIndicatorDot(resIds.size());
    }

    public void setBananerClick(NewViewPagerAdapter.bananerClick bananerClick) {
        this.bananerClick = bananerClick;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // -1 stands for an empty list: the page is still created, no image is loaded and clicks
        // report -1.
        int index = -1;
        if (resIds != null && resIds.size() != 0) {
            index = position % resIds.size();
        }
        final int positions = index;
        View view = View.inflate(context, R.layout.vp_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bananerClick != null && positions != -1)
                    bananerClick.clikc(positions);
            }
        });
        if (positions != -1) {
            GlideUtils.loadImageView(context, resIds.get(positions), imageView);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    // Pages already built are made again on notifyDataSetChanged, so they show the new images.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /*获取指示器*/
    public void setIndicatorDot(int count) {
        linearLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            View v = new View(context);
            v.setBackgroundResource(R.drawable.bg_dot);
            v.setEnabled(false);
            LinearLayout.LayoutParams mlp = new LinearLayout.LayoutParams(20, 20);
            if (i != 0) {
                mlp.leftMargin = 20;
            }
            mlp.bottomMargin = 20;
            v.setLayoutParams(mlp);
            linearLayout.addView(v);
        }
    }

    /**
     * Receives the image index from 0 to size-1.
     */
    public interface bananerClick {
        void clikc(int position);
    }
}
