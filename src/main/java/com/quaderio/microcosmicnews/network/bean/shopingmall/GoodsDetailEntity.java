/*
 * Carries one goods as the server describes it: prices, counters, the collect flag and four lists
 * (banner pictures, detail pictures, evaluations and SKUs), each with its own small nested type.
 * Only isCollect can change after parsing; every other value is read-only through getters. Because
 * the whole object is put into an Intent, each nested type must stay Serializable too, or writing
 * the extra fails at runtime.
 */
package com.quaderio.microcosmicnews.network.bean.shopingmall;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Goods details. isCollect is 0 or 1; the screen flips it after (un)collecting. Passed whole to
 * the order screen, so it and its lists are Serializable.
 */
public class GoodsDetailEntity implements Serializable {

    private String id;
    private String goodsName;
    private String goodsDesc;
    private double price;
    /**
     * A primitive double, so it reads 0.0 when the answer omits it.
     */
    private double oldPrice;
    private int salesCount;
    private int commentCount;
    /**
     * Kept as text as the server sends it; nothing here parses it as a number.
     */
    private String favorableRating;
    /**
     * A missing key also gives 0, which reads as not collected.
     */
    private int isCollect;
    private String customerNumber;
    /**
     * Each list is null, not empty, when its key is absent, so callers must check before
     * iterating.
     */
    private List<RotationImgListBean> rotationImgList;
    private List<DetailImgListBean> detailImgList;
    private List<LiveingBean> goodsEvaluateList;
    private List<SkuListBean> skuList;

    public String getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public double getPrice() {
        return price;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getFavorableRating() {
        return favorableRating;
    }

    public int getIsCollect() {
        return isCollect;
    }

    /**
     * The only setter: lets the screen keep the flag in step with a collect or uncollect call
     * without reloading the details.
     */
    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public List<RotationImgListBean> getRotationImgList() {
        return rotationImgList;
    }

    public List<DetailImgListBean> getDetailImgList() {
        return detailImgList;
    }

    public List<LiveingBean> getGoodsEvaluateList() {
        return goodsEvaluateList;
    }

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public static class RotationImgListBean implements Serializable {

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }

    public static class DetailImgListBean implements Serializable {

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }

    /**
     * One user evaluation with its star count, text, time and its own pictures.
     */
    public static class LiveingBean implements Serializable {

        private String nickName;
        private Date createDate;
        private String message;
        /**
         * Star count as sent; no range check is made here.
         */
        private int starCount;
        private List<GoodsEvaluateImgListBean> goodsEvaluateImgList;

        public String getNickName() {
            return nickName;
        }

        public Date getCreateDate() {
            return createDate;
        }

        public String getMessage() {
            return message;
        }

        public int getStarCount() {
            return starCount;
        }

        public List<GoodsEvaluateImgListBean> getGoodsEvaluateImgList() {
            return goodsEvaluateImgList;
        }

        public static class GoodsEvaluateImgListBean implements Serializable {

            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }

    /**
     * One buyable variant; its id is an int, unlike the String ids of the goods and order types.
     */
    public static class SkuListBean implements Serializable {

        private int id;
        private String coverUrl;
        private double price;
        /**
         * Units in stock when the details were fetched; nothing here refreshes it.
         */
        private int stock;
        private String attribute;

        public int getId() {
            return id;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public double getPrice() {
            return price;
        }

        public int getStock() {
            return stock;
        }

        public String getAttribute() {
            return attribute;
        }
    }
}
