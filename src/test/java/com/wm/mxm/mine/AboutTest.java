/*
 * Covers the About screen: the version label, the update button staying on About, the privacy page
 * in the web view and the contact link's mail intent. It also covers the hidden server-address
 * setting. The second test stores a new base address, restarts the application object, and checks
 * that the address is read back and used for a request.
 */
package com.wm.mxm.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.base.appfragment.base.BaseServiceConstant;
import com.base.appfragment.utils.SharedPreferencesUtils;
import com.tp.common.activity.WebViewActivity;
import com.wm.mxm.AppTest;
import com.wm.mxm.mine.notification.NotificationListActivity;
import com.wm.mxm.mine.setting.about.AboutActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stub.host.Device;

/** Job 27: About's version, update check, privacy page and mail; job 8: the server address it stores. */
public class AboutTest extends AppTest {

    @Test
    public void aboutShowsVersionAndOpensUpdatePrivacyAndMail() {
        device.launch(AboutActivity.class);
        assertEquals("version 1.0.6", ((TextView) device.find("tv_version_name")).getText().toString());
        device.tap("btn_update");
        // The update tap must not leave About.
        assertEquals(AboutActivity.class, device.current().getClass());
        device.tap("tv_privacy");
        assertEquals(WebViewActivity.class, device.current().getClass());
        device.find("用户协议及隐私条款");
        device.back();
        // The mail intent is read from the activities the application shadow recorded as started.
        device.find("tv_contact").performClick();
        Intent mail = shadowOf(Device.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
    }

    @Test
    public void nineTapsOnTheLogoStoreTheServerAddressTheNextStartUses() {
        signIn("13800000081");
        device.launch(AboutActivity.class);
        // Eight taps must open no dialog; the ninth does.
        for (int i = 0; i < 8; i++) {
            device.tap("tv_logo");
        }
        assertNull(ShadowDialog.getLatestDialog());
        device.tap("tv_logo");
        // An ftp address is refused with a toast, and the same field takes the next entry.
        device.type("edit", "ftp://127.0.0.1/");
        device.tap("确定");
        assertEquals("请按规范输入", Device.toast());
        // The stub server's address with localhost as its host, still reaching the same server.
        String address = Device.server().baseUrl().replace("127.0.0.1", "localhost");
        device.type("edit", address);
        device.tap("确定");
        assertEquals("设置成功", Device.toast());
        assertEquals(address, SharedPreferencesUtils.getString(Device.app(), BaseServiceConstant.BASE_MOBILE_API_KEY));

        // The constant is overwritten first, so only onCreate reading the stored key can bring the
        // address back.
        BaseServiceConstant.BASE_MOBILE_API = "http://localhost/";
        Device.app().onTerminate();
        Device.app().onCreate();
        assertEquals(address, BaseServiceConstant.BASE_MOBILE_API);
        device.launch(NotificationListActivity.class);
        // Loading the notices through the restored address shows it reaches the server.
        device.runUntil(() -> device.screen().contains("3个公告"));
    }
}
