/*
 * Drives each answer panel of the conversation screen against the server. It covers text, number
 * and tel inputs with their length and range toasts; date, month and time pickers; single and
 * multiple selects with the limit of three and reset; skip and the "operation" form; and resending
 * a failed answer. signInAt first answers the earlier steps elsewhere, so each test opens at the
 * step it exercises. stored reads back what the server kept for that step.
 */
package com.wm.mxm.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;

import com.base.appfragment.base.BaseServiceConstant;
import com.wm.mxm.R;

import org.junit.Test;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import stub.host.Device;

/** Jobs 12-15: each form type answered through its panel, with its checks, skip, reset, "operation" and retry. */
public class AnswerTest extends ChatTest {

    private void answer(String text) {
        device.type("edt_input", text);
        device.tap("btn_submit");
    }

    /**
     * A refused answer is recognised by its toast alone, which names the check that failed.
     */
    private void refused(String text, String toast) {
        answer(text);
        assertEquals(toast, Device.toast());
    }

    /** The picker dialog's columns. */
    private static List<NumberPicker> pickers(View view, List<NumberPicker> out) {
        // Walks the view tree depth first, so the columns come in layout order, such as year,
        // month and day for the date dialog.
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pickers(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private List<NumberPicker> pick(String field) {
        device.tap(field);
        return pickers(device.root(), new ArrayList<>());
    }

    /** The user's answer to the step shown by this question, as the server stored it. */
    private static String stored(String question) {
        // Only the 20 newest records are read. The first record whose JSON contains the question
        // text wins, so the question must be among those 20.
        for (var r : call("GET", "chatflow/default?pageSize=20", null, BaseServiceConstant.token).getAsJsonArray("responseData")) {
            if (r.toString().contains(question)) {
                return r.getAsJsonObject().getAsJsonObject("input").get("value").getAsString();
            }
        }
        // Gives null when no record among those 20 mentions the question.
        return null;
    }

    @Test
    public void textNumberAndTelAnswersAreCheckedThenSent() {
        // With zero steps answered, the flow opens at the name question.
        signInAt("13800001201", 0);
        open();
        device.runUntil(() -> shows("edt_input"));
        // The empty check runs on submit, before anything is sent.
        refused("", "输入内容不少于1个字");
        answer("小明");
        assertTrue(texts().contains("小明"));
        waitFor("小明，很高兴认识你！你今年多大了？");
        device.runUntil(() -> shows("edt_input"));
        refused("", "请输入内容");
        // Age is range-checked from 18 to 80: 5 falls below and 95 above, and each gets its own
        // toast.
        refused("5", "输入值至少为18");
        refused("95", "输入值至大为80");
        answer("30");
        waitFor("方便的话留个联系电话，专家回访时会用到（也可以跳过）。");
        device.runUntil(() -> shows("edt_input"));
        // The tel field needs 11 characters, and "139" has only 3.
        refused("139", "输入内容不少于11个字");
        answer("13912345678");
        assertFalse(shows("btn_skip")); // the sent form's panel goes; the next form's comes after its question
        waitFor("这是我们的全家福插画。孩子是哪天出生的？");
        // The server keeps each answer in the form it was typed.
        assertEquals("13912345678", stored("留个联系电话"));
        assertEquals("30", stored("你今年多大了"));
    }

    @Test
    public void dateMonthAndTimeAnswersArePicked() {
        // With three steps answered, the flow sits at the birthday question.
        signInAt("13800001301", 3);
        open();
        device.runUntil(() -> shows("tv_select_date"));
        device.tap("btn_submit");
        assertEquals("请先选择日期", Device.toast());
        List<NumberPicker> date = pick("tv_select_date");
        // The columns are year, month and day, so confirming shows 2020-01-02.
        date.get(0).setValue(2020);
        date.get(1).setValue(1);
        date.get(2).setValue(2);
        device.tap("确定");
        assertTrue(shows("请选择日期：2020-01-02"));
        device.tap("btn_submit");
        waitFor("你是从哪个月开始留意孩子的情绪变化的？");
        device.runUntil(() -> shows("tv_select_month"));
        List<NumberPicker> month = pick("tv_select_month");
        // The month picker opens at the current month and its year column is left alone, so the
        // answer is March of this year.
        assertEquals(YearMonth.now().getMonthValue(), month.get(1).getValue());
        month.get(1).setValue(3);
        device.tap("确定");
        assertTrue(shows("请选择月份：" + YearMonth.now().getYear() + "-03"));
        device.tap("btn_submit");
        waitFor("先听一小段提示音。孩子通常几点上床睡觉？");
        device.runUntil(() -> shows("tv_select_time"));
        device.tap("btn_submit");
        assertEquals("请先选择时间", Device.toast());
        List<NumberPicker> time = pick("tv_select_time");
        // The time picker opens at hour 21; setting the minutes to 30 gives 21:30.
        assertEquals(21, time.get(0).getValue());
        time.get(1).setValue(30);
        device.tap("确定");
        assertTrue(shows("请选择时间：21:30"));
        device.tap("btn_submit");
        waitFor("孩子是男孩还是女孩？");
        assertTrue(texts().containsAll(List.of("2020-01-02", "21:30")));
        // A month answer is stored as year-month, using this year.
        assertEquals(YearMonth.now().getYear() + "-03", stored("哪个月开始"));
    }

    private boolean checked(String label) {
        return ((CheckBox) device.find(label)).isChecked();
    }

    @Test
    public void selectAnswersSingleOnTapAndMultipleWithinLimits() {
        // With six steps answered, the flow is at the gender select, which sends on tap with no
        // submit.
        signInAt("13800001401", 6);
        open();
        device.runUntil(() -> shows("女孩"));
        device.tap("女孩");
        waitFor("最近让你烦恼的事有哪些？（选 1 到 3 项）");
        assertTrue(texts().contains("女孩"));
        device.runUntil(() -> shows("沉迷手机"));
        device.tap("btn_submit");
        assertEquals("请选择内容", Device.toast());
        // The fourth tap goes past the limit of 3. It is refused with a toast and its box stays
        // unchecked.
        for (String label : List.of("哭闹发脾气", "不好好吃饭", "睡得太晚", "沉迷手机")) {
            device.tap(label);
        }
        assertEquals("最多只能选择3项", Device.toast());
        assertFalse(checked("沉迷手机"));
        // Reset clears every checked box.
        device.tap("btn_reset");
        assertFalse(checked("哭闹发脾气"));
        device.tap("哭闹发脾气");
        device.tap("睡得太晚");
        device.tap("btn_submit");
        assertFalse(shows("btn_reset"));
        waitFor("这段短片讲的是孩子发脾气时怎样陪伴。看完后你有什么想法？");
        // The chat row shows the chosen labels joined, while the server stores their option values
        // [1,3].
        assertTrue(texts().contains("哭闹发脾气、睡得太晚"));
        // A single choice is stored as its value, not as its label.
        assertEquals("girl", stored("男孩还是女孩"));
        assertEquals("[1,3]", stored("烦恼的事"));
    }

    @Test
    public void skipAndTheOperationFormMoveTheFlowOn() {
        // With eight steps answered, the flow is at the video question, which offers a skip.
        signInAt("13800001501", 8);
        open();
        device.runUntil(() -> shows("以后再说"));
        // Skip sends the skip label as the value, as the stored check at the end shows.
        device.tap("btn_skip");
        device.runUntil(() -> shows("感觉好多了"));
        device.tap("感觉好多了");
        device.tap("btn_submit");
        waitFor("点右上角的菜单，去「我的」里看看冥想和专家，回来后我们继续。");
        device.run(500); // the "operation" form is taken up 100 ms after its record shows
        // Opening the menu and returning answers the operation form; only after that does the
        // summary arrive.
        device.tap("iv_function_list");
        device.back();
        device.runUntil(() -> texts().stream().anyMatch(t -> t != null && t.startsWith("谢谢你")));
        assertEquals("以后再说", stored("看完后你有什么想法"));
        assertEquals("operation", stored("回来后我们继续"));
    }

    @Test
    public void aFailedAnswerShowsTheFailIconAndIsResentOnTap() {
        signInAt("13800001502", 0);
        open();
        device.runUntil(() -> shows("edt_input"));
        // With the server down the send fails: the row gets the fail icon and the maintenance
        // toast.
        Device.server().down = true;
        answer("小明");
        device.runUntil(() -> shows("fail"));
        assertEquals("服务器维护中，请稍后再试", Device.toast());
        Device.server().down = false;
        // Tapping the fail icon resends the same answer, which now reaches the server and moves
        // the flow on.
        device.tap("fail");
        waitFor("小明，很高兴认识你！你今年多大了？");
        assertFalse(shows("fail"));
        assertEquals("小明", stored("我该怎么称呼你"));
    }
}
