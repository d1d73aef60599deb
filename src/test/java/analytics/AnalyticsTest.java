package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bytedance.applog.AppLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Events sent through the app's Analytics reach AppLog through the SDK client.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    @Test
    public void trackedEventReachesAppLogWithItsParams() {
        Map<String, String> params = new HashMap<>();
        params.put("rule_type", "privacy");
        Analytics.trackEvent("u_watch_rule", params);
        Analytics.logEvent("b_next_video", null);

        List<AppLog.Event> events = AppLog.getEvents();
        AppLog.Event watch = events.get(events.size() - 2);
        assertEquals("u_watch_rule", watch.name);
        assertEquals("privacy", watch.params.optString("rule_type"));
        AppLog.Event next = events.get(events.size() - 1);
        assertEquals("b_next_video", next.name);
        assertNull(next.params);
    }
}
