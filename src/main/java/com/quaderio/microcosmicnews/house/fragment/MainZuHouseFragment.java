/*
 * Fragment that only supplies the fragment_house_otherinfo1 layout; setupView does nothing, so the
 * layout is shown as inflated.
 */
package com.quaderio.microcosmicnews.house.fragment;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseFragment;

public class MainZuHouseFragment extends BaseFragment {
    @Override
    protected int setLayout() {
        return R.layout.fragment_house_otherinfo1;
    }

    @Override
    protected void setupView() {

    }
}
