/*
 * Drives an endlessly scrolling banner pager over media beans and keeps a row of indicator dots in
 * a supplied LinearLayout. The pager reports Integer.MAX_VALUE pages, and instantiateItem folds
 * each page position back onto the real list with a modulo, while getCounts gives the real size
 * used for the dots. Each page is a freshly inflated view that is added to the container and
 * returned as its own key, which isViewFromObject and destroyItem depend on. Banner taps go to an
 * optional listener with the folded list index.
 */
package com.quaderio.microcosmicnews.news.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.network.bean.media.BaseMediaBean;
import com.quaderio.microcosmicnews.network.bean.video.rotation.VideoBean;
import com.quaderio.microcosmicnews.network.bean.video.rotation.VideoSpecialBean;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

public class MediaPagerAdapter extends PagerAdapter {
    private Context context;
    private BannerClickListener bananerClick;
    List<BaseMediaBean> mList;
    LinearLayout linearLayout;

    /**
     * The dots are built here, so the LinearLayout must be non-null, and the list size at
     * construction sets the first dot count.
     */
    public MediaPagerAdapter(Context context, List<BaseMediaBean> mList, LinearLayout linearLayout) {
        this.context = context;
        this.mList = mList;
        this.linearLayout=linearLayout;
        setIndicatorDot(this.getCounts());

    }

    public int getCounts() {
        return   mList == null ? 0 : mList.size() ;
    }

    /**
     * 专题的点击事件
     *
     * @param bananerClick
     */
    public void setBananerClick(BannerClickListener bananerClick) {
        this.bananerClick = bananerClick;
    }

    /**
     * Only delegates to the pager; the dots are not rebuilt, so flush or setIndicatorDot has to be
     * called when the list size changes.
     */
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int positions = -1;
        if (mList != null && mList.size() != 0) {
            // With three items, page 7 maps to index 1. A null or empty list leaves the index at
            // -1, so the page stays blank and a tap reports -1.
            positions = position % mList.size();
        }
        View view = View.inflate(context, R.layout.vp_item, null);
        ImageView image = view.findViewById(R.id.image);
        TextView type = view.findViewById(R.id.type);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int finalI = positions;
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bananerClick!=null){
                    bananerClick.onBannerClick(finalI);

                }
            }
        });
        if (positions != -1) {
            BaseMediaBean bean = mList.get(positions);
            // VideoSpecialBean entries load the media URL as an image and VideoBean entries load a
            // frame from the video; any other bean type gets no image but still shows its type
            // name.
            if (bean instanceof VideoSpecialBean) {
                GlideUtils.loadImageView(context, bean.getMediaUrl(), image);
            } else if (bean instanceof VideoBean) {
                GlideUtils.loadFirstFrameFromVideo(context, bean.getMediaUrl(), image);
            }
            type.setText(mList.get(positions).getTypeName());
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
       return Integer.MAX_VALUE;//由于需要无限循环滚动，这里将长度设置为最大值，这里可以根据实际需求进行修改
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * 设置点
     *
     * @param count viewpager的item个数
     */
     public void setIndicatorDot(int count) {
         // Old dots are cleared first so that repeated calls replace the row instead of adding to
         // it.
         linearLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            View view = new View(context);
            //添加点的背景
            view.setBackgroundResource(R.drawable.new_bg_dot);
            //设置默认所有的点都是不可用
            view.setEnabled(false);
            // 设置点的大小
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(20,20);
            lp.gravity= Gravity.CENTER;
            // 设置每个点的左边距
            if (i != 0) {
                lp.leftMargin = 10;
            }
            // 设置点的参数
            view.setLayoutParams(lp);
            // 把点添加到线性布局里面
            linearLayout.addView(view);
        }
    }

    public void flush() {
        linearLayout.removeAllViews();
        // Rebuilds the dots from the current list size like setIndicatorDot, but without centred
        // gravity and with no spacing between the dots.
        for(int i=0;i<getCounts();i++){
            View view = new View(context);
            //添加点的背景
            view.setBackgroundResource(R.drawable.new_bg_dot);
            //设置默认所有的点都是不可用
            view.setEnabled(false);
            // 设置点的大小
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(20,20);
            // 设置每个点的左边距
            if (i != 0) {
                lp.leftMargin = 0;
            }
            // 设置点的参数
            view.setLayoutParams(lp);
            // 把点添加到线性布局里面
            linearLayout.addView(view);
        }

    }


    public interface BannerClickListener {
        void onBannerClick(int positions);

    }


}
