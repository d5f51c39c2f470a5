package com.quaderio.microcosmicnews.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.baidu.mapapi.SDKInitializer;
import com.quaderio.microcosmicnews.BuildConfig;
import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.base.MyApplication;
import com.quaderio.microcosmicnews.constans.CFLConstants;
import com.quaderio.microcosmicnews.dialog.UIAlertDialog;
import com.quaderio.microcosmicnews.dialog.VersonDialog;
import com.quaderio.microcosmicnews.network.bean.publics.AllUrlEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.utils.PublicApi;
import com.umeng.commonsdk.UMConfigure;

/**
 * 启动页. Sets up the push, share and map SDKs, loads the page addresses into CFLconfig, runs the
 * version check (upgrade prompt, shut-down notice, grey mode, ad and mall switches), then opens the
 * splash ad when ads are switched on, else the main screen. A push popup starts this screen after
 * putting its type and id into CFLconfig; they are left for MainActivity to open.
 */
public class IcLuacherActivity extends BaseActivity {

    private static final String TAG = "IcLuacherActivity";
    /**
     * If the version check does not answer within this time, the app goes on without it.
     */
    private static final long WAIT_MILLIS = 3000;

    /**
     * One WebView kept for the whole process and preloaded with the news detail page, so the
     * detail screens can show an article without building a WebView each time.
     */
    @SuppressLint("StaticFieldLeak")
    public static WebView webView;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set once the next screen has been opened, so it is opened only once.
     */
    private boolean isGone = false;
    /**
     * Set while an upgrade or shut-down notice holds the app on this screen.
     */
    private boolean isBlocked = false;

    private final Runnable nextRunnable = new Runnable() {
        @Override
        public void run() {
            goNext();
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.activity_ic_luacher;
    }

    @Override
    protected void setupView() {
        initSdk();
        initWebView();
        getPageUrls();
        checkVersion();
        handler.postDelayed(nextRunnable, WAIT_MILLIS);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(nextRunnable);
        super.onDestroy();
    }

    private void initSdk() {
        // Push: MainActivity, MeFragment, the log-in screens and the settings use the push service.
        PushServiceFactory.init(getApplicationContext());
        PushServiceFactory.getCloudPushService().register(getApplicationContext(), new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d(TAG, "push register: " + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d(TAG, "push register failed: " + errorCode + " " + errorMessage);
            }
        });
        // Share and third-party log-in.
        UMConfigure.init(getApplicationContext(), "", "official", UMConfigure.DEVICE_TYPE_PHONE, "");
        // Map, geocoding and location.
        SDKInitializer.initialize(getApplicationContext());
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        if (webView == null) {
            webView = new WebView(getApplicationContext());
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setTextZoom(CFLconfig.textSize);
            // Links inside the article stay in this WebView.
            webView.setWebViewClient(new WebViewClient());
        }
    }

    /**
     * 获取分享链接和页面地址
     */
    private void getPageUrls() {
        NetworkManager.getInstance().getShareUrl(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<AllUrlEntity>>() {
            @Override
            public void onNext(NetworkResult<AllUrlEntity> result) {
                if (result.isSuccess() && result.getEntity() != null) {
                    AllUrlEntity urls = result.getEntity();
                    if (urls.getShareUrl() != null) CFLconfig.shareUrl = urls.getShareUrl();
                    if (urls.getNewsDetailsUrl() != null) CFLconfig.newsDetailsUrl = urls.getNewsDetailsUrl();
                    if (urls.getVideoshareUrl() != null) CFLconfig.videoshareUrl = urls.getVideoshareUrl();
                    if (urls.getAudioshareUrl() != null) CFLconfig.audioshareUrl = urls.getAudioshareUrl();
                    if (urls.getSpecialshareUrl() != null) CFLconfig.specialshareUrl = urls.getSpecialshareUrl();
                    if (urls.getToupiaourl() != null) CFLconfig.toupiaourl = urls.getToupiaourl();
                    if (urls.getWenjuanurl() != null) CFLconfig.wenjuanurl = urls.getWenjuanurl();
                    if (urls.getHuodong() != null) CFLconfig.huodong = urls.getHuodong();
                    if (urls.getIMGTEXTLIVE() != null) CFLconfig.IMGTEXTLIVE = urls.getIMGTEXTLIVE();
                    if (!TextUtils.isEmpty(CFLconfig.newsDetailsUrl)) {
                        webView.loadUrl(CFLconfig.newsDetailsUrl);
                    }
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable t) {
                Log.d(TAG, "getHTMLPage failed: " + t);
            }
        }, false, ""));
    }

    /**
     * 版本检测. PublicApi.checkVerson stores the ad and mall switches before it calls back; it does
     * not call back when the check fails, which the wait in setupView covers.
     */
    private void checkVersion() {
        PublicApi.checkVerson(mContext, String.valueOf(BuildConfig.VERSION_CODE), new PublicApi.CheckCallBack() {
            @Override
            public void res(String upgrade, String versionCode, String verInfo, String apk_file_url, String shutdown, boolean is_grey) {
                MyApplication.getInstance().saveHomepageStyle(is_grey);
                if (isGone || isFinishing()) {
                    return;
                }
                if ("1".equals(shutdown)) {
                    showShutdown();
                } else if ("1".equals(upgrade) && isNewer(versionCode)) {
                    showUpgrade(versionCode, verInfo, apk_file_url);
                } else {
                    goNext();
                }
            }
        });
    }

    /**
     * Whether the server's version code is above this build's.
     */
    private static boolean isNewer(String versionCode) {
        try {
            return Integer.parseInt(versionCode.trim()) > BuildConfig.VERSION_CODE;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    private void showUpgrade(String versionCode, String verInfo, String apkUrl) {
        isBlocked = true;
        handler.removeCallbacks(nextRunnable);
        VersonDialog dialog = new VersonDialog(mContext);
        dialog.show();
        dialog.setVerson("新版本 " + versionCode);
        dialog.setContent(verInfo);
        dialog.setOkClickListener(new VersonDialog.OkClick() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(apkUrl)) {
                    toastMessage("下载地址错误");
                    return;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl)));
            }
        });
    }

    private void showShutdown() {
        isBlocked = true;
        handler.removeCallbacks(nextRunnable);
        UIAlertDialog dialog = new UIAlertDialog(mContext);
        dialog.show();
        dialog.setTitle("提示");
        dialog.setContent("系统维护中，请稍后再试");
        dialog.setAlertOkClickListener(new UIAlertDialog.alertOkClick() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        dialog.setAlertCanleClickListenerClickListener(new UIAlertDialog.alertCancleClick() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Opens the splash ad when ads are switched on, else the main screen, and closes this one.
     */
    private void goNext() {
        if (isGone || isBlocked || isFinishing()) {
            return;
        }
        isGone = true;
        handler.removeCallbacks(nextRunnable);
        if ("1".equals(CFLConstants.CFL_IS_SHOW_ADVER)) {
            startActivity(IcAdverActivity.class);
        } else {
            startActivity(MainActivity.class);
        }
        finish();
    }
}
