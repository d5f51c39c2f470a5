/*
 * Base for screens. onCreate inflates the subclass layout, binds views with ButterKnife, runs
 * setupView, registers the activity with MyApplication, draws content under a transparent status
 * bar and, when the app's grey style is on, desaturates the whole window. It also offers sharing
 * through the Umeng ShareAction API. showShare opens a ShareDialog whose item codes map to
 * platforms; the poster code opens a second dialog that shares an image, and the report code opens
 * a reused ReportDialog. mediaType and reportId live in fields because the dialog callbacks run
 * later and read them then. Activity results are forwarded to UMShareAPI so the SDK can complete
 * platform callbacks.
 */
package com.quaderio.microcosmicnews.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.dialog.ReportDialog;
import com.quaderio.microcosmicnews.dialog.ShareDialog;
import com.quaderio.microcosmicnews.dialog.ShareHaiBaoDialog;
import com.quaderio.microcosmicnews.network.bean.advert.FloatAdvertBean;
import com.quaderio.microcosmicnews.utils.PublicApi;
import com.quaderio.microcosmicnews.utils.SPUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class BaseActivity extends BasePermissionActivity {
    /**
     * Set to this activity in onCreate; the share helpers cast their context argument to Activity.
     */
    protected Context mContext;
    protected double longitude;
    protected double latitude;
    /**
     * These hold the media type and report id from the latest showShare or showReport call; the
     * report dialog's submit callback reads them at tap time, so the most recent call wins.
     */
    int  mediaType;
    String reportId;
    /**
     * Created on the first showReport call and then reused for later calls.
     */
    ReportDialog reportDialog;
    ShareHaiBaoDialog shareHaiBaoDialog;

    protected abstract int setLayout();

    protected abstract void setupView();

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the bound views exist, and binding
        // must happen before setupView so subclasses can use those views.
        setContentView(setLayout());
        mContext = this;
        ButterKnife.bind(this);
        setupView();
        MyApplication.addActivity(this);
        //沉浸式状态栏
        Window window = getWindow();
        // LAYOUT_FULLSCREEN lets content draw under the status bar; together with the transparent
        // bar color on Lollipop and later, the layout shows through the bar.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        window.getDecorView().setSystemUiVisibility(uiOptions);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        //设置灰色主题
        View mDecorView = getWindow().getDecorView();
        // Inside the branch below, this flag is true, so saturation is set to 0 and the window
        // renders in greyscale.
        boolean isNight =  MyApplication.getInstance().homePageGreyStyle();

        if(MyApplication.getInstance().homePageGreyStyle()){
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            float saturation = isNight ? 0 : 1;
            colorMatrix.setSaturation(saturation);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            // The hardware layer's paint applies the color matrix to everything drawn inside the
            // decor view.
            mDecorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }

    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard before teardown and removes this activity from MyApplication's list.
        hideInput();
        MyApplication.reMoveActivity(this);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    protected void startActivity(Class<? extends Activity> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    protected void toastMessage(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }

    protected void hideInput() {
        InputMethodManager manager =
                (InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null when no decor exists yet, so no window is created just to
        // hide the keyboard.
        View v = this.getWindow().peekDecorView();
        if (null != v) {
            manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 切换状态栏文字深色/浅色
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean isFontDark) {

        // Replaces all system UI flags. Dark text keeps FULLSCREEN but drops the LAYOUT_STABLE
        // flag set in onCreate; light text restores exactly the flags set in onCreate.
        View decor = activity.getWindow().getDecorView();
        if (isFontDark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Ends both the refresh indicator and the load-more indicator, so whichever gesture started a
     * load, its spinner stops.
     */
    public void RecyclerViewDismiss(PullToRefreshRecyclerView recyclerView) {
        recyclerView.setRefreshComplete();
        recyclerView.setLoadMoreComplete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public String getToken() {
        // Returns an empty string when no token is stored.
        return SPUtils.getString("sp_user_token", "");
    }

    public String getUserId_2() {
        return SPUtils.getString("sp_user_id", "");
    }


    /**
     * Dialog codes map as follows: 1 QQ and 2 QZone get "&type=1"; 3 WeChat and 4 WeChat moments
     * get "&type=2"; 5 Sina gets "&type=3"; 6 opens the report dialog; 7 opens the poster dialog.
     * For example, a URL ending "?id=9" shared to QQ ends "?id=9&type=1". Because the suffix
     * starts with "&", the URL must already have a query string.
     */
    public void showShare(Context mContext, String url, String title, String body, String imgUrl, int mediaType, String reportId, String hburl, boolean isHBHB) {
        this.mediaType = mediaType;
        this.reportId = reportId;
        ShareDialog shareDialog = new ShareDialog(mContext);

        shareDialog.show();
        // The poster option is visible only when isHBHB is true.
        if(isHBHB){
            shareDialog.setHaibaoVis(View.VISIBLE);
        }else{
            shareDialog.setHaibaoVis(View.GONE);
        }

        shareDialog.setSubmitClick(new ShareDialog.OnItemClick() {
            @Override
            public void subMit(int type) {
                switch (type) {
                    case 1:
                        Share(mContext, url + "&type=1", title, body, imgUrl, SHARE_MEDIA.QQ);
                        break;
                    case 2:
                        Share(mContext, url + "&type=1", title, body, imgUrl, SHARE_MEDIA.QZONE);
                        break;
                    case 3:
                        // Reads the field rather than the parameter, so a media type of 3 turns
                        // the WeChat option into a video share instead of a web card.
                        if(BaseActivity.this.mediaType == 3){
                            videoShare(mContext, url + "&type=2", title, body, imgUrl, SHARE_MEDIA.WEIXIN);
                            return;
                        }
                        Share(mContext, url + "&type=2", title, body, imgUrl, SHARE_MEDIA.WEIXIN);
                        break;
                    case 4:
                        Share(mContext, url + "&type=2", title, body, imgUrl, SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case 5:
                        Share(mContext, url + "&type=3", title, body, imgUrl, SHARE_MEDIA.SINA);
                        break;
                    case 6:
                        showReport(mediaType,reportId);
                        break;
                    case 7:
                        showHB(hburl);
                        break;
                }
            }
        });

    }


    /**
     * Shares an advert: all five platform codes share its link as a web card with its title,
     * introduction and logo, and the poster option is hidden.
     */
    public void showShare(Context mContext, FloatAdvertBean advertBean) {
        ShareDialog shareDialog = new ShareDialog(mContext);
        shareDialog.show();
        shareDialog.setHaibaoVis(View.GONE);
        shareDialog.setSubmitClick(new ShareDialog.OnItemClick() {
            @Override
            public void subMit(int type) {
                switch (type) {
                    case 1:
                        Share(mContext, advertBean.link, advertBean.title, advertBean.introduce, advertBean.logoUrl, SHARE_MEDIA.QQ);
                        break;
                    case 2:
                        Share(mContext, advertBean.link, advertBean.title, advertBean.introduce, advertBean.logoUrl, SHARE_MEDIA.QZONE);
                        break;
                    case 3:
                        Share(mContext, advertBean.link, advertBean.title, advertBean.introduce, advertBean.logoUrl, SHARE_MEDIA.WEIXIN);
                        break;
                    case 4:
                        Share(mContext, advertBean.link, advertBean.title, advertBean.introduce, advertBean.logoUrl, SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case 5:
                        Share(mContext, advertBean.link, advertBean.title, advertBean.introduce, advertBean.logoUrl, SHARE_MEDIA.SINA);
                        break;
                    case 6:
                        // Passes the tapped code, 6, as the media type, and reportId from the last
                        // call that set the field.
                        showReport(type,reportId);
                        break;
                    case 7:
                        showHB(advertBean.link);
                        break;
                }
            }
        });
    }

    /**
     * Creates a new poster dialog on each call. Codes 1 to 4 share the poster URL as an image to
     * QQ, WeChat, WeChat moments and Sina respectively.
     */
    private void showHB(String hburl) {
        shareHaiBaoDialog = new ShareHaiBaoDialog(mContext);
        shareHaiBaoDialog.show();
        shareHaiBaoDialog.setImageView(hburl);
        shareHaiBaoDialog.setSubmitClick(new ShareHaiBaoDialog.OnItemClick() {
            @Override
            public void subMit(int type) {
                switch (type) {
                    case 1:
                        ImageShare(mContext, SHARE_MEDIA.QQ, hburl);
                        break;
                    case 2:
                        ImageShare(mContext, SHARE_MEDIA.WEIXIN, hburl);
                        break;
                    case 3:
                        ImageShare(mContext, SHARE_MEDIA.WEIXIN_CIRCLE, hburl);
                        break;
                    case 4:
                        ImageShare(mContext, SHARE_MEDIA.SINA, hburl);
                        break;

                }
            }
        });
    }

    private void ImageShare(Context mContext, SHARE_MEDIA shareMedia,String hburl) {
        UMImage image = new UMImage(mContext, hburl);//网络图片
        // The image also serves as its own thumbnail.
        image.setThumb(image);
        // The cast means a non-Activity context throws ClassCastException.
        new ShareAction((Activity) mContext)
                .setPlatform(shareMedia)
                .withMedia(image)
                .setCallback(shareListener).share();
    }


    protected void showReport(int mediaType,String reportId){
        this.reportId = reportId;
        this.mediaType = mediaType;
        // On the first call the dialog is created, shown and given its listener; later calls only
        // show it, so the listener is attached once. It still sees new values because it reads the
        // fields this method has just updated.
        if(reportDialog == null){
            reportDialog = new ReportDialog(mContext);
            reportDialog.show();
            setReportClick();
        }else{
            reportDialog.show();
        }
    }

    private void setReportClick() {
        reportDialog.setSubmitClick(new ReportDialog.OnItemClick() {
            @Override
            public void subMit(ArrayList<String> datas) {
                // Joins the selections with commas and strips the trailing one: ["a","b"] gives
                // "a,b," and then "a,b"; an empty list gives "".
                StringBuffer stringBuffer = new StringBuffer();
                Iterator<String> iterator = datas.iterator();
                while (iterator.hasNext()){
                    stringBuffer.append(iterator.next()+",");
                }
                String str = stringBuffer.toString();
                if(str.length()!=0){
                    str = str.substring(0,str.length()-1);
                }
                PublicApi.report(mContext,reportId,mediaType,str);
            }
        });
    }

    /**
     * Shares toUrl as a video card with title, description and a network image as thumbnail.
     */
    public void videoShare(Context mContext, String toUrl, String title, String body, String imgUrl, SHARE_MEDIA platform) {
        UMImage image = new UMImage(mContext, imgUrl);//网络图片
        UMVideo video = new UMVideo(toUrl);
        video.setTitle(title);
        video.setThumb(image);
        video.setDescription(body);

        new ShareAction((Activity) mContext)
                .setPlatform(platform)
                .withMedia(video)
                .setCallback(shareListener).share();
    }

    /**
     * Shares toUrl as a web-link card with title, description and a network image as thumbnail.
     */
    public void Share(Context mContext, String toUrl, String title, String body, String imgUrl, SHARE_MEDIA platform) {
        UMImage image = new UMImage(mContext, imgUrl);//网络图片
        UMWeb web = new UMWeb(toUrl);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(body);

        new ShareAction((Activity) mContext)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(shareListener).share();
    }

    /**
     * A single callback shared by every share action. It toasts on success, failure (with the
     * throwable's text) and cancel, and does nothing on start.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            toastMessage("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            toastMessage("分享失败"+throwable.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            toastMessage("分享取消");
        }
    };

    /**
     * Returns true only for a non-null string with at least one character.
     */
    public boolean hasLength(String s) {
        if (s == null || s.length() == 0) {
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void setLight(int brightness) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        // Maps a 0–255 value onto the 0.0–1.0 window brightness scale; for example, 128 becomes
        // about 0.502.
        float f = Float.valueOf(brightness) * Float.valueOf(1.0f / 255.0f);
        lp.screenBrightness = f;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }



}
