/*
 * Wraps Glide so screens can load images into an ImageView with a fallback drawable. Each loader
 * except loadFirstFrameFromVideo first checks that it runs on the main thread and otherwise
 * returns without doing anything. It then reads the shared flag CFLconfig.isLoadingImg: when true
 * the given URL is loaded, and when false an empty string is loaded in its place, so the URL is
 * never requested and the same error drawable is set. The loaders differ only in error drawable
 * and transform.
 */
package com.quaderio.microcosmicnews.utils;

import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.R;

public class GlideUtils {
    /**
     * Uses defult_img as the error drawable with no transform.
     */
    public static void loadImageView(Context context, String url, ImageView imageView) {
        if (isOnMainThread()) {
            if (CFLconfig.isLoadingImg){
                Glide.with(context).load(url).error(R.mipmap.defult_img).into(imageView);
            }else {
                Glide.with(context).load("").error(R.mipmap.defult_img).into(imageView);
            }
        }
    }

    /**
     * loadUserHead and loadImageView1 build the same request, with user_photot as the error
     * drawable.
     */
    public static void loadUserHead(Context context, String url, ImageView imageView) {
        if (isOnMainThread()) {
            if (CFLconfig.isLoadingImg){
                Glide.with(context).load(url).error(R.mipmap.user_photot).into(imageView);
            }else {
               Glide.with(context).load("").error(R.mipmap.user_photot).into(imageView);
            }
        }
    }
    public static void loadImageView1(Context context, String url, ImageView imageView) {
        if (isOnMainThread()) {
            if (CFLconfig.isLoadingImg){
                Glide.with(context).load(url).error(R.mipmap.user_photot).into(imageView);
            }else {
                Glide.with(context).load("").error(R.mipmap.user_photot).into(imageView);
            }
        }
    }
    /**
     * CircleCrop is applied as a bitmap transform in both branches, so the result is cropped to a
     * circle whether or not the URL is loaded.
     */
    public static void loadCiclreImageView(Context context, String url, ImageView imageView) {
        if (isOnMainThread()) {
            if (CFLconfig.isLoadingImg){
                Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .error(R.mipmap.user_photot).into(imageView);
            }else {
                Glide.with(context).load("").apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .error(R.mipmap.user_photot).into(imageView);
            }
        }
    }
    //圆四角矩形
    public static void loadFourCiclreImageView(Context context, String url, ImageView imageView) {
        // RoundedCorners(10) rounds every corner with a 10-pixel radius, and the options are built
        // the same way in both branches.
        if (isOnMainThread()) {
            if (CFLconfig.isLoadingImg){
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
                Glide.with(context).load(url).apply(requestOptions).error(R.mipmap.defult_img).into(imageView);
            } else {
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
                Glide.with(context).load("").apply(requestOptions).error(R.mipmap.defult_img).into(imageView);
            }
        }
    }

    //视频第一帧
    public static void loadFirstFrameFromVideo(Context context, String url, ImageView imageView) {
        // frame(0L) asks for the frame at time 0 microseconds. These options apply only to this
        // request.
        Glide.with(context).load(url).apply(new
                RequestOptions()
                .frame(0L)
                .centerCrop())
                .into(imageView);
    }
    /**
     * Compares this thread's Looper with the main Looper. A thread with no Looper gets null from
     * myLooper and so counts as off the main thread.
     */
    private static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
