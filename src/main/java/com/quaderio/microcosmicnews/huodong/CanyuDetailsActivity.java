/*
 * Shows one of three kinds of detail page in a WebView, chosen by the int extra "type" (9, 10 or
 * 11), for the item id in the extra "id". The type decides the toolbar title, the detail request
 * getContent sends, the URL initWeb loads and the entity the share button uses. Each type has its
 * own entity field, which its request fills asynchronously; the other fields stay null. Back from
 * the toolbar or the hardware key walks WebView history before closing, and onDestroy resets
 * shared fields in CFLconfig.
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
import com.quaderio.microcosmicnews.network.bean.activity.HuodongEntity;
import com.quaderio.microcosmicnews.network.bean.activity.VotaEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class CanyuDetailsActivity extends BaseActivity {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    private String downUrl = "";
    @BindView(R.id.web)
    WebView mWebView;
    private String id;
    /**
     * Defaults to 0 when the extra is missing. Any value other than 9, 10 or 11 gives no title, no
     * request, no page, and a share button that does nothing.
     */
    private int type;

    protected int setLayout() {
        return R.layout.activity_canyudetail;
    }

    protected void setupView() {
        this.id = getIntent().getStringExtra("id");
        this.type = getIntent().getIntExtra("type", 0);
        initToolBar();
        getContent();
        initWeb();
    }

    private void initToolBar() {
        this.customToolBar.setBackIcon(R.mipmap.back_black);
        if (this.type == 9) {
            this.customToolBar.setTitle("投票详情");
        } else if (this.type == 10) {
            this.customToolBar.setTitle("问卷详情");
        } else if (this.type == 11) {
            this.customToolBar.setTitle("活动详情");
        }
        this.customToolBar.setRightIcon(R.mipmap.share_gray);
        this.customToolBar.setBackOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (CanyuDetailsActivity.this.mWebView.canGoBack()) {
                    CanyuDetailsActivity.this.mWebView.goBack();
                } else {
                    CanyuDetailsActivity.this.finish();
                }
            }
        });
        // Each branch shares only after the entity for the current type has arrived. Types 9 and
        // 10 share their page URL with an empty userId, while type 11 shares the same URL that
        // initWeb loads. The int passed after the cover URL is the type itself.
        this.customToolBar.setRightOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (CanyuDetailsActivity.this.type == 9 && CanyuDetailsActivity.this.votaEntity != null) {
                    CanyuDetailsActivity canyuDetailsActivity = CanyuDetailsActivity.this;
                    canyuDetailsActivity.showShare(canyuDetailsActivity.mContext, CFLconfig.toupiaourl + "?userId=&id=" + CanyuDetailsActivity.this.id, CanyuDetailsActivity.this.votaEntity.getActivity_name(), CanyuDetailsActivity.this.votaEntity.getIntroduce(), CanyuDetailsActivity.this.votaEntity.getCover_url(), 9, "" + CanyuDetailsActivity.this.votaEntity.getId(), "", false);
                } else if (CanyuDetailsActivity.this.type == 10 && CanyuDetailsActivity.this.canyuDetailEntity != null) {
                    CanyuDetailsActivity canyuDetailsActivity2 = CanyuDetailsActivity.this;
                    canyuDetailsActivity2.showShare(canyuDetailsActivity2.mContext, CFLconfig.wenjuanurl + "?userId=&id=" + CanyuDetailsActivity.this.id, CanyuDetailsActivity.this.canyuDetailEntity.getActivity_name(), CanyuDetailsActivity.this.canyuDetailEntity.getIntroduce(), CanyuDetailsActivity.this.canyuDetailEntity.getCover_url(), 10, "" + CanyuDetailsActivity.this.canyuDetailEntity.getId(), "", false);
                } else if (CanyuDetailsActivity.this.type == 11 && CanyuDetailsActivity.this.huodongEntity != null) {
                    CanyuDetailsActivity canyuDetailsActivity3 = CanyuDetailsActivity.this;
                    canyuDetailsActivity3.showShare(canyuDetailsActivity3.mContext, CFLconfig.huodong + "?id=" + CanyuDetailsActivity.this.id, CanyuDetailsActivity.this.huodongEntity.getTitle(), CanyuDetailsActivity.this.huodongEntity.getZhaiyao(), CanyuDetailsActivity.this.huodongEntity.getCover_url(), 11, "" + CanyuDetailsActivity.this.huodongEntity.getId(), "", false);
                }
            }
        });
    }

    /**
     * Only the field that matches type is ever set; the other two stay null for the whole life of
     * the screen.
     */
    CanyuDetailEntity canyuDetailEntity;
    VotaEntity votaEntity;
    HuodongEntity huodongEntity;

    /**
     * Sends one request per screen, chosen by type, with id as the key. Responses arrive later, so
     * a tap on share before the matching field is set does nothing.
     */
    private void getContent() {
        if (this.type == 9) {
            NetworkManager.getInstance().getVoatDetail(new ProgressSubscriber(this.mContext, new SubscriberOnNextListener<NetworkResult<VotaEntity>>() {
                public void onNext(NetworkResult<VotaEntity> voatDetailEntityNetworkResult) {
                    // Unlike the other two branches, this one stores the entity without checking
                    // isSuccess.
                    CanyuDetailsActivity.this.votaEntity = voatDetailEntityNetworkResult.getEntity();
                }
            }, new SubscriberOnErrorListener() {
                public void OnError(Throwable e) {
                }
            }, false, ""), this.id);
        } else if (this.type == 10) {
            NetworkManager.getInstance().getCanyuDetail(new ProgressSubscriber(this.mContext, new SubscriberOnNextListener<NetworkResult<CanyuDetailEntity>>() {
                public void onNext(NetworkResult<CanyuDetailEntity> canyuDetailEntity) {
                    if (canyuDetailEntity.isSuccess()) {
                        CanyuDetailsActivity.this.canyuDetailEntity = canyuDetailEntity.getEntity();
                    }
                }
            }, new SubscriberOnErrorListener() {
                public void OnError(Throwable e) {
                }
            }, false, ""), this.id);
        } else if (this.type == 11) {
            NetworkManager.getInstance().getHuodongDetail(new ProgressSubscriber(this.mContext, new SubscriberOnNextListener<NetworkResult<HuodongEntity>>() {
                public void onNext(NetworkResult<HuodongEntity> huodongEntityNetworkResult) {
                    if (huodongEntityNetworkResult.isSuccess()) {
                        CanyuDetailsActivity.this.huodongEntity = huodongEntityNetworkResult.getEntity();
                    }
                }
            }, new SubscriberOnErrorListener() {
                public void OnError(Throwable e) {
                }
            }, false, ""), this.id);
        }
    }

    private void initWeb() {
        WebSettings settings = this.mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        this.mWebView.setWebViewClient(new WebViewClient() {
            // Each intercepted URL is recorded in downUrl and loaded in this WebView.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("0909", url);
                CanyuDetailsActivity.this.downUrl = url;
                view.loadUrl(url);
                return false;
            }
        });
        this.mWebView.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // 0 is KeyEvent.ACTION_DOWN and 4 is KEYCODE_BACK. Back with no history closes the
                // screen.
                if (event.getAction() == 0 && keyCode == 4) {
                    if (keyCode != 4 || !CanyuDetailsActivity.this.mWebView.canGoBack()) {
                        CanyuDetailsActivity.this.finish();
                    } else {
                        CanyuDetailsActivity.this.mWebView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        // -1 is WebSettings.LOAD_DEFAULT, so the normal HTTP cache rules decide between cache and
        // network. App cache is also turned on here, unlike in ActivityDetailsActivity.
        settings.setCacheMode(-1);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(true);
        this.mWebView.getSettings().setJavaScriptEnabled(true);
        this.mWebView.getSettings().setDomStorageEnabled(true);
        this.mWebView.getSettings().setTextZoom(CFLconfig.textSize);
        this.mWebView.getSettings().setAllowFileAccess(true);
        this.mWebView.getSettings().setBuiltInZoomControls(false);
        // downUrl starts as the bare base URL for the type, before any link is followed. Types 9
        // and 10 pass the current user id and the item id, while type 11 passes only the item id.
        // For example, id "7" gives CFLconfig.huodong + "?id=7".
        if (this.type == 9) {
            this.downUrl = CFLconfig.toupiaourl;
            this.mWebView.loadUrl(CFLconfig.toupiaourl + "?userId=" + getUserId_2() + "&id=" + this.id);
            Log.e("3333", CFLconfig.toupiaourl + "?userId=" + getUserId_2() + "&id=" + this.id);
        } else if (this.type == 10) {
            this.downUrl = CFLconfig.wenjuanurl;
            this.mWebView.loadUrl(CFLconfig.wenjuanurl + "?userId=" + getUserId_2() + "&id=" + this.id);
            Log.e("3333", CFLconfig.wenjuanurl + "?userId=" + getUserId_2() + "&id=" + this.id);
        } else if (this.type == 11) {
            this.downUrl = CFLconfig.huodong;
            this.mWebView.loadUrl(CFLconfig.huodong + "?id=" + this.id);
            Log.e("3333", CFLconfig.huodong + "?id=" + this.id);
        }
    }

    /**
     * Clears the shared static fields CFLconfig.type and CFLconfig.id once this activity is
     * destroyed. Any other code that reads them sees empty strings from then on.
     */
    protected void onDestroy() {
        super.onDestroy();
        CFLconfig.type = "";
        CFLconfig.id = "";
    }

    /**
     * Uses the default back handling. WebView history is walked only when the WebView's key
     * listener or the toolbar handles back first.
     */
    public void onBackPressed() {
        super.onBackPressed();
    }
}
