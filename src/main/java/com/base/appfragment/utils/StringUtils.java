/*
 * Static helpers for loose string handling: regex extraction, lenient conversion of arbitrary
 * objects to numbers, booleans and strings with fallback defaults, camel/underscore name
 * conversion, splitting and joining, HTML stripping, list slicing, and sorting of maps and lists
 * of maps. Many methods build on toStr, which trims and turns blank text into null, and on empty,
 * which also treats the exact text "null" as blank. The only shared state is the constant
 * separator, so calls need no particular order, and each regex method compiles its own Pattern per
 * call.
 */
package com.base.appfragment.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections.comparators.ComparatorChain;

import org.json.JSONObject;

public class StringUtils {
    /**
     * Underscore used both when inserting word breaks in toUnderlineName and when detecting them
     * in toCamelCase.
     */
    private static final char SEPARATOR = '_';

    /**
     * 将字符串转为HashMap，格式：a1=xx&a2=yy
     */
    public static Map<String, String> serializeMap(String str) {
        // Keys and values exclude '=', '&' and whitespace, so "a1=xx&a2=yy" gives {a1=xx, a2=yy},
        // a pair with an empty value such as "a=" is skipped, and a repeated key keeps its last
        // value.
        Pattern p = Pattern.compile("([^=&\\n\\t\\s]+)=([^=&\\n\\t\\s]+)");
        Matcher m = p.matcher(str);
        Map<String, String> map = new HashMap<String, String>();
        while (m.find()) {
            if (m.groupCount() == 2)
                map.put(m.group(1), m.group(2));
        }
        return map;
    }

    /**
     * 解析Json串，可以方便地提取数据
     */
    public static List<String> parseJson(String content, String regex, int n) {
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(content);
        List<String> list = null;
        while (m.find()) {
            int gn = m.groupCount();
            // The value -1 makes n take the pattern's own group count. Because groupCount is fixed
            // by the pattern and not by the match, the result is either the groups of the first
            // match or null when nothing matches or n differs.
            if (n == -1)
                n = gn;
            if (gn == n) {
                list = new ArrayList<String>();
                for (int i = 0; i < n; i++) {
                    list.add(m.group(i + 1));
                }
                break;
            }
        }

        return list;
    }

    /**
     * 从Json格式的内容（去除换行符、制表符、空格的）中提取值
     */
    public static String getJson(String content, String regex) {
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(content);
        while (m.find()) {
            // Only the first match is used; its first group is trimmed, and blank text becomes
            // null through toStr.
            if (m.groupCount() >= 1) {
                return toStr(m.group(1));
            }
        }
        return null;
    }

    public static Long getTimeOut(int second) {
        // Current time in epoch seconds plus the offset, e.g. a second value of 60 gives a moment
        // one minute from now.
        return new Date().getTime() / 1000 + second; // 失效时间
    }

    public static Long getTimeOut(long second) {
        return new Date().getTime() / 1000 + second;
    }

    public static Long getTimeOut(Date date) {
        long s = 0;
        // A given date becomes its epoch seconds; null falls back to the current time in seconds.
        if (date != null) {
            s = date.getTime() / 1000;
        } else {
            s = getTimeOut(0);
        }
        return s;
    }

    /**
     * 四舍五入，保留两位小数
     */
    public static Float round(Float v) {
        return round(v, 2);
    }

    /**
     * 四舍五入
     *
     * @param scale 小数点位数
     */
    public static Float round(Float v, int scale) {
        // Zero is returned as is. Otherwise the float is widened to double, so HALF_UP rounding
        // works on its exact binary value rather than on the decimal text it prints as.
        if (v == 0)
            return v;
        BigDecimal b = new BigDecimal(v.floatValue());
        b = b.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return new Float(b.floatValue());
    }

    /**
     * 四舍五入
     *
     * @param scale 小数点位数
     */
    public static double round(double v, int scale) {
        // Same rounding for double, e.g. round(1.2345, 2) gives 1.23 and round(2.5, 0) gives 3.0.
        if (v == 0)
            return v;
        BigDecimal b = new BigDecimal(v);
        b = b.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return b.doubleValue();
    }

    /**
     * 将Object转化为字符串，若为空，返回null
     */
    public static String toStr(Object obj) {
        // Blank means the trimmed toString is empty, so "  " and "" both give null, and any other
        // value comes back trimmed.
        if (obj == null || "".equals(obj.toString().trim()))
            return null;
        else
            return obj.toString().trim();
    }

    /**
     * 将split的字符串数组转为List
     */
    public static List<String> toList(String[] strs) {
        List<String> list = new ArrayList<String>();
        // A null or empty array gives an empty, modifiable list, never null.
        if (strs != null && strs.length > 0) {
            for (int i = 0; i < strs.length; i++) {
                list.add(strs[i]);
            }
        }
        return list;
    }

    /**
     * 将Object转为字符串，若为空，返回defVal
     */
    public static String toStr(Object obj, String defVal) {
        if (obj == null || "".equals(obj.toString().trim()))
            return defVal;
        else
            return obj.toString().trim();
    }

    /**
     * 返回Boolean，若异常或为空返回defVal
     */
    public static Boolean toBool(Object obj, boolean defVal) {
        // Boolean instances pass straight through. Any other value goes through parseBoolean,
        // which yields true only for "true" in any letter case and false for everything else, e.g.
        // "yes" gives false and not defVal.
        if (obj == null)
            return defVal;
        if (obj instanceof Boolean)
            return (Boolean) obj;
        Boolean def = defVal;
        try {
            def = Boolean.parseBoolean(obj.toString());
        } catch (Exception e) {
            def = defVal;
        }
        return def;
    }

    /**
     * 返回Boolean，若异常或为空返回false
     */
    public static Boolean toBool(Object obj) {
        return toBool(obj, false);
    }

    public static Integer toInt(Object obj) {
        // Wraps toInt with a default of 0, so the result is never null.
        return toInt(obj, 0);
    }

    /**
     * 返回Integer型数据，若不存在或非数字返回defVal
     */
    public static int toInt(Object obj, int defVal) {
        return parseInt(obj, defVal);
    }

    /**
     * 将Object解析为Integer
     */
    public static Integer parseInt(Object obj, Integer defVal) {
        Integer i = null;
        if (obj == null)
            return defVal;
        else if (obj instanceof Integer)
            i = ((Integer) obj).intValue();
        else {
            try {
                String str = obj.toString();
                // Plain digit strings parse directly. Otherwise everything from the first '.' is
                // dropped and the non-digits removed, keeping one leading minus: "12.7" gives 12,
                // "-3.5" gives -3, "1a2" gives 12, while "abc" leaves "" and the parse failure
                // returns defVal.
                if (str.matches("^\\d+$"))
                    i = Integer.parseInt(str);
                else {
                    str = str.replaceAll("\\..*$", "");
                    if (str.startsWith("-"))
                        i = Integer.parseInt("-" + str.replaceAll("[^\\d]*", ""));
                    else
                        i = Integer.parseInt(str.replaceAll("[^\\d]*", ""));
                }
            } catch (Exception e) {
                i = null;
            }
        }
        return i != null ? i : defVal;
    }

    public static long toLong(Object obj) {
        return toLong(obj, 0);
    }

    /**
     * 返回Long型数据，若不存在或非数字返回defVal
     */
    public static long toLong(Object obj, long defVal) {
        // Integer and Long are converted directly. Any other value must parse as a whole long
        // after trimming, so "12.5" or a Double such as 12.0 (text "12.0") returns defVal.
        if (obj == null)
            return defVal;
        else if (obj instanceof Integer)
            return ((Integer) obj).longValue();
        else if (obj instanceof Long)
            return ((Long) obj).longValue();
        long i = 0;
        try {
            i = Long.parseLong(obj.toString().trim());
        } catch (Exception e) {
            i = defVal;
        }
        return i;
    }

    public static float toFloat(Object obj) {
        // Null and unparseable text both give 0 here; the four boxed number types are converted
        // without parsing.
        if (obj == null)
            return 0;
        else if (obj instanceof Integer)
            return ((Integer) obj).floatValue();
        else if (obj instanceof Long)
            return ((Long) obj).floatValue();
        else if (obj instanceof Float)
            return ((Float) obj).floatValue();
        else if (obj instanceof Double)
            return ((Double) obj).floatValue();
        float f = 0;
        try {
            f = Float.parseFloat(obj.toString().trim());
        } catch (Exception e) {
            f = 0;
        }
        return f;
    }

    public static double toDouble(Object obj) {
        return toDouble(obj, 0d);
    }

    /**
     * 返回Double型数据，若不存在或非数字返回defVal
     */
    public static double toDouble(Object obj, Double defVal) {
        // The boxed number types convert directly; other values are parsed from their trimmed
        // text, and null or a parse failure returns defVal.
        if (obj == null)
            return defVal;
        else if (obj instanceof Integer)
            return ((Integer) obj).doubleValue();
        else if (obj instanceof Long)
            return ((Long) obj).doubleValue();
        else if (obj instanceof Float)
            return ((Float) obj).doubleValue();
        else if (obj instanceof Double)
            return ((Double) obj).doubleValue();
        double d = 0;
        try {
            d = Double.parseDouble(obj.toString().trim());
        } catch (Exception e) {
            d = defVal;
        }
        return d;
    }

    /**
     * 将Object转为int型
     */
    public static int parseInt(Object obj) {
        if (obj == null)
            return 0;
        else if (obj instanceof Integer)
            return ((Integer) obj).intValue();
        int i = 0;
        try {
            String str = obj.toString();
            // The negative lookahead keeps a minus sign only at the start, so "-3.5" becomes "-3"
            // and then -3; null, an empty result or an out-of-range number gives 0.
            if (str.matches("\\d+") == true)
                i = Integer.parseInt(str);
            else
                i = Integer.parseInt(str.replaceAll("\\..*$", "").replaceAll("(?!^-)[^\\d]*", ""));
        } catch (Exception e) {
            i = 0;
        }
        return i;
    }

    /**
     * 驼峰命名转为下划线命名，连续的大写字母视为一个单词
     */
    public static String toUnderlineName(String s) {
        if (s == null)
            return null;
        StringBuilder sb = new StringBuilder();
        boolean upperCase = false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // The last character is treated as if an uppercase letter followed it.
            boolean nextUpperCase = true;
            if (i < (s.length() - 1)) {
                nextUpperCase = Character.isUpperCase(s.charAt(i + 1));
            }
            if (Character.isUpperCase(c)) {
                // A separator goes before an uppercase letter when the previous one was lowercase
                // or the next one is lowercase, so a run of capitals stays one word: "userID"
                // gives "user_id" and "HTMLParser" gives "html_parser".
                if ((!upperCase || !nextUpperCase) && i > 0) {
                    sb.append(SEPARATOR);
                }
                upperCase = true;
            } else {
                upperCase = false;
            }
            sb.append(Character.toLowerCase(c));
        }
        return sb.toString();
    }

    /**
     * 下划线命名转为驼峰命名
     */
    public static String toCamelCase(String s) {
        if (s == null)
            return null;
        // Input is lowercased first, so only letters right after an underscore become uppercase:
        // "USER_NAME" gives "userName". Underscores themselves are dropped, and one at the end
        // capitalises nothing.
        s = s.toLowerCase();
        StringBuilder sb = new StringBuilder(s.length());
        boolean upperCase = false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == SEPARATOR) {
                upperCase = true;
            } else if (upperCase) {
                sb.append(Character.toUpperCase(c));
                upperCase = false;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 下划线命名转为首字母大写的驼峰命名
     */
    public static String toCapitalizeCamelCase(String s) {
        if (s == null)
            return null;
        s = toCamelCase(s);
        // Uppercases only the first character of the camel result, e.g. "user_name" gives
        // "UserName"; an empty string is returned unchanged.
        return s.isEmpty() ? s : s.substring(0, 1).toUpperCase() + s.substring(1);
    }

    /**
     * 将数字转化为带单位（k、w）的简写字符串
     */
    public static String formatNum(int i) {
        DecimalFormat df = new DecimalFormat("0.0");
        System.out.println(df.format(i));
        // Below 1000 the number is shown plainly; 1500 gives "1.5k" and 12345 gives "1.2w".
        // DecimalFormat rounds half-even to one decimal place. Negative numbers always fall into
        // the first branch.
        if (i < 1000) {
            return toStr(i);
        } else if (i < 10000) {
            return toStr(df.format(i / 1000.0)) + "k";
        } else {
            return toStr(df.format(i / 10000.0)) + "w";
        }

    }

    /**
     * 是否为空（null、空白或"null"）
     */
    public static boolean empty(String str) {
        // The "null" check compares the untrimmed text, so " null " does not count as empty.
        return (str == null || "".equals(str.trim()) || "null".equals(str)) ? true
                : false;
    }

    public static boolean isSpace(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * 清除字符串中的特殊字符
     */
    public static String StringFilter(String str) {
        // Every character in the class, ASCII or full-width, is removed, and the result is
        // trimmed.
        String regEx = "[`~!@#$%^&*()+=|{}':;',//[//].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * 得到Json的值
     */
    public static String getKeyStr(JSONObject json, String key) {
        if (json != null && json.has(key)) {
            // A missing key or null json gives "", but a key whose value is blank gives null
            // through toStr.
            return toStr(json.opt(key));
        }
        return "";

    }

    /**
     * 得到Json的值
     */
    public static int getKeyInt(JSONObject json, String key) {
        if (json != null && json.has(key)) {
            // The value goes through toInt, so a JSON string such as "12.7" becomes 12 and text
            // without digits becomes 0.
            return toInt(json.opt(key));
        }
        return 0;

    }

    /**
     * 得到Json的值
     */
    public static double getKeyDouble(JSONObject json, String key) {
        if (json != null && json.has(key)) {
            return toDouble(json.opt(key));
        }
        return 0;

    }

    /**
     * 正则表达式，获取最后一次匹配中第一个括号内的内容
     */
    public static String getMatcher(String reg, String input) {
        String result = "";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(input);
        // Each match overwrites result, so the last match wins; with no match, "" is returned. The
        // pattern needs at least one group.
        while (m.find()) {
            result = m.group(1);
        }
        return result;
    }

    /**
     * 判断字符串长度
     */
    public static boolean isLength(String input, int length) {
        if (length == input.length()) {
            return true;
        } else
            return false;
    }

    /**
     * 判断输入内容是否一致
     */
    public static boolean isEquals(String paw1, String paw2) {
        // A null on either side gives false, even when both are null.
        if (paw1 != null && paw2 != null) {
            // 去掉前后空格
            return (paw1.trim()).equals(paw2.trim());
        } else
            return false;
    }

    /**
     * 根据空格分割，去掉多个空格的情况
     */
    public static String[] splitString(String str) {
        // Runs of any whitespace collapse to one space before splitting. The text is not trimmed,
        // so leading whitespace yields an empty first element: " a  b" gives ["", "a", "b"].
        if (str != null && !str.trim().equals("")) {
            str = str.replaceAll("\\s+", " ");// 将多个空格合并为一个空格
            return str.split(" ");// 根据空格进行拆分字符串
        }
        return new String[0];// 如果字符串为空，默认返回长度为零的字符串数组
    }

    /**
     * 根据分隔符分割，字符串为空时返回长度为零的数组
     */
    public static String[] splitString(String str, String separator) {
        if (str != null && !str.trim().equals("")) {
            // The separator is a regular expression, so "." or "|" must be escaped by the caller.
            return str.trim().split(separator);
        }
        return new String[0];
    }

    /**
     * 根据分隔符分割，keepEmpty为true时空字符串也直接分割
     */
    public static String[] splitString(String str, String separator, boolean keepEmpty) {
        if (str == null)
            return null;
        // With keepEmpty, blank input still splits, and splitting the trimmed empty string gives a
        // one-element array holding "".
        if (keepEmpty)
            return str.trim().split(separator);
        return splitString(str, separator);
    }

    public static ArrayList<String> stringToList(String str,
                                                 String separator) {
        ArrayList<String> list = new ArrayList<String>();

        if (!empty(str)) {
            // Padding the separator with spaces makes every piece non-empty before splitting, so
            // trailing pieces are kept: "a,,b," gives ["a", "", "b", ""]. The separator is quoted,
            // so it is matched literally.
            str = str.trim().replace(separator, " " + separator + " ");
            String[] arr = str.split(Pattern.quote(separator));
            for (int i = 0; i < arr.length; i++) {
                list.add(arr[i].trim());
            }
        }

        return list;
    }

    /**
     * 将逗号成隔开的字符串转换为带地址的ArrayList
     *
     * @param address 地址
     */
    public static ArrayList<String> stringToImageArrayList(String str,
                                                           String address) {
        ArrayList<String> list = new ArrayList<String>();

        if (!empty(str)) {
            // Same padding trick as stringToList with a comma; every piece, including an empty
            // one, is prefixed with address, so an empty piece becomes address alone.
            str = str.trim().replace(",", " , ");
            String[] arr = str.split(",");
            for (int i = 0; i < arr.length; i++) {
                list.add(address + arr[i].trim());
            }
        }

        return list;
    }

    /**
     * list中是否有对应的值
     */
    public static boolean contains(List<String> arrs, String val) {
        if (arrs != null && arrs.size() > 0) {
            return arrs.contains(val);
        }
        return false;
    }

    /**
     * 解析字符串，防止乱码,传递字符串一般都为：ISO-8859-1,接受字符串都为UTF--8
     */
    public static String decodeParam(String param) {
        try {
            // Takes the string's bytes as ISO-8859-1 and decodes them again as UTF-8, which
            // restores UTF-8 text that was earlier read byte for byte as Latin-1; an encoding
            // failure returns the input.
            param = new String(param.getBytes("ISO-8859-1"), "UTF-8");
        } catch (Exception ex) {
            return param;
        }
        return param;
    }

    /**
     * 字符串编码转换，失败时返回原字符串
     */
    public static String decodeStr(String param, String des, String target) {
        try {
            // des names the charset used to get the bytes and target the charset used to rebuild
            // the string.
            param = new String(param.getBytes(des), target);
        } catch (Exception ex) {
            return param;
        }
        return param;
    }

    /**
     * 截取字符串
     */
    public static String subStr(String str, int num, boolean point,
                                boolean cleanHtml) {
        // Null becomes "" through toStr. The suffix is added whenever the length reaches num, so a
        // string of exactly num characters still gets "..."; num of 0 or less returns the text
        // uncut.
        String result = cleanHtml ? stripHtml(str, false) : toStr(str, "");
        return num > 0 && result.length() >= num ? result.substring(0, num)
                + (point ? "..." : "") : result;
    }

    /**
     * 将字符串数据用分隔符连接起来，忽略空白项
     */
    public static String join(List<String> datas, String separator) {
        StringBuffer sb = new StringBuffer();
        if (datas != null && datas.size() > 0) {
            int i = 0;
            // The counter counts only appended items, so skipped null or blank entries never leave
            // a leading or doubled separator: [" a ", "", null, "b"] with "," gives "a,b".
            for (Iterator iterator = datas.iterator(); iterator.hasNext(); ) {
                String obj = (String) iterator.next();
                if (obj != null) {
                    obj = obj.trim();
                    if (!"".equals(obj)) {
                        if (i == 0)
                            sb.append(obj);
                        else
                            sb.append(separator + obj);
                        i++;
                    }
                }
            }
        }
        return sb.toString();
    }

    public static String joinAarry(String[] datas, String separator) {
        return join(datas, separator, false);
    }

    /**
     * 将字符串数据用分隔连接起来
     */
    public static String join(String[] datas, String separator, boolean remainblank) {
        StringBuilder sb = new StringBuilder();
        if (datas != null && datas.length > 0) {
            int i = 0;
            for (String obj : datas) {
                // With remainblank a null becomes "" and keeps its slot, e.g. ["a", null, "b"]
                // gives "a,,b"; without it the null is skipped. Entries are not trimmed here.
                if (obj == null && remainblank)
                    obj = "";
                if (obj != null) {
                    if (i == 0)
                        sb.append(obj);
                    else {
                        sb.append(separator);
                        sb.append(obj);
                    }
                    i++;
                }
            }
        }
        return sb.toString();
    }

    /**
     * 截取List
     */
    public static List subList(List list, int start, int end) {
        if (list != null && list.size() > 0) {
            // Except for the empty fallback, the result is a view or the list itself, so changes
            // to it reach the original. For a list of size 5, (2, 10) gives elements 2 to 4, (5,
            // 7) gives an empty list, and (0, 0) returns the original list.
            if (start >= 0 && end > start) {
                int count = list.size();
                if (end < count)
                    return list.subList(start, end);
                else if (start < count)
                    return list.subList(start, count);
            } else if (start == 0 && end == 0) {
                return list;
            }
        }
        return new ArrayList();
    }

    /**
     * 截取List，结果写回原list
     */
    public static List cutList(List list, int start, int end) {
        // 先复制，subList是原list的视图，清空原list后不能再遍历
        List part = new ArrayList(subList(list, start, end));
        // A null or empty list is returned unchanged; otherwise its contents are replaced in place
        // by the copied slice.
        if (list != null && list.size() > 0) {
            list.clear();
            for (Object obj : part) {
                list.add(obj);
            }
        }
        return list;
    }

    /**
     * 判断val是否在list中
     */
    public static boolean isInList(List list, String val) {
        if (list == null)
            return false;
        // Matching uses equals, so a null val finds a null element.
        return list.indexOf(val) != -1;
    }

    /**
     * 统计中文字符个数
     */
    public static int countChinese(String content) {
        if (!empty(content)) {
            char[] chars = content.toCharArray();
            int ret = 0;
            for (int i = 0; i < chars.length; i++) {
                // Counts characters whose code lies strictly between the two bounds.
                if (chars[i] > 19967 && chars[i] < 40869)
                    ret++;
            }
            return ret;
        }
        return 0;
    }

    /**
     * 计算字符串显示长度
     */
    public static int calTxtWidth(String content) {
        if (!empty(content)) {

            // Weighs counted characters at 25 and all others at 14, e.g. two counted characters
            // plus three others give 2*25 + 3*14 = 92.
            return countChinese(content) * 25 + (content.length() - countChinese(content))
                    * 14;

        }

        return 0;
    }

    /**
     * 正则测试
     */
    public static boolean testRegx(final String source, final String reg) {
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(source);
        // find succeeds on a match anywhere in source, not only on the whole string.
        return m.find() ? true : false;
    }

    /**
     * 返回匹配的值或者分组
     */
    public static List<String> getRegxGroups(final String source, final String reg) {
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(source);
        // Returns null when nothing matches; otherwise one entry per group in order, where an
        // unmatched or blank group is null.
        if (m.find()) {
            List<String> les = new ArrayList<String>();
            int gc = m.groupCount();
            for (int i = 0; i < gc; i++) {
                les.add(toStr(m.group(i + 1)));
            }
            return les;
        }
        return null;
    }

    /**
     * 得到url动作名称
     */
    public static String getUrlAction(final String source) {
        if (empty(source))
            return null;
        // For "/user/login.action" the result is "login"; the name must be at least two word
        // characters.
        String reg = "([\\w][\\w_]+).action";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(source);
        return m.find() ? m.group(1) : null;
    }

    /**
     * 去除多余的空白与html标签
     */
    public static String stripHtml(final String content, boolean nbsp) {
        if (empty(content))
            return "";
        // Paragraph ends and line breaks become CRLF before all other tags are removed, so the
        // text keeps its line structure; blank lines and whitespace around breaks then collapse to
        // one CRLF.
        String result = content.replaceAll("(</p.*?>)+", "\r\n").replaceAll(
                "(<br\\s*/?>)+", "\r\n").replaceAll("<.+?>", "");
        result = result.replaceAll("(\\s*(\r\n)\\s*)+", "\r\n");
        // With nbsp the text is made HTML-ready: leading breaks removed, tabs collapsed, each line
        // break turned into "\n<br/>" and runs of whitespace reduced to one space; without it only
        // runs of &nbsp; become a single space.
        return nbsp ? result.replaceAll("^[\r\n\t]+", "")
                .replaceAll("(\\s*\t\\s*)+", "\t")
                .replaceAll("\\s*(\r\n\t)+\\s*", "\r\n")
                .replaceAll("(\r\n)+", "\n<br/>").replaceAll("\\s{2,}", " ")
                : result.replaceAll("(&nbsp;)+", " ");
    }


    public static String trim(String data) {
        if (data != null) {
            // The two string pieces join into the regex class [\n\t\r\s], so any leading and then
            // any trailing whitespace is removed; null is returned as null.
            data = data.replaceAll("^[\\n\\t\\r\\" + "s]+", "");
            data = data.replaceAll("[\\n\\t\\r\\" + "s]+$", "");
        }
        return data;
    }

    /**
     * 去除html代码中含有的标签
     */
    public static String stripHtml(final String content, String tag, String btag, boolean nbsp) {

        String temp = content;

        // tag and btag are regex fragments inserted inside angle brackets; the defaults are
        // alternations of tag names.
        if (tag == null) {
            tag = "((div)|(br)|(hr)|(font)|(hr)|(a)|(img)|(u))";
        }

        if (btag == null) {
            btag = "(b)";
        }

        if (tag != null) {

            if (nbsp) {
                temp = temp.replaceAll("&nbsp;", "");
            }
            //清除一对加粗标签
            temp = temp.replaceAll("<" + btag + ">[^<>/]</" + btag + ">", "");

            //清掉开始标签
            temp = temp.replaceAll("<" + tag + "\\s*[^<>]*>", "");
            //清掉结束标签
            temp = temp.replaceAll("</" + tag + "\\s*>", "");
            //清掉自闭合标签
            temp = temp.replaceAll("<" + tag + "\\s*[^<>]*/>", "");

        }

        return temp;
    }

    /**
     * 将yyyyMMdd格式转为yyyy-MM-dd
     */
    public static String formatDate(String formatDate) {

        StringBuffer date1 = new StringBuffer();
        // Input must be at least 6 characters; an 8-character yyyyMMdd string splits into 4, 2 and
        // 2 characters joined by hyphens, and anything after the sixth character is kept as the
        // day part.
        date1.append(formatDate.substring(0, 4));
        date1.append("-");
        date1.append(formatDate.substring(4, 6));
        date1.append("-");
        date1.append(formatDate.substring(6));

        return date1.toString();
    }

    /**
     * 获取网址，没有协议头时补上http://
     */
    public static String toLink(String link) {

        if (!empty(link)) {
            if (link.indexOf("http://") < 0 && link.indexOf("https://") < 0) {
                link = "http://" + link;
            }
            return link;
        } else {
            return link;
        }
    }


    public static List<Map.Entry> sortMapToSetList(Map map, final boolean descending) {
        // 将map转换成list
        List<Map.Entry> list = new ArrayList<Map.Entry>(map.entrySet());
        // 通过比较器接口实现比较排序
        Collections.sort(list, new Comparator<Map.Entry>() {
            public int compare(Map.Entry m1, Map.Entry m2) {
                if (descending) {
                    return ((Comparable) m2.getValue()).compareTo(m1.getValue());
                } else {
                    return ((Comparable) m1.getValue()).compareTo(m2.getValue());
                }
            }
        });

        return list;
    }

    public static List<Map.Entry> sortMapByKey(Map map, final boolean descending) {
        // 将map转换成list
        List<Map.Entry> list = new ArrayList<Map.Entry>(map.entrySet());
        // 通过比较器接口实现比较排序
        Collections.sort(list, new Comparator<Map.Entry>() {
            public int compare(Map.Entry m1, Map.Entry m2) {
                if (descending) {
                    return ((Comparable) m2.getKey()).compareTo(m1.getKey());
                } else {
                    return ((Comparable) m1.getKey()).compareTo(m2.getKey());
                }
            }
        });

        return list;
    }

    /**
     * map 多元素排序；注意null被视为较小的数据
     */
    public static void multiSort(List list, final String[] columns,
                                 final boolean[] descendings) {
        // The chain applies comparators in column order and moves to the next only on a tie.
        ComparatorChain chain = new ComparatorChain();
        int len = descendings.length;
        boolean defDescending = false;
        if (len > 0)
            defDescending = descendings[0];
        for (int i = 0; i < columns.length; i++) {
            final String column = columns[i];
            // Columns beyond the end of descendings reuse the first flag; an empty descendings
            // array sorts every column ascending.
            final boolean descending = len > i ? descendings[i]
                    : defDescending;
            chain.addComparator(new Comparator() {
                public int compare(Object o1, Object o2) {
                    Map m1 = (Map) o1;
                    Map m2 = (Map) o2;
                    Object v1 = m1.get(column);
                    Object v2 = m2.get(column);
                    int result = 0;
                    // Nulls compare lower than any value, so they come first ascending and last
                    // descending; non-null values must be Comparable with each other.
                    if (v1 == null) {
                        result = v2 == null ? 0 : -1;
                    } else if (v2 == null) {
                        result = 1;
                    } else {
                        result = ((Comparable) v1).compareTo(v2);
                    }
                    return descending ? result * -1 : result;
                }
            });

        }
        // Sorts the caller's list in place; each element must be a Map.
        Collections.sort(list, chain);
    }
}
