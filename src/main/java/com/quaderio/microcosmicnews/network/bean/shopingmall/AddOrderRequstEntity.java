/*
 * Bundles an address id and a user id, both as text, with the list of GoodsOrderItemEntity lines
 * for an order.
 */
package com.quaderio.microcosmicnews.network.bean.shopingmall;

import java.util.List;

public class AddOrderRequstEntity {
    private String scAddressId; //地址id
    private String userInfoId;

    /**
     * Stored by reference, so items added to the caller's list after setting also appear here;
     * null until set.
     */
    private List<GoodsOrderItemEntity> orderGoodsEntityList;

    public String getScAddressId() {
        return scAddressId;
    }

    public void setScAddressId(String scAddressId) {
        this.scAddressId = scAddressId;
    }

    public String getUserInfoId() {
        return userInfoId;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public List<GoodsOrderItemEntity> getOrderGoodsEntityList() {
        return orderGoodsEntityList;
    }

    public void setOrderGoodsEntityList(List<GoodsOrderItemEntity> orderGoodsEntityList) {
        this.orderGoodsEntityList = orderGoodsEntityList;
    }
}
