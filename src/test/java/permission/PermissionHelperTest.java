/*
 * Checks how PermissionHelper.dispatchResult sends a denied result to the activity method
 * annotated with the matching request code. The choice depends on whether the platform would show
 * a rationale. The activity records each call by name, and setUp creates a fresh one, so calls
 * starts empty.
 */
package permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import annotations.PermissionDenied;
import annotations.PermissionGranted;
import annotations.PermissionNeverAskAgain;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    private static final String PHONE = "android.permission.READ_PHONE_STATE";

    /**
     * All three methods share code 7. Only the one dispatchResult picks should run, which the
     * one-item call list confirms.
     */
    public static class PermissionActivity extends Activity {
        final List<String> calls = new ArrayList<>();

        @PermissionGranted(7)
        public void granted() {
            calls.add("granted");
        }

        @PermissionDenied(7)
        public void denied() {
            calls.add("denied");
        }

        @PermissionNeverAskAgain(7)
        public void neverAsk() {
            calls.add("neverAsk");
        }
    }

    private PermissionActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(PermissionActivity.class).create().get();
    }

    @Test
    public void deniedWithRationaleGoesToDeniedMethod() {
        // A rationale being shown means the user can still be asked again, so the denial goes to
        // the denied method.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(PHONE, true);
        PermissionHelper.dispatchResult(activity, 7, new String[]{PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(List.of("denied"), activity.calls);
    }

    @Test
    public void deniedWithoutRationaleGoesToNeverAskMethod() {
        // No rationale after a denial is read as never ask again.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(PHONE, false);
        PermissionHelper.dispatchResult(activity, 7, new String[]{PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(List.of("neverAsk"), activity.calls);
    }
}
