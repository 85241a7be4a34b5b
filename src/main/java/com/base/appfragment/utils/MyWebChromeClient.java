/*
 * Drives a ProgressBar from WebView load progress and relays the page's file-chooser requests to
 * an Activity. onShowFileChooser keeps the WebView's callback and starts the chooser with request
 * code 200. The host must pass its onActivityResult arguments to setReceiveValue, which hands the
 * picked Uri to that kept callback.
 */
package com.base.appfragment.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;

public class MyWebChromeClient extends WebChromeClient {

    private WeakReference<Context> mWeakReference;

    private ProgressBar myProgressBar;

    private static final int FILE_CHOOSER_RESULT_CODE = 200;

    public MyWebChromeClient(ProgressBar progressBar) {
        this.myProgressBar = progressBar;
        // Only the progress bar's context is held, and weakly; onShowFileChooser casts it to
        // Activity, so the bar must be created from one.
        mWeakReference = new WeakReference<>(myProgressBar.getContext());
        myProgressBar.setMax(100);
    }

    public void setReceiveValue(Intent intent, int requestCode, int resultCode) {
        // Results for other request codes, or with no pending chooser, are ignored.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || mValueCallback == null) {
            return;
        }
        // A cancelled pick or missing data yields an empty array rather than null.
        Uri result = (null == intent || resultCode != Activity.RESULT_OK) ? null : intent.getData();


        if (result != null) {
            mValueCallback.onReceiveValue(new Uri[]{result});
        } else {
            mValueCallback.onReceiveValue(new Uri[]{});
        }
    }



    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if(myProgressBar == null)
            super.onProgressChanged(view, newProgress);

        // The bar is shown and advanced while loading and hidden once progress reaches 100.
        if (newProgress < 100) {
            if (myProgressBar.getVisibility() != View.VISIBLE) {
                myProgressBar.setVisibility(View.VISIBLE);
            }
            myProgressBar.setProgress(newProgress);
        } else {
            myProgressBar.setProgress(100);
            myProgressBar.setVisibility(View.GONE);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        if (mWeakReference != null && mWeakReference.get() != null) {
            Activity activity = (Activity) mWeakReference.get();
            mValueCallback = valueCallback;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.startActivityForResult(fileChooserParams.createIntent(), FILE_CHOOSER_RESULT_CODE);
            }
        }
        return true;
    }



    private ValueCallback<Uri[]> mValueCallback;



}
