/*
 * Holds one order: its state code, totals, the receiver's name, phone and three-part region, four
 * timestamps for its steps and the goods in it. The per-goods rows are Serializable so a single
 * row can go into an Intent, while the order itself does not implement Serializable and cannot
 * travel whole that way.
 */
package com.quaderio.microcosmicnews.network.bean.shopingmall;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * An order with its goods. orderStatus: -1 cancelled, 0 awaiting payment, 1 awaiting shipment,
 * 2 shipped, 3 refund in progress, 4 finished, 5 awaiting review, 6 completed.
 */
public class OrderDetailEntity {

    private String id;
    private String goodsNumber;
    /**
     * A primitive int, so a missing key reads 0, the code for awaiting payment.
     */
    private int orderStatus;
    /**
     * Boxed Double, unlike the primitive prices elsewhere, so it stays null when the answer leaves
     * it out and unboxing it then throws a NullPointerException.
     */
    private Double totalPrice;
    /**
     * Unit total as sent by the server; it is not recomputed from the goods list.
     */
    private int goodsSumCount;
    private String userName;
    private String userPhone;
    private String provinceName;
    private String cityName;
    private String countyName;
    private String userAddress;
    private Date createDate;
    /**
     * Each of these dates is null whenever the answer omits its key, so callers check before
     * formatting.
     */
    private Date paymentDate;
    private Date deliverDate;
    private Date finishDate;
    private List<OrderGoodsVoListBean> orderGoodsVoList;

    public String getId() {
        return id;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public int getGoodsSumCount() {
        return goodsSumCount;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public Date getPaymentDate() {
        return paymentDate;
    }

    public Date getDeliverDate() {
        return deliverDate;
    }

    public Date getFinishDate() {
        return finishDate;
    }

    public List<OrderGoodsVoListBean> getOrderGoodsVoList() {
        return orderGoodsVoList;
    }

    public static class OrderGoodsVoListBean implements Serializable {

        private String id;
        private String scGoodsId;
        private String scGoodsSkuId;
        private String goodsName;
        private String coverUrl;
        private String attribute;
        private double price;
        private int goodsCount;
        /**
         * State of a single goods line kept as text, apart from the numeric order state.
         */
        private String goodsStatus;
        /**
         * Tracking number kept per goods line rather than per order.
         */
        private String expressNumber;

        public String getId() {
            return id;
        }

        public String getScGoodsId() {
            return scGoodsId;
        }

        public String getScGoodsSkuId() {
            return scGoodsSkuId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getAttribute() {
            return attribute;
        }

        public double getPrice() {
            return price;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public String getGoodsStatus() {
            return goodsStatus;
        }

        public String getExpressNumber() {
            return expressNumber;
        }
    }
}
