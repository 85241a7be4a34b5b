/*
 * Returns the lowercase hexadecimal MD5 digest of a string's UTF-8 bytes, 32 characters for the
 * 16-byte digest.
 */
package com.base.appfragment.utils;

import java.security.MessageDigest;

public class MD5 {

    public MD5() {
    }

    public static String Md5(String value) {
        try {
            // Null and empty input come back unchanged, as does any input whose hashing throws.
            if(value != null && !value.equals("")) {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
                byte[] bytes = digest.digest(value.getBytes("UTF8"));
                StringBuffer result = new StringBuffer();

                for(int k = 0; k < bytes.length; ++k) {
                    byte b1 = bytes[k];
                    // b1 & 255 turns the signed byte into 0..255; e.g. -1 becomes 255, giving 'f'
                    // then 'f'.
                    result.append(HEX_DIGITS[(b1 & 255) / 16]);
                    result.append(HEX_DIGITS[(b1 & 255) % 16]);
                }

                return result.toString();
            } else {
                return value;
            }
        } catch (Exception e) {
            return value;
        }
    }
}
