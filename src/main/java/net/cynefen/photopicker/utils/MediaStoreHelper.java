/*
 * Builds the picker's directory list from one media store query over external images, newest
 * first, and delivers it through a callback posted to the main looper. Each row becomes one Photo
 * that is added both to the all-pictures directory and to its folder's directory, so the two lists
 * share the same Photo objects and order.
 */
package net.cynefen.photopicker.utils;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import net.cynefen.photopicker.entity.Photo;
import net.cynefen.photopicker.entity.PhotoDirectory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's pictures from the media store, grouped by folder.
 */
public class MediaStoreHelper {

    /**
     * The id and display name of the combined entry that always comes first in the result.
     */
    public static final String ALL_PHOTOS_ID = "ALL";
    public static final String ALL_PHOTOS_NAME = "所有图片";

    public interface PhotosResultCallback {
        void onResultCallback(List<PhotoDirectory> directories);
    }

    /**
     * Hands the folders to the callback on the main thread, after the current message: first an
     * "all pictures" entry (always there, empty when the device has none), then one entry per
     * folder, pictures newest first. args is reserved for query options and may be empty.
     */
    public static void getPhotoDirs(final FragmentActivity activity, Bundle args, final PhotosResultCallback resultCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Skips the callback when the activity is finishing by the time the post runs, so
                // a closing screen is not handed data.
                if (activity.isFinishing()) {
                    return;
                }
                resultCallback.onResultCallback(queryDirectories(activity));
            }
        });
    }

    private static List<PhotoDirectory> queryDirectories(FragmentActivity activity) {
        PhotoDirectory all = new PhotoDirectory(ALL_PHOTOS_ID, ALL_PHOTOS_NAME);
        // LinkedHashMap keeps folders in order of first appearance; since rows come newest first,
        // a folder with a newer picture is listed before one whose newest picture is older.
        Map<String, PhotoDirectory> folders = new LinkedHashMap<>();
        String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED
        };
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            // A null cursor leaves both the all entry and the folder map empty, giving a
            // one-element result.
            if (cursor != null) {
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int bucketIdIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                int bucketNameIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(dataIndex);
                    // Rows without a file path are left out of every list, since the adapters load
                    // pictures by path.
                    if (path == null) {
                        continue;
                    }
                    String bucketId = cursor.getString(bucketIdIndex);
                    String bucketName = cursor.getString(bucketNameIndex);
                    Photo photo = new Photo(path);
                    all.addPhoto(photo);
                    // Keyed by bucket id, so two folders with the same display name stay separate;
                    // a null name becomes an empty string for the list's label.
                    PhotoDirectory folder = folders.get(bucketId);
                    if (folder == null) {
                        folder = new PhotoDirectory(bucketId, bucketName == null ? "" : bucketName);
                        folders.put(bucketId, folder);
                    }
                    folder.addPhoto(photo);
                }
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        List<PhotoDirectory> directories = new ArrayList<>();
        directories.add(all);
        directories.addAll(folders.values());
        return directories;
    }
}
