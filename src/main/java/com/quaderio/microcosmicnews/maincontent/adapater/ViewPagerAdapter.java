/*
 * Feeds an image carousel to a ViewPager and draws one indicator dot per picture in a supplied
 * LinearLayout. The pager reports an endless page count, and instantiateItem folds each page
 * position back onto the picture list with a modulo, so the pictures repeat as the user swipes.
 * Each page is a freshly inflated vp_item view whose image Glide loads from a URL string, and taps
 * go to an optional bananerClick listener with the list index. After the shared list changes,
 * flush must be called so the dot row follows.
 */
package com.quaderio.microcosmicnews.maincontent.adapater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Image URL strings; the caller's list object is kept, so the caller's later changes are seen
     * here.
     */
    List<String> resIds ;
    LinearLayout linearLayout;
    /**
     * Number of pictures as last read, used for the dot row; unlike getCount it is the real size.
     */
    int count;
    private bananerClick bananerClick;

    public ViewPagerAdapter(Context context, List<String> pics,LinearLayout linearLayout) {
        this.context = context;
        this.resIds = pics;
        this.linearLayout = linearLayout;
        // count is taken here; flush refreshes it from the list's current size before redrawing
        // the dots.
        count = resIds.size();
        setIndicatorDot(count);
    }

    public int getCounts() {
        return count;
    }

    public void setBananerClick(ViewPagerAdapter.bananerClick bananerClick) {
        this.bananerClick = bananerClick;
    }

    @Override
    public int getCount() {
        // Reports an effectively endless number of pages; the real picture for a page comes from
        // its position modulo the list size in instantiateItem.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // -1 marks no picture: it stays when the list is null or empty, so no image is loaded and
        // a tap reports -1.
        int index = -1;

        if (resIds != null && resIds.size() != 0) {
            // Example: with 3 pictures, page 7 maps to index 7 % 3 = 1, the second picture.
            index = position % (resIds.size());
        }
        // Copied into a final local so the click listener below can capture this page's index.
        final int positions = index;
        //new一个View。
        View view = View.inflate(context, R.layout.vp_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at tap time, so a listener set after pages exist
                // still receives taps.
                if(bananerClick!=null)
                    bananerClick.clikc(positions);
            }
        });
        //获得资源图片
            if (positions != -1) {
                GlideUtils.loadImageView(context,resIds.get(positions),imageView);
            }
            //将view添加入viewPager容器中
        container.addView(view);
        return view;
    }

    @Override

    public void destroyItem(ViewGroup container, int position, Object object) {

            // Pages are inflated per position and not reused, so each one is taken out of the
            // container when the pager drops it.
            container.removeView((View) object);

    }

    /*获取指示器*/
    public void setIndicatorDot(int count) {
        // Old dots are cleared first, so a redraw never stacks a second row.
        linearLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            View v = new View(context);
            //给View设置背景图片
            v.setBackgroundResource(R.drawable.bg_dot);
            //给View设置是否启动触摸方法
            v.setEnabled(false);
            //new一个LinearLayout.LayoutParams对象
            LinearLayout.LayoutParams mlp = new LinearLayout.LayoutParams(20, 20);
            //设置组件的左边距
            if (i != 0) {
                // Dots are 20 by 20 pixels and each one after the first gets a 20-pixel left gap,
                // so n dots span 40n - 20 pixels; 3 dots take 100.
                mlp.leftMargin = 20;
            }
            mlp.bottomMargin = 20;
            //改变View的布局参数
            v.setLayoutParams(mlp);
            //向LinearLayout添加View
            linearLayout.addView(v);
        }
    }

    /**
     * Same drawing as setIndicatorDot, after refreshing the stored count from the list.
     */
    public void flush(){
        // count is read again before the loop, whose bound getCounts returns it, so the row
        // matches the list's present size.
        count = resIds.size();
        linearLayout.removeAllViews();
        for (int i = 0; i < getCounts(); i++) {
            View v = new View(context);
            //给View设置背景图片
            v.setBackgroundResource(R.drawable.bg_dot);
            //给View设置是否启动触摸方法
            v.setEnabled(false);
            //new一个LinearLayout.LayoutParams对象
            LinearLayout.LayoutParams mlp = new LinearLayout.LayoutParams(20, 20);
            //设置组件的左边距
            if (i != 0) {
                mlp.leftMargin = 20;
            }
            mlp.bottomMargin = 20;
            //改变View的布局参数
            v.setLayoutParams(mlp);
            //向LinearLayout添加View
            linearLayout.addView(v);
        }
    }

    /**
     * Tap callback; clikc receives the picture index worked out in instantiateItem, or -1 when
     * there were no pictures.
     */
    public  interface  bananerClick{
        void clikc(int position);
    }
}
