/*
 * Describes a three-level goods type tree: a top type holds second-level types, each of which
 * holds third-level types that carry an id and a picture. Only the innermost level has an id, so
 * only it can be referred to by id.
 */
package com.quaderio.microcosmicnews.network.bean.shopingmall;

import java.util.List;

/**
 * A goods type with its second and third level types.
 */
public class GoodsTypeEntity {

    private String typeName;
    /**
     * Null rather than empty when the server leaves out the key.
     */
    private List<ChildListBeanX> childList;

    public String getTypeName() {
        return typeName;
    }

    public List<ChildListBeanX> getChildList() {
        return childList;
    }

    public static class ChildListBeanX {

        private String typeName;
        private List<ChildListBean> childList;

        public String getTypeName() {
            return typeName;
        }

        public List<ChildListBean> getChildList() {
            return childList;
        }

        public static class ChildListBean {

            /**
             * String id of a leaf type; the two upper levels carry only a name.
             */
            private String id;
            private String typeName;
            private String imgUrl;

            public String getId() {
                return id;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
