/*
 * Shows a list of messages as a vertical ticker that slides to the next message every five
 * seconds. Two stacked panels take turns: each step fills the outgoing and the incoming panel,
 * then animates one up out of view while the other slides up into place. setList must be called
 * before startScroll. startScroll fills both panels with the first message and, when there is more
 * than one, posts the repeating runnable on a Handler; stopScroll removes it.
 */
package com.tp.common.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tp.common.R;
import com.tp.common.base.bean.MessageBean;

import java.util.List;

/**
 * desc   : 消息上下轮播控件
 */
public class ScrollLayoutView extends LinearLayout {

    /**
     * Flips on each step and picks which panel slides in: true brings panel 2 up, false brings
     * panel 1 up.
     */
    private boolean isShow = false;
    private int position = 0;//默认初始位置
    /**
     * Distance in pixels that each panel travels in its translationY animation.
     */
    private int offsetY = 200;
    /**
     * Guards startScroll so that repeated calls never queue the runnable twice.
     */
    private boolean hasPostRunnable = false;//是否有postRunnable


    private LinearLayout mBannerPanel1;
    private LinearLayout mBannerPanel2;
    private int endY1;
    private int startY1;
    private int endY2;
    private int startY2;

    private TextView msgTitle1;
    private TextView msgDesc1;
    private TextView msgTime1;

    private TextView msgTitle2;
    private TextView msgDesc2;
    private TextView msgTime2;

    private List<MessageBean> list;
    private Handler handler;
    private Runnable runnable;

    public ScrollLayoutView(Context context) {
        this(context, null);
    }

    public ScrollLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(context).inflate(R.layout.widget_scroll_layout, this);
        mBannerPanel1 = view.findViewById(R.id.ll_scroll_view1);
        mBannerPanel2 = view.findViewById(R.id.ll_scroll_view2);

        msgTitle1 = view.findViewById(R.id.tv_msg_title);
        msgDesc1 = view.findViewById(R.id.tv_msg_desc);
        msgTime1 = view.findViewById(R.id.tv_msg_time);

        msgTitle2 = view.findViewById(R.id.tv_msg_title2);
        msgDesc2 = view.findViewById(R.id.tv_msg_desc2);
        msgTime2 = view.findViewById(R.id.tv_msg_time2);

        handler = new Handler();
        // Each run moves on by one message. Example: setList([A,B,C]) stores [A,B,C,A]. Run 1
        // shows A then B, run 2 shows B then C, and run 3 shows C then the copied A. Run 4 finds
        // position 3, the last index, resets it to 0 and shows A then B, so the loop wraps without
        // a visible jump.
        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    isShow = !isShow;

                    // The wrap check comes before any read so that the index after the increment
                    // still lies inside the list.
                    if (position == list.size() - 1) {
                        position = 0;
                    }

                    if (isShow) {
                        msgTitle1.setText(list.get(position).getMsgTitle());
                        msgDesc1.setText(list.get(position).getMessageParamBean().getQtDesc());
                        msgTime1.setText(list.get(position).getCreationTime());

                        position++;

                        msgTitle2.setText(list.get(position).getMsgTitle());
                        msgDesc2.setText(list.get(position).getMessageParamBean().getQtDesc());
                        msgTime2.setText(list.get(position).getCreationTime());

                    } else {
                        msgTitle2.setText(list.get(position).getMsgTitle());
                        msgDesc2.setText(list.get(position).getMessageParamBean().getQtDesc());
                        msgTime2.setText(list.get(position).getCreationTime());

                        position++;

                        msgTitle1.setText(list.get(position).getMsgTitle());
                        msgDesc1.setText(list.get(position).getMessageParamBean().getQtDesc());
                        msgTime1.setText(list.get(position).getCreationTime());
                    }

                    // When isShow is true, panel 1 moves from 0 to -200 (out); otherwise it moves
                    // from 200 to 0 (in). Panel 2 does the opposite, and both animations take 300
                    // ms.
                    startY1 = isShow ? 0 : offsetY;
                    endY1 = isShow ? -offsetY : 0;
                    ObjectAnimator.ofFloat(mBannerPanel1, "translationY", startY1, endY1).setDuration(300).start();

                    startY2 = isShow ? offsetY : 0;
                    endY2 = isShow ? 0 : -offsetY;
                    ObjectAnimator.ofFloat(mBannerPanel2, "translationY", startY2, endY2).setDuration(300).start();

                    // Reposts itself, so the cycle continues until stopScroll removes it or an
                    // index error ends it.
                    handler.postDelayed(this, 5000);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    // Nothing is posted any more, so a later startScroll may start again.
                    hasPostRunnable = false;
                }

            }
        };
    }

    public List<MessageBean> getList() {
        return list;
    }

    public void setList(List<MessageBean> list) {
        this.list = list;
        // A running scroll goes on from the new list's start, not from a position past its end.
        position = 0;
        //设置list数据时，list数据条数添加一条。最后一条显示重复
        if (list.size() > 1) {
            // The copy of the first entry is appended to the caller's own list object.
            list.add(list.get(0));
        }
    }

    public void startScroll() {
        if (this.list != null && this.list.size() != 0) {
            msgTitle1.setText(list.get(0).getMsgTitle());
            msgDesc1.setText(list.get(0).getMessageParamBean().getQtDesc());
            msgTime1.setText(list.get(0).getCreationTime());

            msgTitle2.setText(list.get(0).getMsgTitle());
            msgDesc2.setText(list.get(0).getMessageParamBean().getQtDesc());
            msgTime2.setText(list.get(0).getCreationTime());

            // The runnable is posted only once while hasPostRunnable is set; with a single message
            // both panels keep it and nothing moves.
            if (list.size() > 1) {//多于一条时才滚动，否则显示一条数据
                if (!hasPostRunnable) {
                    hasPostRunnable = true;
                    handler.postDelayed(runnable, 5000);
                }
            } else {//只有一条数据时，不轮播
                hasPostRunnable = false;
                msgTitle1.setText(list.get(0).getMsgTitle());
                msgDesc1.setText(list.get(0).getMessageParamBean().getQtDesc());
                msgTime1.setText(list.get(0).getCreationTime());
            }
        }
    }

    public void stopScroll() {
        // Removes only the pending post. The panels stay where the last animation left them and
        // position is kept.
        handler.removeCallbacks(runnable);
        hasPostRunnable = false;
    }
}
