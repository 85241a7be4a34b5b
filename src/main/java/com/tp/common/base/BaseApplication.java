/*
 * Application entry point that stores itself in a static instance, subscribes to EventBus and
 * initialises user data, network configuration and toasts. It answers each TokenErrorBean event
 * with a non-cancelable dialog on the top activity of the stack manager, and the dialog's confirm
 * button posts a LoginoutBean. getTAG builds a log tag from the activity at the top of the running
 * task.
 */
package com.tp.common.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.view.View;

import com.base.appfragment.base.TokenErrorBean;
import com.base.appfragment.thirdcode.http.NetConfig;
import com.base.appfragment.thirdcode.lifecycle.manager.ActivityStackManager;
import com.base.appfragment.utils.Logger;
import com.base.appfragment.utils.ToastUtils;
import com.base.appfragment.utils.dialog.CommonAlertDialog;
import com.tp.common.base.bean.LoginoutBean;
import com.tp.common.data.UserInfo;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class BaseApplication extends Application {

    private static String TAG;
    private static BaseApplication instance;
    CommonAlertDialog commonAlertDialog;


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any initialisation, so that from here on getApplicationInstance and
        // getTAG work against this object.
        instance = this;
        EventBus.getDefault().register(this);
        UserInfo.initUserInfo(this);
        NetConfig.init(this); // 初始化切换后台配置方法

        ToastUtils.getInstance().init(this);
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventBus(TokenErrorBean bean) {
        // A dialog still on screen absorbs further token errors, so a burst of them produces a
        // single prompt.
        if (commonAlertDialog != null && commonAlertDialog.isShowing()) {
            return;
        }
        // The dialog attaches to whichever activity peek returns at that moment, so an activity
        // must be on the stack.
        commonAlertDialog = new CommonAlertDialog(BaseApplication.getCurrentActivity()).builder();

        commonAlertDialog.setTitle(bean.getTips());
        commonAlertDialog.setCancelable(false);
        commonAlertDialog.setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new LoginoutBean());
            }
        });
        commonAlertDialog.show();
    }

    /**
     * 获取当前栈顶Activity
     */
    public static Activity getCurrentActivity() {
        return ActivityStackManager.getManager().peek();
    }

    @Override
    public void onTerminate() {
        Logger.getInstance().d("onTerminate");
        super.onTerminate();
        EventBus.getDefault().unregister(this);
    }



    /**
     * TAG is static and changes only when a top activity is found, so a failed lookup falls back
     * to the last name seen, or to plain service_log if none was ever found. For a short class
     * name of .MainActivity the result is service_log.MainActivity.
     */
    public static String getTAG() {
        // ActivityManager系统服务，用于管理应用程序活动
        ActivityManager am = (ActivityManager) getApplicationInstance()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // ActivityManager.RunningTaskInfo:系统运行的Task记录
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        ActivityManager.RunningTaskInfo info = tasks.isEmpty() ? null : tasks.get(0);
        if (info != null && info.topActivity != null) {
            TAG = info.topActivity.getShortClassName();
        }
        if (TAG != null) {
            return "service_log" + TAG;
        }
        return "service_log";
    }

    public static BaseApplication getApplicationInstance(){
        return instance;
    }
}
