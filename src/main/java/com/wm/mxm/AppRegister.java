/*
 * For every broadcast it receives, creates an IWXAPI through WXAPIFactory and registers the app ID
 * with it.
 */
package com.wm.mxm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final IWXAPI wxApi = WXAPIFactory.createWXAPI(context, null, false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }
}
