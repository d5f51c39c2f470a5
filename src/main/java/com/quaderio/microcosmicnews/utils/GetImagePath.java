/*
 * Turns an image behind a content Uri into a JPEG file owned by the app and returns its path, and
 * tests Uri authorities. getPath decodes any readable Uri into a Bitmap and rewrites it into the
 * cache directory. getDataColumn queries the Uri for the media DATA column; on API 29 and later it
 * instead reopens the image by its numeric id and writes a copy into the files directory. The
 * authority checks only compare strings.
 */
package com.quaderio.microcosmicnews.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GetImagePath {

    /**
     * Any exception is caught and turned into an empty string rather than null. This includes a
     * null Bitmap when the stream cannot be decoded, because compress then throws.
     */
    public static String getPath(Context context, Uri uri){
        try {
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            // The name is the current millisecond time, so a call at 12345 ms writes
            // cacheDir/12345.jpg. JPEG quality 100 is the top of the 0–100 scale.
            File file = new File(context.getCacheDir().getAbsoluteFile()+ File.separator+System.currentTimeMillis()+".jpg");
            if(file.exists()){
                file.delete();
            }
            file.createNewFile();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG,100,out);
            }
            return file.getPath();
        } catch (Exception e) {
            return "";
        }

    }
    /**
     * Returns null when the query yields no row, the descriptor is null or an IOException occurs.
     * On API 29 and later, selectionArgs[0] must hold an int id: a missing or non-numeric value
     * throws out of this method, since only IOException is caught.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = MediaStore.Images.Media.DATA;
        final String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                if (Build.VERSION.SDK_INT < 29) {
                    final int index = cursor.getColumnIndexOrThrow(column);
                    return cursor.getString(index);
                } else {
                    Uri mImageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Integer.parseInt(selectionArgs[0]));

                    try (ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(mImageUri, "r" )) {
                        if (parcelFileDescriptor == null) {
                            return null;
                        }
                        //通过bitmap写入app文件目录
                        Bitmap bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
                        String path = context.getFilesDir().getAbsolutePath();
                        String photoName = path + "/" + System.currentTimeMillis() + ".jpg";
                        try (FileOutputStream fos = new FileOutputStream(photoName)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        }
                        return photoName;
                    } catch (IOException e) {
                    }
                }
            }
        } finally {
            // The finally block closes the cursor on every path, including the early returns
            // inside the try.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Each authority test calls equals on the literal, so a Uri with no authority yields false.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is Google Photos.
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }
}
