package com.wm.mxm.chat;

import androidx.recyclerview.widget.RecyclerView;

import com.base.appfragment.base.BaseServiceConstant;
import com.wm.mxm.AppTest;
import com.wm.mxm.chat.adapter.ConversationAdapter;
import com.wm.mxm.chat.bean.ConversationItemBean;

import org.junit.After;

import java.util.ArrayList;
import java.util.List;

import stub.host.Device;

/** Conversation tests: a signed-in user, answers given from another device, and the rows the screen shows. */
public abstract class ChatTest extends AppTest {
    /** Answers to flow.json's steps in order: name, age, tel, birthday, month, bedtime, gender, worries, video, relax, visit, summary. */
    private static final String[] ANSWERS = {"{'value':'小明'}", "{'value':'30'}", "{'value':'13912345678'}",
            "{'value':'2020-01-02'}", "{'value':'2026-01'}", "{'value':'21:00'}", "{'value':'boy','text':'男孩'}",
            "{'value':[1,3],'text':'哭闹发脾气、睡得太晚'}", "{'value':'以后再说','trigger':'skip'}",
            "{'value':'better','text':'感觉好多了'}", "{'value':'operation'}", "{'value':'end','text':'就到这里'}"};

    /** Signs in and answers the first steps of the flow through the server's API. */
    protected void signInAt(String phone, int answered) {
        signIn(phone);
        for (int i = 0; i < answered; i++) {
            answerElsewhere(ANSWERS[i].replace('\'', '"'));
        }
    }

    /** Answers the user's newest record through the server's API, as another device would. */
    protected static void answerElsewhere(String json) {
        String token = BaseServiceConstant.token;
        String id = call("GET", "chatflow/default?pageSize=1", null, token).getAsJsonArray("responseData")
                .get(0).getAsJsonObject().get("id").getAsString();
        call("PUT", "chatflow/default/" + id, json, token);
    }

    protected void open() {
        device.launch(ConversationActivity.class);
    }

    @After
    public void serverUp() {
        Device.server().down = false;
    }

    protected List<ConversationItemBean> rows() {
        return ((ConversationAdapter) ((RecyclerView) device.current().findViewById(com.wm.mxm.R.id.rv_list)).getAdapter()).getDataList();
    }

    protected List<String> texts() {
        List<String> out = new ArrayList<>();
        rows().forEach(r -> out.add(r.getContent()));
        return out;
    }

    protected ConversationItemBean last() {
        return rows().get(rows().size() - 1);
    }

    /** Runs the app until a row shows this text. */
    protected void waitFor(String text) {
        device.runUntil(() -> texts().contains(text));
    }
}
