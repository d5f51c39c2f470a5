/*
 * Message thread node that can be written to and rebuilt from an Android Parcel. writeToParcel and
 * the Parcel constructor handle the fields in one fixed order. Replies are the same type, so the
 * structure nests: writing a message also writes its replies, and their replies, recursively.
 * CREATOR is how Android rebuilds instances when reading back.
 */
package com.quaderio.microcosmicnews.network.bean.message;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A private message with the replies to it. Parcelable, so the reply screen can be given one.
 */
public class MessageNEntity implements Parcelable {

    /**
     * A long id is written and read with writeLong/readLong. Any type change must update both
     * sides.
     */
    private long id;
    private String createId;
    private String createName;
    private String headImgUrl;
    private String content;
    private String createTime;
    private String formatDateTime;
    /**
     * Replies hold the same type, so nesting depth is not limited by this class.
     */
    private List<MessageNEntity> receiveMessageList;

    /**
     * Reads must follow exactly the order of writeToParcel. Swapping any two reads would put
     * values in the wrong fields or misread the parcel.
     */
    protected MessageNEntity(Parcel in) {
        id = in.readLong();
        createId = in.readString();
        createName = in.readString();
        headImgUrl = in.readString();
        content = in.readString();
        createTime = in.readString();
        formatDateTime = in.readString();
        // createTypedArrayList rebuilds each reply through CREATOR, which calls this constructor
        // again. A null list written by writeTypedList comes back as null.
        receiveMessageList = in.createTypedArrayList(CREATOR);
    }

    /**
     * Parcelable requires this public static final field named CREATOR. Without it, Android cannot
     * unparcel the class.
     */
    public static final Creator<MessageNEntity> CREATOR = new Creator<MessageNEntity>() {
        @Override
        public MessageNEntity createFromParcel(Parcel in) {
            return new MessageNEntity(in);
        }

        @Override
        public MessageNEntity[] newArray(int size) {
            return new MessageNEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // This returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(createId);
        dest.writeString(createName);
        dest.writeString(headImgUrl);
        dest.writeString(content);
        dest.writeString(createTime);
        dest.writeString(formatDateTime);
        // writeTypedList calls writeToParcel on each reply, so the whole reply tree is flattened
        // here.
        dest.writeTypedList(receiveMessageList);
    }

    public long getId() {
        return id;
    }

    public String getCreateId() {
        return createId;
    }

    public String getCreateName() {
        return createName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFormatDateTime() {
        return formatDateTime;
    }

    public List<MessageNEntity> getReceiveMessageList() {
        return receiveMessageList;
    }
}
