// Stand-in for ByteDance AppLog's static entry (com.bytedance.applog.AppLog): records the events handed to it,
// each with the user that was set when it came.
package com.bytedance.applog;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps every event handed to onEventV3, in order, so it can be read back.
 */
public final class AppLog {
    private static final List<Event> EVENTS = new CopyOnWriteArrayList<>();
    private static volatile String userUniqueId;
    private static volatile JSONObject userInfo;

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
    }

    /** The user's profile properties. */
    public static void profileSet(JSONObject info) {
        userInfo = info;
    }

    public static void onEventV3(String event, JSONObject params) {
        EVENTS.add(new Event(event, params));
    }

    public static List<Event> getEvents() {
        return EVENTS;
    }

    /**
     * One recorded event: its name, its params (null when sent without) and the user's id and info
     * at that time (null before a user was set).
     */
    public static final class Event {
        public final String name;
        public final JSONObject params;
        public final String userUniqueId;
        public final JSONObject userInfo;

        Event(String name, JSONObject params) {
            this.name = name;
            this.params = params;
            this.userUniqueId = AppLog.userUniqueId;
            this.userInfo = AppLog.userInfo;
        }
    }
}
