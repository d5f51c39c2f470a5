/*
 * Supplies an endless-looking image carousel. getCount reports Integer.MAX_VALUE, and each page
 * position is folded onto the URL list with a modulo, so the pages repeat the list indefinitely.
 * Each page is inflated fresh, its image is loaded through GlideUtils, and clicks are forwarded
 * with the folded index to an optional listener.
 */
package com.quaderio.microcosmicnews.house.adapater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private Context context;
    int count;
    private bananerClick bananerClick;
    List<String> resIds;

    public ViewPagerAdapter(Context context, List resIds) {
        this.context = context;
        this.resIds = resIds;
        // Holds the real list size; getCounts returns it, while getCount reports the virtual size.
        this.count = resIds.size();
    }


    public int getCounts() {
        return count;
    }

    public void setBananerClick(bananerClick bananerClick) {
        this.bananerClick = bananerClick;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // Maps the virtual page onto the list; for example, position 7 with 3 URLs gives index 1.
        // A null or empty list yields -1, and that page gets no image.
        int pos = resIds == null || resIds.size() == 0 ? -1 : position % resIds.size();
        View inflate = View.inflate(context, R.layout.vp_item_ver, null);
        ImageView iv = (ImageView) inflate.findViewById(R.id.image);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final int finalPos1 = pos;
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bananerClick != null) {
                    // The listener is read at click time, so a listener set after pages were
                    // created still receives clicks.
                    bananerClick.clikc(finalPos1);
                }
            }
        });
        if (pos != -1) {
            GlideUtils.loadImageView(context, resIds.get(pos), iv);
        }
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
}
