/*
 * Each accessor opens the private "share_data" file through the given context, so all keys share
 * one namespace. Writes use apply, which updates memory at once and writes to disk in the
 * background. Beans pass through JsonUtils, so getBean rebuilds only what Gson can restore from
 * the text that setBean stored.
 */
package com.base.appfragment.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, in one shared preferences file; beans are kept as JSON.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // A missing key reads as "", so callers can't tell it apart from a stored empty string.
        return preferences(context).getString(key, "");
    }

    public static void setString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return preferences(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    /** The bean stored under key, or null when there is none. */
    public static <T> T getBean(Context context, String key, Class<T> classOfT) {
        // The default is null here, unlike in getString, so an absent key gives null instead of
        // parsing empty text.
        String json = preferences(context).getString(key, null);
        return json == null ? null : JsonUtils.object(json, classOfT);
    }

    public static void setBean(Context context, String key, Object bean) {
        setString(context, key, JsonUtils.toJson(bean));
    }

    public static void removeData(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }
}
