package engine;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.IOaidObserver;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.Level;
import com.bytedance.applog.exposure.ViewExposureManager;
import com.bytedance.applog.oneid.IDBindCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import app.sdk.AppConfig;
import app.sdk.AppLogApi;
import app.sdk.EventCallback;
import app.sdk.EventV3Listener;
import app.sdk.InitMarker;
import app.sdk.LegacyMarker;
import app.sdk.ProgressCallback;
import app.sdk.ResponseCallback;
import app.sdk.SdkMarker;
import feature.Feature;
import feature.ListenerAdapter;
import handler.NetworkHandler;
import network.NetClient;
import request.NetCallback;

/**
 * The AppLog client: keeps its settings, ids, header, profile and listeners, and hands every
 * tracked event to AppLog, then to the registered EventV3Listeners and EventCallbacks. The event
 * filter and setTrackEnabled(false) stop events before they are handed on.
 */
public class AppLogClient implements AppLogApi {
    private static final String SDK_VERSION = "1.0";

    private final String did = UUID.randomUUID().toString();
    private final String installId = UUID.randomUUID().toString();
    private final NetClient netClient = new NetClient() { };
    private final ViewExposureManager exposureManager = new ViewExposureManager();
    private Context context;
    private Activity activity;
    private InitConfig initConfig;
    private AppConfig config;
    private String sessionId = "";
    private String sessionTag;
    private String userId = "";
    private String uniqueId = "";
    private String externalId;
    private String[] extraIds;
    private String channel = "";
    private String endpoint;
    private String logTag;
    private Account account;
    private JSONObject header = new JSONObject();
    private JSONObject profile = new JSONObject();
    private JSONObject userInfo;
    private final JSONObject properties = new JSONObject();
    private Map<String, String> headerParams = new HashMap<>();
    private final Map<String, Object> values = new HashMap<>();
    private final Map<Object, JSONObject> objectProperties = new HashMap<>();
    private final List<JSONObject> requests = new ArrayList<>();
    private final List<EventV3Listener> listeners = new ArrayList<>();
    private final Map<EventV3Listener, ResponseCallback> responses = new HashMap<>();
    private final List<EventCallback> callbacks = new ArrayList<>();
    private final List<IDataObserver> dataObservers = new ArrayList<>();
    private final List<IOaidObserver> oaidObservers = new ArrayList<>();
    private final Set<View> ignoredViews = new HashSet<>();
    private final Set<Object> ignoredObjects = new HashSet<>();
    private final Set<Class<?>> ignoredClasses = new HashSet<>();
    private final Set<Class<?>> trackedClasses = new HashSet<>();
    private List<String> eventFilter = Collections.emptyList();
    private boolean blockList = true;
    private boolean started, paused, debug, logEnabled, autoTrack, encrypt;
    private boolean trackEnabled = true;
    private long flushInterval;
    private SdkMarker sdkMarker;
    private LegacyMarker legacyMarker;
    private InitMarker initMarker;
    private DataListener dataListener;
    private ListenerAdapter listenerAdapter;
    private NetworkHandler networkHandler;

    /**
     * Hands the event on unless the filter or the track switch stops it.
     */
    private void send(String event, JSONObject params) {
        if (!trackEnabled || eventFilter.contains(event) == blockList) {
            return;
        }
        AppLog.onEventV3(event, params);
        for (EventV3Listener listener : new ArrayList<>(listeners)) {
            listener.onEventV3(event, params);
            ResponseCallback response = responses.get(listener);
            if (response != null) response.onSuccess(params);
        }
        for (EventCallback callback : new ArrayList<>(callbacks)) callback.onEvent(System.currentTimeMillis(), event);
    }

    /** Puts key/value into the object (a new one when null) and returns it. */
    private static JSONObject with(JSONObject json, String key, Object value) {
        JSONObject target = json == null ? new JSONObject() : json;
        try {
            target.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return target;
    }

    private JSONObject propertiesOf(Object target) {
        JSONObject props = objectProperties.get(target);
        if (props == null) objectProperties.put(target, props = new JSONObject());
        return props;
    }

    private static JSONObject toJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        if (bundle != null) for (String key : bundle.keySet()) with(json, key, JSONObject.wrap(bundle.get(key)));
        return json;
    }

    @Override public void init(Context context, InitConfig config) { this.context = context; initConfig = config; channel = config.getChannel(); }
    @Override public void start() { started = true; paused = false; sessionId = UUID.randomUUID().toString(); }
    @Override public void initWithActivity(Context context, InitConfig config, Activity activity) { init(context, config); this.activity = activity; }

    @Override public void trackPage(Activity page, JSONObject params) { send("page", with(params, "page_key", page.getClass().getName())); }
    @Override public void trackDialog(Dialog dialog, String title) { send("dialog", with(null, "title", title)); }
    @Override public void trackEvent(String eventName, JSONObject params) { send(eventName, params); }
    @Override public void trackWithPriority(String eventName, JSONObject params, int priority) { send(eventName, params); }
    @Override public void trackCustom(String name, JSONObject params) { send(name, params); }
    @Override public void trackLocation(float lat, float lon, String source) { send("location", with(with(with(null, "lat", lat), "lon", lon), "source", source)); }
    @Override public void trackBundleEvent(String eventName, Bundle params) { send(eventName, toJson(params)); }
    @Override public void trackBundleEventWithPriority(String eventName, Bundle params, int priority) { send(eventName, toJson(params)); }
    @Override public void trackActivity(Activity activity, int flags) { this.activity = activity; trackPage(activity, null); }
    @Override public void trackView(View view) { if (!isViewIgnored(view)) send("view", objectProperties.get(view)); }
    @Override public void trackViewProperties(View view, JSONObject props) { objectProperties.put(view, props); trackView(view); }
    @Override public void onEventV3(String event, JSONObject params) { send(event, params); }
    @Override public void trackClasses(Class<?>... types) { trackedClasses.addAll(Arrays.asList(types)); }
    @Override public void ignoreClasses(Class<?>... types) { ignoredClasses.addAll(Arrays.asList(types)); }
    @Override public boolean isClassIgnored(Class<?> type) { return ignoredClasses.contains(type); }
    @Override public void ignoreView(View view) { ignoredViews.add(view); }
    @Override public boolean isViewIgnored(View view) { return ignoredViews.contains(view) || ignoredClasses.contains(view.getClass()); }
    @Override public void ignoreObject(Object target) { ignoredObjects.add(target); }
    @Override public void setEventFilter(List<String> events, boolean blockList) { eventFilter = events; this.blockList = blockList; }
    @Override public void setTrackEnabled(boolean enabled) { trackEnabled = enabled; }

    @Override public JSONObject getViewProperties(View view) { return objectProperties.get(view); }
    @Override public void setViewProperties(View view, JSONObject props) { objectProperties.put(view, props); }
    @Override public void setObjectProperties(Object target, JSONObject props) { objectProperties.put(target, props); }
    @Override public void setViewId(View view, String id) { with(propertiesOf(view), "id", id); }
    @Override public void setViewTitle(View view, String title) { with(propertiesOf(view), "title", title); }
    @Override public void setViewTag(View view, String tag) { with(propertiesOf(view), "tag", tag); }
    @Override public void setObjectTag(Object target, String tag) { with(propertiesOf(target), "tag", tag); }

    @Override public String resolveValue(Context context, String key, boolean sync, Level level) { Object value = values.get(key); return value == null ? null : value.toString(); }
    @Override public void setParams(Context context, Map<String, String> params, boolean merge, Level level) { if (!merge) values.clear(); values.putAll(params); }
    @SuppressWarnings("unchecked")
    @Override public <T> T getValue(String key, T defaultValue) { return values.containsKey(key) ? (T) values.get(key) : defaultValue; }
    @Override public <T> T getTypedValue(String key, T defaultValue, Class<T> type) { Object value = values.get(key); return type.isInstance(value) ? type.cast(value) : defaultValue; }

    @Override public void handleDeepLink(Uri uri) throws JSONException { properties.put("deep_link", uri.toString()); }
    @Override public JSONObject getProperties() { return properties; }

    @Override public void setAppName(String appName) { setHeaderValue("app_name", appName); }
    @Override public void setUniqueId(String uniqueId) { this.uniqueId = uniqueId; }
    @Override public String getUniqueId() { return uniqueId; }
    @Override public void setUserID(Long userId) { this.userId = userId == null ? "" : userId.toString(); }
    @Override public String getUserID() { return userId; }
    @Override public void setUserInfo(JSONObject userInfo) { this.userInfo = userInfo; }
    @Override public void setExternalId(String id) { externalId = id; }
    @Override public void setExtraIds(String first, String second) { extraIds = new String[]{first, second}; }
    @Override public void bindIds(Map<String, String> ids, IDBindCallback callback) { for (Map.Entry<String, String> id : ids.entrySet()) setHeaderValue(id.getKey(), id.getValue()); }
    @Override public boolean isNewUser() { return uniqueId.isEmpty(); }
    @Override public void reset() { userId = ""; uniqueId = ""; userInfo = null; profile = new JSONObject(); }

    @Deprecated @Override public void setDebug(boolean debug) { this.debug = debug; }
    @Override public boolean isDebugMode() { return debug; }
    @Override public void setLogEnabled(boolean enabled, String tag) { logEnabled = enabled; logTag = tag; }
    @Override public boolean isLogEnabled() { return logEnabled; }
    @Override public void setAutoTrack(boolean autoTrack) { this.autoTrack = autoTrack; }
    @Override public boolean isAutoTrackEnabled() { return autoTrack; }
    @Override public void setEncryptEnabled(boolean enabled) { encrypt = enabled; }
    @Override public void setFlushInterval(long interval) { flushInterval = interval; }
    @Override public void setAccount(Account account) { this.account = account; }
    @Override public void setConfig(AppConfig config) { this.config = config; }
    @Override public AppConfig getConfig() { return config; }
    @Override public InitConfig getInitConfig() { return initConfig; }
    @Override public void setChannel(String channel) { this.channel = channel; }
    @Override public String getChannelId() { return channel; }
    @Override public void setEndpoint(String endpoint) { this.endpoint = endpoint; }
    @Override public void setAppLanguage(String language) { setHeaderValue("app_language", language); }
    @Override public void setAppVersion(String version) { setHeaderValue("app_version", version); }
    @Override public void setUserAgent(String userAgent) { setHeaderValue("user_agent", userAgent); }
    @Override public void setRegion(String region) { setHeaderValue("region", region); }
    @Override public void setGroupId(String groupId) { setHeaderValue("group_id", groupId); }
    @Override public void setTag(String tag) { sessionTag = tag; }
    @Override public String getSessionTag() { return sessionTag; }

    @Override public void setProfile(JSONObject profile) { for (Iterator<String> k = profile.keys(); k.hasNext(); ) { String key = k.next(); with(this.profile, key, profile.opt(key)); } }
    @Override public void setProfileOnce(JSONObject profile) { for (Iterator<String> k = profile.keys(); k.hasNext(); ) { String key = k.next(); if (!this.profile.has(key)) with(this.profile, key, profile.opt(key)); } }
    @Override public void appendProfile(JSONObject profile) { for (Iterator<String> k = profile.keys(); k.hasNext(); ) { String key = k.next(); try { this.profile.accumulate(key, profile.opt(key)); } catch (JSONException e) { throw new IllegalArgumentException(e); } } }

    @Override public void setHeader(JSONObject header) { this.header = header; }
    @Override public JSONObject getHeader() { return header; }
    @Override public void mergeHeader(JSONObject header) { for (Iterator<String> k = header.keys(); k.hasNext(); ) { String key = k.next(); setHeaderValue(key, header.opt(key)); } }
    @Override public void setHeaderValue(String key, Object value) { header = with(header, key, value); }
    @Override public void setHeaderString(String key, String value) { setHeaderValue(key, value); }
    @Override public void setHeaderValues(HashMap<String, Object> values) { for (Map.Entry<String, Object> e : values.entrySet()) setHeaderValue(e.getKey(), e.getValue()); }
    @Override public void removeHeaderValue(String key) { if (header != null) header.remove(key); }
    @Override public void setHeaderParams(Map<String, String> params) { headerParams = params; }
    @Override public Map<String, String> getHeaderParams() { return headerParams; }

    @Override public void setCallback(EventCallback listener) { callbacks.add(listener); }
    @Override public void removeCallback(EventCallback listener) { callbacks.remove(listener); }
    @Override public void addEventListener(EventV3Listener listener) { listeners.add(listener); }
    @Override public void removeEventListener(EventV3Listener listener) { listeners.remove(listener); }
    @Override public void registerEventListener(EventV3Listener listener, ResponseCallback callback) { listeners.add(listener); responses.put(listener, callback); }
    @Override public void unregisterEventListener(EventV3Listener listener, ResponseCallback callback) { listeners.remove(listener); responses.remove(listener); }
    @Override public void setDataObserver(IDataObserver observer) { dataObservers.add(observer); }
    @Override public void removeDataObserver(IDataObserver observer) { dataObservers.remove(observer); }
    @Override public void setOaidObserver(IOaidObserver observer) { oaidObservers.clear(); addOaidObserver(observer); }
    @Override public void addOaidObserver(IOaidObserver observer) { if (observer != null) oaidObservers.add(observer); }
    @Override public void setDataListener(DataListener listener) { dataListener = listener; }
    @Override public DataListener getDataListener() { return dataListener; }
    @Override public void setListenerAdapter(ListenerAdapter adapter) { listenerAdapter = adapter; }
    @Override public void setNetworkHandler(NetworkHandler handler) { networkHandler = handler; }
    @Override public void setSdkMarker(SdkMarker marker) { sdkMarker = marker; }
    @Override public SdkMarker getSdkMarker() { return sdkMarker; }
    @Override public void setLegacyMarker(LegacyMarker marker) { legacyMarker = marker; }
    @Override public LegacyMarker getLegacyMarker() { return legacyMarker; }
    @Override public void setInitMarker(InitMarker marker) { initMarker = marker; }

    @Override public void startProgress(int type, ProgressCallback callback) { callback.onStart(); callback.onFinish(properties); }
    @Override public void sendRequest(JSONObject payload, NetCallback callback) { requests.add(payload); }
    @Override public void postRequest(JSONObject payload, NetCallback callback) { requests.add(payload); }
    /** Events are handed to AppLog as they are tracked, so nothing waits for a flush. */
    @Override public void flush() { }
    @Override public NetClient getNetClient() { return netClient; }
    @Override public Feature getFeature(String name) { return null; }
    @Override public ViewExposureManager getViewExposureManager() { return exposureManager; }

    @Override public void stop() { started = false; }
    @Override public void pause() { paused = true; }
    @Override public void resume() { paused = false; }
    @Override public boolean isStarted() { return started; }
    @Override public boolean isTracking() { return started && !paused && trackEnabled; }
    @Deprecated @Override public boolean isEnabled() { return trackEnabled; }
    @Override public boolean isSynced() { return started; }

    @Override public Context getContext() { return context; }
    @Override public void attachContext(Context context) { this.context = context; }
    @Override public void refreshContext(Context context) { this.context = context; }
    @Override public void detachActivity(Activity activity) { if (this.activity == activity) this.activity = null; }

    @Override public String getSessionId() { return sessionId; }
    @Deprecated @Override public String getAid() { return getAppId(); }
    @Override public String getAppId() { return initConfig == null ? "" : initConfig.getAid(); }
    @Override public String getDid() { return did; }
    @Override public String getInstallId() { return installId; }
    @Override public String getDeviceToken() { return did; }
    @Override public String getClientId() { return uniqueId.isEmpty() ? did : uniqueId; }
    @Override public String getSignature() { return ""; }
    @Override public String getAbSdkVersion() { return header == null ? "" : header.optString("ab_sdk_version"); }
    @Override public String getSdkVersion() { return SDK_VERSION; }
}
