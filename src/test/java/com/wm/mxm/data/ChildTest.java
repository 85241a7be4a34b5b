/*
 * Tests adding, editing and deleting children from the user data screen. Each change is checked
 * both in the screen's labels and in the children array the server returns in userprofile. open
 * posts any given children straight to the server, then reaches user data through Settings.
 */
package com.wm.mxm.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.wm.mxm.mine.setting.SettingActivity;
import com.wm.mxm.mine.userdata.UserDataActivity;
import com.wm.mxm.mine.userdata.child.ChildActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import stub.host.Device;

/** Job 21: children on the user data screen: add (ARouter), edit, delete, each answered by the server. */
public class ChildTest extends DataTest {

    private void open(String phone, String... children) {
        signIn(phone);
        for (String child : children) as("POST", "userprofile/child", child);
        device.launch(SettingActivity.class);
        device.tap("tv_user_data");
        // Waits for the save button with no loading view, which means the profile and its children
        // have arrived.
        device.runUntil(() -> shows("btn_save") && !shows("loading_text"));
    }

    private static JsonArray children() {
        return as("GET", "userprofile", null).getAsJsonArray("children");
    }

    @Test
    public void addNeedsBirthdayAndSex() {
        open("13900000201");
        device.tap("btn_add_child");
        assertEquals(ChildActivity.class, device.current().getClass());
        assertEquals("一孩", text("tv_child_num"));
        // Birthday is checked before sex, so with neither chosen the birthday toast shows.
        device.tap("btn_save");
        assertEquals("请选择孩子出生日期", Device.toast());
        device.tap("tv_birthday");
        // Confirming the date dialog untouched picks today, which the server check at the end
        // expects.
        device.tap("确定");
        device.tap("btn_save");
        assertEquals("请选择孩子性别", Device.toast());
        device.tap("sex2");
        // Saving returns to user data, where the new child's row shows its order and sex.
        tapUntil("btn_save", "一孩(女孩）");
        assertEquals(UserDataActivity.class, device.current().getClass());
        assertEquals("保存成功", Device.toast());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), children().get(0).getAsJsonObject().get("birthday").getAsString());
    }

    @Test
    public void editChangesTheTappedChild() {
        // Both children have sex 1 and the second is tapped, so only index 1 may change to 2.
        open("13900000202", "{\"birthday\":\"2018-03-04\",\"sex\":1}", "{\"birthday\":\"2020-07-08\",\"sex\":1}");
        device.tap("二孩(男孩）");
        assertEquals("删除", text("tv_title_right_tips"));
        assertEquals("2020-07-08", text("tv_birthday"));
        device.tap("sex2");
        tapUntil("btn_save", "二孩(女孩）");
        assertEquals(2, children().get(1).getAsJsonObject().get("sex").getAsInt());
        assertEquals(1, children().get(0).getAsJsonObject().get("sex").getAsInt());
    }

    @Test
    public void deleteAfterTheConfirm() {
        open("13900000203", "{\"birthday\":\"2018-03-04\",\"sex\":2}");
        device.tap("一孩(女孩）");
        // For an existing child the title's right text deletes, and a confirm dialog comes first.
        device.tap("tv_title_right_tips");
        device.tap("确定");
        device.runUntil(() -> device.current() instanceof UserDataActivity && !shows("一孩(女孩）"));
        assertEquals("删除成功", Device.toast());
        assertTrue(children().isEmpty());
    }
}
