/*
 * No-op RxJava subscribe Consumer. The Disposable it receives is not kept.
 */
package com.base.appfragment.thirdcode.http;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SubscribeConsumer implements Consumer<Disposable> {
    @Override
    public void accept(Disposable disposable) throws Exception {
    }
}
