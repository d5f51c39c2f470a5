package net.cynefen.photopicker.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A folder of pictures as the picker lists it: its name, its newest picture as cover, and its
 * pictures newest first.
 */
public class PhotoDirectory implements Serializable {

    private String id;
    private String name;
    private String coverPath;
    private final List<Photo> photos = new ArrayList<>();

    public PhotoDirectory(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    /**
     * Adds a picture; the first one added becomes the cover.
     */
    public void addPhoto(Photo photo) {
        if (photos.isEmpty()) {
            coverPath = photo.getPath();
        }
        photos.add(photo);
    }
}
