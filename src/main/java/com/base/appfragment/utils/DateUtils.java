package com.base.appfragment.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates as the server writes them ("yyyy-MM-dd HH:mm:ss" and shorter forms) and as screens show
 * them. The parse methods return null for text in another form.
 */
public class DateUtils {

    public static Date parseYYYYMMDDHHMMSSToDate(String time) {
        return TimeUtils.getDateByFormat(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static Date parseYYYYMMDDHHMMToDate(String time) {
        return TimeUtils.getDateByFormat(time, "yyyy-MM-dd HH:mm");
    }

    public static Date parseYYYYMMDDToDate(String time) {
        return TimeUtils.getDateByFormat(time, "yyyy-MM-dd");
    }

    public static Date parseYYYYMM(String time) {
        return TimeUtils.getDateByFormat(time, "yyyy-MM");
    }

    public static String getTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String getYYYYMMDDHHMMSSToDate(Date date) {
        return getTime(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getYYYYMMDDToDate1(Date date) {
        return getTime(date, "yyyy年MM月dd日");
    }

    public static String getYear(Date date) {
        return getTime(date, "yyyy");
    }

    public static String getMonth(Date date) {
        return getTime(date, "MM");
    }

    public static String getDay(Date date) {
        return getTime(date, "dd");
    }

    /** Seconds between the two dates, whichever comes first. */
    public static long getDistanceTimestamp(Date date1, Date date2) {
        return Math.abs(date2.getTime() - date1.getTime()) / 1000;
    }

    /** A chat time: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" this year, else the full date. */
    public static String getRuleDate(long time) {
        return ruleDate(time, "HH:mm");
    }

    /** As getRuleDate, on a 12-hour clock. */
    public static String getRuleDate12H(long time) {
        return ruleDate(time, "a hh:mm");
    }

    /** getRuleDate of a "yyyy-MM-dd HH:mm:ss" time; the text itself when it is in another form. */
    public static String getRuleDate1(String time) {
        Date date = parseYYYYMMDDHHMMSSToDate(time);
        return date == null ? time : getRuleDate(date.getTime());
    }

    private static String ruleDate(long time, String clock) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        String pattern;
        if (sameDay(then, now)) {
            pattern = clock;
        } else if (sameDay(then, yesterday)) {
            pattern = "昨天 " + clock;
        } else if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            pattern = "MM-dd " + clock;
        } else {
            pattern = "yyyy-MM-dd " + clock;
        }
        return getTime(then.getTime(), pattern);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
