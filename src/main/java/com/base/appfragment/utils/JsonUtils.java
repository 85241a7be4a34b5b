package com.base.appfragment.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Gson in one place: to and from JSON text, and what kind of JSON a text holds.
 */
public class JsonUtils {
    public static Gson gson = new Gson();

    public enum JSON_TYPE {
        JSON_TYPE_OBJECT,
        JSON_TYPE_ARRAY,
        /** Any other value (a string, number, boolean or null), or text that is no JSON at all. */
        JSON_TYPE_ERROR
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T object(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static JSON_TYPE getJSONType(String json) {
        try {
            JsonElement element = new JsonParser().parse(json);
            if (element.isJsonObject()) {
                return JSON_TYPE.JSON_TYPE_OBJECT;
            } else if (element.isJsonArray()) {
                return JSON_TYPE.JSON_TYPE_ARRAY;
            }
        } catch (RuntimeException e) {
            Logger.getInstance().e(e.getMessage());
        }
        return JSON_TYPE.JSON_TYPE_ERROR;
    }
}
