/*
 * Drives the account screens: the binding list reached through the conversation menu and Settings,
 * deleting all server data, and binding or unbinding a phone. sendCode types a phone, requests a
 * code and waits for the sent notice; tests then read the real code from the stub server. Deletion
 * is first tried twice against a port with no stub server, then against the real one. This lets
 * the test check that a failure keeps the user signed in and shows only its own toast.
 */
package com.wm.mxm.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.base.appfragment.base.BaseServiceConstant;
import com.tp.common.data.UserInfo;
import com.wm.mxm.AppTest;
import com.wm.mxm.chat.ConversationActivity;
import com.wm.mxm.login.LoginActivity;
import com.wm.mxm.mine.setting.account.AccountBindListActivity;
import com.wm.mxm.mine.setting.account.telbind.TelBindingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.host.Device;

/** Jobs 25 and 26: the account bindings, deleting all server data, binding and unbinding a phone. */
public class AccountTest extends AppTest {

    private void sendCode(String phone) {
        device.type("register_et_account", phone);
        device.tap("btn_getcode");
        device.runUntil(() -> device.screen().contains("验证码已发送"));
    }

    @Test
    public void bindingListThenDeleteAllServerDataLogsOutOnlyOnceDeleted() {
        signIn("13800000251");
        // The token is kept so the server can be asked with it after logout.
        String token = BaseServiceConstant.token;
        device.launch(ConversationActivity.class);
        device.tap("iv_function_list");
        device.tap("设置");
        device.tap("btn_account_setting");
        device.runUntil(() -> text("tel").equals("13800000251"));
        assertEquals("已绑定", text("tel_tips"));
        assertEquals("未绑定", text("wx_tips"));
        // Requests go to a local port the stub server is not on, so the delete fails.
        BaseServiceConstant.BASE_MOBILE_API = "http://127.0.0.1:9/";
        device.tap("btnDropUserData");
        device.tap("确定");
        device.runUntil(() -> Device.toast() != null);
        // A failed delete leaves the user on the binding list.
        assertEquals(AccountBindListActivity.class, device.current().getClass());
        int toasts = ShadowToast.shownToastCount();
        device.tap("btnDropUserData"); // once more: only this try's failure is shown
        device.tap("确定");
        device.runUntil(() -> !shows("loading_text"));
        // Exactly one more toast after the second failure: earlier failures are not shown again.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // Back on the real server, the delete succeeds and ends at login.
        BaseServiceConstant.BASE_MOBILE_API = Device.server().baseUrl();
        device.tap("btnDropUserData");
        device.tap("确定");
        device.runUntil(() -> device.current() instanceof LoginActivity);
        // Asking with the old token must now throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> call("GET", "userprofile", null, token));
    }

    @Test
    public void bindAnotherPhoneUpdatesTheUser() {
        signIn("13800000261");
        device.launch(TelBindingActivity.class);
        sendCode("13900000261");
        device.type("register_et_code", Device.server().smsCode("13900000261"));
        device.tap("btn_bind");
        device.runUntil(() -> device.current() instanceof ConversationActivity);
        assertEquals("13900000261", UserInfo.getUserBean().getTelnum());
        device.launch(AccountBindListActivity.class);
        device.runUntil(() -> text("tel").equals("13900000261"));
    }

    @Test
    public void unbindWithWrongCodeShowsTheServerMessageThenUnbindLeavesNoBinding() {
        signIn("13800000262");
        device.launch(TelBindingActivity.class);
        sendCode("13800000262");
        String code = Device.server().smsCode("13800000262");
        // A code other than the real one: 1111 only when the real code is 0000.
        device.type("register_et_code", code.equals("0000") ? "1111" : "0000");
        device.tap("btn_unbind");
        device.runUntil(() -> device.screen().contains("验证码错误"));
        // The error is dismissed and the same screen is used again with the real code.
        device.tap("确定");
        device.type("register_et_code", code);
        device.tap("btn_unbind");
        device.runUntil(() -> device.current() instanceof ConversationActivity);
        device.launch(AccountBindListActivity.class);
        // Waits until the screen text shows the phone as unbound.
        device.runUntil(() -> device.screen().contains("tel_tips=未绑定"));
        assertEquals("", text("tel"));
        assertEquals("未绑定", text("wx_tips"));
    }
}
