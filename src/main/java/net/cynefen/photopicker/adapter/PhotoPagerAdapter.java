/*
 * Gives a ViewPager one full-page ImageView per Photo, fitted to the page and loaded by Glide
 * bound to the fragment's lifecycle; a null list counts as zero pages.
 */
package net.cynefen.photopicker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import net.cynefen.photopicker.PagerPickFragment;
import net.cynefen.photopicker.entity.Photo;

import java.io.File;
import java.util.List;

/**
 * One whole picture per page of the picker's pager.
 */
public class PhotoPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<Photo> photos;
    private final PagerPickFragment fragment;

    public PhotoPagerAdapter(Context context, List<Photo> photos, PagerPickFragment fragment) {
        this.context = context;
        this.photos = photos;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key returned by instantiateItem is the ImageView itself, so identity is enough
        // here.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(fragment).load(new File(photos.get(position).getPath())).into(imageView);
        // The view must be added to the container before it is returned; destroyItem later removes
        // that same object when the pager drops the page.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
