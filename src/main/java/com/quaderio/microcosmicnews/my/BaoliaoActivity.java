/*
 * Collects a submission form made of a title, a body with a live remaining-character counter,
 * three image slots and one video slot. Tapping a slot checks read permission and opens a system
 * picker whose request code (1 to 3 for images, 4 for video) names the slot. onActivityResult
 * resolves the returned Uri to a file path, sends images through compgress and builds a thumbnail
 * for the video. Compression results come back in compgress's listener, which stores the file and
 * shows its bitmap and delete button. Delete buttons clear the slot's file and restore the
 * placeholder, and commit shows a toast and closes.
 */
package com.quaderio.microcosmicnews.my;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.house.video.view.ToastUtils;
import com.quaderio.microcosmicnews.utils.GetImagePath;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class BaoliaoActivity extends BaseActivity {
    @BindView(R.id.pic_1)
    ImageView pic1;
    @BindView(R.id.pic_del1)
    ImageView picdel1;
    @BindView(R.id.pic_2)
    ImageView pic2;
    @BindView(R.id.pic_del2)
    ImageView picdel2;
    @BindView(R.id.pic_3)
    ImageView pic3;
    @BindView(R.id.pic_del3)
    ImageView picdel3;
    @BindView(R.id.sp_1)
    ImageView pic4;
    @BindView(R.id.pic_del4)
    ImageView picdel4;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.title)
    EditText title;
    @BindView(R.id.yu)
    TextView yu;
    /**
     * TAG is the runtime class name and is used for every Log.d call here.
     */
    private String TAG = getClass().getName();
    /**
     * Each fileN holds the chosen file for slot N, or null when the slot is empty; image slots
     * hold the compressed copy, the video slot holds the picked file itself.
     */
    File file1;
    File file2;
    File file3;
    File file4;
    /**
     * MIME filter shared by the three image pickers.
     */
    private final String IMAGE_TYPE = "image/*";

    @Override
    protected int setLayout() {
        return R.layout.activity_baoliao;
    }

    @Override
    protected void setupView() {
        initClick();

    }

    private void initClick() {
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows 400 minus the current length, so 10 typed characters give 390.
                yu.setText("剩余：" + (400 - s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.back, R.id.pic_del1, R.id.pic_del2, R.id.pic_del3, R.id.pic_del4, R.id.commit,
            R.id.sp_1, R.id.pic_1, R.id.pic_2, R.id.pic_3})
    public void onClick(View view) {
        // Every picker case follows the same shape, and the request code passed to
        // startActivityForResult is what onActivityResult uses to route the result back to its
        // slot.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.pic_1:
                // Without read permission no picker opens, and onRequestPermissionsResult does not
                // reopen it, so the user must tap the slot again after granting.
                if (checkPermissions(mContext, PERMMISSION_READ)) {
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.setType(IMAGE_TYPE);
                    startActivityForResult(i, 1);
                } else {
                    requestPermissions(this, "是否申请SD卡权限", 111, PERMMISSION_READ);
                }
                break;
            case R.id.pic_2:
                if (checkPermissions(mContext, PERMMISSION_READ)) {
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.setType(IMAGE_TYPE);
                    startActivityForResult(i, 2);
                } else {
                    requestPermissions(this, "是否申请SD卡权限", 111, PERMMISSION_READ);
                }
                break;
            case R.id.pic_3:
                if (checkPermissions(mContext, PERMMISSION_READ)) {
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.setType(IMAGE_TYPE);
                    startActivityForResult(i, 3);
                } else {
                    requestPermissions(this, "是否申请SD卡权限", 111, PERMMISSION_READ);
                }
                break;
            case R.id.sp_1:
                if (checkPermissions(mContext, PERMMISSION_READ)) {
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    // The video slot uses a video MIME filter and request code 4.
                    i.setType("video/*");
                    startActivityForResult(i, 4);
                } else {
                    requestPermissions(this, "是否申请SD卡权限", 111, PERMMISSION_READ);
                }
                break;

            case R.id.pic_del1:
                // Clearing the field empties the slot; its delete button stays hidden until a new
                // pick succeeds.
                file1 = null;
                picdel1.setVisibility(View.GONE);
                pic1.setImageResource(R.mipmap.bl_tp);
                break;
            case R.id.pic_del2:
                file2 = null;
                picdel2.setVisibility(View.GONE);
                pic2.setImageResource(R.mipmap.bl_tp);
                break;
            case R.id.pic_del3:
                file3 = null;
                picdel3.setVisibility(View.GONE);
                pic3.setImageResource(R.mipmap.bl_tp);
                break;
            case R.id.pic_del4:
                file4 = null;
                picdel4.setVisibility(View.GONE);
                // The video slot restores its own placeholder, different from the image slots'
                // placeholder.
                pic4.setImageResource(R.mipmap.bl_sp);
                break;
            case R.id.commit:
                toastMessage("操作成功");
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // path stays empty when the Uri is null or GetImagePath returns nothing, and the isEmpty
        // checks then skip the slot, leaving it as it was.
        String path = "";
        // A cancelled picker returns a result code other than RESULT_OK and passes through every
        // branch with no effect.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Uri selectImageUri = data.getData();
            if (selectImageUri != null) {
                path = GetImagePath.getPath(this, selectImageUri);
            }
            if (!TextUtils.isEmpty(path)) {
                compgress(new File(path), 1);
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            Uri selectImageUri = data.getData();
            if (selectImageUri != null) {
                path = GetImagePath.getPath(this, selectImageUri);
            }
            if (!TextUtils.isEmpty(path)) {
                // Worked trace: a pick from pic_2 returns with code 2, reaches compgress(file, 2),
                // and that call's onSuccess then fills file2 and pic2.
                compgress(new File(path), 2);
            }
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            Uri selectImageUri = data.getData();
            if (selectImageUri != null) {
                path = GetImagePath.getPath(this, selectImageUri);
            }
            if (!TextUtils.isEmpty(path)) {
                compgress(new File(path), 3);
            }
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            Uri selectImageUri = data.getData();
            if (selectImageUri != null) {
                path = GetImagePath.getPath(this, selectImageUri);
            }
            if (!TextUtils.isEmpty(path)) {
                //获取第一帧作为缩略图
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                try {
                    // setDataSource must come before getFrameAtTime; the finally block releases
                    // the retriever even when reading fails, and release errors are only logged.
                    media.setDataSource(path);
                    Bitmap bitmap = media.getFrameAtTime();
                    pic4.setImageBitmap(bitmap);
                } finally {
                    try {
                        media.release();
                    } catch (Exception e) {
                        Log.d(TAG, e.toString());
                    }
                }
                // The video is not compressed, so file4 points at the picked file and the delete
                // button appears at once.
                file4 = new File(path);
                picdel4.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs Luban on one file and reports back through the listener; type is the slot number from
     * onActivityResult (1 to 3), which onSuccess uses to choose the file field and ImageView.
     */
    private void compgress(final File file, final int type) {
        // ignoreBy(100) sets Luban's size threshold in kilobytes below which no compression
        // happens, output goes to the app cache directory, and the filter excludes empty paths and
        // GIF files.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(getApplicationContext().getCacheDir().getAbsolutePath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Lower-casing first means .GIF is excluded as well as .gif.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                        Log.d(TAG, "压缩开始...");
                    }

                    // Receives the output file; a type outside 1 to 3 matches no case and changes
                    // nothing.
                    @Override
                    public void onSuccess(File files) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        switch (type) {
                            case 1:
                                file1 = files;
                                // The preview is decoded again from the output file; if decoding
                                // fails getLoacalBitmap returns null and the slot shows no image.
                                pic1.setImageBitmap(getLoacalBitmap(files.getAbsolutePath()));
                                picdel1.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                file2 = files;
                                pic2.setImageBitmap(getLoacalBitmap(files.getAbsolutePath()));
                                picdel2.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                file3 = files;
                                pic3.setImageBitmap(getLoacalBitmap(files.getAbsolutePath()));
                                picdel3.setVisibility(View.VISIBLE);
                                break;

                        }
                    }

                    // A failure is only logged, and the slot keeps its previous file and image.
                    @Override
                    public void onError(Throwable e) {
                        // 压缩过程出现问题时调用
                        Log.d(TAG, "压缩失败:" + e.toString());
                    }
                }).launch();
    }

    /**
     * Decodes a file path into a Bitmap and closes the stream in finally. It returns null when the
     * file cannot be opened, and BitmapFactory also yields null for data it cannot decode.
     */
    public static Bitmap getLoacalBitmap(String url) {
        try {
            FileInputStream fis = new FileInputStream(url);
            try {
                return BitmapFactory.decodeStream(fis);  //把流转化为Bitmap图片
            } finally {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. An empty array, as after an interrupted request, shows
        // nothing, and a denial shows a toast asking for storage permission.
        if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.show(this, "请授予读写SD卡权限");
        }
    }
}
