/*
 * The operations that both WebViewObject and X5WebViewObject provide to their callers. Extending
 * View.OnTouchListener lets either wrapper be attached directly as a touch listener.
 */
package com.tp.common.activity.x5;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * WebView 方法提供
 */

public interface IWebViewController extends View.OnTouchListener {

    void addJavascriptInterface(Object jsInterface);

    void loadUrl(final String url);

    void loadDataWithBaseURL(final String baseUrl, final String data, final String mimeType
            , final String encoding, final String historyUrl);

    void goBack(Activity act);

    void setErrorRefresh(View errorRefresh);

    void setReceiveValue(Intent intent, int requestCode, int result);

    void destroy();

}
