/*
 * Shows the pictures of one directory from a shared directory list, chosen by index through
 * setCurrentDirectoryIndex; count and items are recomputed from that index on every call. The
 * selection lives in PhotoPickActivity: each cell asks it whether its photo is selected, and taps
 * on the mark and on the picture are forwarded to it.
 */
package net.cynefen.photopicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import net.cynefen.photopicker.PhotoPickActivity;
import net.cynefen.photopicker.R;
import net.cynefen.photopicker.entity.Photo;
import net.cynefen.photopicker.entity.PhotoDirectory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The picture grid of the current directory. A tap on a picture opens it in the pager at that
 * position; a tap on its corner mark selects or deselects it. The context must be the
 * PhotoPickActivity, which owns the selection.
 */
public class GridImageItemAdapter extends BaseAdapter {

    private final Context context;
    private final List<PhotoDirectory> directories;
    /**
     * Starts at 0, the first entry of the list; an index outside the list gives an empty grid
     * rather than an exception.
     */
    private int currentDirectoryIndex;

    public GridImageItemAdapter(Context context, List<PhotoDirectory> directories) {
        this.context = context;
        this.directories = directories;
    }

    public void setCurrentDirectoryIndex(int currentDirectoryIndex) {
        this.currentDirectoryIndex = currentDirectoryIndex;
    }

    /**
     * The pictures of the current directory, or an empty list before the directories arrive.
     */
    public List<Photo> getCurrentPhotoPaths() {
        // Guards both ends, so a grid shown before the directories load (size 0, index 0) has zero
        // cells.
        if (currentDirectoryIndex < 0 || currentDirectoryIndex >= directories.size()) {
            return new ArrayList<>();
        }
        return directories.get(currentDirectoryIndex).getPhotos();
    }

    @Override
    public int getCount() {
        return getCurrentPhotoPaths().size();
    }

    @Override
    public Photo getItem(int position) {
        return getCurrentPhotoPaths().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.photopick_grid_item, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.iv_photo);
        View selectedView = convertView.findViewById(R.id.v_selected);
        final Photo photo = getItem(position);
        // A ClassCastException here means the adapter was built with a context other than
        // PhotoPickActivity.
        final PhotoPickActivity activity = (PhotoPickActivity) context;
        Glide.with(context).load(new File(photo.getPath())).centerCrop().into(imageView);
        // Set on every bind because the view may be recycled from another photo; matching uses
        // Photo.equals, which compares paths, so a photo picked in one directory also shows as
        // selected in another.
        selectedView.setSelected(activity.isPhotoSelected(photo));
        selectedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.toggleSelected(photo);
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position indexes the current directory's list, the same list
                // getCurrentPhotoPaths returns.
                activity.addPhotoPagerFragment(position);
            }
        });
        return convertView;
    }
}
