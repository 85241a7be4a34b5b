/*
 * Wraps a platform android.webkit.WebView behind IWebViewController. The constructor configures
 * the settings, installs a MyWebChromeClient for the progress bar and file results, and installs
 * an inner MyWebViewClient that shows or hides the error view. Later calls are passed through to
 * the wrapped view. The error view starts hidden; the client shows it when a load error is
 * reported and hides it when a page finishes without one. destroy nulls mWebView, so methods that
 * use it without a null check must not be called after it.
 */
package com.tp.common.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.ZoomButtonsController;

import com.base.appfragment.utils.Logger;
import com.base.appfragment.utils.MyWebChromeClient;
import com.tp.common.activity.x5.IWebViewController;

import java.lang.reflect.Method;

/**
 * WebView 对象
 */
public class WebViewObject implements IWebViewController {

    /**
     * Updates the progress bar and receives file-chooser results forwarded through
     * setReceiveValue.
     */
    private MyWebChromeClient mMyWebChromeClient;
    private WebView mWebView;
    private View mErrorView;

    /**
     * Written by the inner client's onPageStarted, so it holds the URL of the most recently
     * started page load.
     */
    public String pageUrl;
    private boolean hasMessage = false;
    private int whichMessage = 0;

    /**
     * errorView may be null; every use of it is guarded by a null check.
     */
    public WebViewObject(final WebView webView, final ProgressBar progressBar, View errorView) {
        this.mWebView = webView;
        this.mErrorView = errorView;
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
        this.mMyWebChromeClient = new MyWebChromeClient(progressBar);
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        webView.requestFocus(View.FOCUS_DOWN);

        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDefaultTextEncodingName("utf-8");//设置编码格式
        // 1024 * 1024 * 8 = 8,388,608 bytes, i.e. 8 MiB.
        webSetting.setAppCacheMaxSize(1024 * 1024 * 8);//设置缓冲大小，我设的是8M
        webSetting.setAllowFileAccess(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setSupportZoom(true);//设置可以支持缩放
        webSetting.setBuiltInZoomControls(true);//设置出现缩放工具

        webView.setWebChromeClient(mMyWebChromeClient);
        webView.setWebViewClient(new MyWebViewClient(mErrorView));
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        // The suffix is appended to the current agent string rather than replacing it, so the
        // default agent text is kept.
        String ua = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(ua + "; fromyyt");

        webView.getSettings().setJavaScriptEnabled(true);
        // Mixed-content mode only exists from API 21, so older devices skip the call.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    public void addJavascriptInterface(Object jsInterface) {
        // Page scripts reach the given object through the global name aPPAction.
        mWebView.addJavascriptInterface(jsInterface, "aPPAction");
    }

    public void loadUrl(final String url) {
        Logger.getInstance().d(url);
        this.mWebView.loadUrl(url);
    }

    public void loadDataWithBaseURL(final String baseUrl, final String data, final String mimeType
            , final String encoding, final String historyUrl) {
        this.mWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void setHasMessage(int whichMessage, boolean hasMessage) {
        this.whichMessage = whichMessage;
        this.hasMessage = hasMessage;
    }

    /**
     * With no back history, for example on the first page, the activity is finished instead.
     */
    public void goBack(Activity activity) {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            activity.finish();
        }
    }

    /**
     * The host activity's onActivityResult values are passed on so that the chrome client can
     * answer a pending file chooser.
     */
    public void setReceiveValue(android.content.Intent intent, int requestCode, int result) {
        mMyWebChromeClient.setReceiveValue(intent, requestCode, result);
    }

    /**
     * Loading is stopped and child views are removed before the WebView is destroyed, and the
     * field is then nulled. Any Throwable is printed, so teardown never throws.
     */
    public void destroy() {
        try {
            if (mWebView != null) {
                mWebView.stopLoading();
                mWebView.removeAllViewsInLayout();
                mWebView.removeAllViews();
                CookieSyncManager.getInstance().stopSync();
                mWebView.destroy();
                mWebView = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * On API 11 and later, pinch zoom stays enabled while the on-screen zoom buttons are hidden;
     * older versions hide the buttons through reflection.
     */
    public void disableZoomController() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            mWebView.getSettings().setBuiltInZoomControls(true);
            mWebView.getSettings().setDisplayZoomControls(false); //去掉默认缩放工具
        } else {
            getControlls();
        }
    }

    /**
     * Looks up getZoomButtonsController by reflection and hides the returned controller; a failure
     * at any step is printed and ignored.
     */
    private void getControlls() {
        try {
            Class web = Class.forName("android.webkit.WebView");
            Method method = web.getMethod("getZoomButtonsController");
            ZoomButtonsController zoomButtonsController = (ZoomButtonsController) method.invoke(mWebView);
            zoomButtonsController.setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reload() {
        mWebView.reload();
    }

    public void goFroward() {
        mWebView.goForward();
    }

    /**
     * A click on the given view reloads the current page; a null view is ignored.
     */
    public void setErrorRefresh(View errorRefresh) {
        if (errorRefresh != null) {
            errorRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reload();
                }
            });
        }
    }

    /**
     * Every event is forwarded to the WebView, and returning true marks it as consumed.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        mWebView.onTouchEvent(motionEvent);
        return true;
    }


    /**
     * Non-static, so it can write the outer pageUrl.
     */
    public class MyWebViewClient extends WebViewClient {

        private View mErrorView;
        /**
         * Set by onReceivedError and cleared on a new navigation or page start; onPageFinished
         * reads it.
         */
        private Boolean isReceivedError = false;

        public MyWebViewClient(View errorView) {
            this.mErrorView = errorView;
        }

        @Override
        public void onReceivedSslError(android.webkit.WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load instead of proceeding.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load the URL itself; the error flag is reset for
            // the new navigation.
            isReceivedError = false;
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            isReceivedError = true;
            if (mErrorView != null) {
                mErrorView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            isReceivedError = false;
            pageUrl = url;
            Logger.getInstance().d(url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // onPageFinished also fires after a failed load. An error sets the flag, so the finish
            // leaves the error view visible instead of hiding it.
            if (!isReceivedError && mErrorView != null) {
                mErrorView.setVisibility(View.GONE);
            }
            super.onPageFinished(view, url);

        }
    }
}
