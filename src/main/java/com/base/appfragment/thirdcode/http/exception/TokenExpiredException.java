/*
 * An unchecked exception that carries the code and message of a refused token. getMsg returns the
 * same text that the constructor passes to super as the exception message.
 */
package com.base.appfragment.thirdcode.http.exception;

/**
 * The signed-in token is no longer accepted.
 */
public class TokenExpiredException extends RuntimeException {
    private final int code;
    private final String msg;

    public TokenExpiredException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
