/*
 * Drives the specialist screens reached from the Mine screen. open signs a phone in, taps the list
 * link and waits for the first specialist and no loading view. book goes on to the booking screen
 * and requests an SMS code for the bound phone. It reads that code from the stub server and types
 * either it or a different four-digit code. Each test uses its own phone, so codes and bookings
 * sent to the server stay apart between tests.
 */
package com.wm.mxm.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.wm.mxm.mine.MineActivity;
import com.wm.mxm.mine.help.SpeciBookingActivity;
import com.wm.mxm.mine.help.SpeciListActivity;

import org.junit.Test;

import stub.host.Device;

/** Job 29: specialists from Mine (ARouter): the list, and booking one with an SMS code. */
public class SpeciTest extends DataTest {
    private static final String PHONE_LIST = "13900000401", PHONE_BOOK = "13900000402", PHONE_WRONG = "13900000403";

    private void open(String phone) {
        signIn(phone);
        device.launch(MineActivity.class);
        device.tap("tv_speci_list");
        // The wait needs both the first specialist's name and the loading view gone, so the list
        // has loaded before any tap.
        device.runUntil(() -> shows("王静") && !shows("loading_text"));
    }

    /** Books the first specialist with this code (after the SMS code was sent to the bound phone). */
    private void book(String phone, boolean rightCode) {
        open(phone);
        tapUntil("btn_booking", "btnSend");
        device.runUntil(() -> shows(phone)); // the bound phone, from GET auth
        device.tap("btnSend");
        device.runUntil(() -> shows("lblDownCount"));
        String code = Device.server().smsCode(phone);
        // A wrong code is the real one plus one, wrapped to four digits: 0412 gives 0413 and 9999
        // gives 0000. %04d keeps leading zeros, so only the value differs.
        device.type("txtCode", rightCode ? code : String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        tapUntil("btnOk", "message");
    }

    @Test
    public void listShowsFieldsAndTags() {
        open(PHONE_LIST);
        assertEquals(SpeciListActivity.class, device.current().getClass());
        assertEquals("我的", text("back"));
        assertEquals("擅长方向：情绪管理、亲子沟通", text("fields"));
        ViewGroup tags = (ViewGroup) device.find("line_break_layout");
        assertEquals(2, tags.getChildCount());
        assertEquals("耐心", ((TextView) tags.getChildAt(1)).getText().toString());
        assertTrue(shows("擅长方向：学习习惯、时间管理、亲子沟通"));
    }

    @Test
    public void bookingWithTheSmsCodeShowsTheRemark() {
        book(PHONE_BOOK, true);
        assertTrue(text("message").startsWith("已为你预约王静（儿童心理咨询师）"));
        device.tap("确定");
        // After a successful booking, dismissing the result returns to the list.
        device.runUntil(() -> device.current() instanceof SpeciListActivity);
    }

    @Test
    public void wrongCodeShowsTheServerMessage() {
        book(PHONE_WRONG, false);
        assertEquals("验证码错误", text("message"));
        device.tap("确定");
        // After a refused code the booking screen stays open and the code field is emptied.
        assertEquals(SpeciBookingActivity.class, device.current().getClass());
        assertEquals("", text("txtCode"));
    }
}
