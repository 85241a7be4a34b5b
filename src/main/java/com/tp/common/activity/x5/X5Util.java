/*
 * Starts X5 browser-core initialization through QbSdk.initX5Environment with the given context.
 * The view callback logs whether the X5 core loaded; the core callback does nothing.
 */
package com.tp.common.activity.x5;

import android.content.Context;

import com.base.appfragment.utils.Logger;
import com.tencent.smtt.sdk.QbSdk;

/**
 * X5内核初始化管理
 */

public class X5Util {

    public static void initX5(Context context) {
        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            /**
             * x5內核初始化完成的回调，为true表示x5内核加载成功，
             *否则表示x5内核加载失败，会自动切换到系统内核。
             * @param x5CoreLoaded
             */
            @Override
            public void onViewInitFinished(boolean x5CoreLoaded) {
                Logger.getInstance().d(" onViewInitFinished is " + x5CoreLoaded);
            }
        });
    }

}
