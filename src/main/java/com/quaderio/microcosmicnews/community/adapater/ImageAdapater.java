/*
 * Shows each picked Photo in a row by compressing its file with Luban in the background, then
 * decoding and displaying the result. A delete button removes the photo from PublishActivity's
 * static takePhotoSelect list and redraws. A tag holding the source path ties each asynchronous
 * result to the row it was started for, so a recycled row never shows another photo's image.
 */
package com.quaderio.microcosmicnews.community.adapater;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.community.PublishActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import net.cynefen.photopicker.entity.Photo;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 朋友圈图片
 */
public class ImageAdapater extends BaseRecyclerViewAdapter<Photo> {

    public ImageAdapater(Context context, List<Photo> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, Photo item) {
        ImageView imgeview = holder.getView(R.id.img);
        ImageView delete = holder.getView(R.id.delete);
        compgress(new File(item.getPath()), imgeview);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by object from the static list that PublishActivity holds, then
                // notifyDataSetChanged redraws every row.
                PublishActivity.takePhotoSelect.remove(item);
                notifyDataSetChanged();
            }
        });
    }

    private void compgress(File file, ImageView imageView) {
        final String source = file.getAbsolutePath();
        // Tagging before launch lets onSuccess spot a row that was rebound in the meantime: a row
        // bound to a.jpg and then recycled for b.jpg drops a.jpg's late result, because the tag
        // now reads b.jpg.
        imageView.setTag(R.id.img, source);
        // ignoreBy(100) sets a size threshold in KB below which Luban leaves a file alone, and
        // output is written into the source file's own directory.
        Luban.with(mContext)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(file.getParent())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIF files, matched case-insensitively, are kept out of
                        // compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (!source.equals(imageView.getTag(R.id.img))) {
                            return;
                        }
                        imageView.setImageBitmap(getLoacalBitmap(file.getAbsolutePath()));
                    }

                    // Nothing is set on failure, so the ImageView keeps whatever it showed before.
                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    /**
     * 加载本地图片
     */
    public static Bitmap getLoacalBitmap(String url) {
        FileInputStream fis = null;
        // Returns null when the file is missing, and BitmapFactory also gives null for data it
        // cannot decode.
        try {
            fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
