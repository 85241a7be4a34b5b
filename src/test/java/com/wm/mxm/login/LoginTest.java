/*
 * Exercises the launcher, guide and login screens end to end against the stub server and device.
 * startApp marks the app as used before and runs the splash for 1200 ms, and openLogin also
 * asserts that login is shown. press refuses to tap a disabled button. okOnTheTokenDialogLogsOut
 * checks the session dialog over the conversation and the logout it causes. The countdown flag on
 * LoginActivity's companion is static, so it is reset around every test. The BaseServiceConstant
 * fields some tests replace are static too.
 */
package com.wm.mxm.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.base.appfragment.base.BaseServiceConstant;
import com.base.appfragment.utils.SharedPreferencesUtils;
import com.sun.net.httpserver.HttpServer;
import com.tp.common.base.bean.UserBean;
import com.tp.common.data.UserInfo;
import com.wm.mxm.AppTest;
import com.wm.mxm.chat.ConversationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import stub.host.Device;

/** Jobs 2-7: guide, privacy, SMS code, phone and WeChat sign-in, session expiry; then their error branches. */
public class LoginTest extends AppTest {
    /** Each test is a new start of the app: no countdown left from another one. */
    @Before
    @After
    public void noCountdown() {
        LoginActivity.Companion.setTimer(false);
    }

    @Test
    public void guideShowsFourPagesThenStartOpensLogin() {
        device.launch(SplashActivity.class);
        // 1200 ms covers the launcher's wait before it moves on.
        device.run(1200);
        assertEquals(GuideActivity.class, device.current().getClass());
        // ll_container holds one child per guide page.
        assertEquals(4, ((ViewGroup) device.current().findViewById(com.wm.mxm.R.id.ll_container)).getChildCount());
        // On pages 1 to 3 the start button stays hidden and a swipe moves on, so the loop leaves
        // the test on page 4.
        for (int page = 1; page < 4; page++) {
            assertFalse(device.current().findViewById(com.wm.mxm.R.id.start_btn).isShown());
            device.swipe("vp_guide");
        }
        device.tap("start_btn");
        assertEquals(LoginActivity.class, device.current().getClass());
    }

    @Test
    public void privacyBoxGatesActionsAndTheLinkShowsThePolicy() throws Exception {
        String phone = "13900000010";
        openLogin();
        device.type("register_et_account", phone);
        // Without the privacy box ticked, the tap must not reach the server: no SMS code is stored
        // for the phone.
        press("btn_getcode");
        assertEquals("请先阅读并勾选同意《隐私政策》", Device.toast());
        assertNull(Device.server().smsCode(phone));
        device.tap("tv_reg_wechat");
        assertEquals("请先阅读并勾选同意《隐私政策》", Device.toast());

        device.tap("btn_privacy");
        // The dialog text must equal the bundled asset decoded as UTF-8.
        try (InputStream in = Device.app().getAssets().open("privacy.txt")) {
            String policy = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertEquals(policy, text("tv_content"));
        }
    }

    @Test
    public void getCodeSendsItAndCountsDownOnTheButton() {
        String phone = "13900000011";
        openLogin();
        device.tap("chk_privacy");
        device.type("register_et_account", phone);
        press("btn_getcode");
        device.runUntil(() -> "验证码发送成功".equals(Device.toast()));
        assertNotNull(Device.server().smsCode(phone));
        // Right after sending, the button shows a count from 50 to 59 seconds.
        assertTrue(text("btn_getcode").matches("5\\d 秒"));
        assertFalse(device.find("btn_getcode").isEnabled());
        assertTrue(device.find("tv_hint_send").isShown());

        // A full minute lets the countdown end, which re-enables the button and hides the hint.
        device.run(60_000);
        assertEquals("重新发送", text("btn_getcode"));
        assertTrue(device.find("btn_getcode").isEnabled());
        assertFalse(device.current().findViewById(com.wm.mxm.R.id.tv_hint_send).isShown());
    }

    @Test
    public void rightCodeSignsInAndOpensTheConversation() {
        String phone = "13900000012";
        openLogin();
        device.tap("chk_privacy");
        device.type("register_et_account", phone);
        press("btn_getcode");
        device.runUntil(() -> "验证码发送成功".equals(Device.toast()));
        // The code is read from the stub server, since no SMS arrives.
        device.type("register_et_code", Device.server().smsCode(phone));
        press("btn_login");
        device.runUntil(() -> device.current() instanceof ConversationActivity);
        UserBean user = UserInfo.getUserBean();
        assertEquals(phone, user.getTelnum());
        // The stored user's token and the global request token must be the same value.
        assertEquals(BaseServiceConstant.token, user.getToken());
        assertNotNull(user.getToken());
    }

    @Test
    public void weChatAnswerSignsIn() {
        openLogin();
        device.tap("chk_privacy");
        device.tap("tv_reg_wechat");
        // The tap only toasts; device.wechat then supplies WeChat's answer.
        assertEquals("你的设备没有安装微信，请先下载微信", Device.toast());
        device.wechat("wx-code-1");
        device.runUntil(() -> device.current() instanceof ConversationActivity);
        assertNotNull(UserInfo.getUserBean().getToken());
        assertEquals(BaseServiceConstant.token, UserInfo.getUserBean().getToken());
    }

    @Test
    public void expiredSessionShowsTheTokenDialogAndOkLogsOut() {
        String phone = "13900000013";
        signIn(phone);
        startApp();
        // A stored message list shows the conversation has loaded, so the final check proves
        // logout cleared it.
        device.runUntil(() -> !SharedPreferencesUtils.getString(Device.app(), ConversationActivity.MESSAGE_LIST_KEY).isEmpty());
        // The session ends on the server: the token it gave is no longer accepted.
        UserBean user = UserInfo.getUserBean();
        // The token is replaced in the stored user and in the global constant, so the next start
        // sends a token the server rejects.
        user.setToken("expired-token");
        UserInfo.updateLoginBean(Device.app(), user);
        BaseServiceConstant.token = user.getToken();
        // Every open activity is finished, one step at a time, so the next start is a fresh
        // launch.
        while (device.current() != null) {
            device.current().finish();
            device.run(100);
        }
        startApp();
        okOnTheTokenDialogLogsOut("登录已过期，请重新登录");
        // Logging out also empties the stored message list.
        assertEquals("", SharedPreferencesUtils.getString(Device.app(), ConversationActivity.MESSAGE_LIST_KEY));
    }

    @Test
    public void loginFieldsAreCheckedBeforeTheServerIsAsked() {
        String phone = "13900000014";
        openLogin();
        device.tap("chk_privacy");
        press("btn_login");
        assertEquals("请输入手机号码", Device.toast());
        // This number is refused by the app's own check, with its own toast, before any request.
        device.type("register_et_account", "12800000000");
        device.type("register_et_code", "1234");
        press("btn_login");
        assertEquals("手机号码错误，请重新输入", Device.toast());

        // A code is requested straight from the server so that one exists; the test then types a
        // different one.
        call("POST", "smsval", "{\"telnum\":\"" + phone + "\",\"realm\":\"auth/tel\"}", null);
        // Any code but the real one: 0000, or 1111 when the real code is 0000.
        String wrong = Device.server().smsCode(phone).equals("0000") ? "1111" : "0000";
        device.type("register_et_account", phone);
        device.type("register_et_code", wrong);
        press("btn_login");
        device.runUntil(() -> "验证码错误".equals(Device.toast()));
        assertEquals(LoginActivity.class, device.current().getClass());
    }

    @Test
    public void emptyCodeIsRefusedWhenTheBoxEnablesLogin() {
        String phone = "13900000015";
        openLogin();
        device.type("register_et_account", phone);
        // The box is ticked after the phone is typed; press then proves login is enabled while the
        // code is still empty.
        device.tap("chk_privacy");
        press("btn_login");
        assertEquals("请输入验证码", Device.toast());
    }

    /** A 401 whose body is no JSON (a proxy's page) still ends the session. */
    @Test
    public void unauthorizedWithoutJsonBodyStillShowsTheTokenDialog() throws Exception {
        String phone = "13900000016";
        signIn(phone);
        // Port 0 lets the system choose a free port; every path answers 401 with an HTML page.
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", ex -> {
            byte[] page = "<html><body>401 Authorization Required</body></html>".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html");
            ex.sendResponseHeaders(401, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        proxy.start();
        try {
            // The app's base address points at this local server; the finally block stops the
            // server whatever the outcome.
            BaseServiceConstant.BASE_MOBILE_API = "http://127.0.0.1:" + proxy.getAddress().getPort() + "/";
            startApp();
            // For this response the dialog title is the network-error text, not the expiry text.
            okOnTheTokenDialogLogsOut("网络错误");
        } finally {
            proxy.stop(0);
        }
    }

    private void okOnTheTokenDialogLogsOut(String title) {
        device.runUntil(() -> shows("alertTitle"));
        assertEquals(ConversationActivity.class, device.current().getClass());
        assertEquals(title, text("alertTitle"));
        device.tap("确定");
        device.runUntil(() -> device.current() instanceof LoginActivity);
        // Confirming clears both the stored user and the global token.
        assertNull(UserInfo.getUserBean());
        assertNull(BaseServiceConstant.token);
        // Half a second more confirms nothing navigates away from login afterwards.
        device.run(500);
        assertEquals(LoginActivity.class, device.current().getClass());
    }

    private void startApp() {
        // With isFirstUse false the guide is skipped, so the splash goes to login or the
        // conversation.
        SharedPreferencesUtils.setBoolean(Device.app(), "isFirstUse", false);
        device.launch(SplashActivity.class);
        device.run(1200);
    }

    private void openLogin() {
        startApp();
        assertEquals(LoginActivity.class, device.current().getClass());
    }

    /** A finger can only press an enabled button. */
    private void press(String id) {
        View button = device.find(id);
        assertTrue(id + " is disabled", button.isEnabled());
        device.tap(id);
    }
}
