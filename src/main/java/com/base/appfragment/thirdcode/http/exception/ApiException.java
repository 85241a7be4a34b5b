package com.base.appfragment.thirdcode.http.exception;

/**
 * What subscribers receive for every failed request: a code (HTTP status, server errorCode or one
 * of ExceptionEngine's local codes) and a message to show.
 */
public class ApiException extends Exception {
    private final int code;
    private String msg;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
