/*
 * Serializable holder for a reply's outcome flags and message text. Each field is a plain property
 * with a getter and a setter, and none of them carries logic or validation.
 */
package com.base.appfragment.thirdcode.http.retrofit;

import java.io.Serializable;

/**默认返回 App respond 的值*/
public class ResponseDataBean implements Serializable {

    //保存
    private boolean saveSession;

    //生成google key 成功
    private boolean generateGoogleKeySuccess;

    //保存成功
    private boolean saveSuccess;

    //返回的提示信息
    private String resultMsg;

    //登录是否成功
    private boolean loginSuccess;

    //验证码是否发送成功
    private boolean sentCodeSuccess;

    /**
     * Every boolean here reads false until set, so a flag the reply never filled in looks the same
     * as an explicit false.
     */
    public boolean isSaveSession() {
        return saveSession;
    }

    public void setSaveSession(boolean saveSession) {
        this.saveSession = saveSession;
    }

    public boolean isGenerateGoogleKeySuccess() {
        return generateGoogleKeySuccess;
    }

    public void setGenerateGoogleKeySuccess(boolean generateGoogleKeySuccess) {
        this.generateGoogleKeySuccess = generateGoogleKeySuccess;
    }

    public boolean isSaveSuccess() {
        return saveSuccess;
    }

    public void setSaveSuccess(boolean saveSuccess) {
        this.saveSuccess = saveSuccess;
    }

    /**
     * Null until set; no default message is supplied.
     */
    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public boolean isLoginSuccess() {
        return loginSuccess;
    }

    public void setLoginSuccess(boolean loginSuccess) {
        this.loginSuccess = loginSuccess;
    }

    public boolean isSentCodeSuccess() {
        return sentCodeSuccess;
    }

    public void setSentCodeSuccess(boolean sentCodeSuccess) {
        this.sentCodeSuccess = sentCodeSuccess;
    }
}
