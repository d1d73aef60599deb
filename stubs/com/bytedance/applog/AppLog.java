// Stand-in for ByteDance AppLog's static entry (com.bytedance.applog.AppLog): records the events handed to it.
package com.bytedance.applog;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps every event handed to onEventV3, in order, so it can be read back.
 */
public final class AppLog {
    private static final List<Event> EVENTS = new CopyOnWriteArrayList<>();

    public static void onEventV3(String event, JSONObject params) {
        EVENTS.add(new Event(event, params));
    }

    public static List<Event> getEvents() {
        return EVENTS;
    }

    /**
     * One recorded event: its name and its params (null when sent without).
     */
    public static final class Event {
        public final String name;
        public final JSONObject params;

        Event(String name, JSONObject params) {
            this.name = name;
            this.params = params;
        }
    }
}
