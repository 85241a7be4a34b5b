/*
 * View contract with one hook for showing a toast message to the user.
 */
package com.base.appfragment.thirdcode.http;

public interface IBaseView {
    void showToast(String msg);
}
