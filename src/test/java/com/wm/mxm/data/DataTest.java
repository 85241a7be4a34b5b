package com.wm.mxm.data;

import com.base.appfragment.base.BaseServiceConstant;
import com.google.gson.JsonObject;
import com.wm.mxm.AppTest;

/** The data area's tests: what the server holds for the signed-in user, and what a screen shows. */
abstract class DataTest extends AppTest {

    /** The signed-in user's answer to a call of the server's API. */
    static JsonObject as(String method, String path, String json) {
        return call(method, path, json, BaseServiceConstant.token).getAsJsonObject("responseData");
    }

    /** Taps, then runs until the screen shows idOrText. */
    void tapUntil(String tap, String idOrText) {
        device.tap(tap);
        device.runUntil(() -> shows(idOrText));
    }
}
