/*
 * Shows a second set of house details from one HouseDetailsBean. The constructor stores the bean,
 * and setupView writes eleven labels into the TextViews that the matching binding class assigns.
 * Ten labels each show one bean value, or the placeholder "暂无" when hasLength rejects it. The
 * development-period label instead joins two values, getKaifa and getDangqian, with a slash and
 * puts the placeholder in for whichever half is missing. The fields stay null until the binding
 * for the layout named by setLayout has run.
 */
package com.quaderio.microcosmicnews.house.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.network.bean.house.HouseDetailsBean;

public class OtherInfoFragment5 extends BaseFragment {

    /**
     * Set only through the one-argument constructor. When it is null, setupView returns at once
     * and every label keeps the layout's own text.
     */
    HouseDetailsBean houseDetailsBean;

    @BindView(R.id.kaifa)
    TextView developers;

    @BindView(R.id.touzi)
    TextView investors;

    @BindView(R.id.kaifaqishu)
    TextView developmentPeriod;

    @BindView(R.id.wuye)
    TextView propertyCompany;

    @BindView(R.id.wuyeguwen)
    TextView consultingFirm;

    @BindView(R.id.shejicompany)
    TextView designCompany;

    @BindView(R.id.chengjian)
    TextView contractor;

    @BindView(R.id.daili)
    TextView agent;

    @BindView(R.id.jingguan)
    TextView scenery;

    @BindView(R.id.tuiguang)
    TextView extension;

    @BindView(R.id.guanggao)
    TextView advertisement;

    /**
     * Used by the system when it recreates the fragment; no bean is shown then.
     */
    public OtherInfoFragment5() {
    }

    /**
     * Pass the bean that setupView shows.
     */
    public OtherInfoFragment5(HouseDetailsBean houseDetailsBean) {
        this.houseDetailsBean = houseDetailsBean;
    }

    /**
     * Each label is decided on its own, so a missing value in one never blanks another. The
     * four-way period check sits between the investor and property-company labels and follows the
     * same placeholder rule.
     */
    @Override
    protected void setupView() {
        if (houseDetailsBean == null) {
            return;
        }
        if (hasLength(houseDetailsBean.getKaifashang())) {
            developers.setText(houseDetailsBean.getKaifashang());
        } else
            developers.setText("暂无");


        if (hasLength(houseDetailsBean.getTouzishang())) {
            investors.setText(houseDetailsBean.getTouzishang());
        } else
            investors.setText("暂无");


        // The period shows as "kaifa/dangqian", so "3" and "2" give "3/2", and "暂无" stands in for
        // a missing half. The mixed forms apply when the other value fails hasLength, so a null
        // or empty half is shown as "暂无" while the present half is kept.
        if (hasLength(houseDetailsBean.getKaifa()) && !hasLength(houseDetailsBean.getDangqian())) {
            developmentPeriod.setText(houseDetailsBean.getKaifa() + "/暂无");
        } else if (hasLength(houseDetailsBean.getDangqian()) && !hasLength(houseDetailsBean.getKaifa())) {
            developmentPeriod.setText( "暂无/"+houseDetailsBean.getDangqian());
        }else if (hasLength(houseDetailsBean.getDangqian()) && hasLength(houseDetailsBean.getKaifa())) {
            developmentPeriod.setText(houseDetailsBean.getKaifa() + "/" + houseDetailsBean.getDangqian());
        } else
            developmentPeriod.setText("暂无/暂无");


        if (hasLength(houseDetailsBean.getWuyegongsi())) {
            propertyCompany.setText(houseDetailsBean.getWuyegongsi());
        } else
            propertyCompany.setText("暂无");


        if (hasLength(houseDetailsBean.getGuwengongsi())) {
            consultingFirm.setText(houseDetailsBean.getGuwengongsi());
        } else
            consultingFirm.setText("暂无");


        if (hasLength(houseDetailsBean.getYuanlindanwei())) {
            designCompany.setText(houseDetailsBean.getYuanlindanwei());
        } else
            designCompany.setText("暂无");

        if (hasLength(houseDetailsBean.getChengjianshang())) {
            contractor.setText(houseDetailsBean.getChengjianshang());
        } else
            contractor.setText("暂无");

        if (hasLength(houseDetailsBean.getDailishang())) {
            agent.setText(houseDetailsBean.getDailishang());
        } else
            agent.setText("暂无");


        if (hasLength(houseDetailsBean.getJingguansheiji())) {
            scenery.setText(houseDetailsBean.getJingguansheiji());
        } else
            scenery.setText("暂无");


        if (hasLength(houseDetailsBean.getTuiguang())) {
            extension.setText(houseDetailsBean.getTuiguang());
        } else
            extension.setText("暂无");


        if (hasLength(houseDetailsBean.getPingmianmeiti())) {
            advertisement.setText(houseDetailsBean.getPingmianmeiti());
        } else
            advertisement.setText("暂无");

    }

    /**
     * The layout must contain all eleven ids used by OtherInfoFragment5_ViewBinding, or the
     * binding constructor throws on the first missing one.
     */
    @Override
    protected int setLayout() {
        return R.layout.fragment_house_otherinfo5;
    }
}
