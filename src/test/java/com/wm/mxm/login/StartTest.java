/*
 * Checks where the launcher goes after its wait: the guide on first use, login once isFirstUse is
 * false and no user is stored, and the conversation when a signed-in user is stored. The steps of
 * 900 and 300 ms bracket the wait: the splash is still shown at 900 ms and has moved on by 1200
 * ms. The other two tests run the full 1200 ms at once.
 */
package com.wm.mxm.login;

import static org.junit.Assert.assertEquals;

import com.base.appfragment.utils.SharedPreferencesUtils;
import com.wm.mxm.AppTest;
import com.wm.mxm.chat.ConversationActivity;

import org.junit.Test;

import stub.host.Device;

/** Job 1: the launcher waits a second, then opens the guide, the login or the conversation. */
public class StartTest extends AppTest {

    @Test
    public void firstStartOpensTheGuide() {
        device.launch(SplashActivity.class);
        device.run(1200);
        assertEquals(GuideActivity.class, device.current().getClass());
    }

    @Test
    public void laterStartWithoutUserOpensLogin() {
        SharedPreferencesUtils.setBoolean(Device.app(), "isFirstUse", false);
        device.launch(SplashActivity.class);
        device.run(900);
        assertEquals(SplashActivity.class, device.current().getClass());
        device.run(300);
        assertEquals(LoginActivity.class, device.current().getClass());
    }

    @Test
    public void startWithStoredUserOpensConversation() {
        SharedPreferencesUtils.setBoolean(Device.app(), "isFirstUse", false);
        signIn("13800000001");
        device.launch(SplashActivity.class);
        device.run(1200);
        assertEquals(ConversationActivity.class, device.current().getClass());
    }
}
