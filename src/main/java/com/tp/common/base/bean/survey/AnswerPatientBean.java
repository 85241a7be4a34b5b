/*
 * Stores one answer record as plain mutable fields with getters and setters: string ids for the
 * qt, task, answer, patient and two org users, an answer date, three integer codes (two of which
 * have a matching text description), and the last link, section and submit values. No method
 * computes or checks anything, so every value comes back exactly as it was set.
 */
package com.tp.common.base.bean.survey;

import java.io.Serializable;

public class AnswerPatientBean implements Serializable {
    private String qtId;
    private String taskId;
    private String answerDate;
    private String answerPatientId;
    /**
     * The numeric audit code and its text in auditStatusDesc are stored separately. Setting one
     * never updates the other, so callers must keep them in step.
     */
    private int auditStatus;
    private String auditStatusDesc;
    private String doctorOrgUserId;
    /**
     * This field is paired with editStatusDesc in the same way as the audit fields, and the two
     * are not kept in sync here.
     */
    private int editStatus;
    private String editStatusDesc;
    /**
     * The last link and section ids are two separate strings, and nothing here checks that they
     * relate to each other.
     */
    private String lastAnswerLinkId;
    private String lastAnswerSectionId;
    /**
     * This value is held as a String, and its format is not parsed or enforced here.
     */
    private String lastSubmit;
    private String patiId;
    /**
     * As an int, referType reads 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int referType;
    private String relativesOrgUserId;

    public String getQtId() {
        return qtId;
    }

    public void setQtId(String qtId) {
        this.qtId = qtId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getAnswerDate() {
        return answerDate;
    }

    public void setAnswerDate(String answerDate) {
        this.answerDate = answerDate;
    }

    public String getAnswerPatientId() {
        return answerPatientId;
    }

    public void setAnswerPatientId(String answerPatientId) {
        this.answerPatientId = answerPatientId;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditStatusDesc() {
        return auditStatusDesc;
    }

    public void setAuditStatusDesc(String auditStatusDesc) {
        this.auditStatusDesc = auditStatusDesc;
    }

    public String getDoctorOrgUserId() {
        return doctorOrgUserId;
    }

    public void setDoctorOrgUserId(String doctorOrgUserId) {
        this.doctorOrgUserId = doctorOrgUserId;
    }

    public int getEditStatus() {
        return editStatus;
    }

    public void setEditStatus(int editStatus) {
        this.editStatus = editStatus;
    }

    public String getEditStatusDesc() {
        return editStatusDesc;
    }

    public void setEditStatusDesc(String editStatusDesc) {
        this.editStatusDesc = editStatusDesc;
    }

    public String getLastAnswerLinkId() {
        return lastAnswerLinkId;
    }

    public void setLastAnswerLinkId(String lastAnswerLinkId) {
        this.lastAnswerLinkId = lastAnswerLinkId;
    }

    public String getLastAnswerSectionId() {
        return lastAnswerSectionId;
    }

    public void setLastAnswerSectionId(String lastAnswerSectionId) {
        this.lastAnswerSectionId = lastAnswerSectionId;
    }

    public String getLastSubmit() {
        return lastSubmit;
    }

    public void setLastSubmit(String lastSubmit) {
        this.lastSubmit = lastSubmit;
    }

    public String getPatiId() {
        return patiId;
    }

    public void setPatiId(String patiId) {
        this.patiId = patiId;
    }

    public int getReferType() {
        return referType;
    }

    public void setReferType(int referType) {
        this.referType = referType;
    }

    public String getRelativesOrgUserId() {
        return relativesOrgUserId;
    }

    public void setRelativesOrgUserId(String relativesOrgUserId) {
        this.relativesOrgUserId = relativesOrgUserId;
    }
}
