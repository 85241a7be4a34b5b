/*
 * A single shared logger, created lazily with double-checked locking on a volatile field, forwards
 * to android.util.Log only after openLog() sets debug; until then every level is a no-op. Each
 * level method takes its caller's stack frame, using the frame's file name as the tag and its
 * method name and line number as a message prefix built by createLog.
 */
package com.base.appfragment.utils;

import android.util.Log;

/**
 * 日志打印
 */

public class Logger {
    private static volatile Logger loggerInstance = null;
    private String className;//类名
    /**
     * 默认是不打印的
     */
    private boolean debug = false;

    private Logger() {
    }

    public static Logger getInstance() {
        if (loggerInstance == null) {
            synchronized (Logger.class) {
                if (loggerInstance == null) {
                    loggerInstance = new Logger();
                }
            }
        }
        return loggerInstance;
    }

    public boolean isDebug(){
        return debug;
    }

    public void openLog(){
        debug = true;
    }

    /**
     * 在logCat中标识改log信息是在哪里输出的
     */
    private String createLog(String log, StackTraceElement sts) {

        className = sts.getFileName();
        StringBuilder buffer = new StringBuilder();
        //方法名
        buffer.append("TP:[").append(":").append("MethodName=").append(sts.getMethodName());
        //行号
        buffer.append(" & LineNumber=").append(sts.getLineNumber()).append(" ] ->");
        //自定义log信息
        buffer.append(log);
        return buffer.toString();
    }

    public void i(String log) {
        if (debug){
            // Index 3 is taken as the frame of the code calling i(); putting another method
            // between that code and this one shifts which frame gets reported.
            StackTraceElement sts = Thread.currentThread().getStackTrace()[3];
            Log.i(sts.getFileName(), createLog(log, sts));
        }
    }

    public void v(String log) {
        if (debug){
            StackTraceElement sts = Thread.currentThread().getStackTrace()[3];
            Log.v(sts.getFileName(), createLog(log, sts));
        }
    }

    public void d(String log) {
        if (debug){
            StackTraceElement sts = Thread.currentThread().getStackTrace()[3];
            Log.d(sts.getFileName(), createLog(log, sts));
        }
    }

    public void w(String log) {
        if (debug){
            StackTraceElement sts = Thread.currentThread().getStackTrace()[3];
            Log.w(sts.getFileName(), createLog(log, sts));
        }
    }

    public void e(String log) {
        if (debug){
            StackTraceElement sts = Thread.currentThread().getStackTrace()[3];
            Log.e(sts.getFileName(), createLog(log, sts));
        }
    }
}
