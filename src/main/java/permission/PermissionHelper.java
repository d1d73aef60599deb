/*
 * Routes a runtime-permission result to a handler method on the activity and records refusals in
 * preferences. dispatchResult reduces the grant results to one of three outcomes and passes the
 * matching annotation type to invoke. invoke finds the method by reflection, matching the
 * annotation's value against the request code. markPermissionsDenied, reached directly or through
 * handlePermissionState, stores each refused permission under its own name.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.dalnora.pack.BaseApplication;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import annotations.PermissionDenied;
import annotations.PermissionGranted;
import annotations.PermissionNeverAskAgain;

/**
 * Routes a permission result to the activity's method annotated for its request code, and records
 * which permissions the user refused.
 */
public class PermissionHelper {

    private static final String PREFS_NAME = "permission_state";

    /**
     * Calls the @PermissionGranted method when every permission was granted; otherwise the
     * @PermissionNeverAskAgain method if a refused permission may no longer be asked for, else the
     * @PermissionDenied method.
     */
    public static void dispatchResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Starting from length > 0 means an empty result array, as for a cancelled request, counts
        // as not granted; neverAsk stays false then, so the denied handler runs.
        boolean granted = grantResults.length > 0;
        boolean neverAsk = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                // After a refusal, no rationale means the system will not show the prompt again.
                // One such permission is enough to choose the never-ask handler.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    neverAsk = true;
                }
            }
        }
        // Example: results {GRANTED, DENIED} with a rationale still allowed for the second give
        // granted=false and neverAsk=false, so @PermissionDenied runs.
        if (granted) {
            invoke(activity, PermissionGranted.class, requestCode);
        } else if (neverAsk) {
            invoke(activity, PermissionNeverAskAgain.class, requestCode);
        } else {
            invoke(activity, PermissionDenied.class, requestCode);
        }
    }

    /**
     * Stores each permission as "denied" or "never_ask" in the permission_state preferences.
     */
    public static void markPermissionsDenied(boolean neverAsk, String[] permissions) {
        SharedPreferences.Editor editor = BaseApplication.getContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        for (String permission : permissions) {
            editor.putString(permission, neverAsk ? "never_ask" : "denied");
        }
        // apply commits the edits asynchronously.
        editor.apply();
    }

    public static void handlePermissionState(boolean neverAsk, String[] permissions) {
        markPermissionsDenied(neverAsk, permissions);
    }

    private static void invoke(Activity activity, Class<? extends Annotation> type, int requestCode) {
        // Walks from the concrete activity class up to, but not including, Activity, so handlers
        // declared in intermediate base activities are found. Subclass methods are checked first.
        for (Class<?> c = activity.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(type);
                if (annotation != null && valueOf(annotation) == requestCode) {
                    try {
                        method.setAccessible(true);
                        // The method is invoked with no arguments; any failure, including a
                        // handler that takes parameters, is rethrown unchecked.
                        method.invoke(activity);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    // Only the first matching method runs. If none matches, the result is dropped
                    // silently.
                    return;
                }
            }
        }
    }

    private static int valueOf(Annotation annotation) {
        if (annotation instanceof PermissionGranted) {
            return ((PermissionGranted) annotation).value();
        } else if (annotation instanceof PermissionDenied) {
            return ((PermissionDenied) annotation).value();
        }
        // invoke passes only the three annotation types, so whatever is not Granted or Denied is
        // NeverAskAgain here.
        return ((PermissionNeverAskAgain) annotation).value();
    }
}
