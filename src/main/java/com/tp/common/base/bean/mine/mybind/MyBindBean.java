/*
 * Holds one bind record as mutable fields with plain accessors: string ids, a token string, a
 * phone, a relationship and a relative name, plus an integer id and three integer status codes.
 * Nothing here validates or links the values, so they come back exactly as they were set.
 */
package com.tp.common.base.bean.mine.mybind;

import java.io.Serializable;

public class MyBindBean implements Serializable {
    private String bindUserId;
    /**
     * Integer fields default to 0 when never set, so a 0 here cannot be told apart from a missing
     * value.
     */
    private int id;
    private String orgUserId;
    /**
     * The token is stored and returned unchanged, and this class never reads or checks it.
     */
    private String orgUserIdToken;
    /**
     * patientStatus, permit and status are raw int codes, and this class neither defines nor
     * checks their allowed values.
     */
    private int patientStatus;
    private int permit;
    private String phone;
    private String relationship;
    private String relativeName;
    private int status;

    public String getBindUserId() {
        return bindUserId;
    }

    public void setBindUserId(String bindUserId) {
        this.bindUserId = bindUserId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrgUserId() {
        return orgUserId;
    }

    public void setOrgUserId(String orgUserId) {
        this.orgUserId = orgUserId;
    }

    public String getOrgUserIdToken() {
        return orgUserIdToken;
    }

    public void setOrgUserIdToken(String orgUserIdToken) {
        this.orgUserIdToken = orgUserIdToken;
    }

    public int getPatientStatus() {
        return patientStatus;
    }

    public void setPatientStatus(int patientStatus) {
        this.patientStatus = patientStatus;
    }

    public int getPermit() {
        return permit;
    }

    public void setPermit(int permit) {
        this.permit = permit;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getRelativeName() {
        return relativeName;
    }

    public void setRelativeName(String relativeName) {
        this.relativeName = relativeName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
