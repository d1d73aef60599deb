// Stand-in for the liquid adx SDK's com.liquid.adx.sdk.tracker.report.util.BLogger (not served):
// writes to the Android log.
package com.liquid.adx.sdk.tracker.report.util;

import android.util.Log;

/**
 * The SDK's logger; the boolean form logs only when it is true.
 */
public class BLogger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg, boolean show) {
        if (show) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, boolean show) {
        if (show) {
            Log.e(tag, msg);
        }
    }
}
