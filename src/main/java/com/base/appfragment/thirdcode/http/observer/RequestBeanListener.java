/*
 * Callbacks from HttpRxCallback: either a parsed result, or an error code with its message.
 */
package com.base.appfragment.thirdcode.http.observer;

public interface RequestBeanListener<T> {
    public void requestSuccess(T t);

    public void requestError(int code, String message);
}
