package logger;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Log of the YSDK part (user module, float menu, debug panel): every form writes one line to
 * android.util.Log; the one-argument forms use the tag "YSDK".
 */
public class FloatLogger {
    private static final String TAG = "YSDK";

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, Exception e) {
        Log.e(tag, String.valueOf(e), e);
    }

    /** Logs the intent's action and each of its extras. */
    public static void logIntent(String tag, Intent intent) {
        if (intent == null) {
            Log.i(tag, "intent is null");
            return;
        }
        StringBuilder sb = new StringBuilder("intent ").append(intent.getAction());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                sb.append(' ').append(key).append('=').append(extras.get(key));
            }
        }
        Log.i(tag, sb.toString());
    }
}
