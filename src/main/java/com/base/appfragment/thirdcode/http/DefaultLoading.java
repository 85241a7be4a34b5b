/*
 * Shows a modal loading dialog on whichever activity is at the top of ActivityStackManager's
 * stack. The dialog is built lazily on the first show and reused until cancel or destroy drops it.
 * cancel and destroy both dismiss the dialog and null it. Each of show, cancel and destroy
 * swallows exceptions, such as a dialog bound to a window that is already gone.
 */
package com.base.appfragment.thirdcode.http;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.base.appfragment.R;
import com.base.appfragment.thirdcode.lifecycle.manager.ActivityStackManager;

import java.lang.ref.WeakReference;

public class DefaultLoading implements ILoadingView {
    /**
     * The message is applied only when the dialog is built, so a setMsg call after show takes
     * effect on the next dialog that is built.
     */
    private String mMsg = "正在加载···";
    private Dialog mDialog;

    /**
     * Returns the activity at the top of the stack, or null when the stack gives none.
     */
    private Activity getActivity() {
        WeakReference<Activity> reference = new WeakReference<Activity>(ActivityStackManager.getManager().peek());
        return reference.get();
    }

    @Override
    public void show() {
        try {
            if (mDialog == null) {
                Activity activity = getActivity();
                // With no activity, or one that is finishing, no dialog is built and show does
                // nothing.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                LayoutInflater inflater = activity.getLayoutInflater();
                @SuppressLint("InflateParams")
                View view = inflater.inflate(R.layout.fragment_loading, null);
                TextView loading_text = view.findViewById(R.id.loading_text);
                loading_text.setText(mMsg);
                mDialog = new Dialog(activity, R.style.MyLoadDialog);
                // Touches outside the dialog do not close it; the back key is not blocked here.
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.setContentView(view);
            }
            // Repeated show calls on a dialog that is already visible do nothing.
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancel() {
        try {
            // Dropped even when back already closed it, so the next show builds one on the top
            // activity then.
            if (mDialog != null) {
                mDialog.dismiss();
                mDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroy() {
        try {
            if (mDialog != null) {
                mDialog.dismiss();
                mDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setMsg(String msg) {
        // A null message keeps the previous text.
        if (msg != null) {
            mMsg = msg;
        }
    }
}
