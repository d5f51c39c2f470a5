/*
 * Holds the logistics answer for one shipped goods as plain fields read through getters; Gson
 * fills them by field name, so renaming a field leaves it unset.
 */
package com.quaderio.microcosmicnews.network.bean.shopingmall;

import java.util.List;

/**
 * Logistics of a shipped goods: carrier, tracking number and the steps.
 */
public class ExpaEntity {

    private String expName;
    private String number;
    /**
     * Tracking steps in the order the server sends them; null when the answer lacks the key.
     */
    private List<ListBean> list;

    public String getExpName() {
        return expName;
    }

    public String getNumber() {
        return number;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String status;
        private String time;

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }
    }
}
