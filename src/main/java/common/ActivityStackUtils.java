package common;

import android.app.Activity;
import android.content.Context;

import com.dalnora.pack.BaseApplication;

/**
 * Static shortcuts to the tracked top activity and to the application context.
 */
public class ActivityStackUtils {

    public static Activity getTopActivity() {
        return ActivityTracker.getInstance().getTopActivity();
    }

    public static Context getCurrentContext() {
        return getTopActivity();
    }

    public static Context getContext() {
        return BaseApplication.getContext();
    }
}
