/*
 * Lets the user compose a community post from text, either a set of images or one video, and
 * mentioned users, then uploads it through NetworkManager.publishCommunity. The camera, photo
 * picker and friend picker are started for a result, and onActivityResult merges what they return
 * into takePhotoSelect, videoUrl, selectType and selectUser. At publish time selectType decides
 * whether the image paths or the video path become the upload files. takePhotoSelect is static and
 * shared with ImageAdapater and the picker, so setupView clears it each time the screen opens.
 */
package com.quaderio.microcosmicnews.community;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.camera.CameraActivity1;
import com.quaderio.microcosmicnews.community.adapater.ImageAdapater;
import com.quaderio.microcosmicnews.log.LogUtils;
import com.quaderio.microcosmicnews.login.PassWordLoginActivity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;

import java.io.File;
import java.util.ArrayList;

import net.cynefen.photopicker.PhotoPick;
import net.cynefen.photopicker.PhotoPickActivity;
import net.cynefen.photopicker.entity.Photo;

public class PublishActivity extends BaseActivity {


    /**
     * Request codes for startActivityForResult, matched against requestCode in onActivityResult.
     */
    public static int TAKE_PHOTO = 1;
    public static int TAKE_CAMERA = 2;
    public static int TAKE_AT = 3;

    /**
     * Static, so it outlives the activity; it is both the adapter's data and the picker's
     * preselection, which is why it is cleared and refilled in place instead of replaced.
     */
    public static ArrayList<Photo> takePhotoSelect = new ArrayList<>();

    @BindView(R.id.edit_content)
    EditText editContent;

    @BindView(R.id.photo_recy)
    RecyclerView recyclerView;
    @BindView(R.id.vidop_img)
    ImageView img;

    ImageAdapater imageAdapater;

    String videoUrl;

    /**
     * Rebuilt from the current selection on every publish tap.
     */
    ArrayList<File> files = new ArrayList<>();

    /**
     * Ids of mentioned users, in the order they were picked.
     */
    private ArrayList<String> selectUser;
    /***
     * 0默认 1 图片 2视频
     */
    private int selectType = 0;

    @Override
    protected int setLayout() {
        return R.layout.activity_publish;
    }

    @Override
    protected void setupView() {
        selectUser = new ArrayList<>();
        takePhotoSelect.clear();
    }

    @OnClick({R.id.back, R.id.publish, R.id.btn_cearm, R.id.btn_image, R.id.btn_at})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.publish:
                // Clearing first keeps a second publish tap from sending files twice. Example:
                // selectType 1 with three photos gives three File objects; selectType 2 gives only
                // videoUrl; selectType 0 leaves it empty, so only the text and mentions are sent.
                files.clear();
                if (selectType != 0) {
                    if (selectType == 1) {
                        for (int i = 0; i < takePhotoSelect.size(); i++) {
                            files.add(new File(takePhotoSelect.get(i).getPath()));
                        }
                    } else {
                        files.add(new File(videoUrl));
                    }
                }
                SubscriberOnNextListener<NetworkResult<Object>> onNextListener = new SubscriberOnNextListener<NetworkResult<Object>>() {
                    @Override
                    public void onNext(NetworkResult<Object> objectNetworkResult) {
                        if (objectNetworkResult.isSuccess()) {
                            toastMessage("发布完成，审核中");
                            finish();
                        } else {
                            // On failure, only this exact login-expired message leads to the login
                            // screen; other failure messages get no handling here.
                            if (objectNetworkResult.getMessage().equals("登录已过期，请重新登录！")) {
                                startActivity(PassWordLoginActivity.class);
                            }
                        }
                    }
                };
                SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                        toastMessage("发表失败");
                    }
                };
                ProgressSubscriber<NetworkResult<Object>> subscriber = new ProgressSubscriber<NetworkResult<Object>>(mContext, onNextListener, onErrorListener, true, "");
                NetworkManager.getInstance().publishCommunity(subscriber, files, editContent.getText().toString(), selectUser);
                break;
            case R.id.btn_cearm:
                // Write permission is checked before camera and audio; a missing one is requested
                // (codes 333 and 222) and the method returns without opening the camera on this
                // tap.
                if (!checkPermissionsmk(mContext, PERMMISSION_WRITE)) {
                    requestPermissions(this, "是否申请SD卡写入权限", 333, PERMMISSION_WRITE);
                    return;
                }
                if (!checkPermissionsmk(mContext, PERMMISSION_CAMERA_AUDIO)) {
                    requestPermissions(this, "是否申请摄像头权限", 222, PERMMISSION_CAMERA_AUDIO);
                    return;
                }
                Intent intent1 = new Intent(mContext, CameraActivity1.class);
                startActivityForResult(intent1, TAKE_CAMERA);
                break;
            case R.id.btn_image:
                if (!checkPermissions(mContext, PERMMISSION_READ)) {
                    requestPermissions(this, "是否申请SD卡权限", 111, PERMMISSION_READ);
                } else {
                    PhotoPick.init(mContext);
                    Intent intent = new Intent(mContext, PhotoPickActivity.class);
                    // Passes the current selection so the picker can start from earlier picks; its
                    // result then replaces the list wholesale.
                    intent.putExtra("BUNDLE_KEY_SELECTED_PATHS", takePhotoSelect);
                    startActivityForResult(intent, TAKE_PHOTO);
                }

                break;
            case R.id.btn_at:
                Intent intent = new Intent(mContext, SelectFriendActivity.class);
                startActivityForResult(intent, TAKE_AT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //判断图片
        if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK) {
            selectType = 1;
            takePhotoSelect.clear();
            ArrayList<Photo> photos = (ArrayList<Photo>) data.getSerializableExtra("SELECTED_PHOTOS");
            takePhotoSelect.addAll(photos);
            recyclerView.setVisibility(View.VISIBLE);
            img.setVisibility(View.GONE);
            if (imageAdapater == null) {
                setSelect();
            } else {
                imageAdapater.notifyDataSetChanged();
            }
        } else if (requestCode == TAKE_CAMERA && resultCode == RESULT_OK) {
            try {
                String type = data.getStringExtra("type");
                String url = data.getStringExtra("date");
                // A camera photo is appended to the existing images rather than replacing them. A
                // null type throws here before any state changes and is caught below.
                if (type.equals("image")) {
                    // Setting type 1 after a video leaves videoUrl set, but publish reads only
                    // takePhotoSelect while selectType is 1, so the old video is not sent.
                    selectType = 1;
                    Photo photo = new Photo();
                    photo.setPath(url);
                    takePhotoSelect.add(photo);
                    recyclerView.setVisibility(View.VISIBLE);
                    img.setVisibility(View.GONE);
                    if (imageAdapater == null) {
                        setSelect();
                    } else {
                        imageAdapater.notifyDataSetChanged();
                    }
                } else {
                    // A frame of the video becomes the preview image; the retriever is released in
                    // finally even if reading fails, and that exception then reaches the outer
                    // catch.
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    Bitmap bitmap;
                    try {
                        media.setDataSource(url);
                        bitmap = media.getFrameAtTime();
                    } finally {
                        media.release();
                    }
                    recyclerView.setVisibility(View.GONE);
                    img.setVisibility(View.VISIBLE);
                    // Switching to video drops any chosen images, so only the video is uploaded.
                    takePhotoSelect.clear();
                    img.setImageBitmap(bitmap);
                    videoUrl = url;
                    selectType = 2;
                }
            } catch (Exception e) {
                // Any failure while handling the camera result is only logged, and the screen
                // keeps its previous selection.
                LogUtils.e(e.toString());
            }
        } else if (requestCode == TAKE_AT && resultCode == RESULT_OK) {
            String id = data.getStringExtra("id");
            String name = data.getStringExtra("name");
            // Each pick appends the id and an "@name" tag to the text; picking the same friend
            // twice adds the id twice, and deleting the tag from the text does not remove the id.
            selectUser.add(id);
            StringBuffer buffer = new StringBuffer(editContent.getText().toString()).append("@" + name);
            editContent.setText(buffer);
        }
    }

    /**
     * Created on the first image result with a 3-column grid over takePhotoSelect; later results
     * rely on notifyDataSetChanged because the list object stays the same.
     */
    private void setSelect() {
        imageAdapater = new ImageAdapater(mContext, takePhotoSelect, R.layout.item_img);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(imageAdapater);

    }
}
