/*
 * Fills three parking-related text views from a house-details record passed to the one-argument
 * constructor. Any value that fails the hasLength check shows 暂无 instead. When no record is
 * present, as after the system recreates the fragment, setupView returns and the layout's own text
 * stays in place.
 */
package com.quaderio.microcosmicnews.house.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.network.bean.house.HouseDetailsBean;

public class OtherInfoFragment2 extends BaseFragment {
    @BindView(R.id.carprice)
    TextView carprice;
    @BindView(R.id.carprice2)
    TextView carprice2;
    @BindView(R.id.car_miaoshu)
    TextView describe;

    /**
     * Set only by the one-argument constructor and not saved anywhere, so a recreated fragment has
     * null here.
     */
    HouseDetailsBean houseDetailsBean;


    /**
     * Used by the system when it recreates the fragment; no bean is shown then.
     */
    public OtherInfoFragment2() {
    }

    /**
     * Pass the bean that setupView shows.
     */
    public OtherInfoFragment2(HouseDetailsBean houseDetailsBean) {
        this.houseDetailsBean = houseDetailsBean;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_house_otherinfo2;
    }

    @Override
    protected void setupView() {
        // A null record makes setupView a no-op rather than a crash.
        if (houseDetailsBean == null) {
            return;
        }
        // Example: if getChewei_chuzu fails hasLength, carprice shows 暂无 while carprice2 and
        // describe still get their own values or placeholders.
        if (hasLength(houseDetailsBean.getChewei_chuzu())) {
            carprice.setText(houseDetailsBean.getChewei_chuzu());
        } else {
            carprice.setText("暂无");
        }
        if (hasLength(houseDetailsBean.getChewei_chushou())) {
            carprice2.setText(houseDetailsBean.getChewei_chushou());
        } else {
            carprice2.setText("暂无");
        }
        if (hasLength(houseDetailsBean.getChewei())) {
            describe.setText(houseDetailsBean.getChewei());
        } else {
            describe.setText("暂无");
        }
    }
}
