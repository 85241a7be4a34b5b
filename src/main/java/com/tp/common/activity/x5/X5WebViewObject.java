/*
 * Wraps an X5 WebView behind IWebViewController. The constructor sets the window to translucent,
 * configures the settings and installs X5WebViewChromeClient and X5WebViewClient. Network images
 * start blocked until the chrome client sees 100% progress. onTouch forwards each event to the
 * view and also runs a two-finger distance check that calls zoomIn or zoomOut. destroy tears down
 * both clients, detaches and destroys the view, and nulls the fields, so later calls that use them
 * would fail.
 */
package com.tp.common.activity.x5;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.base.appfragment.utils.Logger;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;

/**
 * X5 webView 对象
 */

public class X5WebViewObject implements IWebViewController {


    private WebView mWebView;
    private X5WebViewChromeClient mX5WebViewChromeClient;
    private X5WebViewClient mWebViewClient;

    /**
     * Held weakly so this wrapper does not keep the activity alive; used for the window format and
     * for goBack.
     */
    private WeakReference<Activity> mWeakReference;

    /**
     * Last positions of the two pointers, set to -1 after a single-pointer release; they start at
     * 0.
     */
    private float oldX1;
    private float oldX2;
    private float oldY1;
    private float oldY2;


    public X5WebViewObject(WebView webView, ProgressBar progressBar, View errorView, Activity activity) {

        mWeakReference = new WeakReference<>(activity);

        mWebView = webView;
        if (webView.getX5WebViewExtension() == null) {
            Logger.getInstance().d("X5WebViewObject: null");
        }

        if (mWeakReference.get() != null) {
            // Sets the activity window's pixel format to translucent.
            mWeakReference.get().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        }

        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // This NO_CACHE mode is replaced by the LOAD_DEFAULT call further down.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示
        mWebView.requestFocus(View.FOCUS_DOWN);

        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSetting.setDefaultTextEncodingName("utf-8");

        //设置缓冲大小，我设的是8M
        webSetting.setAppCacheMaxSize(1024 * 1024 * 8);

        this.mX5WebViewChromeClient = new X5WebViewChromeClient(progressBar);
        this.mWebView.setWebChromeClient(mX5WebViewChromeClient);
        this.mWebViewClient = new X5WebViewClient(errorView);
        this.mWebView.setWebViewClient(mWebViewClient);
        this.mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        String ua = mWebView.getSettings().getUserAgentString();
        // The suffix is appended to the existing agent string rather than replacing it.
        mWebView.getSettings().setUserAgentString(ua + "; fromyyt");
        // 设置初始化大小
        mWebView.setInitialScale(100);
        // Images stay blocked until X5WebViewChromeClient.onProgressChanged reaches 100 and
        // unblocks them.
        webSetting.setBlockNetworkImage(true);
        webSetting.setAllowContentAccess(true);
        webSetting.setAllowFileAccess(true);
    }

    @Override
    public void setReceiveValue(Intent intent, int requestCode, int result) {
        mX5WebViewChromeClient.setReceiveValue(intent, requestCode, result);
    }

    private void reload() {
        mWebView.reload();
    }

    @Override
    public void addJavascriptInterface(Object jsInterface) {
        mWebView.addJavascriptInterface(jsInterface, "aPPAction");
    }

    @Override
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

    @Override
    public void loadUrl(String url) {
        Logger.getInstance().d(url);
        this.mWebView.loadUrl(url);
    }

    @Override
    public void loadDataWithBaseURL(final String baseUrl, final String data, final String mimeType
            , final String encoding, final String historyUrl) {
        this.mWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void goBack(Activity act) {
        // Without back history this finishes the activity held since construction, not the act
        // argument; it does nothing once that reference is cleared.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else if (mWeakReference.get() != null) {
            mWeakReference.get().finish();
        }
    }

    /**
     * 销毁WebView
     */
    public void destroy() {
        // The clients are torn down first; the client's destroy removes the error view. The
        // WebView is removed from its parent before it is destroyed. Any Throwable is printed.
        try {
            if (mX5WebViewChromeClient != null) {
                mX5WebViewChromeClient.destroy();
                mX5WebViewChromeClient = null;
            }
            if (mWebViewClient != null) {
                mWebViewClient.destroy();
                mWebViewClient = null;
            }
            mWeakReference.clear();
            if (mWebView != null) {
                if (mWebView.getParent() != null) {
                    ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                }
                mWebView.setWebChromeClient(null);
                mWebView.setWebViewClient(null);
                mWebView.stopLoading();
                mWebView.clearHistory();
                mWebView.clearView();
                mWebView.removeAllViews();
                mWebView.destroy();
                mWebView = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The event first goes through the view's own touch handling; the pinch check below adds
        // to it.
        mWebView.super_onTouchEvent(motionEvent);
        //这里可以写手势，比如双指缩放操作
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_POINTER_2_DOWN:
                // 第二个手指按下
                if (motionEvent.getPointerCount() == 2) {
                    oldX1 = motionEvent.getX(0);
                    oldY1 = motionEvent.getY(0);
                    oldX2 = motionEvent.getX(1);
                    oldY2 = motionEvent.getY(1);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The -1 check skips the zoom logic when no two-pointer start has been recorded
                // since the last release.
                if (motionEvent.getPointerCount() >= 2 && oldX1 != -1 && oldX2 != -1) {
                    // 双手指缩放
                    float newX1 = motionEvent.getX(0);
                    float newY1 = motionEvent.getY(0);
                    float newX2 = motionEvent.getX(1);
                    float newY2 = motionEvent.getY(1);

                    // 计算两根手指滑动产生的距离
                    float oldTouchDistance = (float) Math.sqrt(Math.pow(oldX2 - oldX1, 2) + Math.pow(oldY2 - oldY1, 2));// 计算对角线距离
                    float distance = (float) Math.sqrt(Math.pow(newX2 - newX1, 2) + Math.pow(newY2 - newY1, 2));// 计算对角线距离

                    // 大于某个距离则做缩小缩放处理
                    // 小于某个距离则做放大缩放处理
                    if (oldTouchDistance - distance >= 25) {
                        mWebView.zoomOut();
                    } else if (distance - oldTouchDistance >= 25) {
                        mWebView.zoomIn();
                    }
                    // The baseline moves on every qualifying move, so each step compares against
                    // the last move rather than the start of the gesture.
                    oldX1 = newX1;
                    oldY1 = newY1;
                    oldX2 = newX2;
                    oldY2 = newY2;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Coordinates are reset only when fewer than two pointers remain.
                if (motionEvent.getPointerCount() < 2) {
                    oldX1 = -1;
                    oldY1 = -1;
                    oldX2 = -1;
                    oldY2 = -1;
                }
                break;
        }
        // Always consumes the event.
        return true;
    }

}
