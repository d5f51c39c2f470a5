package com.quaderio.microcosmicnews.network.bean.requst;

/**
 * Page number and page size of a list request.
 */
public class PageEntity {

    private int pageNum;
    private int pageSize;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
