/*
 * Date helpers built on SimpleDateFormat and Calendar: comparing timestamp strings, counting whole
 * days or minutes between dates or epoch-millisecond values, and converting between epoch
 * milliseconds, Date objects and formatted strings. Each method makes its own formatter, so no
 * state is shared between calls. Day and minute differences first cut both dates to the needed
 * precision by formatting and reparsing them in the default time zone, then divide the millisecond
 * gap, truncating toward zero. The main method prints the two day-count overloads for a pair of
 * fixed timestamps.
 */
package com.base.appfragment.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    public TimeUtils() {

    }

    /**
     * 测试入口，计算两个日期相差的天数
     */
    public static void main(String[] args) throws ParseException {

        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date df = sf.parse("2012-09-08 10:10:10");
        Date dl = sf.parse("2012-09-15 00:00:00");

        System.out.println(daysBetween(df, dl));
        System.out.println(daysBetween("2012-09-08 10:10:10",
                "2012-09-15 00:00:00"));

    }

    /**
     * 判断大小
     */
    // 字符串时间比较
    private final static String date2str = "yyyy-MM-dd HH:mm:ss";

    /**
     * Returns true only when the first time is strictly later; equal times give false, and a parse
     * failure of either string prints the stack trace and gives false.
     */
    public static boolean isDateOneBigger(String str1, String str2) {
        boolean isBigger = false;
        SimpleDateFormat format = new SimpleDateFormat(date2str);
        Date dt1 = null;
        Date dt2 = null;

        try {
            dt1 = format.parse(str1);
            dt2 = format.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
            return isBigger;
        }

        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else {
            long preDate = dt1.getTime();
            long nextDate = dt2.getTime();
            int comp = preDate < nextDate ? -1
                    : ((preDate == nextDate) ? 0 : 1);
        }
        return isBigger;
    }

    /**
     * 根据时间计算差距天数
     */
    public static int daysBetween(Date early, Date late) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Formatting and reparsing with the date-only pattern sets both values to midnight, so an
        // early time of day still counts a whole day: 10:10 on one day and 00:00 seven days later
        // give 7, not 6.
        early = sdf.parse(sdf.format(early));
        late = sdf.parse(sdf.format(late));
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setTime(early);
        long time1 = cal.getTimeInMillis();
        cal.setTime(late);
        long time2 = cal.getTimeInMillis();
        long between_days = (time2 - time1) / (1000 * 3600 * 24);
        // The long goes through its decimal text, so a result outside the int range throws
        // NumberFormatException.
        return Integer.parseInt(String.valueOf(between_days));
    }

    /**
     * 计算时间差异分钟数
     */
    public static int minuteBetween(Date early, Date late) throws ParseException {
        // 精确到分钟，不能只保留日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        early = sdf.parse(sdf.format(early));
        late = sdf.parse(sdf.format(late));
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setTime(early);
        long time1 = cal.getTimeInMillis();
        cal.setTime(late);
        long time2 = cal.getTimeInMillis();
        // Seconds are cut before subtracting, so 10:00:59 to 10:01:00 counts as 1 minute.
        long between_minutes = (time2 - time1) / (1000 * 60);
        return Integer.parseInt(String.valueOf(between_minutes));
    }

    /**
     * 在获取分钟时长的地方使用，并且这里只需要传毫秒数
     */
    public static int minuteBetween(String date1, String date2) throws ParseException {
        long time1 = Long.parseLong(date1);
        long time2 = Long.parseLong(date2);
        // Inputs are epoch milliseconds as text; text that is not a long throws
        // NumberFormatException, and the division truncates, so 119999 ms gives 1.
        return (int) ((time2 - time1) / 1000 / 60);
    }

    /**
     * 根据时间字符串计算差距天数
     */
    public static int daysBetween(String smdate, String bdate)
            throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Calendar cal = java.util.Calendar.getInstance();
        // parse reads only the leading date part, so "yyyy-MM-dd HH:mm:ss" strings are accepted
        // and their time is ignored, giving the same count as the Date overload.
        cal.setTime(sdf.parse(smdate));
        long time1 = cal.getTimeInMillis();
        cal.setTime(sdf.parse(bdate));
        long time2 = cal.getTimeInMillis();
        long between_days = (time2 - time1) / (1000 * 3600 * 24);
        return Integer.parseInt(String.valueOf(between_days));
    }

    /**
     * 判断两个时间（毫秒）相差的天数是否大于day
     */
    public static boolean daysBetween(long date1, long date2, int day) {
        int days = 0;
        // Whole days truncate, so a gap of 3.9 days counts as 3 and is not greater than a day
        // value of 3.
        days = (int) ((date2 - date1) / (1000 * 60 * 60 * 24));
        if (days > day)
            return true;
        else
            return false;
    }

    /**
     * 转化发布时间
     */
    public static String getDateTime(String time) {

        // Blank input or the text "null" gives "". Otherwise time is read as epoch milliseconds
        // and shown as "MM-dd HH:mm"; text that is not a number comes back unchanged.
        if (time == null || time.isEmpty() || time.equals("null")) {
            return "";
        }
        SimpleDateFormat newsFormat = new SimpleDateFormat("MM-dd HH:mm");
        try {
            time = newsFormat.format(new Date(Long.valueOf(time)));
        } catch (Exception e) {
        }
        return time;
    }

    /**
     * 转化发布时间
     */
    public static String getDateTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    /**
     * 获取日期，不获取小时
     */
    public static String getDateFormat(String time) {
        if (time == null || time.isEmpty() || time.equals("null")) {
            return "";
        }
        // Same handling as getDateTime, shown as a date only.
        SimpleDateFormat newsFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            time = newsFormat.format(new Date(Long.valueOf(time)));
        } catch (Exception e) {
        }
        return time;
    }

    /**
     * 字符串格式转换为日期格式
     */
    public static Date getDateByFormat(String inVal, String format) {
        SimpleDateFormat fmt = new SimpleDateFormat(format);
        Date date = null;
        try {
            // A parse failure is swallowed and null returned, whereas stringToDate throws
            // ParseException.
            date = fmt.parse(inVal);
        } catch (Exception e) {
        }
        return date;
    }

    /**
     * 字符串格式转换为日期格式
     */
    public static Date stringToDate(String inDate, String format) throws ParseException {
        SimpleDateFormat fmt = new SimpleDateFormat(format);
        return fmt.parse(inDate);
    }

    /**
     * 解析时间
     */
    public static Date getDateByString(String date) {
        SimpleDateFormat newsFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Returns null when the text does not start with a yyyy-MM-dd date.
            return newsFormat.parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getStringDate(Date date) {
        SimpleDateFormat newsFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The result has no time part, so it parses back with getDateByString to midnight of the
        // same day.
        return newsFormat.format(date);
    }
}
