/*
 * Shows a page in a WebView under a toolbar whose back button finishes the activity. setLayout
 * supplies the layout and setupView configures the ButterKnife-bound toolbar and WebView, so those
 * fields must already be filled when it runs.
 */
package com.quaderio.microcosmicnews.house;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class OfferActivity extends BaseActivity {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.web)
    WebView webView;

    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("审核报价");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OfferActivity.this.finish();
            }
        });

        // Returning false makes the WebView load each link the page navigates to itself instead of
        // handing the URL to another app.
        webView.setWebViewClient(new WebViewClient(){
                                     @Override
                                     public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                         return false;
                                     }
                                 }
        );


        WebSettings webSettings = webView.getSettings();
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        // Lets the page's scripts open new windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);//设置缓存
        // LOAD_CACHE_ELSE_NETWORK uses any cached copy, even an expired one, and goes to the
        // network only when none is stored, so the page shown can be stale.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setUseWideViewPort(true);  //是否使用一些宽视口的元标记
        // SINGLE_COLUMN squeezes the page content into the screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(true);
        /**设置字体大小*/
        webSettings.setDefaultFontSize(12);
        webView.loadUrl("http://www.people.com.cn/");
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_offer;
    }
}
