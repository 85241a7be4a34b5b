/*
 * Drives a ProgressBar from the page's load progress and handles file selection for pages.
 * onShowFileChooser stores the page's callback and starts the chooser activity with request code
 * 200. The host activity must then pass its result to setReceiveValue, which answers that
 * callback. The context is taken from the progress bar, held weakly and cast to Activity, so the
 * bar must belong to an Activity. destroy drops both the bar and the context reference.
 */
package com.tp.common.activity.x5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;

/**
 * WebView ChromeClient
 */

public class X5WebViewChromeClient extends WebChromeClient {

    /**
     * Request code for the chooser; setReceiveValue ignores results that carry any other code.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 200;
    private ValueCallback<Uri[]> mValueCallback;

    private WeakReference<Context> mWeakReference;
    private ProgressBar myProgressBar;

    public X5WebViewChromeClient(ProgressBar progressBar) {
        this.myProgressBar = progressBar;
        mWeakReference = new WeakReference<Context>(progressBar.getContext());
        myProgressBar.setMax(100);
    }

    /**
     * Example: with code 200, RESULT_OK and an intent carrying data, the page gets a one-element
     * array. A cancel, a null intent or missing data gives an empty array.
     */
    public void setReceiveValue(android.content.Intent intent, int requestCode, int result) {
        if (requestCode == FILE_CHOOSER_RESULT_CODE && mValueCallback != null) {
            Uri rusultUri = null;
            if (intent != null && result == Activity.RESULT_OK) {
                rusultUri = intent.getData();
            }
            if (rusultUri != null) {
                mValueCallback.onReceiveValue(new Uri[]{rusultUri});
            } else {
                mValueCallback.onReceiveValue(new Uri[]{});
            }
        }
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        if (myProgressBar == null) {
            super.onProgressChanged(webView, progress);
        }
        if (progress < 100) {//Web 页面的加载进度如果小于100，那么显示到页面上
            if (myProgressBar.getVisibility() == View.INVISIBLE) {
                myProgressBar.setVisibility(View.VISIBLE);
            }
            myProgressBar.setProgress(progress);
        } else {
            myProgressBar.setProgress(100);
            myProgressBar.setVisibility(View.GONE);
            // Network images are blocked in X5WebViewObject's constructor and unblocked here once
            // progress reaches 100.
            webView.getSettings().setBlockNetworkImage(false);
        }
        super.onProgressChanged(webView, progress);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        if (mWeakReference != null && mWeakReference.get() != null) {
            // The context comes from the progress bar, so this cast needs that bar to live in an
            // Activity.
            Activity act = (Activity) mWeakReference.get();
            this.mValueCallback = valueCallback;
            Intent intent = fileChooserParams.createIntent();
            act.startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE);
        }
        // Returns true whether or not an activity was available to start the chooser.
        return true;
    }

    public void destroy() {
        myProgressBar = null;
        mWeakReference.clear();
    }
}
