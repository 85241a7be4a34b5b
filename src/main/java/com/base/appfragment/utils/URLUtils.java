package com.base.appfragment.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * URL encoding of parameter names and values.
 */
public class URLUtils {

    /** The UTF-8 URL-decoded text; the text itself when it isn't validly encoded. */
    public static String toURLDecoded(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
