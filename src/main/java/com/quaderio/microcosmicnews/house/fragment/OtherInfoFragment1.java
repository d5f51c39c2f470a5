/*
 * Fills six text views from a house-details record, showing the placeholder 暂无 for any value that
 * fails the hasLength check. The record arrives through the one-argument constructor and is read
 * only in setupView. A fragment built with the no-argument constructor returns early, so its views
 * keep whatever text the layout defines.
 */
package com.quaderio.microcosmicnews.house.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.network.bean.house.HouseDetailsBean;

public class OtherInfoFragment1 extends BaseFragment {
    @BindView(R.id.jieshao)
    TextView introduce;
    @BindView(R.id.loupan)
    TextView propertyAlias;
    @BindView(R.id.shangquan)
    TextView businessDistrict;
    @BindView(R.id.xinxi)
    TextView projectInfo;
    @BindView(R.id.sheshi)
    TextView buildingMaterial;
    @BindView(R.id.kaipandate)
    TextView openDate;

    /**
     * Kept only in this field and never saved to a Bundle, so it is null after the system
     * recreates the fragment.
     */
    HouseDetailsBean houseDetailsBean;

    /**
     * Used by the system when it recreates the fragment; no bean is shown then.
     */
    public OtherInfoFragment1() {
    }

    /**
     * Pass the bean that setupView shows.
     */
    public OtherInfoFragment1(HouseDetailsBean houseDetailsBean) {
        this.houseDetailsBean = houseDetailsBean;
    }

    @Override
    protected void setupView() {
        // Returning here leaves every view at its layout default instead of failing on the null
        // record.
        if (houseDetailsBean == null) {
            return;
        }
        // Every view follows the same rule: the record's value if hasLength accepts it, otherwise
        // 暂无. Example: if getBieming fails the check, propertyAlias shows 暂无 and the other views
        // are unaffected.
        if (hasLength(houseDetailsBean.getJianjie())) {
            introduce.setText(houseDetailsBean.getJianjie());
        } else {
            introduce.setText("暂无");
        }
        if (hasLength(houseDetailsBean.getBieming())) {
            propertyAlias.setText(houseDetailsBean.getBieming());
        } else {
            propertyAlias.setText("暂无");
        }
        if (hasLength(houseDetailsBean.getShangquan())) {
            businessDistrict.setText(houseDetailsBean.getShangquan());
        } else {
            businessDistrict.setText("暂无");
        }
        if (hasLength(houseDetailsBean.getDongtai())) {
            projectInfo.setText(houseDetailsBean.getDongtai());
        } else {
            projectInfo.setText("暂无");
        }
        if (hasLength(houseDetailsBean.getGongdian())) {
            buildingMaterial.setText(houseDetailsBean.getGongdian());
        } else {
            buildingMaterial.setText("暂无");
        }
        if (hasLength(houseDetailsBean.getKaipan())) {
            openDate.setText(houseDetailsBean.getKaipan());
        } else {
            openDate.setText("暂无");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_house_otherinfo1;
    }
}
