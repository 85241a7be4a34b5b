/*
 * Serves as the onErrorResumeNext handler: it replaces any upstream error with an ApiException
 * from ExceptionEngine, which is emitted again as an error.
 */
package com.base.appfragment.thirdcode.http.function;

import com.base.appfragment.thirdcode.http.exception.ExceptionEngine;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 错误异常转换
 * 异常处理函数
 * onErrorResumeNext 请求异常发生时进行捕获
 */
public class HttpResultFunction<T> implements Function<Throwable, Observable<T>> {

    @Override
    public Observable<T> apply(Throwable throwable) throws Exception {
        // The raw stack trace is printed before the exception is converted.
        throwable.printStackTrace();
        //ExceptionEngine为处理异常的驱动器
        return Observable.error(ExceptionEngine.handleException(throwable));
    }
}
