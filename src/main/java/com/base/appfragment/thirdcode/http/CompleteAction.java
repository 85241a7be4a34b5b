/*
 * No-op RxJava completion Action, for subscriptions that must supply one.
 */
package com.base.appfragment.thirdcode.http;

import io.reactivex.functions.Action;

public class CompleteAction implements Action {

    @Override
    public void run() throws Exception {
    }
}
