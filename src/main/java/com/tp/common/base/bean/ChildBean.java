package com.tp.common.base.bean;

/**
 * One of the user's children. sex is 1 (boy) or 2 (girl); dn is the child's name as shown.
 */
public class ChildBean extends BaseBean {
    private String id;
    private String birthday;
    private int sex;
    private String dn;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getDn() {
        return dn;
    }

    public void setDn(String dn) {
        this.dn = dn;
    }
}
