/*
 * Holds one floating advert record and makes it Parcelable so it can be passed between Android
 * components. The Parcel constructor and writeToParcel form a pair: fields go out and come back in
 * the same fixed order, ints through writeInt and strings through writeString. CREATOR is what the
 * platform calls to rebuild single instances and arrays.
 */
package com.quaderio.microcosmicnews.network.bean.advert;

import android.os.Parcel;
import android.os.Parcelable;

public class FloatAdvertBean implements Parcelable {

    //唯一主键id
    public int id;
    //标题
    public String title;
    //浮层底图
    public String logoUrl;
    //跳转地址
    public String link;
    //是否图文混排
    public int isForward;
    //是否激活
    public int active;
    //创建时间
    public String createTime;
    //广告简介
    public String introduce;

    /**
     * The reads must follow the order of writeToParcel exactly; swapping two string reads would
     * silently place, for example, the link into logoUrl.
     */
    protected FloatAdvertBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        logoUrl = in.readString();
        link = in.readString();
        isForward = in.readInt();
        active = in.readInt();
        createTime = in.readString();
        introduce = in.readString();
    }

    /**
     * Android looks up this static field by name when unparcelling, so it has to stay public,
     * static and final.
     */
    public static final Creator<FloatAdvertBean> CREATOR = new Creator<FloatAdvertBean>() {
        @Override
        public FloatAdvertBean createFromParcel(Parcel in) {
            return new FloatAdvertBean(in);
        }

        @Override
        public FloatAdvertBean[] newArray(int size) {
            return new FloatAdvertBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here must also be read at the same position in the Parcel constructor.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(logoUrl);
        dest.writeString(link);
        dest.writeInt(isForward);
        dest.writeInt(active);
        dest.writeString(createTime);
        dest.writeString(introduce);
    }
}
