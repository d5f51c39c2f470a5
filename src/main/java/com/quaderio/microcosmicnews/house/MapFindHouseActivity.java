/*
 * An activity that only shows its map search layout; setupView adds no behaviour.
 */
package com.quaderio.microcosmicnews.house;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;

public class MapFindHouseActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_map_find_house;
    }

    @Override
    protected void setupView() {
    }
}
