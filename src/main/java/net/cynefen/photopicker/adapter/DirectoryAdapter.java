/*
 * Feeds the popup's directory list from a caller-owned list of PhotoDirectory, with one row per
 * entry in list order. The list is kept by reference and read on each call, so changes to it show
 * once the list view redraws. Each row gets the directory name, its picture count with a suffix,
 * and a centre-cropped cover loaded by Glide.
 */
package net.cynefen.photopicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import net.cynefen.photopicker.R;
import net.cynefen.photopicker.entity.PhotoDirectory;

import java.io.File;
import java.util.List;

/**
 * The directory list of the picker's popup: cover, name and number of pictures per directory.
 */
public class DirectoryAdapter extends BaseAdapter {

    private final Context context;
    private final List<PhotoDirectory> directories;

    public DirectoryAdapter(Context context, List<PhotoDirectory> directories) {
        this.context = context;
        this.directories = directories;
    }

    @Override
    public int getCount() {
        return directories.size();
    }

    @Override
    public PhotoDirectory getItem(int position) {
        return directories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a view is inflated only when none is passed in, and every field is
        // set again below so no value from an earlier directory remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.photopick_directory_item, parent, false);
        }
        PhotoDirectory directory = getItem(position);
        ImageView cover = convertView.findViewById(R.id.iv_dir_cover);
        TextView name = convertView.findViewById(R.id.tv_dir_name);
        TextView count = convertView.findViewById(R.id.tv_dir_count);
        name.setText(directory.getName());
        count.setText(directory.getPhotos().size() + "张");
        if (directory.getCoverPath() != null) {
            Glide.with(context).load(new File(directory.getCoverPath())).centerCrop().into(cover);
        } else {
            // Clearing the image keeps a recycled row from showing another directory's cover; a
            // directory gets a cover path only once a picture has been added to it.
            cover.setImageDrawable(null);
        }
        return convertView;
    }
}
