/*
 * Checks the conversation list in four ways. A full flow renders every row layout and shows again
 * from the cache when the server is down. Pulling down pages in older records until a toast says
 * all are loaded. Resuming picks up records answered elsewhere and updates the unread dot. Logging
 * out clears the cache for the next user.
 */
package com.wm.mxm.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.appfragment.base.BaseServiceConstant;
import com.wm.mxm.R;
import com.wm.mxm.chat.adapter.ConversationViewHolder;
import com.wm.mxm.login.LoginActivity;

import org.junit.Test;

import java.util.Set;
import java.util.TreeSet;

import stub.host.Device;

/** Jobs 9-11: the conversation loads (and starts from its cache), pages back, and picks up new records on resume. */
public class ConversationTest extends ChatTest {

    /** Scrolls the row into view and gives its holder. */
    private ConversationViewHolder row(int position) {
        RecyclerView list = device.current().findViewById(R.id.rv_list);
        list.scrollToPosition(position);
        // Running 50 ms lets the scroll lay out; findViewHolderForAdapterPosition gives null for a
        // row that is not bound.
        device.run(50);
        return (ConversationViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void loadShowsEachRowTypeAndTheCacheOnTheNextStart() {
        // All 12 steps are answered, so every record type in the flow is present.
        signInAt("13800000901", 12);
        open();
        waitFor("祝你和孩子今天愉快！");
        Set<String> layouts = new TreeSet<>();
        for (int i = 0; i < rows().size(); i++) {
            layouts.add(row(i).getBinding().getClass().getSimpleName());
        }
        // TreeSet sorts the binding class names, so this comparison does not depend on row order.
        assertEquals("[TpItemBulletinBindingImpl, TpItemLeftImgBubbleBindingImpl, TpItemLeftTxtBubbleBindingImpl, "
                + "TpItemLeftVideoBubbleBindingImpl, TpItemLeftVoiceBubbleBindingImpl, TpItemRightTxtBubbleBindingImpl, "
                + "TpItemTimeBindingImpl, TpItemUnSupportBindingImpl]", layouts.toString());
        // Markdown is rendered; answers show the text the user chose; the last form ("none") shows no panel.
        int summary = texts().indexOf(texts().stream().filter(t -> t != null && t.startsWith("谢谢你")).findFirst().get());
        // The summary's text view holds rendered Markdown: the "- " list marker is gone but the
        // label and value remain.
        String shown = ((TextView) row(summary).itemView.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(shown, shown.contains("年龄：30") && !shown.contains("- 年龄"));
        assertTrue(texts().contains("哭闹发脾气、睡得太晚"));
        assertEquals(View.GONE, device.current().findViewById(R.id.cl_bottom).getVisibility());

        // Row count before the restart; the reopened screen must match it while the server is
        // down.
        int count = rows().size();
        device.current().finish();
        device.run(100);
        Device.server().down = true;
        open();
        // The server is down, so these rows can only come from the cache.
        assertEquals(count, rows().size());
        assertTrue(texts().contains("祝你和孩子今天愉快！"));
    }

    @Test
    public void pullDownInsertsOlderRecordsUntilAllAreLoaded() {
        // With 11 steps answered, the first page stops short of the earliest answers, so the name
        // answer is missing until older records are pulled.
        signInAt("13800000902", 11);
        open();
        waitFor("点右上角的菜单，去「我的」里看看冥想和专家，回来后我们继续。");
        assertFalse(texts().contains("小明"));
        int count = rows().size();
        device.pull("ptr_frame");
        waitFor("小明");
        // Older records are inserted above the ones already shown, which puts the welcome message
        // near the top.
        assertEquals("欢迎！对话由服务器按流程一步步推进，你的回答只保存在这台机器上。", rows().get(1).getContent());
        assertTrue(rows().size() > count);
        device.pull("ptr_frame");
        // A second pull finds nothing older and ends with the all-loaded toast.
        device.runUntil(() -> "会话记录已全部加载完毕".equals(Device.toast()));
    }

    @Test
    public void resumeAppendsNewRecordsWithTheirDelaysAndFollowsTheUnreadCount() {
        // With two steps answered, the flow is at the tel question and its skip button.
        signInAt("13800000903", 2);
        open();
        device.runUntil(() -> shows("btn_skip"));
        assertEquals(View.VISIBLE, device.find("view_unread_point").getVisibility());
        device.tap("iv_function_list");
        // Meanwhile the user skips the question and reads the notices on another device.
        answerElsewhere("{\"value\":\"skip\",\"trigger\":\"skip\"}");
        // Every notification is marked read on the server, so the unread dot must be gone after
        // the resume.
        call("GET", "notification", null, BaseServiceConstant.token).getAsJsonArray("responseData").forEach(n -> call("POST",
                "notification/" + n.getAsJsonObject().get("id").getAsString() + "/set_read_mark", "{}", BaseServiceConstant.token));
        device.back();
        // The image record shows first. Its question follows after a delay, which the assertFalse
        // below checks.
        device.runUntil(() -> "image".equals(last().getType()));
        assertFalse(texts().contains("这是我们的全家福插画。孩子是哪天出生的？"));
        waitFor("这是我们的全家福插画。孩子是哪天出生的？");
        device.runUntil(() -> shows("tv_select_date"));
        assertEquals(View.GONE, device.current().findViewById(R.id.view_unread_point).getVisibility());
    }

    @Test
    public void logoutDropsTheCacheSoTheNextUserSeesTheirOwnConversation() {
        signInAt("13800000904", 1);
        open();
        waitFor("小明");
        device.tap("iv_function_list");
        device.tap("tv_setting");
        device.tap("btn_login_out");
        device.tap("确定");
        // Confirming logout lands on the login screen.
        assertEquals(LoginActivity.class, device.current().getClass());
        signIn("13800000905");
        open();
        // The second user starts at the name input, and the first user's answer is absent, so
        // nothing was shown from the old cache.
        device.runUntil(() -> shows("edt_input"));
        assertFalse(texts().contains("小明"));
    }
}
