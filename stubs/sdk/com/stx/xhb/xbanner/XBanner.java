// Stand-in for XBanner (JitPack-only): a banner that really shows its pages. setBannerData(layout,
// models) makes one page per model in a ViewPager, inflating the layout and handing each page to
// the XBannerAdapter given to loadImage() (loadBanner(banner, model, pageView, position)); a tap
// on a page calls the OnItemClickListener. setPointsIsVisible shows a "current/total" indicator.
// Pages change by swiping; setAutoPlayAble is stored but no timer is left on the looper.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Each setBannerData copies the models and installs a fresh pager adapter, so the pages are
 * rebuilt starting from the first. loadImage only swaps the binder, but because every page reports
 * POSITION_NONE, the pager then re-inflates and rebinds each page. The indicator text is refreshed
 * on page selection, on new data and when its visibility flag changes, and it stays hidden while
 * there are no models.
 */
public class XBanner extends RelativeLayout {
    private final ViewPager pager;
    private final TextView points;
    private final List<Object> models = new ArrayList<>();
    private int layoutResId;
    private boolean pointsVisible = true;
    private boolean autoPlayAble;
    private OnItemClickListener onItemClickListener;
    private XBannerAdapter bannerAdapter;

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        points = new TextView(context);
        points.setTextColor(Color.WHITE);
        points.setTextSize(12);
        points.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        points.setPadding(pad, pad / 3, pad, pad / 3);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.setMargins(pad, pad, pad, pad);
        addView(points, lp);
        points.setVisibility(GONE);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePoints();
            }
        });
    }

    public void setPointsIsVisible(boolean visible) {
        pointsVisible = visible;
        updatePoints();
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void loadImage(XBannerAdapter adapter) {
        bannerAdapter = adapter;
        if (pager.getAdapter() != null) {
            pager.getAdapter().notifyDataSetChanged();
        }
    }

    public void setBannerData(int layoutResId, List<?> models) {
        this.layoutResId = layoutResId;
        this.models.clear();
        if (models != null) {
            this.models.addAll(models);
        }
        pager.setAdapter(new BannerPagerAdapter());
        updatePoints();
    }

    private void updatePoints() {
        int count = models.size();
        if (!pointsVisible || count == 0) {
            points.setVisibility(GONE);
            return;
        }
        points.setText((pager.getCurrentItem() + 1) + "/" + count);
        points.setVisibility(VISIBLE);
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE; // rebind every page when the adapter callback changes
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final Object model = models.get(position);
            final View page = LayoutInflater.from(container.getContext()).inflate(layoutResId, container, false);
            if (bannerAdapter != null) {
                bannerAdapter.loadBanner(XBanner.this, model, page, position);
            }
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(XBanner.this, model, v, position);
                    }
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
