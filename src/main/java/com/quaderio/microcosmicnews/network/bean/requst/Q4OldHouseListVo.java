/*
 * Pairs a PageEntity held in page with a Q4OldHouse held in q; both stay null until their setters
 * run.
 */
package com.quaderio.microcosmicnews.network.bean.requst;

public class Q4OldHouseListVo {

    private PageEntity page;
    private Q4OldHouse q;

    public PageEntity getPage() {
        return page;
    }

    public void setPage(PageEntity page) {
        this.page = page;
    }

    public Q4OldHouse getQ() {
        return q;
    }

    public void setQ(Q4OldHouse q) {
        this.q = q;
    }
}
