/*
 * Runs a feedback/report screen with a text box that shows a live remaining-character count and a
 * horizontal strip of up to four images. Tapping the trailing placeholder cell opens the system
 * image picker after a storage-permission check. The picked image is resolved to a path,
 * compressed with Luban into the cache directory, decoded to a Bitmap and put before the
 * placeholder. The image list and the counter view are static and read by the static handler, so
 * the handler must not run before setupView assigns the counter. Submitting shows a toast and
 * closes.
 */
package com.quaderio.microcosmicnews.my;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.house.video.view.ToastUtils;
import com.quaderio.microcosmicnews.log.LogUtils;
import com.quaderio.microcosmicnews.my.adapater.suggestionAdapater;
import com.quaderio.microcosmicnews.utils.FileUtils;
import com.quaderio.microcosmicnews.utils.GetImagePath;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class JubaoActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.recy_list)
    RecyclerView recyclerView;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.yu)
    TextView yu;
    suggestionAdapater adapater;
    /**
     * Static and found with findViewById in setupView rather than bound, so the static handler can
     * reach it; it stays null until then.
     */
    static TextView num;
    /**
     * Holds decoded Bitmaps followed by a "" placeholder while fewer than four images exist; the
     * adapter is built over this same list.
     */
    public static ArrayList mImageList = new ArrayList();
    public static ArrayList<String> mFileList = new ArrayList<>();
    // Refreshes the selected-image counter; a trailing "" entry is the add placeholder
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Size 4 means either three images plus the placeholder or four images. Example: [b1,
            // b2, b3, ""] shows 3/4, [b1, b2, b3, b4] shows 4/4, and [b1, ""] takes the else
            // branch and shows 1/4.
            if (mImageList.size() == 4) {
                if (mImageList.get(3).equals("")) {
                    num.setText((mImageList.size() - 1) + "/4");
                } else {
                    num.setText(mImageList.size() + "/4");
                }
            } else {
                num.setText((mImageList.size() - 1) + "/4");
            }
        }
    };
    File mTempFile;
    private String TAG = getClass().getName();
    private final String IMAGE_TYPE = "image/*";
    private static final int USERCARD_REQUEST_SELECT_IMAGE = 1;

    @Override
    protected void setupView() {
        num = findViewById(R.id.num);
        customToolBar.setTitle("意见反馈/举报");
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setRightText("提交");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        customToolBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toastMessage("举报/反馈成功");
                finish();
            }
        });
        initClick();
        initList();
    }

    private void initClick() {
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts down from a 400-character allowance on each edit; 25 characters show 375.
                yu.setText("剩余：" + (400 - s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initList() {
        mImageList.add("");
        adapater = new suggestionAdapater(this, mImageList, R.layout.item_feedback);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the last cell, and only while it is still the placeholder, opens the
                // picker. Image cells ignore taps, and once four images fill the list no
                // placeholder remains, so picking stops.
                if (position == mImageList.size() - 1 && "".equals(mImageList.get(position))) {
                    if (checkPermissions(mContext, PERMMISSION_READ)) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType(IMAGE_TYPE);
                        startActivityForResult(intent, USERCARD_REQUEST_SELECT_IMAGE);
                    } else {
                        // The picker is not opened here, and the permission result handler only
                        // reports a denial, so after granting the user taps the placeholder again.
                        requestPermissions(JubaoActivity.this, "是否申请SD卡权限", 111, PERMMISSION_READ);
                    }
                }
            }
        });
    }

    private void takeTheme() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType(IMAGE_TYPE);
        startActivityForResult(intent, USERCARD_REQUEST_SELECT_IMAGE);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_jubaofk;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The lists are static and outlive this instance; without clearing, the next instance's
        // initList would append a second placeholder after the old entries.
        mImageList.clear();
        mFileList.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled pick is ignored.
        if (requestCode == USERCARD_REQUEST_SELECT_IMAGE && resultCode == -1) {
            String imagePath = "";
            Uri uri = data.getData();
            if (uri != null) {
                // Turns the content Uri into a file path; a null Uri or an unresolved path leaves
                // it empty, and it falls through to the failure toast.
                imagePath = GetImagePath.getPath(this, uri);
            }
            if (!TextUtils.isEmpty(imagePath)) {
                File outPutFile = new File(imagePath);
                compgress(outPutFile, requestCode);
                return;
            }
            ToastUtils.show(this, "获取失败，请确认存储权限是否打开");
        }
    }

    /**
     * Luban skips files under the 100 KB ignoreBy threshold, the filter keeps GIFs and empty paths
     * out of compression, and output is written to the app cache directory. The list is updated
     * only in the asynchronous success callback.
     */
    private void compgress(File outPutFile, int requestCode) {
        Luban.with(this)
                .load(outPutFile)
                .ignoreBy(100)
                .setTargetDir(getApplicationContext().getCacheDir().getAbsolutePath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return (!TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                Log.d(TAG, "压缩开始...");
                            }

                            @Override
                            public void onSuccess(File file) {
                                try {
                                    mTempFile = file;
                                    Bitmap bitmap = FileUtils.decodeBitmap(mTempFile.getAbsolutePath());
                                    // Swaps the placeholder for the new bitmap and re-adds one
                                    // only while room remains. Example: [b1, b2, ""] becomes [b1,
                                    // b2, b3], then [b1, b2, b3, ""]; from there the next pick
                                    // ends as [b1, b2, b3, b4].
                                    mImageList.remove(mImageList.size() - 1);
                                    mImageList.add(bitmap);
                                    if (mImageList.size() < 4) {
                                        mImageList.add("");
                                    }
                                    adapater.notifyDataSetChanged();
                                    handler.sendEmptyMessage(1);
                                } catch (Exception e) {
                                    // Decoding runs before the removal, so a decode failure leaves
                                    // the list unchanged and is only logged.
                                    LogUtils.e("Exception", e.getMessage());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.d(TAG, "压缩失败:" + e.toString());
                            }
                        }

                ).launch();//启动压缩
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a denial of the first permission is reported; a grant triggers nothing further.
        if (grantResults != null && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.show(this, "请打开存储卡权限");
        }
    }
}
