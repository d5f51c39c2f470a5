/*
 * Mutable holder for one detail record, mostly String fields plus a single int flag, each read and
 * written through a plain getter and setter with no checks. String fields start as null and
 * share_flag starts at 0, so a caller that never sets the flag reads 0.
 */
package com.quaderio.microcosmicnews.network.bean.publics;

public class AdverDetailEntity {

    //分享的文章摘要
    private String zhaiyao;

    private String id;
    private String title;
    private String img_url;
    /**
     * is_news is held as a String, not a boolean, so callers must compare its text; no parsing
     * happens here.
     */
    private String is_news;
    private String link_to;
    /**
     * share_flag is a primitive int, so an unset flag reads 0 rather than null, and any int value
     * is accepted.
     */
    private int share_flag;
    private String show_position;
    /**
     * pc_img_url is stored separately from img_url, and neither getter falls back to the other
     * when one is null.
     */
    private String pc_img_url;

    public String getZhaiyao() {
        return zhaiyao;
    }

    public void setZhaiyao(String zhaiyao) {
        this.zhaiyao = zhaiyao;
    }

    public String getShow_position() {
        return show_position;
    }

    public void setShow_position(String show_position) {
        this.show_position = show_position;
    }

    public String getIs_news() {
        return is_news;
    }

    public void setIs_news(String is_news) {
        this.is_news = is_news;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getPc_img_url() {
        return pc_img_url;
    }

    public void setPc_img_url(String pc_img_url) {
        this.pc_img_url = pc_img_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getShare_flag() {
        return share_flag;
    }

    public void setShare_flag(int share_flag) {
        this.share_flag = share_flag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink_to() {
        return link_to;
    }

    public void setLink_to(String link_to) {
        this.link_to = link_to;
    }
}
