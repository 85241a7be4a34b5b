/*
 * Holds one diary questionnaire entry as strings: its title and id, project and group ids, config
 * id, and the send, start, end and answer dates. Its date getters fill gaps on read rather than on
 * write: the start and end dates fall back to the send date, and the update-answer date falls back
 * to an empty string. These getters write the fallback into the field, so they change the object
 * they read.
 */
package com.tp.common.base.bean;

import android.text.TextUtils;

public class DiaryItemBean {

    private String qtTitle;
    private String createAnswerDate;
    private String qtId;
    private String sendDate;
    private String diaryConfigId;
    private String projectType;
    private String projectId;
    private String endDate;
    private String startDate;
    private String groupProjectId;
    private String updateAnswerDate;

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getDiaryConfigId() {
        return diaryConfigId;
    }

    public void setDiaryConfigId(String diaryConfigId) {
        this.diaryConfigId = diaryConfigId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getGroupProjectId() {
        return groupProjectId;
    }

    public void setGroupProjectId(String groupProjectId) {
        this.groupProjectId = groupProjectId;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getQtTitle() {
        return qtTitle;
    }

    public void setQtTitle(String qtTitle) {
        this.qtTitle = qtTitle;
    }

    public String getQtId() {
        return qtId;
    }

    public void setQtId(String qtId) {
        this.qtId = qtId;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. In that case sendDate is copied into
     * startDate and kept, so a later setSendDate no longer affects the start date. For example,
     * startDate null and sendDate "S" gives "S", and it stays "S" after setSendDate("T"). If
     * sendDate is also empty, the check runs again on the next call.
     */
    public String getStartDate() {
        if (TextUtils.isEmpty(startDate)){
            startDate = sendDate;
        }
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Uses the same fallback as getStartDate. An empty endDate takes the current sendDate and
     * keeps it from then on, so a missing end date reads as the same day the entry was sent.
     */
    public String getEndDate() {
        if (TextUtils.isEmpty(endDate)){
            endDate = sendDate;
        }
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Only null is replaced here, not "", so callers never get null, while an empty string passes
     * through unchanged.
     */
    public String getUpdateAnswerDate() {
        if (updateAnswerDate == null){
            updateAnswerDate = "";
        }
        return updateAnswerDate;
    }

    public void setUpdateAnswerDate(String updateAnswerDate) {
        this.updateAnswerDate = updateAnswerDate;
    }

    public String getCreateAnswerDate() {
        return createAnswerDate;
    }

    public void setCreateAnswerDate(String createAnswerDate) {
        this.createAnswerDate = createAnswerDate;
    }
}
