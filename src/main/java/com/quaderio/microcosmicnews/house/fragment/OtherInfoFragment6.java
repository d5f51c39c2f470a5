/*
 * Shows the building and fitting details of one HouseDetailsBean. The constructor stores the bean,
 * and setupView copies seventeen of its string values into the TextViews that the matching binding
 * class assigns. Every label follows one rule: it shows the bean's value when hasLength accepts it
 * and the placeholder "暂无" otherwise, with no suffixes or joined values. The labels stay null
 * until the binding for the layout named by setLayout has run, so setupView depends on that
 * binding having happened first.
 */
package com.quaderio.microcosmicnews.house.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.network.bean.house.HouseDetailsBean;

public class OtherInfoFragment6 extends BaseFragment {

    /**
     * Set only by the one-argument constructor. The no-argument path leaves it null, and setupView
     * then skips all seventeen labels.
     */
    HouseDetailsBean houseDetailsBean;


    @BindView(R.id.gongdian)
    TextView powerSupply;

    @BindView(R.id.gongqi)
    TextView supplyGas;

    @BindView(R.id.cainuan)
    TextView heating;

    @BindView(R.id.tongxun)
    TextView communication;

    @BindView(R.id.menchuang)
    TextView doorsAndWindows;

    @BindView(R.id.datang)
    TextView lobby;

    @BindView(R.id.qiangmian)
    TextView metope;

    @BindView(R.id.cailiao)
    TextView materialScience;

    @BindView(R.id.jiegou)
    TextView structure;

    @BindView(R.id.waiqiang)
    TextView exteriorWall;

    /**
     * The layout id here is neiqing, while setupView fills this label from getNeiqiang. The id
     * must match the layout and the getter must match the bean, each on its own.
     */
    @BindView(R.id.neiqing)
    TextView interiorWall;

    @BindView(R.id.dianti)
    TextView elevator;

    @BindView(R.id.diantihushu)
    TextView elevatorService;

    @BindView(R.id.weishengjian)
    TextView hygiene;

    @BindView(R.id.chufang)
    TextView kitchen;

    @BindView(R.id.woshidimian)
    TextView bedroomFloor;

    @BindView(R.id.diantijian)
    TextView elevatorHouse;


    /**
     * Used by the system when it recreates the fragment; no bean is shown then.
     */
    public OtherInfoFragment6() {
    }

    /**
     * Pass the bean that setupView shows.
     */
    public OtherInfoFragment6(HouseDetailsBean houseDetailsBean) {
        this.houseDetailsBean = houseDetailsBean;
    }

    /**
     * Writes the labels in the order their fields are declared, each one independently, so a
     * missing value only affects its own label. Once the bean is non-null, all seventeen labels
     * are overwritten.
     */
    @Override
    protected void setupView() {
        if (houseDetailsBean == null) {
            return;
        }

        if (hasLength(houseDetailsBean.getGongdian())) {
            powerSupply.setText(houseDetailsBean.getGongdian());
        } else
            powerSupply.setText("暂无");

        if (hasLength(houseDetailsBean.getGongqi())) {
            supplyGas.setText(houseDetailsBean.getGongqi());
        } else
            supplyGas.setText("暂无");

        if (hasLength(houseDetailsBean.getCainuan())) {
            heating.setText(houseDetailsBean.getCainuan());
        } else
            heating.setText("暂无");


        if (hasLength(houseDetailsBean.getTongxun())) {
            communication.setText(houseDetailsBean.getTongxun());
        } else
            communication.setText("暂无");


        if (hasLength(houseDetailsBean.getMenchuang())) {
            doorsAndWindows.setText(houseDetailsBean.getMenchuang());
        } else
            doorsAndWindows.setText("暂无");

        if (hasLength(houseDetailsBean.getDatang())) {
            lobby.setText(houseDetailsBean.getDatang());
        } else
            lobby.setText("暂无");

        if (hasLength(houseDetailsBean.getQiangmian())) {
            metope.setText(houseDetailsBean.getQiangmian());
        } else
            metope.setText("暂无");

        if (hasLength(houseDetailsBean.getCailiao())) {
            materialScience.setText(houseDetailsBean.getCailiao());
        } else
            materialScience.setText("暂无");

        if (hasLength(houseDetailsBean.getJiegou())) {
            structure.setText(houseDetailsBean.getJiegou());
        } else
            structure.setText("暂无");

        if (hasLength(houseDetailsBean.getWaiqiang())) {
            exteriorWall.setText(houseDetailsBean.getWaiqiang());
        } else
            exteriorWall.setText("暂无");


        if (hasLength(houseDetailsBean.getNeiqiang())) {
            interiorWall.setText(houseDetailsBean.getNeiqiang());
        } else
            interiorWall.setText("暂无");

        if (hasLength(houseDetailsBean.getDianti())) {
            elevator.setText(houseDetailsBean.getDianti());
        } else
            elevator.setText("暂无");

        if (hasLength(houseDetailsBean.getHushu())) {
            elevatorService.setText(houseDetailsBean.getHushu());
        } else
            elevatorService.setText("暂无");

        if (hasLength(houseDetailsBean.getWeishengjian())) {
            hygiene.setText(houseDetailsBean.getWeishengjian());
        } else
            hygiene.setText("暂无");

        if (hasLength(houseDetailsBean.getChufang())) {
            kitchen.setText(houseDetailsBean.getChufang());
        } else
            kitchen.setText("暂无");

        // Likewise bedroomFloor is bound to woshidimian but reads getDimian, so changing the bean
        // field means editing this getter call, not the id.
        if (hasLength(houseDetailsBean.getDimian())) {
            bedroomFloor.setText(houseDetailsBean.getDimian());
        } else
            bedroomFloor.setText("暂无");

        if (hasLength(houseDetailsBean.getDiantijian())) {
            elevatorHouse.setText(houseDetailsBean.getDiantijian());
        } else
            elevatorHouse.setText("暂无");
    }

    /**
     * The returned layout must provide all seventeen ids used by OtherInfoFragment6_ViewBinding,
     * or the binding throws at the first absent one.
     */
    @Override
    protected int setLayout() {
        return R.layout.fragment_house_otherinfo6;
    }
}
