/*
 * Shows a list of photos one per page, with a position hint, a select toggle, an optional
 * full-image toggle that shows the file size, and a send button. The list and start position come
 * from the arguments set by newInstance. The page the user reaches is saved and becomes the start
 * position after a restore. Like the grid, this fragment holds no selection itself: each button
 * acts on the photo at currentIndex through the hosting PhotoPickActivity, which calls
 * notifySelectedPhotoChanged so that updateView redraws the controls.
 */
package net.cynefen.photopicker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.cynefen.photopicker.adapter.PhotoPagerAdapter;
import net.cynefen.photopicker.entity.Photo;

public class PagerPickFragment extends Fragment
{
    /**
     * The current index key is used only in saved state, where it overrides the begin index.
     */
    public final static String BUNDLE_KEY_PATHS = "BUNDLE_KEY_PATHS";
    public final static String BUNDLE_KEY_BEGININDEX = "BUNDLE_KEY_BEGININDEX";
    public final static String BUNDLE_KEY_CURRENT_INDEX = "BUNDLE_KEY_CURRENT_INDEX";
    /**
     * beginIndex is the page the pager opens on. currentIndex follows the shown page and is what
     * currentViewPhoto reads.
     */
    int beginIndex;
    int currentIndex;
    PhotoPagerAdapter photoPagerAdapter;
    TextView topLeftHintTextView;
    TextView checkButton;
    TextView mChooseOriginalImg;
    TextView sendButton;
    ImageView backButton;
    ViewPager photoViewPager;
    private List<Photo> mPhotoList;
    Toolbar toolbar;

    /**
     * The photos are stored as a Serializable argument, so the fragment can read them again after
     * it is recreated.
     */
    public static PagerPickFragment newInstance(Context context, ArrayList<Photo> paths, int beginIndex) {
        PagerPickFragment fragment = new PagerPickFragment();
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_KEY_PATHS, paths);
        args.putInt(BUNDLE_KEY_BEGININDEX, beginIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mPhotoList = (List<Photo>) getArguments().getSerializable(BUNDLE_KEY_PATHS);
        beginIndex = getArguments().getInt(BUNDLE_KEY_BEGININDEX);
        // A saved current index takes precedence over the argument, so a rotation keeps the user
        // on the page they were viewing.
        if (savedInstanceState != null)
        {
            beginIndex = savedInstanceState.getInt(BUNDLE_KEY_CURRENT_INDEX);
        }
        photoPagerAdapter = new PhotoPagerAdapter(getContext(), mPhotoList, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putInt(BUNDLE_KEY_CURRENT_INDEX, currentIndex);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.photopick_pager_fragment, container, false);

        photoViewPager = (ViewPager) view.findViewById(R.id.vp_photos);
        photoViewPager.setAdapter(photoPagerAdapter);
        // ViewPager raises an offscreen limit below 1 to 1, so one page on each side is still
        // kept.
        photoViewPager.setOffscreenPageLimit(0);
        photoViewPager.setCurrentItem(beginIndex);
        // currentIndex is set directly because the listener is attached only after setCurrentItem,
        // so that call does not reach onPageSelected.
        currentIndex = beginIndex;

        photoViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page change updates the index before redrawing, so the hint and buttons
                // describe the visible photo.
                currentIndex = position;
                updateView();
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });

        topLeftHintTextView = (TextView) view.findViewById(R.id.title_tv);
        sendButton = (TextView) view.findViewById(R.id.send_tv);
        checkButton = (TextView) view.findViewById(R.id.check_btn);
        mChooseOriginalImg = (TextView) view.findViewById(R.id.tv_original_img);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().popBackStack();
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // With nothing selected, send returns only the photo on screen. Otherwise it
                // returns the whole selection, whether or not the shown photo is part of it.
                if (getContext().selectedPhotoCount() == 0)
                {
                    getContext().justSendThisPhoto(currentViewPhoto());
                } else
                {
                    getContext().sendSelectedPhotos();
                }
            }
        });
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().toggleSelected(currentViewPhoto());
            }
        });

        mChooseOriginalImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the photo is not yet selected, this toggle also selects it, as long as the
                // selection is below the limit.
                getContext().fullImageSelected(currentViewPhoto());
            }
        });

        updateView();

        return view;
    }

    public Photo currentViewPhoto() {
        return mPhotoList.get(currentIndex);
    }

    /**
     * Redraws every control from the activity's state and currentIndex, so it must run only after
     * onCreateView has found the views.
     */
    public void updateView() {
        //set check_original_img visiable
        if (PhotoPickActivity.mIsShowFullImageCheckbox) {
            mChooseOriginalImg.setVisibility(View.VISIBLE);
            File file = new File(currentViewPhoto().getPath());
            // The file is measured on each redraw, so the label shows the size of the photo
            // currently on screen.
            mChooseOriginalImg.setText(getResources().getString(R.string.original_img, getReadableFileSize(file.length())));
        } else {
            mChooseOriginalImg.setVisibility(View.GONE);
        }

        int total = mPhotoList.size();
        // The addition happens before string concatenation, so index 2 of 5 photos reads 3/5.
        String hintText = currentIndex + 1 + "/" + total;
        topLeftHintTextView.setText(hintText);
        int selectedCount = getContext().selectedPhotoCount();
        // Send stays enabled with nothing selected because the click handler then sends just the
        // current photo.
        if (selectedCount == 0)
        {
            sendButton.setText(R.string.complete);
            sendButton.setEnabled(true);
        } else
        {
            String sendString = getResources().getText(R.string.complete) + "(" + selectedCount + "/" + PhotoPickActivity.maxSelectedLimit + ")";
            sendButton.setText(sendString);
            sendButton.setEnabled(true);
        }
        if (getContext().isPhotoSelected(currentViewPhoto()))
        {
            checkButton.setSelected(true);
        } else
        {
            checkButton.setSelected(false);
        }

        // A photo counts as full-image only when a selected entry with the same path carries the
        // flag.
        if (getContext().isPhotoFullImageSelected(currentViewPhoto())) {
            mChooseOriginalImg.setSelected(true);
        } else {
            mChooseOriginalImg.setSelected(false);
        }
    }

    public void notifySelectedPhotoChanged()
    {
        updateView();
    }

    @Override
    public PhotoPickActivity getContext()
    {
        return (PhotoPickActivity) getActivity();
    }

    /**
     * Chooses the unit from the base-1024 logarithm, then scales the size and formats it with at
     * most one decimal. For 1536 bytes the ratio is about 1.06, giving group 1 and 1.5 KB; for 500
     * bytes it is group 0 and 500 B. A size of zero, which File.length also returns for a missing
     * file, yields a bare 0.
     */
    public String getReadableFileSize(long size) {
        if(size <= 0) return "0";
        final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }
}
