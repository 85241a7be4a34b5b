/*
 * Before each test, signs one phone in and opens the Mine screen from the conversation's function
 * button. dot reads the unread marker's visibility on whatever screen is current, so it only means
 * something on Mine. The tests check that the marker turns visible and that each link opens its
 * screen with Back returning to Mine. They also check that the marker hides once every notice is
 * marked read on the server.
 */
package com.wm.mxm.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.base.appfragment.base.BaseServiceConstant;
import com.google.gson.JsonElement;
import com.wm.mxm.AppTest;
import com.wm.mxm.R;
import com.wm.mxm.chat.ConversationActivity;
import com.wm.mxm.mine.help.SpeciListActivity;
import com.wm.mxm.mine.meditation.MeditationMainActivity;
import com.wm.mxm.mine.notification.NotificationListActivity;
import com.wm.mxm.mine.perceivingdiary.PerceivingDiaryListActivity;
import com.wm.mxm.mine.setting.SettingActivity;
import com.wm.mxm.mine.userdata.UserDataActivity;

import org.junit.Before;
import org.junit.Test;

/** Jobs 18 and 19: the conversation's Mine button opens the Mine screen; its links and unread dot. */
public class MineTest extends AppTest {

    @Before
    public void openMine() {
        signIn("13800000181");
        device.launch(ConversationActivity.class);
        device.tap("iv_function_list");
    }

    private int dot() {
        // Reads the current activity, so the caller must be on Mine.
        return device.current().findViewById(R.id.view_unread_point).getVisibility();
    }

    @Test
    public void mineButtonOpensMineWithUnreadDot() {
        assertEquals(MineActivity.class, device.current().getClass());
        device.runUntil(() -> dot() == View.VISIBLE);
    }

    @Test
    public void linksOpenTheirScreensWithMineOnTheirBackView() {
        // Each pair is a view id to tap and the activity class it must open.
        Object[][] links = {{"ll_notification", NotificationListActivity.class}, {"tv_perceiving_diary", PerceivingDiaryListActivity.class},
                {"tv_meditation", MeditationMainActivity.class}, {"tv_speci_list", SpeciListActivity.class}};
        for (Object[] link : links) {
            device.tap((String) link[0]);
            assertEquals(link[1], device.current().getClass());
            device.runUntil(() -> shows("我的")); // once its loading dialog is gone
            device.back();
            assertEquals(MineActivity.class, device.current().getClass());
        }
        // Settings is checked last, because user data opens from inside Settings.
        device.tap("tv_setting");
        assertEquals(SettingActivity.class, device.current().getClass());
        device.tap("tv_user_data");
        assertEquals(UserDataActivity.class, device.current().getClass());
    }

    @Test
    public void unreadDotHidesOnceEveryNoticeIsRead() {
        device.runUntil(() -> dot() == View.VISIBLE);
        device.tap("ll_notification");
        // Every notice is marked read on the server while the list is open, so the dot must be
        // refreshed on returning to Mine.
        for (JsonElement n : call("GET", "notification", null, BaseServiceConstant.token).getAsJsonArray("responseData")) {
            call("POST", "notification/" + n.getAsJsonObject().get("id").getAsString() + "/set_read_mark", "{\"value\":true}",
                    BaseServiceConstant.token);
        }
        device.back();
        // The marker must be GONE, not merely INVISIBLE.
        device.runUntil(() -> dot() == View.GONE);
    }
}
