/*
 * Holds one notice or message as delivered, including its attachments, sender, ids, type, read
 * state and a raw JSON param string. The param string is parsed on demand into a MessageParamBean,
 * which is cached in messageParamBean and read back by getMsgTitle. Because parsing happens inside
 * getters and is cached, the order of calls matters: once the bean is parsed, later changes to
 * param are not picked up, and getMsgTitle gives different results depending on whether parsing
 * has already happened.
 */
package com.tp.common.base.bean;

import android.text.TextUtils;

import com.base.appfragment.utils.JsonUtils;

import java.io.Serializable;
import java.util.List;

public class MessageBean implements Serializable {

    private List<AttachmentURLBean> attachmentURL;
    private String sendUserName;
    private String content;
    private String msgTitle;
    private String creationTime;
    private String noticeDesc;
    private String noticeId;
    private String noticeTitle;
    private int noticeTypeId;
    private String noticeTypeName;
    private String orgUserId;
    private String parentNoticeId;
    private int readStatus;
    private String readTime;
    private String recientId;
    private String url;
    /**
     * JSON text that JsonUtils.object turns into a MessageParamBean. The parsed form lives in
     * messageParamBean.
     */
    private String param;
    /**
     * This count is separate from the recruitStatus inside MessageParamBean, and no code here
     * keeps the two in step.
     */
    private int recruitStatus;
    /**
     * Cache for the parsed param. It is filled on the first getter call that parses, or directly
     * by setMessageParamBean, and it is never cleared when setParam runs.
     */
    private MessageParamBean messageParamBean;

    public int getRecruitStatus() {
        return recruitStatus;
    }

    public void setRecruitStatus(int recruitStatus) {
        this.recruitStatus = recruitStatus;
    }

    public List<AttachmentURLBean> getAttachmentURL() {
        return attachmentURL;
    }

    public void setAttachmentURL(List<AttachmentURLBean> attachmentURL) {
        this.attachmentURL = attachmentURL;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNoticeTypeName() {
        return noticeTypeName;
    }

    public void setNoticeTypeName(String noticeTypeName) {
        this.noticeTypeName = noticeTypeName;
    }

    /**
     * Parses at most once. When the cache is already set it is returned as is. When it is null and
     * param is null or "", nothing is parsed and null comes back, so callers must handle a null
     * result.
     */
    public MessageParamBean getMessageParamBean() {
        if (messageParamBean == null){
            if (!TextUtils.isEmpty(param)) {
                messageParamBean = JsonUtils.object(param, MessageParamBean.class);
            }
        }
        return messageParamBean;
    }

    public void setMessageParamBean(MessageParamBean messageParamBean) {
        this.messageParamBean = messageParamBean;
    }

    /**
     * Runs one of three paths. If the param was already parsed, the stored title is replaced by
     * its qtTitle even when that title is null. If it was not parsed, a non-empty stored title is
     * returned without parsing. Otherwise, when param is non-empty, it is parsed and cached here.
     * So calling getMessageParamBean first can change what this method returns.
     */
    public String getMsgTitle() {
        // The questionnaire title from the parsed param takes precedence over the stored title
        if (messageParamBean != null) {
            msgTitle = messageParamBean.getQtTitle();
        } else {
            if (TextUtils.isEmpty(msgTitle) && !TextUtils.isEmpty(param)) {
                // Filling the cache here means later calls to getMessageParamBean return this same
                // parsed object instead of parsing again.
                messageParamBean = JsonUtils.object(param, MessageParamBean.class);
                msgTitle = messageParamBean.getQtTitle();
            }
        }
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getNoticeDesc() {
        return noticeDesc;
    }

    public void setNoticeDesc(String noticeDesc) {
        this.noticeDesc = noticeDesc;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public int getNoticeTypeId() {
        return noticeTypeId;
    }

    public void setNoticeTypeId(int noticeTypeId) {
        this.noticeTypeId = noticeTypeId;
    }

    public String getOrgUserId() {
        return orgUserId;
    }

    public void setOrgUserId(String orgUserId) {
        this.orgUserId = orgUserId;
    }

    public String getParentNoticeId() {
        return parentNoticeId;
    }

    public void setParentNoticeId(String parentNoticeId) {
        this.parentNoticeId = parentNoticeId;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public String getReadTime() {
        return readTime;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public String getRecientId() {
        return recientId;
    }

    public void setRecientId(String recientId) {
        this.recientId = recientId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
