/*
 * Carries a track's name and ossUrl. It writes them to a Parcel and reads them back in the same
 * order: name first, then ossUrl.
 */
package com.quaderio.microcosmicnews.network.bean.audio;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One track of an album. Parcelable, so the player broadcast can carry it.
 */
public class AudioDetailsEntity implements Parcelable {

    private String name;
    private String ossUrl;

    /**
     * The read order must match writeToParcel; swapping the two reads would exchange name and URL
     * after unparceling.
     */
    protected AudioDetailsEntity(Parcel in) {
        name = in.readString();
        ossUrl = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances, and arrays of them, from
     * a Parcel.
     */
    public static final Creator<AudioDetailsEntity> CREATOR = new Creator<AudioDetailsEntity>() {
        @Override
        public AudioDetailsEntity createFromParcel(Parcel in) {
            return new AudioDetailsEntity(in);
        }

        @Override
        public AudioDetailsEntity[] newArray(int size) {
            return new AudioDetailsEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(ossUrl);
    }

    public String getName() {
        return name;
    }

    public String getOssUrl() {
        return ossUrl;
    }
}
