/*
 * Shows two community feed pages in a ViewPager with text tabs and indicator views that follow the
 * selected page. `initClick` installs the page-change listener first, and `initView` then fills
 * the page list and attaches `TabLayoutAdapter`. `onClick` moves the pager when a tab is tapped.
 * Publishing and search both require a non-empty token; without one, the login screen opens. The
 * view fields are set by `CommunityFragment_ViewBinding`.
 */
package com.quaderio.microcosmicnews.main;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.community.PublishActivity;
import com.quaderio.microcosmicnews.community.fragment.FollowsFragment;
import com.quaderio.microcosmicnews.community.fragment.NewestFragment;
import com.quaderio.microcosmicnews.login.PassWordLoginActivity;
import com.quaderio.microcosmicnews.maincontent.adapater.TabLayoutAdapter;
import com.quaderio.microcosmicnews.publicactivity.SearchActivity;

import java.util.ArrayList;
import java.util.List;

public class CommunityFragment extends BaseFragment {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.remmend_tx)
    TextView remmendTab;
    @BindView(R.id.index_1)
    View index1;
    @BindView(R.id.newest_tx)
    TextView newestTab;
    @BindView(R.id.index_2)
    View index2;
    @BindView(R.id.follow_tx)
    TextView followTab;
    @BindView(R.id.index_3)
    View index3;

    /**
     * Position 0 is the `NewestFragment` page and position 1 the `FollowsFragment` page; these
     * indexes match the `setCurrentItem` calls in `onClick`.
     */
    private List<Fragment> fragments;


    @Override
    protected int setLayout() {
        // The layout must define every id bound above, or binding fails.
        return R.layout.fragment_community;
    }

    @Override
    protected void setupView() {
        initView();
    }

    private void initView() {
        initClick();

        // A new list and adapter are built each time `initView` runs.
        fragments = new ArrayList<>();

        fragments.add(new NewestFragment());
        fragments.add(new FollowsFragment());
        // The child fragment manager makes the page fragments belong to this fragment's lifecycle.
        TabLayoutAdapter tabLayoutAdapter = new TabLayoutAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(tabLayoutAdapter);
    }

    private void initClick() {
        // Only `onPageSelected` does any work; the other two callbacks are empty.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every case writes all three labels and all three indicators. For example,
                // selecting position 0 makes `newestTab` bold and shows only `index2`.
                switch (position) {
                    case 0:
                        remmendTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        newestTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        followTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        index1.setVisibility(View.INVISIBLE);
                        index2.setVisibility(View.VISIBLE);
                        index3.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        remmendTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        newestTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        followTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        index1.setVisibility(View.INVISIBLE);
                        index2.setVisibility(View.INVISIBLE);
                        index3.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        remmendTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        newestTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        followTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        index1.setVisibility(View.INVISIBLE);
                        index2.setVisibility(View.INVISIBLE);
                        index3.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A single handler covers the two tabs, the publish button and the search button, and branches
     * on the view id.
     */
    @OnClick({R.id.newest_tx, R.id.follow_tx, R.id.community_publish, R.id.to_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.newest_tx:
                // `setCurrentItem` triggers `onPageSelected` when the page changes, and that
                // callback then updates the tab styling.
                viewPager.setCurrentItem(0);
                break;
            case R.id.follow_tx:
                viewPager.setCurrentItem(1);
                break;
            case R.id.community_publish:
                // An empty token sends the user to log in instead of to the publish screen.
                if (getToken().equals("")) {
                    startActivity(PassWordLoginActivity.class);
                } else {
                    startActivity(PublishActivity.class);
                }
                break;
            case R.id.to_search:
                // Unlike publishing elsewhere, search here is also gated on the token.
                if (getToken().equals("")) {
                    startActivity(PassWordLoginActivity.class);
                } else {
                    startActivity(SearchActivity.class);
                }
                break;
        }
    }
}
