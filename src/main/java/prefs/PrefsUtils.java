package prefs;

import android.app.Activity;
import android.content.Context;

import cn.jzvd.JZUtils;
import common.ActivityTracker;

/**
 * Whether a player may act on taps and pauses: only while the screen that holds it is the one in
 * front.
 */
public class PrefsUtils {

    public static boolean isAllowed(Context context) {
        Activity activity = JZUtils.scanForActivity(context);
        return activity != null && activity == ActivityTracker.getInstance().getTopActivity();
    }
}
