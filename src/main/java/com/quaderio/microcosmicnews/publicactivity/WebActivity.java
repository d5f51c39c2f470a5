/*
 * Shows an advert or detail page in a WebView and chooses its source from the launching intent. A
 * parceled FloatAdvertBean loads the bean's link. A where of 999 with a weburl and no id loads
 * that url. Every other case fetches the detail for the id and loads its link. setupView reads the
 * intent, sends click reports for a non-empty id, wires the toolbar, configures the WebView and
 * then starts the load. The stored where value also decides, in both back paths, whether leaving
 * starts MainActivity instead of finishing.
 */
package com.quaderio.microcosmicnews.publicactivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.quaderio.microcosmicnews.house.video.view.ToastUtils;
import com.quaderio.microcosmicnews.main.MainActivity;
import com.quaderio.microcosmicnews.network.bean.advert.FloatAdvertBean;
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
public class WebActivity extends BaseActivity {
    /**
     * Intent extra key that showAdv writes the parceled bean under and setupView reads it back
     * from.
     */
    private static String ARG_ADV = "adv";

    @BindView(R.id.titlewell_webs)
    WebView mWebView;
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;

    /**
     * Stays null until getContent gets a non-null entity; enableShare's listener checks it to pick
     * between the detail share and the bean share.
     */
    AdverDetailEntity adverDetailEntity;

    /**
     * Non-null only when the activity was started through showAdv; its presence makes setupView
     * skip the where, id and weburl extras.
     */
    private FloatAdvertBean advertBean;

    /**
     * Assigned only when where is 999, from the weburl extra; otherwise it stays null.
     */
    String url;
    String id;
    /**
     * Read from the where extra with default 0; the value 999 makes both back paths start
     * MainActivity.
     */
    private int where;

    /**
     * On this path where stays 0, so back from a bean page steps through WebView history or
     * finishes.
     */
    public static void showAdv(Context context, FloatAdvertBean bean) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(ARG_ADV, bean);
        context.startActivity(intent);
    }



    @Override
    protected int setLayout() {

        return R.layout.activity_web;

    }

    @Override
    protected void setupView() {

        // getParcelableExtra returns null when the extra is absent, which selects the id and url
        // branch.
        advertBean = getIntent().getParcelableExtra(ARG_ADV);
        if (advertBean != null) {
            enableShare();
            customToolBar.setTitle(advertBean.title);
        } else {
            //拿到广告类型是否为开屏
            where = getIntent().getIntExtra("where", 0);
            id = getIntent().getStringExtra("id");
            // With where 999 and a non-empty id, two click reports go out: "kaiping" here and "14"
            // below.
            if (where == 999) {
                url = getIntent().getStringExtra("weburl");
                if (!TextUtils.isEmpty(id)) {
                    PublicApi.AdverClick(mContext, id, "kaiping");
                }
            }

            if (!TextUtils.isEmpty(id)) {
                PublicApi.AdverClick(mContext, id, "14");
            }
            customToolBar.setTitle("详情");
        }

        customToolBar.setBackIcon(R.mipmap.back_black);

        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果是广告 就跳转跳MainActivity中
                if (where == 999) {

                    startActivity(MainActivity.class);

                } else {

                    // Back walks the WebView history first, so pages opened through the client
                    // below are revisited before the activity closes.
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {

                        finish();

                    }
                }
            }

        });


        // Loading every requested url in this same view and returning true keeps link navigation
        // inside the WebView and builds the history the back button uses.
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
        // Wide viewport together with overview mode lets a page open zoomed out to fit the screen
        // width.
        settings.setLoadWithOverviewMode(true);
        // Default zoom follows screen density: 240 (high), XHIGH (320) and TV (213) get FAR, 120
        // (low) gets CLOSE, and 160 or any other value gets MEDIUM, so a 480 dpi screen falls to
        // the last branch.
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        int densityDpi = mDisplayMetrics.densityDpi;
        Log.d("maomao", "densityDpi = " + densityDpi);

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
        // Text zoom is a percentage, so a CFLconfig.textSize of 100 leaves text at normal size.
        mWebView.getSettings().setTextZoom(CFLconfig.textSize);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setBuiltInZoomControls(false);//隐藏缩放控件
        // Priority is the bean link, then a url with no id, then a fetch by id. Because url is set
        // only for where 999, the middle branch serves only that entry, and an intent with neither
        // id nor url still reaches getContent.
        if (advertBean != null) {
            mWebView.loadUrl(advertBean.link);
        } else if (TextUtils.isEmpty(id) && !TextUtils.isEmpty(url)) {
            // A menu link comes with its url and no ad id to fetch.
            mWebView.loadUrl(url);
        } else {
            getContent();

        }

    }


    /**
     * Fetches the ad detail for id. A null result or a request error shows a toast and finishes;
     * after a request error from the splash ad (where 999) the page stays, so back still opens
     * MainActivity. An unsuccessful result returns with no message, leaving the page blank.
     */
    private void getContent() {
        NetworkManager.getInstance().getAdverDetail(new ProgressSubscriber<NetworkResult<AdverDetailEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<AdverDetailEntity>>() {
            @Override
            public void onNext(NetworkResult<AdverDetailEntity> t) {
                if (t == null) {
                    ToastUtils.show(WebActivity.this, "当前没有内容!");
                    finish();
                } else {
                    // Share is not enabled on this return, since enableShare is reached only after
                    // the entity check below.
                    if (!t.isSuccess()) return;
                    adverDetailEntity = t.getEntity();
                    // Any exception from loadUrl, including one caused by a null entity, is
                    // swallowed so the null check below can still show the toast and finish.
                    try {
                        mWebView.loadUrl(adverDetailEntity.getLink_to());
                    } catch (Exception e) {
                    }

                    AdverDetailEntity entity = t.getEntity();
                    if (entity == null) {
                        ToastUtils.show(WebActivity.this, "当前没有内容!");
                        finish();
                        return;
                    }

                    // Share is offered only for a non-zero flag; by then adverDetailEntity is
                    // stored, so the listener uses the detail share.
                    if (entity.getShare_flag() != 0) {
                        enableShare();
                    }
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable ex) {
                ToastUtils.show(WebActivity.this, "当前没有内容!");
                if (where != 999) {
                    finish();
                }
            }
        }, false, ""), id);
    }

    /**
     * Sets the share icon and its listener; setupView calls it for the bean path, and getContent
     * calls it after a detail with a non-zero share flag.
     */
    private void enableShare() {
        customToolBar.setRightIcon(R.mipmap.share_gray);

        customToolBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adverDetailEntity != null) {
                    String desc = "推广";
                    if (adverDetailEntity.getZhaiyao() != null) {
                        desc = adverDetailEntity.getZhaiyao();
                    }
                    // The detail link is shared with "?nostr=" appended, so a link x becomes
                    // x?nostr=. The description falls back to 推广 when getZhaiyao() is null.
                    showShare(mContext, adverDetailEntity.getLink_to() + "?nostr=", adverDetailEntity.getTitle(), desc, adverDetailEntity.getImg_url(), 11, "" + adverDetailEntity.getId(), "", false);

                } else {
                    showShare(mContext, advertBean);
                }
            }
        });
    }

    /**
     * Acts only on the first back press (repeat count 0). It starts MainActivity for where 999 and
     * otherwise finishes, without stepping back through WebView history as the toolbar button
     * does; super still receives the event.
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
