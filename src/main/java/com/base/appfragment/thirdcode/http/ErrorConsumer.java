/*
 * Routes Rx error signals to a RequestBeanListener as a code and a message. An ApiException keeps
 * its own code and message. Any other throwable becomes ExceptionEngine.UN_KNOWN_ERROR, with a
 * message that embeds the throwable's text. Token errors (401 or 403) also post a TokenErrorBean
 * on the default EventBus so that a subscriber elsewhere can react.
 */
package com.base.appfragment.thirdcode.http;

import android.text.TextUtils;

import com.base.appfragment.base.TokenErrorBean;
import com.base.appfragment.thirdcode.http.exception.ApiException;
import com.base.appfragment.thirdcode.http.exception.ExceptionEngine;
import com.base.appfragment.thirdcode.http.observer.RequestBeanListener;

import de.greenrobot.event.EventBus;

import io.reactivex.functions.Consumer;

import java.net.HttpURLConnection;

public class ErrorConsumer<T> implements Consumer<Throwable> {
    private static final int SYSTEM_MSG = 1001;//系统提示错误码
    private static final int SIGN_ERROR = 1004;//验签错误 无传输参数或验签失败统一错误
    private static final int TOKEN_ERROR = 401;
    private RequestBeanListener<T> mListener;

    public ErrorConsumer(RequestBeanListener<T> listener) {
        this.mListener = listener;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // Without a listener the error is dropped, and no EventBus post happens either.
        if(mListener==null){
            return;
        }
        if (throwable instanceof ApiException) {
            ApiException exc = (ApiException) throwable;
            int code = exc.getCode();
            String msg = exc.getMsg();
            // Every ApiException branch ends in the same listener call; only the token branch adds
            // the EventBus post.
            if (code == SYSTEM_MSG) {
                mListener.requestError(code, msg);
            } else if (code == TOKEN_ERROR || code == HttpURLConnection.HTTP_FORBIDDEN) {
                //token异常时发送通知，已被其他用户绑定的提示除外
                if(TextUtils.isEmpty(msg) || !msg.endsWith("已经被其他用户绑定了")) {
                    // An empty message still posts. A 401 or 403 whose message ends with the
                    // already-bound phrase skips the post but still reaches the listener.
                    TokenErrorBean result = new TokenErrorBean();
                    result.setTips(msg);
                    EventBus.getDefault().post(result);
                }
                mListener.requestError(code, msg);
            } else if (code == SIGN_ERROR) {
                mListener.requestError(code, msg);
            } else {
                mListener.requestError(code, msg);
            }
        } else {
            throwable.printStackTrace();
            // The fallback message carries both getMessage and toString of the throwable, so a
            // null message still shows the exception type.
            mListener.requestError(ExceptionEngine.UN_KNOWN_ERROR, "网络请求失败，请稍后再试--" + throwable.getMessage() + "。throwable=" + throwable.toString());
        }
    }
}
