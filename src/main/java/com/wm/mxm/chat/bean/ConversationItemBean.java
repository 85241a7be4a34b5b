package com.wm.mxm.chat.bean;

import com.wm.mxm.chat.constant.ConversationConstant;

/**
 * One row of the conversation list, built from a record's outputs and answer. type is the output
 * type (text, image, voice, video), "noBubble", "timeTips" or another; receive tells the
 * server's rows from the user's. value is what is sent back: a String, a JsonElement or a list of
 * them.
 */
public class ConversationItemBean {
    private String id;
    private String createTime;
    private String content;
    private String src;
    private String timg;
    private String type;
    private String trigger;
    private Object value;
    private Boolean autoplay;
    private boolean receive;
    private int state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getTimg() {
        return timg;
    }

    public void setTimg(String timg) {
        this.timg = timg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTrigger() {
        return trigger;
    }

    public void setTrigger(String trigger) {
        this.trigger = trigger;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Boolean getAutoplay() {
        return autoplay;
    }

    public void setAutoplay(Boolean autoplay) {
        this.autoplay = autoplay;
    }

    public boolean getReceive() {
        return receive;
    }

    public void setReceive(boolean receive) {
        this.receive = receive;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * The adapter's view type, from type and receive (ConversationConstant); 0 for any other type.
     */
    public Integer getMsgType() {
        if (type == null) {
            return ConversationConstant.UN_SUPPORT;
        }
        switch (type) {
            case "timeTips":
                return ConversationConstant.TIME_MSg;
            case "noBubble":
            case "bulletin":
                return ConversationConstant.BULLETIN;
            case "text":
                return receive ? ConversationConstant.TXT_RECEIVE : ConversationConstant.TXT_SEND;
            case "image":
                return receive ? ConversationConstant.IMAGE_RECEIVE : ConversationConstant.IMAGE_SEND;
            case "voice":
                return receive ? ConversationConstant.VOICE_RECEIVE : ConversationConstant.VOICE_SEND;
            case "video":
                return receive ? ConversationConstant.VIDEO_RECEIVE : ConversationConstant.VIDEO_SEND;
            default:
                return ConversationConstant.UN_SUPPORT;
        }
    }
}
