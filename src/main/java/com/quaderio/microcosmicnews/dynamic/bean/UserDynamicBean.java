/*
 * Holds one user's dynamic feed response: the owner's id, name and type, plus a nested page with a
 * total count and its content items.
 */
package com.quaderio.microcosmicnews.dynamic.bean;

import com.quaderio.microcosmicnews.news.model.HomePageListBean;

public class UserDynamicBean {
    public String objectId;
    public String objectName;
    public String type;
    public String userId;

    public Dynamic userDynamic;

    public class Dynamic {
        public int total;
        public HomePageListBean.ContentDTO[] list;
    }
}
