/*
 * Shows the user profile passed in the launching Intent and lets the user edit nickname,
 * introduction, sex, birthday and head photo, then sends all of them in one update request.
 * setupView reads the entity, and setInfo copies its values into the pending fields names,
 * jianjies, sexText, dateText and filePath and into the views. Each edit dialog or picker then
 * overwrites one pending field and its view. A new photo comes from the camera or a gallery pick
 * through onActivityResult, and compgress replaces headIconFile with the compressed file. The
 * toolbar's right action calls reSetUserinfo, which submits the pending fields and closes with
 * RESULT_OK on success.
 */
package com.quaderio.microcosmicnews.my;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.base.MyApplication;
import com.quaderio.microcosmicnews.dialog.BottomDialog;
import com.quaderio.microcosmicnews.dialog.DateSelect;
import com.quaderio.microcosmicnews.dialog.PublishLiveDialog;
import com.quaderio.microcosmicnews.network.bean.me.UserInfoEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.utils.DateUtil;
import com.quaderio.microcosmicnews.utils.GetImagePath;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.view.CustomToolBar;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements the bottom menu listener so the photo-source dialog built in initView reports its
 * taps to onBottomMenuItemClick.
 */
public class UserInfoDetailActivity extends BaseActivity implements BottomDialog.OnBottomMenuItemClickListener {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.user_detail_photo)
    ImageView photo;
    @BindView(R.id.user_detail_name)
    TextView name;
    @BindView(R.id.user_detail_jianjie)
    TextView jianjie;
    @BindView(R.id.user_detail_sex)
    TextView sex;
    @BindView(R.id.user_detail_birthday)
    TextView birthday;
    @BindView(R.id.user_detail_address)
    TextView address;

    /**
     * These three are created on the first tap in onClick and reused afterwards, so each submit
     * callback is registered only once.
     */
    PublishLiveDialog publishNameDialog;
    PublishLiveDialog publishJianjieDialog;
    DateSelect dateSelect;

    BottomDialog bottomDialog;
    /**
     * Read from the "bean" serializable extra; setInfo dereferences it without a null check, so
     * the launching Intent must supply it.
     */
    UserInfoEntity userInfoEntity;
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result.
     */
    private static final int USERCARD_REQUEST_TAKE_PHOTO = 0x01;
    private static final int USERCARD_REQUEST_SELECT_IMAGE = 0x02;
    private static final int USERCARD_REQUEST_TAKE_EMP_PHOTO = 0x04;
    private Uri imageUri;// 拍照后图片路径
    private String filePath;//服务器文件地址
    /**
     * Photo file sent with the update: null until a photo is taken or picked, then the camera
     * target, the picked file, and finally the compressed output.
     */
    private File headIconFile = null;
    private String headFileNameStr;
    private final String IMAGE_TYPE = "image/*";//选择图片

    /**
     * Pending values submitted by reSetUserinfo, seeded from the entity in setInfo and replaced by
     * each edit callback.
     */
    private String names, jianjies, dateText;
    private int sexText;

    @Override
    protected int setLayout() {
        return R.layout.activity_userinfo_details;
    }

    @Override
    protected void setupView() {
        customToolBar.setTitle("详细信息");
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        customToolBar.setRightText("修改");
        customToolBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reSetUserinfo();
            }
        });
        userInfoEntity = (UserInfoEntity) getIntent().getSerializableExtra("bean");
        initView();
        setInfo();
    }

    /**
     * 更新用户信息
     */
    private void reSetUserinfo() {
        // Sends headIconFile with the pending text fields, plus filePath, which stays the entity's
        // existing head image URL even after a new photo is chosen. A successful result returns
        // RESULT_OK to the caller and closes; a failed result shows the server message and stays.
        // The error listener does nothing.
        NetworkManager.getInstance().setUserInfo(new ProgressSubscriber<NetworkResult<Object>>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> result) {
                if (result.isSuccess()) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    toastMessage(result.getMessage());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, true, "修改中"), headIconFile, names, jianjies, sexText, dateText, filePath);
    }

    private void initView() {
        bottomDialog = new BottomDialog(this, R.layout.dialog_bottom_layout, new int[]{R.id.tv_take_photo, R.id.tv_select_photo, R.id.tv_cancel});
        bottomDialog.setOnBottomMenuItemClickListener(this);
    }

    /**
     * Runs once from setupView after the entity is read.
     */
    private void setInfo() {
        names = userInfoEntity.getNickName();
        jianjies = userInfoEntity.getIntroduce();
        sexText = userInfoEntity.getSex();
        filePath = userInfoEntity.getHeadImgUrl();
        // A null birthday becomes an empty string, so the update sends "" rather than null.
        if (userInfoEntity.getBirthday() != null) {
            dateText = DateUtil.dateToString(userInfoEntity.getBirthday(), "yyyy-MM-dd");
        } else {
            dateText = "";
        }
        GlideUtils.loadCiclreImageView(mContext, userInfoEntity.getHeadImgUrl(), photo);
        name.setText(userInfoEntity.getNickName());
        jianjie.setText(userInfoEntity.getIntroduce());
        // Sex 0 shows the first label and any other value the second, the same mapping showSex
        // uses when writing sexText.
        if (userInfoEntity.getSex() == 0) {
            sex.setText("男");
        } else {
            sex.setText("女");
        }
        // DateUtil.longToString declares ParseException; it is only logged, leaving the view's
        // earlier text.
        try {
            if (userInfoEntity.getBirthday() != null) {
                birthday.setText(DateUtil.longToString(userInfoEntity.getBirthday().getTime(), "yyyy-MM-dd"));
            } else {
                birthday.setText("");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each row opens its own editor; the name and introduction rows use separate PublishLiveDialog
     * instances, so each submit writes only its own field.
     */
    @OnClick({R.id.setphoto_lin, R.id.setname_lin, R.id.setjianjie_lin, R.id.setsex_lin,
            R.id.setbirthday_lin, R.id.bindLin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bindLin:
                startActivity(BindAccountActivity.class);
                break;
            case R.id.setphoto_lin:
                bottomDialog.show();
                break;
            case R.id.setname_lin:
                // The submit listener is set right after the first show(); later taps reuse the
                // same dialog and the same listener.
                if (publishNameDialog == null) {
                    publishNameDialog = new PublishLiveDialog(mContext);
                    publishNameDialog.show();
                    publishNameDialog.setSubmitClick(new PublishLiveDialog.OnItemClick() {
                        @Override
                        public void subMit(String text) {
                            names = text;
                            name.setText(names);
                        }
                    });
                } else {
                    publishNameDialog.show();
                }
                break;
            case R.id.setjianjie_lin:
                if (publishJianjieDialog == null) {
                    publishJianjieDialog = new PublishLiveDialog(mContext);
                    publishJianjieDialog.show();
                    publishJianjieDialog.setSubmitClick(new PublishLiveDialog.OnItemClick() {
                        @Override
                        public void subMit(String text) {
                            jianjies = text;
                            jianjie.setText(jianjies);
                        }
                    });
                } else {
                    publishJianjieDialog.show();
                }
                break;
            case R.id.setsex_lin:
                showSex();
                break;
            case R.id.setbirthday_lin:
                if (dateSelect == null) {
                    dateSelect = new DateSelect(mContext, true, true, true, false, false, false);
                    dateSelect.show();
                    setDateClick();
                } else {
                    dateSelect.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called only once, when the date dialog is first created.
     */
    private void setDateClick() {
        dateSelect.setOnClick(new DateSelect.submitClick() {
            @Override
            public void conmitClick(Date date) {
                // Uses the same yyyy-MM-dd pattern as setInfo, so dateText has one format whether
                // it came from the entity or the picker.
                dateText = DateUtil.dateToString(date, "yyyy-MM-dd");
                birthday.setText(dateText);
            }
        });
    }

    /**
     * A new picker is built on every tap. Index 0 sets sexText to 0 and index 1 sets it to 1;
     * picking the second entry shows that label and sends 1.
     */
    private void showSex() {
        final String[] sexs = new String[]{"男", "女"};
        SinglePicker picker = new SinglePicker<>(this, sexs);
        picker.setOnItemPickListener(new OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                sex.setText(sexs[index]);
                if (sexs[index].equals("男")) {
                    sexText = 0;
                } else {
                    sexText = 1;
                }
            }
        });
        picker.show();
    }


    @Override
    public void onBottomMenuItemClick(BottomDialog dialog, View view) {
        switch (view.getId()) {
            case R.id.tv_take_photo:
                if (!checkPermissions(mContext, PERMMISSION_CAMERA1)) {
                    requestPermissions(this, "是否申请摄像头权限", 1, PERMMISSION_CAMERA1);
                } else {
                    openCamera(USERCARD_REQUEST_TAKE_PHOTO);
                }
                break;
            case R.id.tv_select_photo:
                choosePhoto();
                break;
        }
    }

    /**
     * 选择图片
     */
    private void choosePhoto() {
        // The gallery pick starts only when external storage is mounted; otherwise the tap does
        // nothing.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(IMAGE_TYPE);
            startActivityForResult(intent, USERCARD_REQUEST_SELECT_IMAGE);
        }
    }

    /**
     * 打开相机拍摄图片
     */
    private void openCamera(int type) {
        /**
         *调用照相机之前，先准备好照片保存的路径：
         */
        initHeadIconFile();
        // The storage check comes after initHeadIconFile, so a new target path is set even when
        // the camera is not opened.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {//判断存储空间是否可用
            Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);//“android.media.action.IMAGE_CAPTURE”
            //指定照相机拍摄的照片放到指定位置
            //临时为intent赋予读写的权限
            imageUri = FileProvider.getUriForFile(this, mContext.getPackageName() + ".fileprovider", headIconFile);
            // The camera app writes through a content URI into the app's own files directory, so
            // it needs the write grant; the ClipData carries the URI so the grant flags apply to
            // it.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setClipData(ClipData.newRawUri("", imageUri));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // EXTRA_OUTPUT makes the camera write the full image into headIconFile, the file that
            // onActivityResult checks.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, type);
        }
    }

    /**
     * 创建头像存放文件夹
     */
    private void initHeadIconFile() {
        // Builds the path <filesDir>/WGZX/<current millis>.jpg, for example WGZX/12345.jpg. Only
        // the directory is created here; the file itself is written by the camera.
        headIconFile = new File(MyApplication.getInstance().getFilesDir() + File.separator + "WGZX");
        headFileNameStr = System.currentTimeMillis() + ".jpg";
        if (!headIconFile.exists()) {
            headIconFile.mkdirs();
        }
        headIconFile = new File(headIconFile, headFileNameStr);
    }


    /**
     * The activity can be recreated while the camera is in front; keeping the path lets
     * onActivityResult still find the captured file.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (headIconFile != null) {
            outState.putString("headIconFile", headIconFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("headIconFile");
        if (path != null) {
            headIconFile = new File(path);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case USERCARD_REQUEST_TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    // RESULT_OK alone does not prove a photo was written, so the file is checked
                    // before it is compressed.
                    if (headIconFile.exists()) {
                        compgress(headIconFile);
                    } else {
                        ToastUtil.toastShortMessage("拍照失败!");
                    }
                }
                break;
            case USERCARD_REQUEST_SELECT_IMAGE:
                if (resultCode == RESULT_OK) {
                    // If the picker returns no URI or the path can't be resolved, the current
                    // photo is kept.
                    String imagePath = "";
                    Uri uri = data.getData();
                    if (uri != null) {
                        imagePath = GetImagePath.getPath(this, uri);
                    }
                    if (!TextUtils.isEmpty(imagePath)) {
                        // The picked image's own path replaces headIconFile, so the compressed
                        // output is written into that image's folder.
                        headIconFile = new File(imagePath);
                        compgress(headIconFile);
                    }
                }
                break;
        }
    }

    /**
     * Decodes the file into a Bitmap, returning null when the file is missing. The stream is
     * closed in finally, and a close error is ignored.
     */
    public static Bitmap getLoacalBitmap(String url) {
        try {
            FileInputStream fis = new FileInputStream(url);
            try {
                return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片
            } finally {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Luban compresses in the background; images under 100 KB are left as they are. onSuccess
     * swaps headIconFile for the output and shows it. onError does nothing, so headIconFile stays
     * the uncompressed file and the preview is unchanged.
     */
    private void compgress(File files) {
        Luban.with(this)
                .load(files)                                   //传人要压缩的图片列表
                .ignoreBy(100)                                  //忽略不压缩图片的大小
                .setTargetDir(files.getParent())                        //设置压缩后文件存储位置
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are excluded; for example, "a.GIF" lowercases to
                        // "a.gif" and returns false, so it is not compressed.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })          //设置压缩规则，什么样的图片才需要压缩
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        headIconFile = file;
                        photo.setImageBitmap(getLoacalBitmap(file.getAbsolutePath()));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }


}
