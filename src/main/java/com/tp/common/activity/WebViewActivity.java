package com.tp.common.activity;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.smtt.sdk.WebView;
import com.tp.common.R;
import com.tp.common.activity.x5.IWebViewController;
import com.tp.common.activity.x5.X5WebViewObject;
import com.tp.common.base.BaseActivity;

/**
 * Shows the page of the "startUrl" extra under the "title" extra, in the X5 web view the app
 * initialises (X5Util); where the X5 core is absent it runs on the system WebView.
 */
public class WebViewActivity extends BaseActivity {

    private IWebViewController webViewObject;

    @Override
    protected int getLayoutId() {
        return R.layout.tp_activity_web_view;
    }

    @Override
    protected void init(ViewDataBinding binding) {
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        webViewObject = new X5WebViewObject(webView, findViewById(R.id.progress_bar), null, this);
        webViewObject.loadUrl(getIntent().getStringExtra("startUrl"));
    }

    @Override
    public void onClickEvent(View v) {
    }

    /** Back steps through the page history first, then closes the screen. */
    @Override
    public void onBackPressed() {
        webViewObject.goBack(this);
    }

    @Override
    public void onDestroyEvent() {
        webViewObject.destroy();
    }
}
