package com.tp.common.base.bean;

import java.io.Serializable;

/**
 * A failed request as view models post it: the message to show and, where kept, the error code.
 */
public class FailTipsBean implements Serializable {
    private String tips;
    private int errorCode;

    public FailTipsBean() {
    }

    public FailTipsBean(String tips) {
        this.tips = tips;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
