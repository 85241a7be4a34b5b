/*
 * Measures milliseconds between start() and stop() in shared static state, logging the difference.
 */
package com.base.appfragment.utils;

/**
 * app 启动时间计算
 */
public class LauncherTimer {
    private static long mStart;

    public static void start() {
        mStart = System.currentTimeMillis();
    }

    public static void stop() {
        long end = System.currentTimeMillis();
        long time = end - mStart;
        // Printed only after Logger.openLog().
        Logger.getInstance().d("time:" + time);
    }
}
