/*
 * Holds the result of an SMS code request as strings for the result, message and data, plus a
 * saveSuccess flag. The fields are only stored and returned, with no checks between them.
 */
package com.tp.common.base.bean;

import java.io.Serializable;

public class SMSCodeBean implements Serializable {

    private String responseResult;
    private boolean saveSuccess;
    private String resultMsg;
    /**
     * This responseData is a String, unlike the boolean one in BaseBooleanBean and the list in
     * NavListBean.
     */
    private String responseData;

    public String getResponseResult() {
        return responseResult;
    }

    public void setResponseResult(String responseResult) {
        this.responseResult = responseResult;
    }

    public boolean isSaveSuccess() {
        return saveSuccess;
    }

    public void setSaveSuccess(boolean saveSuccess) {
        this.saveSuccess = saveSuccess;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

}
