/*
 * Holds one browsing-history entry of a goods with its prices and viewing time.
 */
package com.quaderio.microcosmicnews.network.bean.shopingmall;

import java.util.Date;

/**
 * A goods the user looked at.
 */
public class MyGoodsFootEntity {

    /**
     * Snake-case names match the answer's keys one to one, since Gson fills fields by name;
     * renaming one without a SerializedName leaves it unset.
     */
    private String good_id;
    private String goods_name;
    private String cover_url;
    private double price;
    private double old_price;
    private Date create_date;

    public String getGood_id() {
        return good_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public double getPrice() {
        return price;
    }

    public double getOld_price() {
        return old_price;
    }

    public Date getCreate_date() {
        return create_date;
    }
}
