package com.quaderio.microcosmicnews.network.bean.activity;

/**
 * One activity in the activity lists and banners. Dates are text in the form yyyy-MM-dd...;
 * status is "0" or "1". child_id and content_type say which detail page opens.
 */
public class ActivityEntity {

    private String activity_name;
    private String status;
    private String start_date;
    private String end_date;
    private String cover_url;
    private String address;
    private String child_id;
    private int content_type;

    public String getActivity_name() {
        return activity_name;
    }

    public String getStatus() {
        return status;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getAddress() {
        return address;
    }

    public String getChild_id() {
        return child_id;
    }

    public int getContent_type() {
        return content_type;
    }
}
