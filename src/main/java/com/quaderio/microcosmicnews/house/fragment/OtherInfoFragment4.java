/*
 * Fills a page of house details from one HouseDetailsBean. The constructor stores the bean, and
 * setupView copies eleven of its string values into the TextViews that the matching binding class
 * assigns. A value that hasLength accepts is shown as it is, with the three price values followed
 * by "/㎡"; any other value is replaced by the placeholder "暂无". setupView needs that binding to
 * have filled the fields first, or its first setText call fails on a null view.
 */
package com.quaderio.microcosmicnews.house.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.network.bean.house.HouseDetailsBean;

public class OtherInfoFragment4 extends BaseFragment {

    /**
     * Package-private and set only by the one-argument constructor. It stays null when the system
     * uses the no-argument constructor, and setupView then leaves every label as the layout
     * defines it.
     */
    HouseDetailsBean houseDetailsBean;

    @BindView(R.id.kaigong)
    TextView startDate;

    @BindView(R.id.jungong)
    TextView completedDate;

    @BindView(R.id.ruzhu)
    TextView enterHomeDate;

    @BindView(R.id.shoulouaddress)
    TextView salesAddress;

    @BindView(R.id.linshi)
    TextView temporaryAddress;

    @BindView(R.id.xuke)
    TextView sellingLicense;

    @BindView(R.id.anjie)
    TextView anjieBank;

    @BindView(R.id.junjia)
    TextView averagePrice;

    @BindView(R.id.zuidi)
    TextView miniPrice;

    @BindView(R.id.zuigao)
    TextView maxPrice;

    @BindView(R.id.jiagemiaoshu)
    TextView contentPrice;


    /**
     * Used by the system when it recreates the fragment; no bean is shown then.
     */
    public OtherInfoFragment4() {
    }

    /**
     * Pass the bean that setupView shows.
     */
    public OtherInfoFragment4(HouseDetailsBean houseDetailsBean) {
        this.houseDetailsBean = houseDetailsBean;
    }

    /**
     * Checks each value on its own, so one missing value never hides the others. Once the bean is
     * non-null, each of the eleven labels gets either the bean's text or the placeholder, and none
     * is left unset.
     */
    @Override
    protected void setupView() {
        if (houseDetailsBean == null) {
            return;
        }
        if (hasLength(houseDetailsBean.getKaigong())) {
            startDate.setText(houseDetailsBean.getKaigong());
        } else
            startDate.setText("暂无");

        if (hasLength(houseDetailsBean.getJungong())) {
            completedDate.setText(houseDetailsBean.getJungong());
        } else
            completedDate.setText("暂无");

        if (hasLength(houseDetailsBean.getRuzhu())) {
            enterHomeDate.setText(houseDetailsBean.getRuzhu());
        } else
            enterHomeDate.setText("暂无");

        if (hasLength(houseDetailsBean.getShoulou())) {
            salesAddress.setText(houseDetailsBean.getShoulou());
        } else
            salesAddress.setText("暂无");

        if (hasLength(houseDetailsBean.getLinshi())) {
            temporaryAddress.setText(houseDetailsBean.getLinshi());
        } else
            temporaryAddress.setText("暂无");

        if (hasLength(houseDetailsBean.getXukezheng())) {
            sellingLicense.setText(houseDetailsBean.getXukezheng());
        } else
            sellingLicense.setText("暂无");

        if (hasLength(houseDetailsBean.getBank_name())) {
            anjieBank.setText(houseDetailsBean.getBank_name());
        } else
            anjieBank.setText("暂无");

        if (hasLength(houseDetailsBean.getJunjia())) {
            // A value of "12000" is shown as "12000/㎡". The suffix is added only when hasLength
            // accepts the value, so an absent price shows the bare placeholder, not "暂无/㎡".
            averagePrice.setText(houseDetailsBean.getJunjia() + "/㎡");
        } else
            averagePrice.setText("暂无");

        if (hasLength(houseDetailsBean.getZuidi())) {
            miniPrice.setText(houseDetailsBean.getZuidi() + "/㎡");
        } else
            miniPrice.setText("暂无");

        if (hasLength(houseDetailsBean.getZuigao())) {
            maxPrice.setText(houseDetailsBean.getZuigao() + "/㎡");
        } else
            maxPrice.setText("暂无");


        if (hasLength(houseDetailsBean.getJiagemiao())) {
            contentPrice.setText(houseDetailsBean.getJiagemiao());
        } else
            contentPrice.setText("暂无");
    }

    /**
     * The returned layout must hold all eleven ids looked up by OtherInfoFragment4_ViewBinding,
     * because a missing id makes the binding constructor throw.
     */
    @Override
    protected int setLayout() {
        return R.layout.fragment_house_otherinfo4;
    }
}
