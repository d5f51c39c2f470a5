/*
 * Builds the body of a paged list request: the caller fills a nested pageEntity with page number
 * and size and sets it on the outer object.
 */
package com.quaderio.microcosmicnews.network.bean.shopingmall;

/**
 * Mall list request whose paging travels nested as {"pageEntity":{"pageNum":..,"pageSize":..}}.
 */
public class PageEntity {

    /**
     * Package-private so the subclass in this package reaches it; left null, Gson leaves the
     * paging block out of the body.
     */
    pageEntity pageEntity;

    public void setPageEntity(PageEntity.pageEntity pageEntity) {
        this.pageEntity = pageEntity;
    }

    public static class pageEntity {
        private int pageNum;
        private int pageSize;

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }
}
