/*
 * Base for the Robolectric tests. Each test gets a fresh Device, looks up views by id name or by
 * text, and talks to the server directly through call. signIn runs the SMS login over HTTP, then
 * stores the token and user the way the app would. A test can therefore launch screens already
 * logged in, and can check what the server holds without going through any screen.
 */
package com.wm.mxm;

import android.widget.TextView;

import com.base.appfragment.base.BaseServiceConstant;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tp.common.base.bean.UserBean;
import com.tp.common.data.UserInfo;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stub.host.Device;

/** Runs the app on the host stand-in against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Device device;

    @Before
    public void startDevice() {
        device = new Device();
    }

    /** Whether the screen (or a dialog over it) shows a view with this id name or text. */
    protected boolean shows(String idOrText) {
        // device.find reports a miss by throwing AssertionError, so catching it turns a miss into
        // false instead of a failed test.
        try {
            device.find(idOrText);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    protected String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    /** Signs phone in through the server's API and stores the user as a finished login leaves it. */
    protected static UserBean signIn(String phone) {
        // The server issues a code only after this POST; smsCode then reads that code back from
        // the server.
        call("POST", "smsval", "{\"telnum\":\"" + phone + "\",\"realm\":\"auth/tel\"}", null);
        String code = Device.server().smsCode(phone);
        String token = call("PUT", "auth/tel/" + phone, "{\"code\":\"" + code + "\"}", null)
                .getAsJsonObject("responseData").get("token").getAsString();
        UserBean user = new Gson().fromJson(call("GET", "userprofile", null, token).get("responseData"), UserBean.class);
        // The token serves the app's requests and the user serves its screens, just as a finished
        // login leaves them.
        BaseServiceConstant.token = token;
        UserInfo.updateLoginBean(Device.app(), user);
        return user;
    }

    protected static JsonObject call(String method, String path, String json, String token) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(Device.server().baseUrl() + path).openConnection();
            http.setRequestMethod(method);
            if (token != null) {
                http.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (json != null) {
                // setDoOutput has to be set before getOutputStream is called, or the body cannot
                // be sent.
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = http.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // An error status makes getInputStream throw, which comes out as IllegalStateException
            // and fails the test.
            try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(in, JsonObject.class);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
