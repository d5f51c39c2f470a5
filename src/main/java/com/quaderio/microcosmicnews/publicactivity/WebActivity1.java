/*
 * Shows an ad detail page in a WebView for an id, and an optional url, read from the launching
 * intent. setupView reads the where, id and weburl extras and sends click reports. It then wires
 * the toolbar back button, configures the WebView, and loads the weburl directly or fetches the
 * detail by id when there is no url. A fetched detail's link is loaded, and a share button is
 * attached when its share flag is non-zero. The stored where value decides in both back paths
 * whether leaving starts MainActivity.
 */
package com.quaderio.microcosmicnews.publicactivity;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.main.MainActivity;
import com.quaderio.microcosmicnews.network.bean.publics.AdverDetailEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.utils.PublicApi;
import com.quaderio.microcosmicnews.view.CustomToolBar;

/**
 * 广告内容展示页
 */
public class WebActivity1 extends BaseActivity {

    @BindView(R.id.titlewell_webs)
    WebView mWebView;
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;

    /**
     * Assigned on a successful fetch; the share listener that reads it is attached only after this
     * assignment.
     */
    AdverDetailEntity adverDetailEntity;
    /**
     * Read from the weburl extra only when where is 999, so every other entry fetches by id.
     */
    String url;
    String id;

    /**
     * Defaults to 0 when the extra is missing; 999 routes both back paths to MainActivity.
     */
    private int where;

    @Override
    protected int setLayout() {

        return R.layout.activity_web;
    }

    @Override
    protected void setupView() {

        where = getIntent().getIntExtra("where", 0);
        id = getIntent().getStringExtra("id");

        // The reports go out whatever id holds, with no emptiness check, and a where of 999 sends
        // both the "kaiping" and "14" reports.
        if (where == 999) {
            url = getIntent().getStringExtra("weburl");
            PublicApi.AdverClick(mContext, id, "kaiping");
        }
        PublicApi.AdverClick(mContext, id, "14");

        customToolBar.setTitle("详情");
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果是广告 就跳转跳MainActivity中
                if (where == 999) {

                    startActivity(MainActivity.class);

                } else {

                    // Back steps through WebView history before finishing the activity.
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {

                        finish();

                    }
                }
            }

        });

        // Returning true after loading the url here keeps link navigation in this WebView, which
        // fills the history the back button walks.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportZoom(true);
        // 设置此属性，可任意比例缩放
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLoadWithOverviewMode(true);
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        int densityDpi = mDisplayMetrics.densityDpi;
        Log.d("maomao", "densityDpi = " + densityDpi);

        // Density mapping: 240, XHIGH (320) and TV (213) get FAR, 120 gets CLOSE, and 160 or any
        // other density gets MEDIUM, so a 480 dpi screen uses MEDIUM.
        if (densityDpi == 240) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);

        } else if (densityDpi == 160) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

        } else if (densityDpi == 120) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);

        } else if (densityDpi == DisplayMetrics.DENSITY_XHIGH) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);

        } else if (densityDpi == DisplayMetrics.DENSITY_TV) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);

        } else {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

        }

        settings.setDisplayZoomControls(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setTextZoom(CFLconfig.textSize);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setBuiltInZoomControls(false);//隐藏缩放控件
        // A null or empty url means fetch by id; only where 999 entries can carry a url.
        if (url == null || url.equals("")) {
            getContent();
        } else {
            mWebView.loadUrl(url);
        }
    }


    private void getContent() {
        NetworkManager.getInstance().getAdverDetail(new ProgressSubscriber<NetworkResult<AdverDetailEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<AdverDetailEntity>>() {
            @Override
            public void onNext(NetworkResult<AdverDetailEntity> t) {

                // Only a successful result is handled; an unsuccessful one leaves the page blank
                // with no message.
                if (t.isSuccess()) {
                    adverDetailEntity = t.getEntity();
                    // Any exception from loadUrl is swallowed, leaving the page blank.
                    try {
                        mWebView.loadUrl(adverDetailEntity.getLink_to());
                    } catch (Exception e) {
                    }
                    // For a non-zero flag, the shared link gets "?nostr=" appended, and the
                    // description falls back to 推广 when getZhaiyao() is null.
                    if (t.getEntity().getShare_flag() != 0) {
                        customToolBar.setRightIcon(R.mipmap.share_gray);

                        customToolBar.setRightOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                String desc = "推广";
                                if (adverDetailEntity.getZhaiyao() != null) {
                                    desc = adverDetailEntity.getZhaiyao();
                                }
                                showShare(mContext, adverDetailEntity.getLink_to() + "?nostr=", adverDetailEntity.getTitle(),
                                        desc, adverDetailEntity.getImg_url(), 11, "" + adverDetailEntity.getId(), "", false);


                            }
                        });
                    }
                }
            }
        }, new SubscriberOnErrorListener() {
            // Request errors show nothing and the activity stays on its blank page.
            @Override
            public void OnError(Throwable ex) {
            }
        }, false, ""), id);
    }

    /**
     * Acts on the first back press only (repeat count 0): it starts MainActivity for where 999 and
     * finishes otherwise, ignoring WebView history, and super still receives the event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            //当广告打开之后 再点击回退 还退回到扉页
            if (where == 999) {
                startActivity(MainActivity.class);
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
