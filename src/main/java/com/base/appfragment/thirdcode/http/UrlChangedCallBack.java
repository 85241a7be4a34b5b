/*
 * Listener for URL changes, registered through NetConfig.setUrlChangedCallBack.
 */
package com.base.appfragment.thirdcode.http;

public interface UrlChangedCallBack {
    void onUrlChanged();
}
