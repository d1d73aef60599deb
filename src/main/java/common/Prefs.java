package common;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalnora.pack.BaseApplication;

/**
 * Small key/value settings of the app (first-run flags, saved account, device token), kept in
 * one SharedPreferences file of the application context.
 */
public class Prefs {
    private static final String FILE = "app_prefs";

    private static SharedPreferences sp() {
        return BaseApplication.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
