/*
 * Hosts the picker: a grid of directory photos, plus a pager pushed onto the back stack for
 * browsing or previewing. The activity owns the single selection list that both fragments read.
 * Callers pass an initial selection, a selection limit and whether to offer a full-image toggle as
 * intent extras. The limit and toggle go into static fields that the fragments read directly.
 * Selection changes are made here, after which the activity asks each existing fragment to redraw.
 * Sending finishes with an OK result that carries a photo list, and cancelling finishes with a
 * cancelled result.
 */
package net.cynefen.photopicker;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import net.cynefen.photopicker.entity.Photo;

public class PhotoPickActivity extends FragmentActivity
{

    public final static String ACTION_MAX_SELECTED_LIMIT = "max_selected_limit";
    public final static int DEFAULT_MAX_SELECTED_LIMIT = 4;
    public final static String IS_SHOW_FULL_IMAGE_CHECKBOX = "is_show_full_image_checkbox";
    private static final String BUNDLE_KEY_SELECTED_PATHS = "BUNDLE_KEY_SELECTED_PATHS";
    private static final String PAGER_PICK_FRAGMENT = "PAGER_PICK_FRAGMENT";
    private static final String GRID_PICK_FRAGMENT = "GRID_PICK_FRAGMENT";
    /**
     * These are static so the fragments can read them without a reference. onCreate sets them from
     * the intent, then from saved state after a restore.
     */
    public static int maxSelectedLimit;
    public static boolean mIsShowFullImageCheckbox;

    private GridPickFragment gridPickFragment;
    private PagerPickFragment pagerFragment;

    /**
     * Photos are kept in the order they were picked. toggleSelected and fullImageSelected stop
     * adding at maxSelectedLimit.
     */
    ArrayList<Photo> selectedPhotoList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        selectedPhotoList = new ArrayList<>();
        // The caller's current selection comes marked.
        if (getIntent().getSerializableExtra(BUNDLE_KEY_SELECTED_PATHS) != null)
            selectedPhotoList.addAll((ArrayList<Photo>) getIntent().getSerializableExtra(BUNDLE_KEY_SELECTED_PATHS));


        setContentView(R.layout.photopick_main_activity);

        // Falls back to a limit of 4 and no full-image toggle when the caller omits the extras.
        maxSelectedLimit = getIntent().getIntExtra(ACTION_MAX_SELECTED_LIMIT, DEFAULT_MAX_SELECTED_LIMIT);
        mIsShowFullImageCheckbox = getIntent().getBooleanExtra(IS_SHOW_FULL_IMAGE_CHECKBOX, false);

        // After recreation the fragment manager has already restored the grid under its tag, so a
        // new one is created only on a first start. Executing pending transactions attaches it
        // immediately.
        setGridPickFragment((GridPickFragment) getSupportFragmentManager().findFragmentByTag(GRID_PICK_FRAGMENT));
        if (getGridPickFragment() == null) {
            setGridPickFragment(new GridPickFragment());
            getSupportFragmentManager().beginTransaction().replace(R.id.container, getGridPickFragment(), GRID_PICK_FRAGMENT).commit();
            getSupportFragmentManager().executePendingTransactions();
        }

        if (savedInstanceState != null)
        {
            // Saved state replaces the intent's initial selection, so picks made before the
            // restart are kept.
            selectedPhotoList = (ArrayList<Photo>) savedInstanceState.getSerializable(BUNDLE_KEY_SELECTED_PATHS);
            maxSelectedLimit = savedInstanceState.getInt(ACTION_MAX_SELECTED_LIMIT);
            mIsShowFullImageCheckbox = savedInstanceState.getBoolean(IS_SHOW_FULL_IMAGE_CHECKBOX);
            // These lookups replace the tag lookup above. The pager reference stays null when no
            // pager was saved.
            gridPickFragment = (GridPickFragment) getSupportFragmentManager().getFragment(savedInstanceState, GRID_PICK_FRAGMENT);
            pagerFragment = (PagerPickFragment) getSupportFragmentManager().getFragment(savedInstanceState, PAGER_PICK_FRAGMENT);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putSerializable(BUNDLE_KEY_SELECTED_PATHS, selectedPhotoList);
        outState.putInt(ACTION_MAX_SELECTED_LIMIT, maxSelectedLimit);
        outState.putBoolean(IS_SHOW_FULL_IMAGE_CHECKBOX, mIsShowFullImageCheckbox);
        if (gridPickFragment != null)
            getSupportFragmentManager().putFragment(outState, GRID_PICK_FRAGMENT, gridPickFragment);
        if (pagerFragment != null)
            getSupportFragmentManager().putFragment(outState, PAGER_PICK_FRAGMENT, pagerFragment);
    }

    public void addPhotoPagerFragment(int begInx) {
        // The grid's current photos are copied into a fresh ArrayList for the pager's Serializable
        // argument, and the pager opens at begInx in that copy. Adding the transaction to the back
        // stack lets back return to the grid.
        ArrayList<Photo> curPhotoPaths = new ArrayList<>();
        curPhotoPaths.addAll(getGridPickFragment().getCurPhotoPaths());
        setPagerFragment(PagerPickFragment.newInstance(this, curPhotoPaths, begInx));
        getSupportFragmentManager().beginTransaction().replace(R.id.container, getPagerFragment(), PAGER_PICK_FRAGMENT).addToBackStack(null).commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    public void previewSelectedPhotos()
    {
        ArrayList<Photo> curPhotoPaths = new ArrayList<>();
        // The preview starts at the first selected photo and pages over a copy of the selection,
        // so unselecting a photo there does not remove its page.
        curPhotoPaths.addAll(selectedPhotoList);
        setPagerFragment(PagerPickFragment.newInstance(this, curPhotoPaths, 0));
        getSupportFragmentManager().beginTransaction().replace(R.id.container, getPagerFragment(), PAGER_PICK_FRAGMENT).addToBackStack(null).commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    public void popBackStack()
    {
        // Clearing the pager reference after popping stops selection changes from redrawing a
        // fragment that is leaving.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0)
        {
            getSupportFragmentManager().popBackStack();
            setPagerFragment(null);
        }
    }

    @Override
    public void onBackPressed()
    {
        // Back first leaves the pager, then closes an open directory popup, and only then falls
        // through to the default, which finishes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0)
        {
            getSupportFragmentManager().popBackStack();
            setPagerFragment(null);
        } else if (getGridPickFragment() != null && getGridPickFragment().directoryPopWinShowing())
        {
            getGridPickFragment().toggleDirectoryPopupWindow();
        } else
        {
            super.onBackPressed();
        }
    }

    public int selectedPhotoCount()
    {
        return selectedPhotoList.size();
    }

    public void toggleSelected(Photo path)
    {
        // Removing a photo also clears its full-image flag, so a photo selected again starts
        // without it.
        if (selectedPhotoList.contains(path))
        {
            if (path.isFullImage()) {
                path.setFullImage(false);
            }
            selectedPhotoList.remove(path);
        } else
        {
            // At the limit the add is silently ignored, but both fragments are still told to
            // redraw. With a limit of 4, a fifth tap leaves the list at 4 and only refreshes the
            // screens.
            if (selectedPhotoList.size() < PhotoPickActivity.maxSelectedLimit)
            {
                selectedPhotoList.add(path);
            }
        }
        if (getGridPickFragment() != null)
            getGridPickFragment().notifySelectedPhotoChanged();
        if (getPagerFragment() != null)
            getPagerFragment().notifySelectedPhotoChanged();
    }

    /**
     * For a selected photo, this flips the flag on every selected entry with the same path.
     * Otherwise, below the limit, it sets the flag and selects the photo through toggleSelected.
     */
    public void fullImageSelected(Photo path) {
        if (selectedPhotoList.contains(path)) {
            for (Photo selectPhoto : selectedPhotoList) {
                if(selectPhoto.getPath().equals(path.getPath())) {
                    if (selectPhoto.isFullImage()) {
                        selectPhoto.setFullImage(false);
                    } else {
                        selectPhoto.setFullImage(true);
                    }
                }
            }
        } else {
            if (selectedPhotoList.size() < PhotoPickActivity.maxSelectedLimit) {
                path.setFullImage(true);
            }
            toggleSelected(path);
        }

        // This refresh is needed for the branch that only flips flags. After toggleSelected, the
        // pager is refreshed a second time.
        if (getPagerFragment() != null) {
            getPagerFragment().notifySelectedPhotoChanged();
        }

    }

    public void sendSelectedPhotos()
    {
        Intent data = new Intent();
        // The caller reads the result list under the SELECTED_PHOTOS key, and each Photo carries
        // its own full-image flag.
        data.putExtra("SELECTED_PHOTOS", selectedPhotoList);
        setResult(RESULT_OK, data);
        finish();
    }

    public void justSendThisPhoto(Photo path)
    {
        Intent data = new Intent();
        // Sends only the given photo under the same key and leaves the selection list untouched.
        ArrayList<Photo> just1Photo = new ArrayList<>();
        just1Photo.add(path);
        data.putExtra("SELECTED_PHOTOS", just1Photo);
        setResult(RESULT_OK, data);
        finish();
    }

    public void cancel()
    {
        setResult(RESULT_CANCELED);
        finish();
    }

    public boolean isPhotoSelected(Photo path)
    {
        return selectedPhotoList.contains(path);
    }

    public boolean isPhotoFullImageSelected(Photo path) {
        boolean selected = false;
        // Compares paths rather than Photo equality and scans the whole list, so any selected
        // entry with that path and the flag set makes the result true.
        for (Photo selectPhoto : selectedPhotoList) {
            if(selectPhoto.getPath().equals(path.getPath()) && selectPhoto.isFullImage()) {
                selected = true;
            }
        }
        return selected;
    }

    public GridPickFragment getGridPickFragment()
    {
        return gridPickFragment;
    }

    public void setGridPickFragment(GridPickFragment gridPickFragment)
    {
        this.gridPickFragment = gridPickFragment;
    }

    public PagerPickFragment getPagerFragment()
    {
        return pagerFragment;
    }

    public void setPagerFragment(PagerPickFragment pagerFragment)
    {
        this.pagerFragment = pagerFragment;
    }
}
