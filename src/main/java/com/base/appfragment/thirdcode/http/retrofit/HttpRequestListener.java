/*
 * Declares a single no-argument cancel operation for implementers to provide.
 */
package com.base.appfragment.thirdcode.http.retrofit;

public interface HttpRequestListener {
    void cancel();
}
