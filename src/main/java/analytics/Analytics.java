/*
 * Sends analytics events through one AppLog client made by init. The five event methods differ
 * only in the type of map they take, and all go through send, which turns the map into JSON
 * params. Page enter and leave events add the page id to a copy of the params. Every other method
 * reads the client field, which is set only in init, so init must run first.
 */
package analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.bytedance.applog.InitConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.sdk.AppConfig;
import app.sdk.AppLogApi;
import app.sdk.SdkFactory;
import presets.ConfigPresets;

/**
 * The app's analytics: every event goes, with its map as JSON params, through the AppLog client
 * that init creates.
 */
public final class Analytics {
    /**
     * Stays null until init runs.
     */
    private static AppLogApi client;

    /**
     * Creates the client with the release preset (the debug one for a debuggable app) and starts it.
     */
    public static void init(Context context) {
        // Tests the FLAG_DEBUGGABLE bit of the application flags; any other set bits do not
        // matter.
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        AppConfig config = AppConfig.fromPreset(debuggable ? ConfigPresets.DEBUG : ConfigPresets.RELEASE);
        client = SdkFactory.createByName("applog");
        client.setConfig(config);
        // The config is given to the client before init, and the app id and channel passed to init
        // come from that same preset.
        client.init(context, new InitConfig(config.getAppId(), config.getChannel()));
        client.start();
    }

    /**
     * Takes the user info JSON: the user is identified by its user_id.
     */
    public static void setUserInfo(String userInfo) throws JSONException {
        // Malformed JSON throws JSONException to the caller before the client is touched.
        JSONObject json = new JSONObject(userInfo);
        client.setUserInfo(json);
        // optString gives "" when user_id is absent, so the unique id is then set to an empty
        // string.
        client.setUniqueId(json.optString("user_id"));
    }

    public static void trackEvent(String event, Map<String, String> params) {
        send(event, params);
    }

    public static void track(String event, Map<String, String> params) {
        send(event, params);
    }

    public static void logEvent(String event, HashMap<String, String> params) {
        send(event, params);
    }

    public static void onEvent(String event, HashMap<String, String> params) {
        send(event, params);
    }

    public static void report(String event, Map<String, ?> params) {
        send(event, params);
    }

    public static void onPageEnter(String pageId, HashMap<String, String> params) {
        client.onEventV3("page_enter", page(pageId, params));
    }

    public static void onPageLeave(String pageId, HashMap<String, String> params) {
        client.onEventV3("page_leave", page(pageId, params));
    }

    private static JSONObject page(String pageId, Map<String, String> params) {
        Map<String, String> all = params == null ? new HashMap<>() : new HashMap<>(params);
        // Copies the params first, so the caller's map is left unchanged. A page_id already in
        // params is overwritten: params holding {page_id: x} with pageId "home" send page_id
        // "home".
        all.put("page_id", pageId);
        return new JSONObject(all);
    }

    private static void send(String event, Map<String, ?> params) {
        // Null params send the event with null params rather than an empty JSON object.
        client.onEventV3(event, params == null ? null : new JSONObject(params));
    }
}
