/*
 * Builds an endless-looking pager of mixed media, where each virtual page is folded onto the entry
 * list by modulo. Depending on the entry's type, a page shows either an image or a lazily prepared
 * GSY video player. One indicator dot per entry is built in the supplied LinearLayout at
 * construction, and flush rebuilds the dots after the list changes. Clicks on the image view
 * report the folded entry index to an optional listener.
 */
package com.quaderio.microcosmicnews.house.adapater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.house.bean.ImgVideoEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

public class ViewPagerImgVideoAdapter extends PagerAdapter {

    private Context context;
    int count;
    private bananerClick bananerClick;
    List<ImgVideoEntity> resIds;
    LinearLayout linearLayout;

    public ViewPagerImgVideoAdapter(Context context, List resIds, LinearLayout linearLayout) {
        this.context = context;
        this.resIds = resIds;
        this.linearLayout = linearLayout;
        // Holds the real entry count, set before the dots are drawn; getCounts returns it, while
        // getCount reports the virtual size.
        this.count = resIds.size();
        setIndicatorDot(count);
    }


    public int getCounts() {
        return count;
    }

    public void setBananerClick(bananerClick bananerClick) {
        this.bananerClick = bananerClick;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // Maps the virtual page onto the list; for example, position 10 with 4 entries gives index
        // 2. A null or empty list yields -1.
        int pos = resIds == null || resIds.size() == 0 ? -1 : position % resIds.size();
        View inflate = View.inflate(context, R.layout.vp_item_img_video, null);
        final StandardGSYVideoPlayer videoPlayer = (StandardGSYVideoPlayer) inflate.findViewById(R.id.Video_v);
        final ImageView iv = (ImageView) inflate.findViewById(R.id.image);

        // Type 1 marks an image entry. Any other type, and the -1 case, take the video branch,
        // which shows the player but configures it only when an entry exists.
        if (pos != -1 && resIds.get(pos).getType() == 1){
            iv.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);

            if (pos != -1) {
                GlideUtils.loadImageView(context, resIds.get(pos).getUrl(), iv);
            }
        }else {
            iv.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.VISIBLE);
            videoPlayer.setFullHideActionBar(false);
            // 加载 url 使用gsy播放器播放
            if (pos != -1) {
                // The entry URL is used both as the video source and as the cover image URL passed
                // to initView.
                initView(videoPlayer, resIds.get(pos).getUrl(), "", resIds.get(pos).getUrl());
            }
        }
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final int finalPos1 = pos;
        // Only the image view carries the click listener, and it is hidden on video pages, so
        // those pages report no clicks here.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bananerClick != null) {
                    bananerClick.clikc(finalPos1);
                }
            }
        });
        container.addView(inflate);
        return inflate;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface bananerClick {
        void clikc(int pos);
    }

    public void setIndicatorDot(int count) {
        // Existing children are removed first, so calling this again replaces the row instead of
        // appending a second one.
        linearLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            View vDot = new View(context);
            vDot.setBackgroundResource(R.drawable.bg_dot);
            vDot.setEnabled(false);
            // Each dot is 20 by 20 pixels, with a 20-pixel gap before every dot after the first;
            // for example, three dots span 100 pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            if (i != 0) {
                params.leftMargin = 20;
            }
            params.bottomMargin = 20;
            vDot.setLayoutParams(params);
            linearLayout.addView(vDot);
        }
    }

    /**
     * Rebuilds the dots from getCounts, after refreshing the stored count from the list.
     */
    public void flush() {
        // Re-reads the list size so the dot row matches entries added or removed since
        // construction, then repeats the layout used by setIndicatorDot.
        count = resIds.size();
        linearLayout.removeAllViews();
        for (int i = 0; i < getCounts(); i++) {
            View vDot = new View(context);
            vDot.setBackgroundResource(R.drawable.bg_dot);
            vDot.setEnabled(false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            if (i != 0) {
                params.leftMargin = 20;
            }
            params.bottomMargin = 20;
            vDot.setLayoutParams(params);
            linearLayout.addView(vDot);
        }

    }

    /**
     * Prepares a player for lazy playback. A new cover ImageView shows the logo resource until
     * picUrl loads, and it is set as the thumbnail. The start button is resized to 110 pixels
     * square, the URL is registered through setUpLazy, and the title, back-button and fullscreen
     * behaviour are configured.
     */
    private void initView(StandardGSYVideoPlayer videoPlayer, String url, String title, String picUrl) {
        //封面图
        ImageView imageView = new ImageView(context);
        imageView.setVisibility(View.VISIBLE);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.mipmap.logo);
        GlideUtils.loadImageView(context, picUrl, imageView);
        videoPlayer.setThumbImageView(imageView);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(imageView).build(videoPlayer);
        // The start button's existing parameters are changed in place and then set again so the
        // new size is applied.
        ViewGroup.LayoutParams layoutController =
                videoPlayer.getStartButton().getLayoutParams();
        layoutController.height = 110;
        layoutController.width = 110;
        videoPlayer.getStartButton().setLayoutParams(layoutController);
        videoPlayer.setUpLazy(url, true, null, null, title);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);//显示标题
        videoPlayer.getTitleTextView().setTextSize(14);//标题字体大小
        videoPlayer.getBackButton().setVisibility(View.GONE);//返回键
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The fullscreen button opens this player in a fullscreen window created from the
                // adapter's context.
                videoPlayer.startWindowFullscreen(context, false, true);
            }
        });

        videoPlayer.setPlayTag("TAG");
        //设置是否自动全屏
        videoPlayer.setAutoFullWithSize(true);
        //设置失去音频焦点，视频是否暂停
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setIsTouchWiget(false);
    }
}
