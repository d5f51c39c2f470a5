package net.cynefen.photopicker.entity;

import java.io.Serializable;

/**
 * One picture on the device. Two photos are the same photo when their paths are equal, so a
 * selection can be matched against the pictures of any directory. fullImage marks a photo to be
 * sent at its original size.
 */
public class Photo implements Serializable {

    private String path;
    private boolean fullImage;

    public Photo() {
    }

    public Photo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isFullImage() {
        return fullImage;
    }

    public void setFullImage(boolean fullImage) {
        this.fullImage = fullImage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Photo)) {
            return false;
        }
        Photo other = (Photo) o;
        return path == null ? other.path == null : path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
