/*
 * Runs the attendance check-in screen, which decides whether a check-in counts as inside or
 * outside the allowed area and sends it. On open, setupView starts a one-second clock and
 * text-to-speech, fetches the user's avatar and nickname, and loads the allowed circle (centre and
 * radius). It then starts location updates, which MyLocationListener keeps writing into latitude,
 * longitude and address. A tap on the attendance button chooses a path. In range on Wi-Fi,
 * pushInfo is called at once. Otherwise a remark is required, then a photo is taken, compressed in
 * compgress, and sent through pushInfo. The fields netWorkName, punchCardIsInside,
 * punchCardTypeName, remark and headIconFile are shared state: each path sets them before pushInfo
 * reads them.
 */
package com.quaderio.microcosmicnews.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.dialog.UIAlertDialog;
import com.quaderio.microcosmicnews.network.bean.me.AddressCirl;
import com.quaderio.microcosmicnews.network.bean.me.UserInfoEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.utils.DateUtil;
import com.quaderio.microcosmicnews.utils.FileUtils;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.utils.SystemUtil;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 打卡
 */
public class PunchCardActivity extends BaseActivity {
    /**
     * Request code for the camera intent; onActivityResult compresses and sends the photo only for
     * this code with RESULT_OK.
     */
    private static final int USERCARD_REQUEST_TAKE_PHOTO = 1;
    private String IMEI;//imei
    private String address;//定位地址
    private String netWorkName;//wifi名
    private String punchCardIsInside;//打卡状态 1wifi 2外网
    /**
     * Always set together with punchCardIsInside: "2" on the in-range Wi-Fi path and "1" on both
     * camera paths. Both values are sent unchanged to the server.
     */
    private String punchCardTypeName;
    private Uri imageUri;
    /**
     * Set to the photo directory and then to the photo path in initHeadIconFile, and replaced by
     * the compressed file in compgress. It stays null until a photo has been prepared, so a Wi-Fi
     * check-in made first sends null.
     */
    private File headIconFile = null;
    private String headFileNameStr, remark;
    /**
     * Centre of the allowed circle, filled by getAddress; both stay 0 until that request succeeds.
     */
    private double downLat, downLong;
    /**
     * Radius passed to isCircleContainsPoint in isRange; 0 until getAddress succeeds.
     */
    private int enclosure;//圈径
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.photo)
    ImageView photo;//头像
    @BindView(R.id.name)
    TextView name;//昵称
    @BindView(R.id.date)
    TextView date;//时间
    @BindView(R.id.address)
    TextView Address;//位置
    @BindView(R.id.btn_attendance)
    LinearLayout puncharLin;
    @BindView(R.id.punchar_tx)
    TextView puncharText;
    @BindView(R.id.remark)
    EditText remarkEd;//备注
    /**
     * Static, so one TextToSpeech instance is shared by every instance of this activity. It is
     * created only while null, and shut down and cleared in onDestroy.
     */
    public static TextToSpeech tts;
    /**
     * Time shown in the date view. It starts at the opening time and is then read from the clock
     * again on each timer tick.
     */
    private long downDate;
    private TimeCount time;
    /**
     * Replaced on each initLocationOption call; the previous client is stopped first.
     */
    private LocationClient locationClient;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_attendance;
    }

    @Override
    protected void setupView() {
        customToolBar.setTitle("打卡");
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The clock and text-to-speech start before the network requests; punchCard runs last and
        // starts location updates.
        initOther();
        getUserInfo();
        getAddress();
        punchCard();
    }
    private void initOther() {
        // Shows the opening time at once, so the date view is not blank until the first tick a
        // second later.
        downDate = new Date().getTime();
        try {
            date.setText(DateUtil.longToString(downDate, "HH:mm:ss"));//时间类型转化
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 2,000,000 ms is about 33 minutes of one-second ticks. After that the timer starts
        // again.
        time = new TimeCount(2000000, 1000);
        time.start();
        // Only created while the shared static instance is null. If init succeeds but Chinese is
        // unsupported, a toast is shown; a failed init shows nothing.
        if (tts == null) {
            tts = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        int result = tts.setLanguage(Locale.CHINA);
                        //设置发音语言
                        if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
                            Toast.makeText(mContext, "TTS暂时不支持这种语言的朗读。", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        }
    }

    /**
     * 获取有效打卡范围的圆心和半径
     */
    private void getAddress() {
        // If this request fails or is not a success, the error handler does nothing and the circle
        // stays at centre 0,0 with radius 0. isRange then treats almost every fix as out of range.
        NetworkManager.getInstance().getCirl(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<AddressCirl>>() {
            @Override
            public void onNext(NetworkResult<AddressCirl> result) {
                if (result.isSuccess()) {
                    // Coordinates arrive as strings; a non-numeric value makes parseDouble throw
                    // NumberFormatException.
                    downLat = Double.parseDouble(result.getEntity().getLatitude());
                    downLong = Double.parseDouble(result.getEntity().getLongitude());
                    enclosure = result.getEntity().getEnclosure();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, false, ""));
    }

    /**
     * 获取用户头像和昵称
     */
    private void getUserInfo() {
        NetworkManager.getInstance().getUserInfo(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<UserInfoEntity>>() {
            @Override
            public void onNext(NetworkResult<UserInfoEntity> entity) {
                if (entity.isSuccess()) {
                    UserInfoEntity result = entity.getEntity();
                    setUserInfo(result);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, true, ""));
    }

    /**
     * 设置用户头像和昵称
     */
    private void setUserInfo(UserInfoEntity result) {
        // Runs only for a successful result; a failed request leaves the avatar and nickname views
        // as the layout set them.
        GlideUtils.loadImageView(mContext, result.getHeadImgUrl(), photo);
        name.setText(result.getNickName());
    }

    @OnClick({R.id.history,R.id.btn_attendance})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.history:
                startActivity(PuncharCardHistoryAcivity.class);
                break;
            case R.id.btn_attendance:
                // The check-in permission set is checked first, and the IMEI is read only after it
                // is granted.
                if (!checkPermissions(mContext, PERMMISSION_PUNCHAR)) {
                    requestPermissions(this, "获取必要权限", 2, PERMMISSION_PUNCHAR);
                } else {
                    IMEI = SystemUtil.getIMEI(mContext);
                    // A null address means no fix with an address has arrived yet. The tap then
                    // only restarts location, and the user has to tap again to check in.
                    if (address == null) {
                        punchCard();
                    } else {
                        // Compares the latest fix against the circle loaded by getAddress.
                        if (isRange()) {
                            remark = remarkEd.getText().toString();
                            // In range and on Wi-Fi is the only path that sends without a photo or
                            // confirmation, and the remark may be empty.
                            if (isWifiEnabled()) {
                                //wifi环境推送
                                netWorkName = getSSID();
                                punchCardIsInside = "1";
                                punchCardTypeName = "2";
                                pushInfo();
                                // Reads the SSID and IP again, only for this log line.
                                Log.e("33333333", "是wifi   " + getSSID() + "  " + getWifiIp());
                            } else {
                                //未连接wifi时需填写外出原因并确认
                                if (remarkEd.getText().toString().length() == 0) {
                                    toastMessages("请输入外出原因");
                                } else {
                                    remark = remarkEd.getText().toString();
                                    showDialogs();
                                }
                            }
                        } else {
                            // Out of range: a remark is always required, and there is no
                            // confirmation dialog before the camera opens.
                            if (remarkEd.getText().toString().length() == 0) {
                                toastMessages("请输入外出原因");
                            } else {
                                remark = remarkEd.getText().toString();
                                netWorkName = "4G";
                                punchCardIsInside = "2";
                                punchCardTypeName = "1";
                                // Without camera permission this only asks for it, with request
                                // code 1, and opens no camera in this pass.
                                if (!checkPermissions(mContext, PERMMISSION_CAMERA1)) {
                                    requestPermissions(this, "是否申请摄像头权限", 1, PERMMISSION_CAMERA1);
                                } else {
                                    openCamera(USERCARD_REQUEST_TAKE_PHOTO);
                                }
                            }
                        }

                    }

                }
                break;
        }
    }

    /**
     * Cancel only dismisses. OK sets the same values as the out-of-range path ("4G", "2", "1") and
     * continues to the camera. The remark was already stored by onClick before the dialog opened.
     */
    private void showDialogs() {
        final UIAlertDialog uiAlertDialog = new UIAlertDialog(mContext);
        uiAlertDialog.show();
        uiAlertDialog.setTitle("打卡提醒");
        uiAlertDialog.setContent("未连接WIFI，是否继续打卡");
        uiAlertDialog.setAlertCanleClickListenerClickListener(new UIAlertDialog.alertCancleClick() {
            @Override
            public void onClick(View v) {
                uiAlertDialog.dismiss();
            }
        });
        uiAlertDialog.setAlertOkClickListener(new UIAlertDialog.alertOkClick() {
            @Override
            public void onClick(View v) {
                netWorkName = "4G";
                punchCardIsInside = "2";
                punchCardTypeName = "1";
                if (!checkPermissions(mContext, PERMMISSION_CAMERA1)) {
                    requestPermissions(PunchCardActivity.this, "是否申请摄像头权限", 1, PERMMISSION_CAMERA1);
                } else {
                    openCamera(USERCARD_REQUEST_TAKE_PHOTO);
                }
                uiAlertDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onFinish only starts the countdown again. cancel is what stops further ticks from
        // writing to the date view.
        time.onFinish();
        time.cancel();
        // Stops location updates. The static tts is shut down and set to null, so the next
        // instance of this activity creates a new one.
        if (locationClient != null) {
            locationClient.stop();
        }
        if (tts != null) {
            tts.shutdown();
            tts = null;
        }
    }

    /**
     * Receives every fix from locationClient, once per second with the 1000 ms scan span. Each fix
     * overwrites latitude, longitude and address, and shows the address. If a fix has no address
     * text, address becomes null, and the attendance button keeps restarting location instead of
     * checking in.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(final BDLocation location) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            address = location.getAddress().address;
            Address.setText(address);
        }
    }

    /**
     * 发起定位
     */
    private void punchCard() {
        // Despite its name, this only starts location. Without location permission it requests it
        // and starts nothing.
        if (!checkPermissions(mContext, PERMMISSION_LOCATION)) {
            requestPermissions(this, "获取必要权限", 2, PERMMISSION_LOCATION);
        } else {
            initLocationOption();
        }
    }

    private void initLocationOption() {
        //定位服务的客户端
        if (locationClient != null) {
            // Stopping the old client keeps repeated taps, made while address is still null, from
            // leaving several clients running.
            locationClient.stop();
        }
        locationClient = new LocationClient(getApplicationContext());
        //声明LocationClient类实例并配置定位参数
        LocationClientOption locationOption = new LocationClientOption();
        MyLocationListener myLocationListener = new MyLocationListener();
        //注册监听函数
        locationClient.registerLocationListener(myLocationListener);
        //设置定位模式为高精度
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回经纬度坐标类型
        locationOption.setCoorType("gcj02");
        //设置发起定位请求的间隔，单位ms
        locationOption.setScanSpan(1000);
        //设置是否使用gps
        locationOption.setOpenGps(true);
        //设置是否当GPS有效时按照1S/1次频率输出GPS结果
        locationOption.setLocationNotify(true);
        //设置是否在stop的时候杀死定位进程
        locationOption.setIgnoreKillProcess(true);
        locationOption.SetIgnoreCacheException(false);
        //设置是否需要位置语义化结果
        locationOption.setIsNeedLocationDescribe(true);
        //设置是否需要POI结果
        locationOption.setIsNeedLocationPoiList(true);
        //设置是否需要地址信息
        locationOption.setIsNeedAddress(true);
        //自动定位模式
        locationOption.setOpenAutoNotifyMode();
        locationOption.setOpenAutoNotifyMode(3000, 1, 1);
        //设置是否需要设备方向结果
        locationOption.setNeedDeviceDirect(false);
        locationOption.setIsNeedLocationDescribe(true);
        locationOption.setIsNeedAltitude(false);
        //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
        locationClient.setLocOption(locationOption);
        // From here, fixes arrive in MyLocationListener until onDestroy or the next
        // initLocationOption stops this client.
        locationClient.start();
    }

    /**
     * 推送打卡信息
     */
    private void pushInfo() {
        // Sends the field values as they are at call time, so every caller sets the type, inside
        // flag, network name and remark first. On success the button is disabled and greyed, and
        // the clock stops, which freezes the shown time. A non-success result or an error only
        // shows a toast, so the button stays enabled for another try.
        NetworkManager.getInstance().punchCard(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> arrayListNetworkResult) {
                if (arrayListNetworkResult.isSuccess()) {
                    puncharText.setText("打卡成功");
                    puncharLin.setEnabled(false);
                    puncharLin.setBackgroundResource(R.mipmap.punchar_gray);
                    toastMessages(arrayListNetworkResult.getMessage());
                    // onFinish starts the countdown again and cancel then stops it, so no later
                    // tick changes the date view.
                    time.onFinish();
                    time.cancel();
                } else {
                    toastMessages(arrayListNetworkResult.getMessage());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                toastMessages("打卡失败");
            }
        }, true, "打卡中"), latitude, longitude, address, headIconFile, punchCardTypeName, punchCardIsInside, netWorkName, IMEI, remark);
    }

    private void toastMessages(String s) {
        // Centred so the message is seen over the form instead of at the bottom edge.
        final Toast toast = Toast.makeText(this, s, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Exists only to advance the displayed time once per second; onFinish starts it again.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            start();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程中触发
            // Reads the clock, so the shown time stays current even when ticks are late or
            // skipped.
            downDate = System.currentTimeMillis();
            try {
                date.setText(DateUtil.longToString(downDate, "HH:mm:ss"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 检查是否已经连接wifi
     */
    public boolean isWifiEnabled() {
        Objects.requireNonNull(mContext, "Global context is null");
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        // Returns true only when the Wi-Fi radio is on and the Wi-Fi network is connected; a radio
        // that is on but not connected gives false.
        if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
            ConnectivityManager connectivity = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return ni.isConnected();
        }
        return false;
    }

    /**
     * 获取wifi名称
     */
    public String getSSID() {
        //获取wifi管理器
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return "";
        }
        //获取wifi连接信息
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            return "";
        }
        //获取ssid 即wifi名称
        String ssid = wifiInfo.getSSID();
        // A known SSID arrives wrapped in quotes. For example "Office" in quotes gives Office. Any
        // unquoted value, such as <unknown ssid>, gives an empty name.
        if (ssid.length() > 2 && ssid.charAt(0) == '"' && ssid.charAt(ssid.length() - 1) == '"') {
            return ssid.substring(1, ssid.length() - 1);
        }
        return "";
    }

    /**
     * 获取wifi ip地址
     */
    public String getWifiIp() {
        Objects.requireNonNull(mContext, "Global context is null");
        //获取wifi管理器
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        // Returns null both when Wi-Fi is not connected and when the reported address is 0.
        if (!isWifiEnabled()) {
            return null;
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        if (ipAddress == 0) {
            return null;
        }
        return intToIp(ipAddress);
    }

    /**
     * 将ip的整数形式转换成ip形式
     */
    public String intToIp(int ipInt) {
        StringBuilder sb = new StringBuilder();
        sb.append(ipInt & 0xFF).append(".");
        sb.append((ipInt >> 8) & 0xFF).append(".");
        sb.append((ipInt >> 16) & 0xFF).append(".");
        sb.append((ipInt >> 24) & 0xFF);
        return sb.toString();
    }

    /**
     * 验证当前位置是否在有效打卡范围内
     */
    private boolean isRange() {
        // True when the last fix lies within enclosure of the loaded centre. With the default
        // radius 0, only a fix exactly at the centre counts as inside.
        return SpatialRelationUtil.isCircleContainsPoint(new LatLng(downLat, downLong), enclosure, new LatLng(latitude, longitude));
    }

    /**
     * 启动拍照
     */

    private void openCamera(int requestCode) {
        // A new timestamped target path is made on every call. If external storage is not mounted,
        // nothing opens and no message is shown.
        initHeadIconFile();
        String FileState = Environment.getExternalStorageState();
        if (FileState.equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Up to API 23 a file Uri is passed directly. Later versions use a content Uri from
            // the FileProvider with authority package name + ".fileprovider", and the read grant
            // lets the camera app access it.
            if (Build.VERSION.SDK_INT <= 23) {
                imageUri = Uri.fromFile(headIconFile);
            } else {
                imageUri = FileProvider.getUriForFile(this, mContext.getPackageName() + ".fileprovider", headIconFile);//通过FileProvider创建一个content类型的Uri
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, requestCode);

        }
    }

    /**
     * 生成拍摄的文件，拍摄的照片保存的地方
     */
    private void initHeadIconFile() {
        headIconFile = new File(FileUtils.APP_DIRECTORY);
        // The millisecond timestamp gives each capture its own file name.
        headFileNameStr = System.currentTimeMillis() + ".jpg";
        if (!headIconFile.exists()) {
            headIconFile.mkdirs();
        }
        headIconFile = new File(headIconFile, headFileNameStr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case USERCARD_REQUEST_TAKE_PHOTO:
                switch (resultCode) {
                    case RESULT_OK:
                        // Only a successful capture continues; a cancelled capture sends nothing.
                        compgress(headIconFile);
                        break;
                }
                break;
        }
    }

    public void compgress(File file) {
        // Output goes to the photo's own directory. ignoreBy(100) sets Luban's size threshold,
        // below which a file is not compressed. The filter skips empty paths and .gif files. On
        // success the result replaces headIconFile and is sent through pushInfo; on failure a
        // toast is shown and nothing is sent.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(file.getParent())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onSuccess(File file) {
                        headIconFile = file;
                        pushInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        toastMessages("打卡失败");
                    }
                }).launch();    //启动压缩
    }

    /**
     * Decodes the image at a file path. It returns null when the file is missing, and returns
     * whatever decodeStream gives for unreadable data. The stream is closed in finally on both
     * outcomes.
     */
    public static Bitmap getLoacalBitmap(String url) {
        try {
            FileInputStream fis = new FileInputStream(url);
            try {
                return BitmapFactory.decodeStream(fis);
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

    public void speakString(String content) {
        // Creates the shared instance in the same way as initOther when it is null. QUEUE_ADD
        // appends the text after anything already queued.
        if (tts == null) {
            tts = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        int result = tts.setLanguage(Locale.CHINA);
                        //设置发音语言
                        if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
                            Toast.makeText(mContext, "TTS暂时不支持这种语言的朗读。", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        }
        tts.speak(content, TextToSpeech.QUEUE_ADD, null);
    }
}
