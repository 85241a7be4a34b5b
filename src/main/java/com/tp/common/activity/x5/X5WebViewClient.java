/*
 * Tracks load errors for the X5 WebView and toggles an optional error view. onReceivedError sets a
 * flag and shows the view; onPageStarted clears the flag; onPageFinished hides the view only if no
 * error arrived since the start. Every URL navigation is loaded in the same view, and SSL errors
 * cancel the load. destroy detaches the error view from its parent.
 */
package com.tp.common.activity.x5;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.base.appfragment.utils.Logger;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5 WebView WebViewClient
 */

public class X5WebViewClient extends WebViewClient {

    private View mErrorView;
    private Boolean isReceivedError = false;

    public X5WebViewClient(View errorView) {
        this.mErrorView = errorView;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any SSL error cancels the load instead of proceeding.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loads the URL in this same view and returns true, so navigations never leave it.
        view.loadUrl(url);
        return true;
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
        Logger.getInstance().d(url);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // A failed load still reaches onPageFinished; the flag keeps the error view shown in that
        // case.
        if (!isReceivedError && mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
        super.onPageFinished(view, url);

    }

    /**
     * Called from X5WebViewObject.destroy; it removes the error view from its parent so the view
     * no longer sits in the layout.
     */
    public void destroy() {
        if (mErrorView != null && mErrorView.getParent() != null) {
            ((ViewGroup) mErrorView.getParent()).removeView(mErrorView);
        }
    }

}
