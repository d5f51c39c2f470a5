/*
 * Fills five text views from a house-details record given to the one-argument constructor. Three
 * text values fall back to 暂无 when they fail hasLength. The two count values are always written
 * with a unit after them, without that check. Without a record, setupView returns and every view
 * keeps its layout text.
 */
package com.quaderio.microcosmicnews.house.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.network.bean.house.HouseDetailsBean;

public class OtherInfoFragment3 extends BaseFragment {
    @BindView(R.id.wuye)
    TextView property;
    @BindView(R.id.zonghushu)
    TextView allHold;
    @BindView(R.id.loudongzongshu)
    TextView Allhouse;
    @BindView(R.id.chanquan)
    TextView propertyRight;
    @BindView(R.id.zhandi)
    TextView landOccupation;
    /**
     * Only the one-argument constructor sets this, and it is not saved, so it is null once the
     * system recreates the fragment.
     */
    HouseDetailsBean houseDetailsBean;


    /**
     * Used by the system when it recreates the fragment; no bean is shown then.
     */
    public OtherInfoFragment3() {
    }

    /**
     * Pass the bean that setupView shows.
     */
    public OtherInfoFragment3(HouseDetailsBean houseDetailsBean) {
        this.houseDetailsBean = houseDetailsBean;
    }

    @Override
    protected void setupView() {
        // An absent record leaves all five views untouched.
        if (houseDetailsBean == null) {
            return;
        }
        if (hasLength(houseDetailsBean.getMiaoshu())) {
            property.setText(houseDetailsBean.getMiaoshu());
        } else {
            property.setText("暂无");
        }
        // The household count and the building count skip the placeholder check: each value is
        // joined with its unit, so 120 shows as 120户 and 8 as 8栋.
        allHold.setText(houseDetailsBean.getZonghu() + "户");
        Allhouse.setText(houseDetailsBean.getLoudong() + "栋");
        if (hasLength(houseDetailsBean.getChanquan_miaoshu())) {
            propertyRight.setText(houseDetailsBean.getChanquan_miaoshu());
        } else {
            propertyRight.setText("暂无");
        }
        // Like the other text fields, land area falls back to 暂无 when hasLength rejects the value.
        if (hasLength(houseDetailsBean.getZhandi_mianji())) {
            landOccupation.setText(houseDetailsBean.getZhandi_mianji());
        } else {
            landOccupation.setText("暂无");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_house_otherinfo3;
    }
}
