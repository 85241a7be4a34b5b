/*
 * Validates mobile numbers with a regex and formats amounts held in hundredths as two-decimal
 * strings.
 */
package com.base.appfragment.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MobileUtils {

    //    判断手机
    public static boolean isPhone(String phone) {
        // ^ 匹配输入字符串开始的位置
        // \d 匹配一个或多个数字，其中 \ 要转义，所以是 \\d
        // $ 匹配输入字符串结尾的位置
        String regex = "^1[3|4|5|6|7|8|9]\\d{9}$";
        Pattern p = Pattern.compile(regex);
        // Accepts "1", then one character from the bracket class, then exactly nine digits, over
        // the whole string; a null phone throws.
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    //long转两位小数的字符串
    public static String long2Num(String priceNum) {

        if (TextUtils.isEmpty(priceNum)) {
            return "";
        }
        if (priceNum.contains(".")) {
            // Any fraction is dropped, so "1234.9" formats as "12.34".
            priceNum = priceNum.substring(0, priceNum.indexOf("."));
        }
        return long2Num(Long.parseLong(priceNum));


    }


    /**
     * 将long转换为两位小数的字符串
     */
    public static String long2Num(long priceNum) {


        // E.g. -5 gives "-0.05" and 1205 gives "12.05"; the sign is added separately because -5 /
        // 100 is 0.
        long l = Math.abs(priceNum % 100);
        String sign = priceNum < 0 ? "-" : "";
        if (l < 10) {
            return sign + Math.abs(priceNum / 100) + "." + "0" + l;
        } else {
            return sign + Math.abs(priceNum / 100) + "." + l;
        }


    }


}
