// Stand-in for appbox's com.appbox.retrofithttp.CookieUtils: the cookies sent with every request.
package com.appbox.retrofithttp;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The cookie jar of the HTTP client: each request carries every cookie set here in its Cookie
 * header. Kept in memory for the process; the app sets the yid cookie again from its prefs.
 */
public class CookieUtils {
    private static final Map<String, String> COOKIES = new LinkedHashMap<>();

    /** The jar needs no setup: the store exists from the start, and init keeps what it holds. */
    public static void init() {
    }

    public static synchronized void addCookie(String name, String value) {
        COOKIES.put(name, value == null ? "" : value);
    }

    public static synchronized void removeCookie(String name) {
        COOKIES.remove(name);
    }

    /** The Cookie header value, e.g. "yid=abc", or "" when the jar is empty. */
    public static synchronized String header() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : COOKIES.entrySet()) {
            if (sb.length() > 0) sb.append("; ");
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }
}
