/*
 * Extends PageEntity with a nested goods object that holds a type id as text.
 */
package com.quaderio.microcosmicnews.network.bean.shopingmall;

public class RequestTypeGoodsList extends PageEntity {

    goods goods;

    /**
     * The qualified name picks the nested type, which shares the name goods with the field.
     */
    public RequestTypeGoodsList.goods getGoods() {
        return goods;
    }

    public void setGoods(RequestTypeGoodsList.goods goods) {
        this.goods = goods;
    }

    public static class goods {
        public String scTypeId;

        public String getScTypeId() {
            return scTypeId;
        }

        public void setScTypeId(String scTypeId) {
            this.scTypeId = scTypeId;
        }
    }
}
