/*
 * Handles a successful Rx emission whose value is JSON text. It either passes the text through or
 * maps it with Gson to classOfT, then calls requestSuccess. Malformed JSON is reported to the
 * listener as ExceptionEngine.ANALYTIC_SERVER_DATA_ERROR.
 */
package com.base.appfragment.thirdcode.http;

import com.base.appfragment.thirdcode.http.exception.ExceptionEngine;
import com.base.appfragment.thirdcode.http.observer.RequestBeanListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Consumer;

public class NextConsumer<T> implements Consumer<T> {
    private RequestBeanListener<T> mListener;
    private Class<T> classOfT;

    public NextConsumer(RequestBeanListener<T> listener) {
        this.mListener = listener;
    }

    public NextConsumer(RequestBeanListener<T> listener, Class<T> cls) {
        this.mListener = listener;
        this.classOfT = cls;
    }

    @Override
    public void accept(T t) throws Exception {
        try {
            // The emitted value must be a String at run time. Anything else throws
            // ClassCastException, which this catch does not handle.
            String msg = (String) t;
            JsonParser parser = new JsonParser();
            // Parsing runs even in pass-through mode, so invalid JSON reports an error even when
            // no target class is set.
            JsonElement jsonElement = parser.parse(msg);
            if (null != mListener) {
                // classOfT is set only by the two-argument constructor; without it the JSON text
                // itself is passed on.
                T data = classOfT == null ? t : new Gson().fromJson(jsonElement, classOfT);
                mListener.requestSuccess(data);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            if (null != mListener) {
                mListener.requestError(ExceptionEngine.ANALYTIC_SERVER_DATA_ERROR, "解析错误");
            }
        }
    }
}
