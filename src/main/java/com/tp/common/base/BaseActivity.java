/*
 * Base for the app's data-bound activities. onCreate forces portrait, registers the activity with
 * the shared stack manager, inflates the subclass layout through data binding and hands the
 * binding to init, adding full-screen status-bar padding only when the layout contains a
 * status_view. The lifecycle callbacks forward to overridable onResumeEvent, onPauseEvent and
 * onDestroyEvent hooks, and onDestroy removes the activity from the stack again. onClick finishes
 * the activity for the back view and passes every other view to onClickEvent. Permission results
 * are routed through EasyPermissions to two logging callbacks, and the dialog helpers share one
 * alert field, so each new dialog replaces the one still showing.
 */
package com.tp.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.appfragment.thirdcode.http.IBaseView;
import com.base.appfragment.thirdcode.lifecycle.manager.ActivityStackManager;
import com.base.appfragment.utils.Logger;
import com.base.appfragment.utils.ScreenUtil;
import com.base.appfragment.utils.ToastUtils;
import com.base.appfragment.utils.dialog.CommonAlertDialog;
import com.base.appfragment.utils.view.FullScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.tp.common.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity extends RxAppCompatActivity implements IBaseView, EasyPermissions.PermissionCallbacks, View.OnClickListener {
    /**
     * Set to this in onCreate, and stays null when quickStart returns true.
     */
    public Context mContext;

    /**
     * Shared by showSureDialog and showDialog; each dismisses the dialog held here, if it is still
     * showing, before replacing it.
     */
    CommonAlertDialog commonAlertDialog;

    /**
     * Android获取在 OnResume（）方法中判断是否是第一次来到onCreate()
     */
    private boolean isFirst = true;

    /**
     * True only until the first onResume has run onResumeEvent, so a subclass's onResumeEvent sees
     * true on the first resume and false after that.
     */
    public boolean isFirst() {
        return isFirst;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning true from quickStart skips everything below: no orientation lock, stack entry,
        // layout, binding or init.
        if (quickStart()) return;
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        }
        ActivityStackManager.getManager().push(this);
        this.mContext = this;

        // The layout comes from the subclass's getLayoutId, and the resulting binding is kept and
        // passed to init below.
        binding = DataBindingUtil.setContentView(this, getLayoutId());

        // Full-screen mode and status-bar padding apply only to layouts that include a
        // status_view, which computeStatusBar then sizes.
        if(null!= findViewById(R.id.status_view)){
            fullScreen(this);
            ScreenUtil.computeStatusBar(findViewById(R.id.status_view), this);
        }

        // init runs last, so the subclass sees the content view, the binding and any status-bar
        // adjustment already in place.
        init(binding);

    }

    private ViewDataBinding binding;

    protected abstract void init(ViewDataBinding binding);

    protected abstract int getLayoutId();

    /**
     * Hook for subclasses that must bypass the standard setup; the default false runs it.
     */
    protected boolean quickStart() {
        return false;
    }

    public void fullScreen(Activity activity) {
        FullScreenUtils.fullScreen(activity);
    }
    /**
     * 隐藏底部虚拟按键，并且全屏
     */
    public void hideNavKey(Context context) {
        // 隐藏虚拟按键
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            // context must be an Activity. It is cast without a check.
            View v = ((Activity) context).getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = ((Activity)context).getWindow().getDecorView();
            // The sticky immersive flag lets bars the user swipes in appear briefly and hide
            // again, rather than staying visible after the first touch.
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // OR-ing with the current flags keeps the hide-navigation flags set above, which a
            // plain setSystemUiVisibility call would overwrite.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
            // 需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            getWindow().setStatusBarColor(Color.parseColor("#00000000"));
        }
    }

    /**
     * EasyPermissions sorts the results and calls back onPermissionsGranted or onPermissionsDenied
     * on this activity with the matching permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        //把申请权限的回调交由EasyPermissions处理
        //传递对应的参数，并且告诉框架请求成功的结果，
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Only logs; subclasses override it to act on granted permissions.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        //用户同意获取权限的回调
        Logger.getInstance().d("onPermissionsGranted");
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Logger.getInstance().d("onPermissionsDenied");

        //用户拒绝了权限回调
    }

    /**
     * 界面显示事件
     */
    protected void onResume() {
        super.onResume();
        onResumeEvent();
        // Cleared after onResumeEvent so that the hook can still observe the first-resume state.
        isFirst = false;
    }

    //用于注册点击事件改到 onclick(Veiw)里面处理
    public abstract void onClickEvent(View v);


    @Override
    public void onClick(View v) {
        // setTitle makes this activity the back view's listener, so its clicks end here, and any
        // other view using this listener goes to onClickEvent.
        if (v.getId() == R.id.back) {
            finish();
        } else {
            onClickEvent(v);
        }
    }

    /**
     * An empty or null title leaves the current text untouched, and the back view is wired to
     * onClick whenever it exists, even without a title.
     */
    protected void setTitle(String title) {
        TextView textView = findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title) && textView != null) {
            textView.setText(title);
        }
        if (findViewById(R.id.back) != null) {
            findViewById(R.id.back).setOnClickListener(this);
        }
    }

    /**
     * Shows the right-hand tip with the given text, or hides it with GONE when the text is empty
     * or null; it does nothing if the layout has no such view.
     */
    protected void setRightTitle(String title) {
        TextView textView = findViewById(R.id.tv_title_right_tips);
        if (!TextUtils.isEmpty(title) && textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(title);
        } else if (textView != null) {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike setRightTitle, an empty title leaves the back view's visibility and text as they
     * were.
     */
    protected void setBackTips(String title) {
        TextView textView = findViewById(R.id.back);
        if (!TextUtils.isEmpty(title) && textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(title);
        }
    }

    public void onResumeEvent() {

    }


    /**
     * 暂停事件
     */
    protected void onPause() {
        super.onPause();
        onPauseEvent();
    }

    public void onPauseEvent() {

    }

    protected void onDestroy() {
        super.onDestroy();

        // Requests are paused only on the main thread and only when the activity is not finishing;
        // a thrown IllegalArgumentException is printed and teardown continues.
        try {
            // 防止最后关闭的界面 glide执行autiClean 报以下异常处理
            // java.lang.IllegalArgumentException: You cannot start a load for a destroyed activity
            if (Util.isOnMainThread() && !isFinishing()) {
                Glide.with(this).pauseRequests();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // onDestroyEvent runs before the stack entry is removed, so during the hook the activity
        // is still held by ActivityStackManager.
        onDestroyEvent();
        // 移除activity到堆栈
        ActivityStackManager.getManager().remove(this);

    }

    public void onDestroyEvent() {

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.getInstance().showShort(msg);
    }

    /**
     * Replaces any showing dialog with a non-cancelable one. msg is set only when it is non-empty,
     * and with a null listener no positive button is set here.
     */
    public void showSureDialog( String title, String msg, final View.OnClickListener onClickListener) {
        if (commonAlertDialog != null) {
            if (commonAlertDialog.isShowing()) {
                commonAlertDialog.dismiss();
            }
        }
        commonAlertDialog = new CommonAlertDialog(this).builder();
        if (TextUtils.isEmpty(msg)) {
            commonAlertDialog.setTitle(title);
        } else {
            commonAlertDialog.setTitle(title);
            commonAlertDialog.setMsg(msg);
        }
        commonAlertDialog.setCancelable(false);
        if (onClickListener != null)
            commonAlertDialog.setPositiveButton(onClickListener);
        commonAlertDialog.show();
    }

    /**
     * Passes null for the negative listener and text, so showDialog adds the negative button
     * through its listener-only overload with a null listener.
     */
    public void showSureCancelDialog(String title, String msg, final View.OnClickListener onClickListener, String positiveButtonText) {
        showDialog(title, msg, onClickListener, null, positiveButtonText, null);
    }

    /**
     * Both buttons are always set, and an empty or null button text selects the overload that
     * takes only a listener. For example, showSureCancelDialog("T", "", l) gives title T, no
     * message, setPositiveButton(l) and setNegativeButton(null).
     */
    public void showDialog(@NonNull String title, String msg, View.OnClickListener positiveListener, View.OnClickListener negativeListener,
                           String positiveButtonText, String negativeButtonText) {
        if (commonAlertDialog != null) {
            if (commonAlertDialog.isShowing()) {
                commonAlertDialog.dismiss();
            }
        }
        commonAlertDialog = new CommonAlertDialog(this).builder();
        commonAlertDialog.setTitle(title);
        if (!TextUtils.isEmpty(msg)) {
            commonAlertDialog.setMsg(msg);
        }
        commonAlertDialog.setCancelable(false);
        if (TextUtils.isEmpty(positiveButtonText)) {
            commonAlertDialog.setPositiveButton(positiveListener);
        } else {
            commonAlertDialog.setPositiveButton(positiveButtonText, positiveListener);
        }
        if (TextUtils.isEmpty(negativeButtonText)) {
            commonAlertDialog.setNegativeButton(negativeListener);
        } else {
            commonAlertDialog.setNegativeButton(negativeButtonText, negativeListener);
        }

        commonAlertDialog.show();
    }


    /**
     * The empty positive text routes showDialog to the listener-only positive button overload.
     */
    public void showSureCancelDialog( String title, String msg,final View.OnClickListener onClickListener) {
        showSureCancelDialog(title, msg, onClickListener, "");
    }
}
