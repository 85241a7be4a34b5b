/*
 * Loading indicator contract; DefaultLoading implements it with a dialog on the top activity.
 */
package com.base.appfragment.thirdcode.http;

public interface ILoadingView {
    void show();

    void cancel();

    void destroy();

    void setMsg(String msg);
}
