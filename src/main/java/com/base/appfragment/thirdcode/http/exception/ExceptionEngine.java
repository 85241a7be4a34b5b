/*
 * Converts any Throwable from a request chain into an ApiException that carries a numeric code and
 * a message for the user. The exception is matched by type in a fixed order. HTTP errors keep
 * their status code, so a 401 is still 401 when HttpRxCallback checks it. Server and token errors
 * keep the server's own code and message. Parse, connection and timeout failures get the constants
 * defined here.
 */
package com.base.appfragment.thirdcode.http.exception;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 异常转换类，将请求异常直接或者处理过的异常转换成ApiException返回给消费者
 */
public class ExceptionEngine {

    /**
     * Fallback code for any throwable that matches none of the type tests.
     */
    public static final int UN_KNOWN_ERROR = 1000;//未知错误


    /**
     * Code given to every JSON parsing failure, whether it is Gson, org.json or java.text.
     */
    public static final int ANALYTIC_SERVER_DATA_ERROR = 1001;//服务器数据解析错误

    /**
     * 解析错误
     */
    public static final int ANALYTIC_CLIENT_DATA_ERROR = 1002;
    /**
     * 链接错误
     */
    public static final int CONNECT_ERROR = 1003;

    /**
     * 连接超时
     */
    public static final int TIME_OUT_ERROR = 1004;
    /**
     * token过期
     */
    public static final int TOKEN_EXPIRED_ERROR = 1005;


    /**
     * Each branch returns at once, so a throwable takes the first test it passes, and a subclass
     * is caught by its parent's branch if that comes first. Any input that reaches the method gets
     * a non-null ApiException.
     */
    public static ApiException handleException(Throwable throwable) {
        ApiException ex;
        if (throwable instanceof HttpException) {//请求或者解析出错
            HttpException httpException = (HttpException) throwable;
            // The HTTP status, for example 404 or 500, becomes the code. The response body is not
            // read, and the message is always the fixed network-error text.
            ex = new ApiException(throwable, httpException.code());
            ex.setMsg("网络错误");  //均视为网络错误
            return ex;
        } else if (throwable instanceof ServerException) {//服务器返回的错误
            ServerException resultException = (ServerException) throwable;
            // The server's own code and message are kept. An error body that cannot be parsed
            // comes as HttpException instead (ServerResultFunction).
            ex = new ApiException(resultException, resultException.getCode());
            ex.setMsg(resultException.getMsg());
            return ex;
        } else if (throwable instanceof TokenExpiredException) {//token过期
            TokenExpiredException tokenException = (TokenExpiredException) throwable;
            ex = new ApiException(tokenException, tokenException.getCode());
            ex.setMsg(tokenException.getMsg());
            return ex;
        } else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException
                || throwable instanceof MalformedJsonException
              ) {//gson解析出错，JSON解析出错
            // All four parse exception types map to ANALYTIC_SERVER_DATA_ERROR (1001).
            ex = new ApiException(throwable, ANALYTIC_SERVER_DATA_ERROR);
            ex.setMsg("解析错误");
            return ex;
        } else if (throwable instanceof ConnectException
                || throwable instanceof SSLHandshakeException
                || throwable instanceof UnknownHostException
                ) {//连接错误
            // SSL handshake failures and unresolved hosts are counted as connection failures, code
            // 1003.
            ex = new ApiException(throwable, CONNECT_ERROR);
            ex.setMsg("连接失败");
            return ex;
        } else if (throwable instanceof java.net.SocketTimeoutException) {//连接超时
            // Only socket timeouts get TIME_OUT_ERROR (1004). Other I/O exceptions fall through to
            // the unknown branch.
            ex = new ApiException(throwable, TIME_OUT_ERROR);
            ex.setMsg("网络超时");
            return ex;
        } else {  //未知错误
            ex = new ApiException(throwable, UN_KNOWN_ERROR);
            // The raw message and toString are appended so the cause can still be seen in the
            // text.
            ex.setMsg("网络请求失败，请稍后再试--" + throwable.getMessage() + "。throwable=" + throwable.toString());
            return ex;
        }
    }


}
