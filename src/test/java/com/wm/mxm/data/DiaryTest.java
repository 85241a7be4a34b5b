/*
 * Exercises the perceiving diary screens opened from Mine against the server. It covers the list
 * and its count, swipe to delete, opening a diary into its details, creating and re-saving a new
 * diary, editing an existing one, and a save that fails because the diary was deleted meanwhile.
 * open seeds diaries through the API before launching. Each screen is then compared with what
 * diaries() reads back from the server.
 */
package com.wm.mxm.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.appfragment.base.BaseServiceConstant;
import com.base.appfragment.utils.DateUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.wm.mxm.R;
import com.wm.mxm.mine.MineActivity;
import com.wm.mxm.mine.perceivingdiary.PerceivingDiaryListActivity;
import com.wm.mxm.mine.perceivingdiary.perceivingdiarydetails.PerceivingDiaryDetailsActivity;

import org.junit.Test;

import stub.host.Device;

/** Job 22: the perceiving diary from Mine: list with count, delete, open, new, edit, save. */
public class DiaryTest extends DataTest {

    private void open(String phone, String... matters) {
        signIn(phone);
        for (String matter : matters) {
            // Each seeded diary has its matter plus one feeling each in response and maked; later
            // checks expect these as checked boxes.
            as("POST", "perceivingdiary", "{\"type\":\"default\",\"content\":{\"matter\":\"" + matter
                    + "\",\"response\":[\"焦虑\"],\"maked\":[\"平静\"]}}");
        }
        device.launch(MineActivity.class);
        device.tap("tv_perceiving_diary");
        // Loading is gone and the count text is shown, so the list has been filled.
        device.runUntil(() -> !shows("loading_text") && text("tv_count").endsWith("个觉察日记"));
    }

    private static JsonArray diaries() {
        return call("GET", "perceivingdiary", null, BaseServiceConstant.token).getAsJsonArray("responseData");
    }

    /** Opens the first row: the diary is fetched and handed on to the details screen. */
    private PerceivingDiaryDetailsActivity openFirst() {
        device.tap("slide_layout");
        device.runUntil(() -> device.current() instanceof PerceivingDiaryDetailsActivity && !shows("loading_text"));
        return (PerceivingDiaryDetailsActivity) device.current();
    }

    private void save() {
        // The done action appears only once there is a change; the open test checks that it is
        // absent before any edit.
        device.runUntil(() -> shows("完成"));
        device.tap("完成");
        device.runUntil(() -> !shows("loading_text"));
    }

    @Test
    public void listShowsTheCountAndEachDiary() {
        open("13900000301", "孩子不肯睡觉", "早上起床磨蹭");
        assertEquals("2个觉察日记", text("tv_count"));
        RecyclerView list = (RecyclerView) device.find("rv_list");
        for (int i = 0; i < 2; i++) { // newest first: date, then summary
            // The row shows the server's createTime formatted by DateUtils, then four spaces, then
            // the summary.
            String time = DateUtils.getRuleDate1(diaries().get(i).getAsJsonObject().get("createTime").getAsString());
            TextView row = list.getChildAt(i).findViewById(R.id.content);
            assertEquals(time + "    " + (i == 0 ? "早上起床磨蹭" : "孩子不肯睡觉"), row.getText().toString());
        }
    }

    @Test
    public void swipeShowsDeleteThatRemovesTheDiary() {
        open("13900000302", "孩子不肯睡觉", "早上起床磨蹭");
        // The swipe reveals the row's delete action; the confirm dialog guards it.
        device.swipe("slide_layout");
        device.tap("删除");
        device.tap("确定");
        device.runUntil(() -> shows("1个觉察日记"));
        assertEquals("操作成功", Device.toast());
        // The list is newest first, so the second seeded diary is the one deleted.
        assertEquals("孩子不肯睡觉", diaries().get(0).getAsJsonObject().get("summary").getAsString());
        assertEquals("孩子不肯睡觉", openFirst().perceivingDiaryItemBean.getSummary()); // the reused row slid shut
    }

    @Test
    public void openHandsTheDiaryToTheDetails() {
        open("13900000303", "孩子不肯睡觉");
        PerceivingDiaryDetailsActivity details = openFirst();
        assertEquals(diaries().get(0).getAsJsonObject().get("id").getAsString(), details.perceivingDiaryItemBean.getId());
        assertEquals("孩子不肯睡觉", text("et_matter"));
        // The seeded feelings show as checked and others as unchecked; nothing is edited yet, so
        // no done action shows.
        assertTrue(((CompoundButton) device.find("焦虑")).isChecked() && ((CompoundButton) device.find("平静")).isChecked());
        assertTrue(!((CompoundButton) device.find("愤怒")).isChecked() && !shows("完成"));
    }

    @Test
    public void newDiaryIsSavedAndListed() {
        open("13900000304");
        device.tap("btn_add");
        device.type("et_matter", "孩子摔了杯子");
        device.tap("愤怒");
        save();
        assertEquals("保存成功", Device.toast());
        // Done goes away after a successful save.
        assertTrue(!shows("完成"));
        JsonObject content = diaries().get(0).getAsJsonObject().getAsJsonObject("content");
        assertEquals("孩子摔了杯子", content.get("matter").getAsString());
        assertEquals("[\"愤怒\"]", content.get("response").toString());
        device.type("et_behavior", "收拾了碎片"); // edited again: the same diary is saved
        save();
        // Still one diary: the second save updated the new diary instead of posting another.
        assertEquals(1, diaries().size());
        assertEquals("收拾了碎片", diaries().get(0).getAsJsonObject().getAsJsonObject("content").get("behavior").getAsString());
        device.back();
        device.runUntil(() -> shows("1个觉察日记"));
        // Back returns to the list, which shows the new count.
        assertEquals(PerceivingDiaryListActivity.class, device.current().getClass());
    }

    @Test
    public void editedDiaryIsPutBack() {
        open("13900000305", "孩子不肯睡觉");
        openFirst();
        device.type("et_behavior", "陪他读了一本书");
        save();
        assertEquals("保存成功", Device.toast());
        JsonObject content = diaries().get(0).getAsJsonObject().getAsJsonObject("content");
        assertEquals("陪他读了一本书", content.get("behavior").getAsString());
        assertEquals("孩子不肯睡觉", content.get("matter").getAsString());
        assertEquals("[\"焦虑\"]", content.get("response").toString());
        assertEquals(1, diaries().size());
    }

    /** The diary went away meanwhile (another device): the server's message, and the edit stays unsaved. */
    @Test
    public void failedSaveKeepsTheEdit() {
        open("13900000306", "孩子不肯睡觉");
        PerceivingDiaryDetailsActivity details = openFirst();
        // The diary is deleted on the server behind the open screen, so the save hits a missing
        // diary.
        as("DELETE", "perceivingdiary/" + details.perceivingDiaryItemBean.getId(), null);
        device.type("et_behavior", "陪他读了一本书");
        save();
        // The toast carries the server's message.
        assertEquals("日记不存在", Device.toast());
        // A second of running lets any late result land; the done action must still be there
        // afterwards.
        device.run(1000);
        assertTrue(shows("完成"));
    }
}
