/*
 * checkNotNull returns its argument unchanged so it can be used inline, and throws a
 * NullPointerException without a message on null.
 */
package com.base.appfragment.utils;

/**
 * Argument checks.
 */
public class Utils {

    public static <T> T checkNotNull(T object) {
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }
}
