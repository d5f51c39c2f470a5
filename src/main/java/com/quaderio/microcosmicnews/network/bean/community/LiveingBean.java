/*
 * Read-only comment record: id, sender id, sender name, avatar, text, creation time and an int
 * count. It has no setters, so a reflective mapper must fill it. Serializable lets the whole
 * object travel between screens.
 */
package com.quaderio.microcosmicnews.network.bean.community;

import java.io.Serializable;
import java.util.Date;

/**
 * One comment on a community post; passed whole to the reply screen.
 */
public class LiveingBean implements Serializable {

    private String id;
    private String messageSenderId;
    private String nickName;
    private String headImgUrl;
    private String content;
    /**
     * Date is itself Serializable, so this field keeps the bean serializable. A non-serializable
     * field type here would make serializing the bean fail.
     */
    private Date createDate;
    private int secondaryMessageCount;

    public String getId() {
        return id;
    }

    public String getMessageSenderId() {
        return messageSenderId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getContent() {
        return content;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public int getSecondaryMessageCount() {
        return secondaryMessageCount;
    }
}
