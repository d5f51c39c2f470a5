/*
 * Mutable holder for one community message record: ids, text content, two timestamps, and the
 * names and head image of sender and receiver, with plain getters and setters and no logic. The
 * two timestamps use different types: createDate is a java.util.Date, while updateDate stays a
 * String.
 */
package com.quaderio.microcosmicnews.network.bean.community;

import java.util.Date;

public class Live2Entity {

    /**
     * The row id and microCommunityMessageId are ints, while the sender and receiver ids are kept
     * as Strings.
     */
    private int id;
    /**
     * Date is mutable and the getter hands out the stored instance, so changing the returned
     * object changes this record as well.
     */
    private Date createDate;
    /**
     * Kept as raw text, and nothing here parses or checks its format.
     */
    private String updateDate;
    private int microCommunityMessageId;
    private String messageSenderId;
    private String messageReceiverId;
    private String content;
    private String messageSenderName;
    private String messageSenderHeadImgUrl;
    /**
     * The accessors reuse this exact spelling, so any property name derived from the getter
     * carries it too.
     */
    private String messageRecevierName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public int getMicroCommunityMessageId() {
        return microCommunityMessageId;
    }

    public void setMicroCommunityMessageId(int microCommunityMessageId) {
        this.microCommunityMessageId = microCommunityMessageId;
    }

    public String getMessageSenderId() {
        return messageSenderId;
    }

    public void setMessageSenderId(String messageSenderId) {
        this.messageSenderId = messageSenderId;
    }

    public String getMessageReceiverId() {
        return messageReceiverId;
    }

    public void setMessageReceiverId(String messageReceiverId) {
        this.messageReceiverId = messageReceiverId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMessageSenderName() {
        return messageSenderName;
    }

    public void setMessageSenderName(String messageSenderName) {
        this.messageSenderName = messageSenderName;
    }

    public String getMessageSenderHeadImgUrl() {
        return messageSenderHeadImgUrl;
    }

    public void setMessageSenderHeadImgUrl(String messageSenderHeadImgUrl) {
        this.messageSenderHeadImgUrl = messageSenderHeadImgUrl;
    }

    public String getMessageRecevierName() {
        return messageRecevierName;
    }

    public void setMessageRecevierName(String messageRecevierName) {
        this.messageRecevierName = messageRecevierName;
    }
}
