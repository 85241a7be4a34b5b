/*
 * Gives calendar values from one shared static Calendar. That Calendar is only assigned in the
 * constructor, so a DayUtils must be constructed before any static method is called. The getters
 * read the Calendar's stored time, and getDaysByYearMonth changes that time.
 */
package com.base.appfragment.utils;

import java.util.Calendar;
import java.util.TimeZone;

/*
 * 获取时间帮助类
 */
public class DayUtils {
    // 在构造时创建，所有静态方法共用
    private static Calendar calendar;

    public DayUtils() {
        calendar = Calendar.getInstance();
    }

    private int day, month, year, daynumber;

    /**
     * 根据某年某月 获取当月天数
     */
    public static int getDaysByYearMonth(int year, int month) {
        calendar.set(Calendar.YEAR, year);
        // Calendar months start at 0, so callers pass 1 to 12.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);
        // Rolling back one day from day 1 wraps to the last day of the same month without changing
        // the month. For example, month 4 gives day 30.
        calendar.roll(Calendar.DATE, -1);
        return calendar.get(Calendar.DATE);
    }

    /**
     * 获取当期时间是星期几
     */
    public static int getDaysfoweek() {
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the result runs from 0 for
        // Sunday to 6 for Saturday.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1 ;
    }

    // 获得当前的日
    public static int getDay() {
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    // 获得当前的月
    public static int getMonth() {
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return calendar.get(Calendar.MONTH) + 1;
    }

    // 获得当前的年
    public static int getYear() {
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return calendar.get(Calendar.YEAR);
    }

}
