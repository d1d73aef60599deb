package common;

import android.os.SystemClock;
import android.view.View;

/**
 * Drops double taps: a click within 500 ms of the previous accepted click on the same view is
 * "fast" and callers ignore it.
 */
public class ClickFilter {
    private static final long INTERVAL_MS = 500;
    private static long lastTime;
    private static int lastId = View.NO_ID;

    public static boolean isFastClick() {
        return isFastClick(View.NO_ID);
    }

    public static boolean isFastClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        if (viewId == lastId && lastTime != 0 && now - lastTime < INTERVAL_MS) {
            return true;
        }
        lastTime = now;
        lastId = viewId;
        return false;
    }
}
