/*
 * Before each test, signs in and answers the first default chatflow step on the server with a
 * name. It then opens the conversation and waits for the reply before going to Settings. Clearing
 * messages must bring the conversation back to its first question and leave a single chatflow
 * entry on the server. Logging out must ask first, with cancel keeping the user signed in.
 */
package com.wm.mxm.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.base.appfragment.base.BaseServiceConstant;
import com.tp.common.data.UserInfo;
import com.wm.mxm.AppTest;
import com.wm.mxm.chat.ConversationActivity;
import com.wm.mxm.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;

import stub.host.Device;

/** Job 24: settings clear the conversation on the server and in the app, and log out after the confirm. */
public class SettingTest extends AppTest {

    @Before
    public void openSettings() {
        signIn("13800000241");
        // The first chatflow entry's id is needed to submit an answer to it.
        String id = call("GET", "chatflow/default", null, BaseServiceConstant.token).getAsJsonArray("responseData")
                .get(0).getAsJsonObject().get("id").getAsString();
        call("PUT", "chatflow/default/" + id, "{\"value\":\"小明\",\"text\":\"小明\",\"trigger\":\"submit\"}", BaseServiceConstant.token);
        device.launch(ConversationActivity.class);
        device.runUntil(() -> device.screen().contains("很高兴认识你"));
        device.tap("iv_function_list");
        device.tap("设置");
    }

    @Test
    public void clearMessagesEmptiesAndReloadsTheConversation() {
        device.tap("btn_clear_msg");
        device.tap("确定");
        device.runUntil(() -> "清除成功".equals(Device.toast()));
        // Two Backs: Settings to Mine, then Mine to the conversation.
        device.back();
        device.back();
        assertEquals(ConversationActivity.class, device.current().getClass());
        device.runUntil(() -> device.screen().contains("我该怎么称呼你") && !device.screen().contains("很高兴认识你"));
        // One entry left on the server shows the submitted answer was cleared too.
        assertEquals(1, call("GET", "chatflow/default", null, BaseServiceConstant.token).getAsJsonArray("responseData").size());
    }

    @Test
    public void logOutAfterTheConfirmOpensLogin() {
        device.tap("btn_login_out");
        device.tap("取消");
        assertTrue(UserInfo.getUserBean() != null);
        device.tap("btn_login_out");
        device.tap("确定");
        assertEquals(LoginActivity.class, device.current().getClass());
        assertNull(UserInfo.getUserBean());
        assertNull(BaseServiceConstant.token);
    }
}
