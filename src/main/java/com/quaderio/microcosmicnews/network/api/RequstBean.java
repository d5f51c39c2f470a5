package com.quaderio.microcosmicnews.network.api;

import java.util.Map;

/**
 * Common request body: an optional id, optional paging and a map of further parameters. Gson
 * leaves out whatever is not set.
 */
public class RequstBean {

    private String id;
    private Integer pageNum;
    private Integer pageSize;
    private Map parameterMap;

    public void setId(String id) {
        this.id = id;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setParameterMap(Map parameterMap) {
        this.parameterMap = parameterMap;
    }
}
