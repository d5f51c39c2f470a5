/*
 * Shows the photos of one media-store directory in a grid, with a popup list for switching
 * directories and buttons to preview, send or cancel the selection held by the hosting
 * PhotoPickActivity. onCreate fills one directory list, either through a MediaStoreHelper callback
 * or from saved state, and both adapters share that list. onCreateView inflates the layout once
 * and reuses it afterwards. The fragment keeps no selection of its own: the activity calls
 * notifySelectedPhotoChanged, and button labels and enabled states are then recomputed from the
 * activity's count. The chosen directory index is stored here and mirrored into the grid adapter.
 */
package net.cynefen.photopicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import net.cynefen.photopicker.adapter.DirectoryAdapter;
import net.cynefen.photopicker.adapter.GridImageItemAdapter;
import net.cynefen.photopicker.entity.Photo;
import net.cynefen.photopicker.entity.PhotoDirectory;
import net.cynefen.photopicker.utils.MediaStoreHelper;

public class GridPickFragment extends Fragment
{

    /**
     * Keys under which the directory list and the shown directory index are saved and restored.
     */
    private static final String BUNDLE_KEY_DIRECTORIES = "BUNDLE_KEY_DIRECTORIES";
    private static final String BUNDLE_KEY_CURRENT_DIRECTORY_INDEX = "BUNDLE_KEY_CURRENT_DIRECTORY_INDEX";

    /**
     * Position in directories of the directory the grid shows; it stays 0 until the user picks
     * another entry or saved state supplies one.
     */
    int currentDirectoryIndex;
    /**
     * Both adapters receive this same instance, so once they exist it must be refilled in place
     * rather than reassigned.
     */
    List<PhotoDirectory> directories;
    GridView imageGridView;
    GridImageItemAdapter imageItemAdapter;
    DirectoryAdapter directoryAdapter;
    RelativeLayout popupLayout;
    TextView directoriButton;
    TextView previewButton;
    TextView sendButton;
    ImageView backButton;
    View contentView;
    View coverView;
    RelativeLayout bottomBar;
    ListView directoryListView;
    private int maxSelectedLimit;
    Toolbar toolbar;

    /**
     * Returns the photos of the directory the grid adapter currently shows; the activity copies
     * them into the pager it opens.
     */
    public List<Photo> getCurPhotoPaths() {
        return this.imageItemAdapter.getCurrentPhotoPaths();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The list exists before the callback is registered, so the callback and the adapters
        // created below work on one instance.
        directories = new LinkedList<>();
        Bundle args = new Bundle();
        if (savedInstanceState != null)
        {
            // Restoring skips the media-store query, and the adapters take this deserialized list
            // because they are only built after this branch.
            directories = (List<PhotoDirectory>) savedInstanceState.getSerializable(BUNDLE_KEY_DIRECTORIES);
            currentDirectoryIndex = savedInstanceState.getInt(BUNDLE_KEY_CURRENT_DIRECTORY_INDEX);
        } else
        {
            MediaStoreHelper.getPhotoDirs(getActivity(), args, new MediaStoreHelper.PhotosResultCallback()
            {
                @Override
                public void onResultCallback(List<PhotoDirectory> dirs)
                {
                    // Clearing and refilling keeps the instance the adapters hold, so notifying
                    // them is enough. The label shows the first directory, which matches the
                    // default index 0.
                    directories.clear();
                    directories.addAll(dirs);
                    imageItemAdapter.notifyDataSetChanged();
                    directoryAdapter.notifyDataSetChanged();
                    directoriButton.setText(directories.get(0).getName());
                }
            });
        }

        imageItemAdapter = new GridImageItemAdapter(getActivity(), directories);
        directoryAdapter = new DirectoryAdapter(getActivity(), directories);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The LinkedList built in onCreate is Serializable. The index is saved so onCreateView can
        // reselect the same directory.
        outState.putSerializable(BUNDLE_KEY_DIRECTORIES, (Serializable) directories);
        outState.putInt(BUNDLE_KEY_CURRENT_DIRECTORY_INDEX, currentDirectoryIndex);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // The view tree is inflated once and cached in contentView. When the fragment's view is
        // recreated, for example after the pager is popped off the back stack, the same tree and
        // listeners are returned.
        if (contentView == null)
        {
            View view = inflater.inflate(R.layout.photopick_grid_fragment, container, false);

            imageGridView = (GridView) view.findViewById(R.id.img_gv);
            imageGridView.setAdapter(imageItemAdapter);
            bottomBar = (RelativeLayout) view.findViewById(R.id.bottom_bar);
            // Setting a listener makes the bar clickable, so taps on it are consumed instead of
            // reaching views underneath.
            bottomBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            directoriButton = (TextView) view.findViewById(R.id.directories_btn);
            directoriButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    toggleDirectoryPopupWindow();
                }
            });
            // After a restore, the saved index sets both the button label and the grid adapter, so
            // the grid reopens on the earlier directory.
            if (savedInstanceState != null)
            {
                directoriButton.setText(directories.get(currentDirectoryIndex).getName());
                imageItemAdapter.setCurrentDirectoryIndex(currentDirectoryIndex);
            }

            directoryListView = (ListView) view.findViewById(R.id.directories_lv);
            directoryListView.setAdapter(directoryAdapter);
            directoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    // The index is stored in the fragment for saving and in the adapter for
                    // display. The adapter is refreshed before the popup closes.
                    setCurrentDirectoryIndex(position);
                    imageItemAdapter.setCurrentDirectoryIndex(position);
                    imageItemAdapter.notifyDataSetChanged();
                    directoriButton.setText(directories.get(position).getName());
                    toggleDirectoryPopupWindow();
                }
            });

            popupLayout = (RelativeLayout) view.findViewById(R.id.popup_layout);
            coverView = view.findViewById(R.id.cover_view);
            // Tapping the cover view outside the list closes the popup without changing the
            // directory.
            coverView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    toggleDirectoryPopupWindow();
                }
            });

            previewButton = (TextView) view.findViewById(R.id.preview_tv);
            previewButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    getContext().previewSelectedPhotos();
                }
            });

            toolbar = (Toolbar) view.findViewById(R.id.toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getContext().cancel();
                }
            });

            sendButton = (TextView) view.findViewById(R.id.send_tv);
            sendButton.setEnabled(false);
            sendButton.setText(R.string.complete);
            sendButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    getContext().sendSelectedPhotos();
                }
            });

            contentView = view;
        } else
        {
            // A view may have only one parent, so the cached tree is detached from its previous
            // container before it is returned again.
            if (contentView.getParent() != null)
                ((ViewGroup) contentView.getParent()).removeView(contentView);
        }

        // This runs on every view creation, so the labels reflect selection changes made while the
        // view was gone, such as in the pager.
        updateView();

        return contentView;
    }

    /**
     * Recomputes both bottom buttons from the activity's selection count. It does nothing until
     * onCreateView has cached a view, because the activity may notify this fragment before then.
     */
    private void updateView()
    {
        if (contentView != null)
        {
            int selectedCount = getContext().selectedPhotoCount();
            //update send button
            if (selectedCount == 0)
            {
                sendButton.setText(R.string.complete);
                sendButton.setEnabled(false);
            } else
            {
                // With 2 photos selected and a limit of 4, the label is the complete text followed
                // by (2/4).
                String sendString = getContext().getString(R.string.complete) + "(" + selectedCount + "/" + PhotoPickActivity.maxSelectedLimit + ")";
                sendButton.setText(sendString);
                sendButton.setEnabled(true);
            }

            //update preview button
            if (selectedCount == 0)
            {
                previewButton.setText(getContext().getString(R.string.preview));
                previewButton.setEnabled(false);
            } else
            {
                String previewString = getContext().getString(R.string.preview) + "(" + selectedCount + ")";
                previewButton.setText(previewString);
                previewButton.setEnabled(true);
            }

            // Refreshes the grid adapter so its items are rebuilt after a selection change.
            imageItemAdapter.notifyDataSetChanged();
        }

    }

    public void toggleDirectoryPopupWindow()
    {
        // The popup's visibility alone records whether it is open. The bottom bar is opaque while
        // the list is open and translucent while it is hidden.
        if (popupLayout.getVisibility() != View.VISIBLE)
        {
            popupLayout.setVisibility(View.VISIBLE);
            bottomBar.setBackgroundColor(getContext().getResources().getColor(R.color.bg_title_bar));

        } else
        {
            popupLayout.setVisibility(View.GONE);
            bottomBar.setBackgroundColor(getContext().getResources().getColor(R.color.bg_title_bar_translucent));
        }
    }

    /**
     * Lets the activity's back handling close an open popup before it leaves the screen.
     */
    public boolean directoryPopWinShowing()
    {
        return popupLayout.getVisibility() == View.VISIBLE;
    }

    public int getCurrentDirectoryIndex()
    {
        return currentDirectoryIndex;
    }

    public void setCurrentDirectoryIndex(int currentDirectoryIndex)
    {
        this.currentDirectoryIndex = currentDirectoryIndex;
    }

    public void notifySelectedPhotoChanged()
    {
        updateView();
    }

    /**
     * Narrows the return type to PhotoPickActivity so the listeners can call its selection methods
     * directly. The cast fails if another activity hosts the fragment, and the result is null
     * while the fragment is detached.
     */
    @Override
    public PhotoPickActivity getContext()
    {
        return (PhotoPickActivity) getActivity();
    }
}
