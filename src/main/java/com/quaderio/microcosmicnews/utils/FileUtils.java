package com.quaderio.microcosmicnews.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * Files for pictures the user takes or picks.
 */
public class FileUtils {

    /**
     * Folder where photos taken in the app are saved.
     */
    public static String APP_DIRECTORY = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "microcosmicnews" + File.separator;

    /**
     * Largest width or height a decoded picture keeps; bigger pictures are sampled down.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * The file path behind a picked picture's uri: the path of a file uri, the DATA column of a
     * media uri, or else a copy of the picture in the cache folder. Null when the uri is null or
     * nothing can be read.
     */
    public static String uriToFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String path = null;
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index >= 0) {
                        path = cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                path = null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (path != null && new File(path).canRead()) {
                return path;
            }
            String copy = GetImagePath.getPath(context, uri);
            return copy.length() == 0 ? null : copy;
        }
        return null;
    }

    /**
     * Decodes the picture at path, sampled down by powers of two until neither side exceeds 1280
     * pixels. Null when the file is not a picture.
     */
    public static Bitmap decodeBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
