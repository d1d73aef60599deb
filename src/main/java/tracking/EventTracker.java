package tracking;

import java.util.Collections;

import analytics.Analytics;

/**
 * A named tracker: logs events through Analytics with its name as the "tracker" param.
 */
public final class EventTracker {
    private final String name;

    private EventTracker(String name) {
        this.name = name;
    }

    public static EventTracker get(String name) {
        return new EventTracker(name);
    }

    public void log(String event) {
        Analytics.trackEvent(event, Collections.singletonMap("tracker", name));
    }
}
