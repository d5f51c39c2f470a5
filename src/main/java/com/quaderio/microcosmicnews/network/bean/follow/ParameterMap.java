/*
 * Wraps a nested parameter object holding two string ids, matching the JSON shape in the comment
 * below, where the ids sit under a parameterMap key.
 */
package com.quaderio.microcosmicnews.network.bean.follow;

public class ParameterMap {
    /**
     * parameterMap : {"fabulousId":"19","userInfoId":"16"}
     */

    public ParameterMapBean parameterMap;

    /**
     * The field is public as well, so it can be read or replaced without these accessors.
     */
    public ParameterMapBean getParameterMap() {
        return parameterMap;
    }

    public void setParameterMap(ParameterMapBean parameterMap) {
        this.parameterMap = parameterMap;
    }

    /**
     * Both ids are Strings even though the sample values are numeric, so no number parsing happens
     * here.
     */
    public static class ParameterMapBean {
        /**
         * fabulousId : 19
         * userInfoId : 16
         */

        private String fabulousId;
        private String userInfoId;

        public String getFabulousId() {
            return fabulousId;
        }

        public void setFabulousId(String fabulousId) {
            this.fabulousId = fabulousId;
        }

        public String getUserInfoId() {
            return userInfoId;
        }

        public void setUserInfoId(String userInfoId) {
            this.userInfoId = userInfoId;
        }
    }
}
