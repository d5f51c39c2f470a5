/*
 * Shows the activity_map_find_house layout; setupView is empty, so no views are configured.
 */
package com.quaderio.microcosmicnews.house;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;

/**
 * 地图找房
 */
public class HouseBmapActivity extends BaseActivity {
    @Override
    protected int setLayout() {
        return R.layout.activity_map_find_house;
    }

    @Override
    protected void setupView() {

    }

}
