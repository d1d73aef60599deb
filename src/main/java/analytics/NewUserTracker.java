package analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks a user's first steps (login, its result, page visits) as events through Analytics.
 */
public final class NewUserTracker {
    public static void onLogin() {
        Analytics.trackEvent("new_user_login", null);
    }

    public static void trackLoginResult(String userId, int code) {
        Analytics.trackEvent("new_user_login_result", params("user_id", userId, "code", String.valueOf(code)));
    }

    public static void onPageEnter(String pageId) {
        Analytics.trackEvent("new_user_page_enter", params("page_id", pageId));
    }

    public static void onPageLeave(String pageId, long duration) {
        Analytics.trackEvent("new_user_page_leave", params("page_id", pageId, "duration", String.valueOf(duration)));
    }

    /** Pairs of key, value into a map. */
    private static Map<String, String> params(String... keysAndValues) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }
}
