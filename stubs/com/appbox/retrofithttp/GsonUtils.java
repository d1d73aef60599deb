// Stand-in for appbox's com.appbox.retrofithttp.GsonUtils: the shared Gson of the HTTP client.
package com.appbox.retrofithttp;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One Gson for parsing answers into beans and writing objects as JSON.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }
}
