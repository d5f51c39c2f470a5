/*
 * Shows a web page for one item, whose id comes from the launching intent, and lets the user share
 * it. setupView reads the id, sets up the toolbar, starts an asynchronous detail request and then
 * loads the page into the WebView. The request and the share button meet through the
 * canyuDetailEntity field, which stays null until a successful response arrives. Back from the
 * toolbar or from the hardware key steps back through WebView history before it closes the screen.
 */
package com.quaderio.microcosmicnews.huodong;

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
import com.quaderio.microcosmicnews.network.bean.activity.CanyuDetailEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class ActivityDetailsActivity extends BaseActivity {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    /**
     * Holds the most recent URL intercepted by the WebViewClient.
     */
    private String downUrl = "";
    @BindView(R.id.web)
    WebView mWebView;
    /**
     * Item id from the intent extra "id". The detail request, the page URL and the share URL all
     * use it. If the extra is absent it is null, and string concatenation then writes "null" into
     * the URLs.
     */
    private String id;

    @Override
    protected int setLayout() {
        return R.layout.activity_canyudetail;
    }

    @Override
    protected void setupView() {
        // The id is read first because getContent and initWeb both put it into their requests.
        this.id = getIntent().getStringExtra("id");
        initToolBar();
        getContent();
        initWeb();
    }

    private void initToolBar() {
        this.customToolBar.setBackIcon(R.mipmap.back_black);
        this.customToolBar.setTitle("参与投票");
        this.customToolBar.setRightIcon(R.mipmap.share_gray);
        this.customToolBar.setBackOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (ActivityDetailsActivity.this.mWebView.canGoBack()) {
                    ActivityDetailsActivity.this.mWebView.goBack();
                } else {
                    ActivityDetailsActivity.this.finish();
                }
            }
        });
        // The share action is ignored until the detail response has filled canyuDetailEntity. The
        // shared link carries an empty userId, unlike the page loaded in initWeb, so it is not
        // tied to the current user.
        this.customToolBar.setRightOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (ActivityDetailsActivity.this.canyuDetailEntity == null) {
                    return;
                }
                ActivityDetailsActivity activityDetailsActivity = ActivityDetailsActivity.this;
                activityDetailsActivity.showShare(activityDetailsActivity.mContext, CFLconfig.wenjuanurl + "?userId=&id=" + ActivityDetailsActivity.this.id, ActivityDetailsActivity.this.canyuDetailEntity.getActivity_name(), ActivityDetailsActivity.this.canyuDetailEntity.getIntroduce(), ActivityDetailsActivity.this.canyuDetailEntity.getCover_url(), 5, "" + ActivityDetailsActivity.this.canyuDetailEntity.getId(), "", false);
            }
        });
    }

    /**
     * Null until the request in getContent succeeds. The response callback writes it and the share
     * button reads it.
     */
    CanyuDetailEntity canyuDetailEntity;

    /**
     * Only a response whose isSuccess is true replaces the entity. A failed result or an error
     * leaves it null, so sharing stays disabled, and the error listener does nothing.
     */
    private void getContent() {
        NetworkManager.getInstance().getCanyuDetail(new ProgressSubscriber(this.mContext, new SubscriberOnNextListener<NetworkResult<CanyuDetailEntity>>() {
            public void onNext(NetworkResult<CanyuDetailEntity> canyuDetailEntity) {
                if (canyuDetailEntity.isSuccess()) {
                    ActivityDetailsActivity.this.canyuDetailEntity = canyuDetailEntity.getEntity();
                }
            }
        }, new SubscriberOnErrorListener() {
            public void OnError(Throwable e) {
            }
        }, false, ""), this.id);
    }

    private void initWeb() {
        WebSettings settings = this.mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        this.mWebView.setWebViewClient(new WebViewClient() {
            // Every link is loaded in this same WebView instead of an external app, and returning
            // true tells the WebView that the app has handled the navigation.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("0909", url);
                ActivityDetailsActivity.this.downUrl = url;
                view.loadUrl(url);
                return true;
            }
        });
        this.mWebView.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // 0 is KeyEvent.ACTION_DOWN and 4 is KEYCODE_BACK. Back with no history closes the
                // screen; other keys are passed on.
                if (event.getAction() == 0 && keyCode == 4) {
                    if (!ActivityDetailsActivity.this.mWebView.canGoBack()) {
                        ActivityDetailsActivity.this.finish();
                    } else {
                        ActivityDetailsActivity.this.mWebView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(false);
        // 1 is WebSettings.LOAD_CACHE_ELSE_NETWORK: a cached copy is used even when stale, and the
        // network is used only when nothing is cached.
        settings.setCacheMode(1);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(true);
        this.mWebView.getSettings().setJavaScriptEnabled(true);
        this.mWebView.getSettings().setDomStorageEnabled(true);
        this.mWebView.getSettings().setTextZoom(CFLconfig.textSize);
        this.mWebView.getSettings().setAllowFileAccess(true);
        this.mWebView.getSettings().setBuiltInZoomControls(false);
        // The page URL carries the current user id from getUserId_2 and the item id. For example,
        // id "42" gives wenjuanurl + "?userId=<user>&id=42".
        this.mWebView.loadUrl(CFLconfig.wenjuanurl + "?userId=" + getUserId_2() + "&id=" + this.id);
    }
}
