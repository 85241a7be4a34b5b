/*
 * Computes MD5 digests of strings as lowercase hexadecimal and builds request signatures from
 * them. encryption feeds both decryption, which compares a fresh digest with a stored one, and
 * createSign, which joins non-empty parameters with a secret and a nonce, hashes the result and
 * upper-cases it. All methods are static and keep no state.
 */
package com.base.appfragment.utils;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

public class MD5Utils {

    /**
     * Encodes pwd with the default charset and hex-encodes the 16-byte digest via byte2hex into 32
     * lowercase characters; returns null if MD5 is unavailable.
     */
    public static String encryption(String pwd) {
        String md5Str = null;
        try {
            //通过MD5算法获取一个消息摘要器
            MessageDigest digest = MessageDigest.getInstance("MD5");
            //放入要加密的密码字窜,它会将该字窜转换成字节数组
            digest.update(pwd.getBytes());
            byte[] result = digest.digest();
            md5Str = byte2hex(result);
            Log.i("md5", md5Str);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5Str;
    }


    /**
     * Same digest as encryption, but it encodes as UTF-8 and returns "" instead of null on
     * failure.
     */
    public static String getMD5(String pwd) {
        try {
            //通过MD5算法获取一个消息摘要器
            MessageDigest digest = MessageDigest.getInstance("MD5");
            //放入要加密的密码字窜,它会将该字窜转换成字节数组
            digest.update(pwd.getBytes("UTF-8"));
            byte result[] = digest.digest();// result是我要得到的md5
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < result.length; i++) {
                // The mask gives the unsigned value, e.g. byte -1 becomes 255, printed "ff";
                // values under 16, such as 10 ("a"), get a leading "0" so each byte takes exactly
                // two digits.
                int a = result[i] & 0xFF;
                if (Integer.toHexString(a).length() == 1) {
                    sb.append("0");
                    sb.append(Integer.toHexString(a));
                } else {
                    sb.append(Integer.toHexString(a));
                }
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * @Description:比对加密
     */
    public static boolean decryption(String pwd, String pwdMd5) {
        String md5Str = encryption(pwd);
        // pwdMd5 must be in the lowercase 32-character form that encryption produces, since the
        // comparison is byte for byte.
        return md5Str != null && MessageDigest.isEqual(md5Str.getBytes(), pwdMd5.getBytes());
    }


    private static String byte2hex(byte[] b) {
        String hs = "";
        String stmp = "";
        for (int n = 0; n < b.length; n++) {
            stmp = (java.lang.Integer.toHexString(b[n] & 0XFF));
            if (stmp.length() == 1) {
                hs = hs + "0" + stmp;
            } else {
                hs = hs + stmp;
            }
        }
        return hs;
    }

    /**
     * 拼接参数生产MD5签名
     *
     * @param parameters        请求参数
     * @param key               交互密钥
     * @return 加密后的签名
     */
    @SuppressWarnings("rawtypes")
    public static String createSign(SortedMap<String, java.lang.Object> parameters, String key,
                                    String nonce_str) {

        // 签名步骤一：按字典序排序参数
        StringBuffer sb = new StringBuffer();
        Set es = parameters.entrySet();// 所有参与传参的参数按照accsii排序（升序）
        Iterator it = es.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            // Null values, empty strings and the text "null" are left out entirely, with no key
            // written.
            if (null != v && !"".equals(v) && !v.equals("null")) {
                k = URLUtils.toURLDecoded(k);
                // Values other than strings and boxed primitives are converted to JSON before
                // appending.
                if (v instanceof String || v instanceof Integer || v instanceof Double
                        || v instanceof Float || v instanceof Long || v instanceof Boolean) {
                } else
                {
                    v = JsonUtils.toJson(v);
                }
                sb.append(k + "=" + v + "&");
            }
        }
        // 签名步骤二：在字符串最后拼接上key(密钥)得到字符串
        sb.append("appSecret=" + key);
        sb.append("&nonce=" + nonce_str);
        // 签名步骤三：MD5加密，所有字符转为大写
        String sign = MD5Utils.encryption(sb.toString()).toUpperCase();
        System.out.println("MD5加密值:" + sign);
        return sign;
    }
}
