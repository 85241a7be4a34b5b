/*
 * Opens the notice list from Mine, waits for the count of three and taps the first notice. It
 * checks that the web page receives that notice's url as startUrl. After Back, the first row's
 * unread marker must be gone while the second's stays, the server's unread count falls to 2, and
 * no toast appears.
 */
package com.wm.mxm.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.appfragment.base.BaseServiceConstant;
import com.tp.common.activity.WebViewActivity;
import com.wm.mxm.AppTest;
import com.wm.mxm.R;
import com.wm.mxm.chat.ConversationActivity;

import org.junit.Test;

import stub.host.Device;

/** Job 23: the notices listed with their count; a tap marks the notice read and opens its page. */
public class NotificationTest extends AppTest {

    @Test
    public void tapMarksReadAndOpensThePage() {
        signIn("13800000231");
        device.launch(ConversationActivity.class);
        device.tap("iv_function_list");
        device.tap("ll_notification");
        // The count label is the sign that the list has loaded.
        device.runUntil(() -> ((TextView) device.find("tv_count")).getText().toString().equals("3个公告"));
        device.tap("欢迎使用");
        assertEquals(WebViewActivity.class, device.current().getClass());
        device.find("欢迎使用");
        String url = call("GET", "notification", null, BaseServiceConstant.token).getAsJsonArray("responseData")
                .get(0).getAsJsonObject().get("url").getAsString();
        assertEquals(url, device.current().getIntent().getStringExtra("startUrl"));
        device.back();
        RecyclerView list = device.current().findViewById(R.id.rv_list);
        // Marking read is asynchronous, hence the wait; rows are read by position, so row 0 is the
        // tapped notice.
        device.runUntil(() -> list.getChildAt(0).findViewById(R.id.view_unread_point).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.view_unread_point).getVisibility());
        assertEquals(2, call("GET", "notification/unread_count", null, BaseServiceConstant.token).get("responseData").getAsInt());
        assertNull(Device.toast());
    }
}
