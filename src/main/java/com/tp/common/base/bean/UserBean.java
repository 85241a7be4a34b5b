/*
 * Plain holder of the signed-in user's profile, the session token and the list of children; every
 * field has an unchecked getter and setter. UserInfo stores and restores whole instances in the
 * settings and copies the token into BaseServiceConstant.token.
 */
package com.tp.common.base.bean;

import java.util.List;

/**
 * The signed-in user as the server describes it (userprofile), with the token of the session.
 * sex is 1 or 2; marriageStatus 2 or -1.
 */
public class UserBean extends BaseBean {
    private String userId;
    /**
     * Source of the http layer's token: initUserInfo copies it into BaseServiceConstant.token, and
     * a null token is passed on as null.
     */
    private String token;
    private String telnum;
    private String userName;
    /**
     * This is an int, so an unset value reads 0, which is neither 1 nor 2; marriageStatus likewise
     * reads 0 when unset.
     */
    private int sex;
    private String country;
    private String province;
    private String city;
    private String birthday;
    private int marriageStatus;
    /**
     * Kept exactly as set; nothing here checks that it holds a usable address.
     */
    private String headimgurl;
    /**
     * Null until set; getChildren hands out this same list, so changes to that list change the
     * bean.
     */
    private List<ChildBean> children;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTelnum() {
        return telnum;
    }

    public void setTelnum(String telnum) {
        this.telnum = telnum;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getMarriageStatus() {
        return marriageStatus;
    }

    public void setMarriageStatus(int marriageStatus) {
        this.marriageStatus = marriageStatus;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public List<ChildBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildBean> children) {
        this.children = children;
    }
}
