/*
 * Holds six boolean result flags and a message string on top of whatever BaseBean supplies, each
 * read and written only through its own getter and setter. The flags start false and msg starts
 * null until something sets them.
 */
package com.tp.common.base.bean;

public class BaseBooleanBean extends BaseBean {
    private boolean block;
    private boolean flag;
    private boolean toCheck;
    private boolean saveSuccess;
    /**
     * Unlike the String responseData in SMSCodeBean and the list in NavListBean, this responseData
     * is a plain boolean, so it can only carry a yes or no answer.
     */
    private boolean responseData;
    private boolean success;
    private String msg;

    public boolean isBlock() {
        return block;
    }

    public void setBlock(boolean block) {
        this.block = block;
    }

    public boolean isToCheck() {
        return toCheck;
    }

    public void setToCheck(boolean toCheck) {
        this.toCheck = toCheck;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isSaveSuccess() {
        return saveSuccess;
    }

    public void setSaveSuccess(boolean saveSuccess) {
        this.saveSuccess = saveSuccess;
    }

    public boolean isResponseData() {
        return responseData;
    }

    public void setResponseData(boolean responseData) {
        this.responseData = responseData;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
