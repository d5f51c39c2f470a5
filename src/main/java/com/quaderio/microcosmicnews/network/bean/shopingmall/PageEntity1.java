/*
 * Builds the body of a goods list request: a nested paging object and a nested goods filter, each
 * set separately on the outer object. It repeats the paging type of PageEntity instead of
 * extending it, so the two pageEntity classes are distinct types.
 */
package com.quaderio.microcosmicnews.network.bean.shopingmall;

/**
 * Mall goods list request: nested paging plus the goods filter. Gson leaves out null filters.
 */
public class PageEntity1 {

    pageEntity pageEntity;
    /**
     * Left null, the whole filter block is left out of the body.
     */
    goods goods;

    public void setPageEntity(PageEntity1.pageEntity pageEntity) {
        this.pageEntity = pageEntity;
    }

    public void setGoods(PageEntity1.goods goods) {
        this.goods = goods;
    }

    public static class pageEntity {
        private int pageNum;
        /**
         * Primitive ints are always written, so an unset size goes out as 0.
         */
        private int pageSize;

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class goods {
        private String goodsName;
        private String isRecommend;
        private String scTypeId;
        /**
         * Sort order passed through as given; no value is checked here.
         */
        private String orderBy;

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setIsRecommend(String isRecommend) {
            this.isRecommend = isRecommend;
        }

        public void setScTypeId(String scTypeId) {
            this.scTypeId = scTypeId;
        }

        public void setOrderBy(String orderBy) {
            this.orderBy = orderBy;
        }
    }
}
