/*
 * An observer at the end of an HttpRxObservable chain. It parses each emitted JSON string into
 * classOfT and reports the outcome to a RequestBeanListener. When a tag is given, the Disposable
 * is registered with RxActionManagerImpl under that tag in onSubscribe and removed on onNext or
 * onError, and cancel() and isDisposed() work through that registry. A 401 error also posts a
 * TokenErrorBean on EventBus.
 */
package com.base.appfragment.thirdcode.http.observer;

import android.text.TextUtils;

import com.base.appfragment.base.TokenErrorBean;
import com.base.appfragment.thirdcode.http.exception.ApiException;
import com.base.appfragment.thirdcode.http.exception.ExceptionEngine;
import com.base.appfragment.thirdcode.http.retrofit.HttpRequestListener;
import com.base.appfragment.thirdcode.http.retrofit.RxActionManagerImpl;
import com.base.appfragment.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import de.greenrobot.event.EventBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.HttpURLConnection;

/**
 * 封装观察者模式，处理结果，还有把subscription保存到RxActionManagerImpl中
 */

public class HttpRxCallback<T> implements Observer<T>, HttpRequestListener {
    private RequestBeanListener<T> listener;
    /**
     * The target type for Gson. The emitted items themselves must be Strings.
     */
    private Class<T> classOfT;
    private String mTag;

    /**
     * An empty or null tag turns off registration, cancel and the disposed lookup.
     */
    public HttpRxCallback(String tag, Class<T> classOfT, RequestBeanListener<T> listener){
        this.classOfT = classOfT;
        this.mTag = tag;
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (!TextUtils.isEmpty(mTag)) {
            RxActionManagerImpl.getInstance().add(mTag, disposable);
        }
    }


    @Override
    public void onNext(T t) {
        if (!TextUtils.isEmpty(mTag)) {
            RxActionManagerImpl.getInstance().remove(mTag);
        }
        try {
            // Each item is cast to String, which matches the map steps in HttpRxObservable, since
            // they emit JSON text.
            JsonElement json = new JsonParser().parse((String) t);
            if (listener!=null)
                listener.requestSuccess(new Gson().fromJson(json, classOfT));
        }catch (JsonSyntaxException e){
            Logger.getInstance().e(e.getMessage());
            listener.requestError(ExceptionEngine.ANALYTIC_SERVER_DATA_ERROR, "解析错误");
        }

    }

    @Override
    public void onError(Throwable throwable) {
        if (!TextUtils.isEmpty(mTag)) {
            RxActionManagerImpl.getInstance().remove(mTag);
        }
        if (throwable instanceof ApiException) {
            ApiException httpException = (ApiException) throwable;
            int code = httpException.getCode();
            String msg = httpException.getMsg();
            // Every branch calls requestError with the code and message. Only 401 adds the
            // EventBus post. For example, a 401 reply without a readable envelope becomes an
            // HttpException, then ApiException(401, "网络错误"), and the TokenErrorBean carries that
            // text as its tips.
            if (code == ExceptionEngine.ANALYTIC_SERVER_DATA_ERROR) {//均视为解析错误
                listener.requestError(code, msg);
            } else if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {//401 发送TokenErrorBean事件
                TokenErrorBean bean = new TokenErrorBean();
                bean.setTips(msg);
                EventBus.getDefault().post(bean);
                listener.requestError(code, msg);
            } else if (code == ExceptionEngine.TIME_OUT_ERROR) {//请求超时
                listener.requestError(code, msg);
            } else {
                listener.requestError(code, msg);
            }
        } else {
            // Errors that did not pass through HttpResultFunction, such as those from
            // getSpecObservable, get UN_KNOWN_ERROR with the same text format as ExceptionEngine's
            // fallback.
            listener.requestError(ExceptionEngine.UN_KNOWN_ERROR, "网络请求失败，请稍后再试--" + throwable.getMessage() + "。throwable=" + throwable.toString());
        }
    }

    /**
     * Results and tag removal are handled in onNext and onError. A stream that a lifecycle binding
     * ends arrives here and reaches the listener with no callback.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void cancel() {
        // Without a tag, nothing was registered, so there is nothing to cancel.
        if (!TextUtils.isEmpty(mTag)) {
            RxActionManagerImpl.getInstance().cancel(mTag);
        }
    }

    public boolean isDisposed() {
        // An untagged callback reports that it is disposed even while its request is running.
        if (TextUtils.isEmpty(mTag)) {
            return true;
        }
        return RxActionManagerImpl.getInstance().isDisposed(mTag);
    }
}
