/*
 * Carries the fields packed inside a message's JSON param: the questionnaire id, title and dates,
 * the project and patient details, the recruit fields, the task id and the notice type. getQtDesc
 * builds a Chinese message from the notice type, using getProjectName, which falls back to
 * qtTitle, and endDate. getProjectName gives the display name, falling back to the questionnaire
 * title when no project name is set.
 */
package com.tp.common.base.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class MessageParamBean implements Serializable{
    private int timeNo;
    private String startDate;
    private String endDate;
    private String qtId;
    private String qtTitle;
    private String qtDesc;
    private String projectName;
    private String patientName;
    private String noticeType;
    private String projectId;
    private int recruitStatus;
    private int patientSource;
    private int recruitPatientId;
    private String answerPatientId;
    private String taskId;

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public int getRecruitStatus() {
        return recruitStatus;
    }

    public void setRecruitStatus(int recruitStatus) {
        this.recruitStatus = recruitStatus;
    }

    public int getPatientSource() {
        return patientSource;
    }

    public void setPatientSource(int patientSource) {
        this.patientSource = patientSource;
    }

    public int getRecruitPatientId() {
        return recruitPatientId;
    }

    public void setRecruitPatientId(int recruitPatientId) {
        this.recruitPatientId = recruitPatientId;
    }

    public String getAnswerPatientId() {
        return answerPatientId;
    }

    public void setAnswerPatientId(String answerPatientId) {
        this.answerPatientId = answerPatientId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Rebuilds qtDesc on every call, so any value given to setQtDesc is overwritten and never
     * returned. The five known noticeType values each choose a fixed Chinese sentence built from
     * the project name and endDate. For example, "interview_start" with projectName "" and qtTitle
     * "T" puts "T" and endDate into the sentence. Any other value, including null, takes the final
     * branch.
     */
    public String getQtDesc() {
        if (!TextUtils.isEmpty(noticeType) && noticeType.equals("interview_start")){
            qtDesc = "您有一份新的"+ getProjectName() +"访视计划问卷，请在有效期"+ endDate+"以前进行填写。";
        }else if (!TextUtils.isEmpty(noticeType) && noticeType.equals("interview_end")){
            qtDesc = "您的"+ getProjectName() +
                    ",访视计划于"+ endDate +"终止访视，将不再参与后续的访视。";
        }else if (!TextUtils.isEmpty(noticeType) && noticeType.equals("qt_info_modify")){
            qtDesc = "您的"+ getProjectName() +
                    ",访视计划于"+ endDate +"问卷被医生修改，如有疑问，请咨询医生。";
        }else if (!TextUtils.isEmpty(noticeType) && noticeType.equals("qt_info_close")){
            qtDesc = "您的"+ getProjectName() +
                    ",访视计划于"+ endDate +"问卷被医生关闭，如有疑问，请咨询医生。";
        }else if (!TextUtils.isEmpty(noticeType) && noticeType.equals("remove_plan")){
            qtDesc = "您的"+ getProjectName() +
                    ",访视计划于"+ endDate +"被移出计划，将不再参与后续的访视，如有疑问，请咨询医生。";
        }else{
            // The fallback branch uses qtTitle directly rather than getProjectName, so a set
            // projectName does not appear in this message.
            qtDesc = "您有新的"+qtTitle+"调查问卷，请查阅！";
        }
        return qtDesc;
    }

    public void setQtDesc(String qtDesc) {
        this.qtDesc = qtDesc;
    }

    /**
     * TextUtils.isEmpty catches both null and "". For example, projectName "" and qtTitle "T"
     * returns "T". This fallback is why every project-based message in getQtDesc still has a name
     * when only a questionnaire title was sent.
     */
    public String getProjectName() {
        if (TextUtils.isEmpty(projectName)){
            return qtTitle;
        }else{
            return projectName;
        }
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public int getTimeNo() {
        return timeNo;
    }

    public void setTimeNo(int timeNo) {
        this.timeNo = timeNo;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getQtId() {
        return qtId;
    }

    public void setQtId(String qtId) {
        this.qtId = qtId;
    }

    public String getQtTitle() {
        return qtTitle;
    }

    public void setQtTitle(String qtTitle) {
        this.qtTitle = qtTitle;
    }
}
