package com.base.appfragment.thirdcode.http.retrofit;

import io.reactivex.disposables.Disposable;

/**
 * 请求管理
 */

public interface RxActionManager<T> {

    /**
     * 添加请求
     */
    void add(T tag, Disposable disposable);

    /**
     * 移除请求
     */
    void remove(T tag);

    /**
     * 取消请求
     */
    void cancel(T tag);


}
