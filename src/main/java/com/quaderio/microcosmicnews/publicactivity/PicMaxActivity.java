/*
 * Shows full-size images in a swipeable pager with an "n/total" counter. getIntents reads an array
 * of image strings and a start index from the launching intent. It inflates one page per string,
 * loads each image through GlideUtils and hands the pages to MaxPicPagerAdapater. A page-change
 * listener keeps the counter in step, and tapping any image closes the screen.
 */
package com.quaderio.microcosmicnews.publicactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.publicactivity.adapater.MaxPicPagerAdapater;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class PicMaxActivity extends BaseActivity {

    @BindView(R.id.vp_pager)
    ViewPager pager;
    @BindView(R.id.tv_indexAll)
    TextView indexs;

    @Override
    protected void setupView() {

        getIntents();
    }

    private void getIntents() {
        // The "date" extra is required: each entry is passed to the image loader, and a missing
        // array would fail at date.length.
        String date[] = getIntent().getStringArrayExtra("date");
        // Defaults to 0 when absent. The counter is 1-based, so index 2 of 5 pages shows "3/5".
        int index = getIntent().getIntExtra("index", 0);
        ArrayList<View> views = new ArrayList<>();
        for (int i = 0; i < date.length; i++) {
            View m = View.inflate(mContext, R.layout.item_maxphotoview, null);
            ImageView imageView = m.findViewById(R.id.iv_max);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PicMaxActivity.this.finish();
                }
            });
            GlideUtils.loadImageView(mContext, date[i], imageView);
            views.add(m);
        }
        MaxPicPagerAdapater maxPicPagerAdapater = new MaxPicPagerAdapater(views);
        pager.setAdapter(maxPicPagerAdapater);
        pager.setCurrentItem(index);
        // The counter is set once here because setCurrentItem runs before the page-change listener
        // is attached.
        indexs.setText((index + 1) + "/" + date.length);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                indexs.setText((i + 1) + "/" + date.length);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_maxpic;
    }
}
