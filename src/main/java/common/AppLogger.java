/*
 * Static logging helpers: each method writes one line through android.util.Log, and the methods
 * differ only in log level and in whether the caller passes a tag.
 */
package common;

import android.util.Log;

/**
 * The app's log: every form the screens call writes one line to android.util.Log; the
 * one-argument forms use the tag "AppLogger".
 */
public class AppLogger {
    private static final String TAG = "AppLogger";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * Writes at debug level, exactly as d(tag, msg) does.
     */
    public static void dClosed(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * Uses the verbose level, the lowest one, unlike the other one-argument forms.
     */
    public static void logTrace(String msg) {
        Log.v(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(Throwable t) {
        // String.valueOf gives the throwable's toString, or "null" when none is passed, and
        // passing t itself adds its stack trace to the entry.
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
