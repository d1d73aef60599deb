package common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the stack of live activities (registered by the application): the last created or
 * resumed one is on top.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private final List<Activity> stack = new ArrayList<>();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    /** Simple class name of the top activity, or "" when there is none. */
    public String getCurrentName() {
        Activity top = getTopActivity();
        return top == null ? "" : top.getClass().getSimpleName();
    }

    public String getTopActivityName() {
        return getCurrentName();
    }

    /** The phone-state permission callbacks report here; nothing reads the grant. */
    public void markPhoneStatusGranted() {
    }

    public void resetPhoneStatus() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        stack.remove(activity);
        stack.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        stack.remove(activity);
        stack.add(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        stack.remove(activity);
    }
}
