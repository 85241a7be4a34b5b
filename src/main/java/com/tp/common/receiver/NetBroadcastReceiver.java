package com.tp.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.base.appfragment.utils.SharedPreferencesUtils;
import com.tp.common.base.BaseApplication;
import com.tp.common.event.NetStateChangeEvent;

import de.greenrobot.event.EventBus;

/**
 * 用于监听网络变化
 */

public class NetBroadcastReceiver extends BroadcastReceiver {
    /**
     * 上一次记录的网络状态
     */
    private boolean lastDisconnected = SharedPreferencesUtils.getBoolean(BaseApplication.getApplicationInstance(), "netState", true);

    @Override
    public void onReceive(Context context, Intent intent) {
        //获取联网管理器的实例
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // If the service is missing, the broadcast is ignored and lastDisconnected keeps its previous
        // value. A missing network info (a device without that radio) counts as not connected.
        if (connectivityManager == null) return;

        //获取网络的链接情况
        //3g或2g
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        //wifi
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        //移动网络和wifi都未连接时为true
        boolean disconnected = ((mobileInfo == null || !mobileInfo.isConnected()) && (wifiInfo == null || !wifiInfo.isConnected()));

        // An event is posted only when the state differs from the last one seen. The event carries
        // the inverse of disconnected, so true means some network is connected.
        if(lastDisconnected!=disconnected){//状态发生变化时
            NetStateChangeEvent netStateChangeEvent = new NetStateChangeEvent();
            netStateChangeEvent.setState(!disconnected);
            EventBus.getDefault().post(netStateChangeEvent);
        }

        // The new state is kept only in this field, for the next broadcast.
        lastDisconnected = disconnected;

    }
}
