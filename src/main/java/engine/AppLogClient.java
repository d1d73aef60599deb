/*
 * Adapts the app's analytics contract to the static AppLog API. Only three methods call AppLog:
 * onEventV3 (which the track aliases reuse), setUniqueId and setUserInfo. Every other method
 * either stores a value locally for its getter (context, init config, app config, unique id,
 * started flag) or answers a fixed value. The channel and app id come from the init config and are
 * empty until init runs. No method checks the started flag before forwarding an event.
 */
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

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
 * The AppLog client: hands every tracked event to AppLog. The app uses only init, start, the
 * config, the user's id and info and onEventV3; the rest of the contract keeps nothing and answers defaults.
 */
public class AppLogClient implements AppLogApi {
    /**
     * A single anonymous NetClient with no overrides, created with the client and returned by
     * every getNetClient call.
     */
    private final NetClient netClient = new NetClient() { };
    private Context context;
    private InitConfig initConfig;
    private AppConfig config;
    /**
     * Starts empty; isNewUser treats empty as a new user, and reset returns it to empty.
     */
    private String uniqueId = "";
    /**
     * Set by start and cleared by stop; isStarted, isTracking and isSynced all report it.
     */
    private boolean started;

    /**
     * Only keeps the context and config; nothing is passed to AppLog here, and start does not use
     * them either.
     */
    @Override public void init(Context context, InitConfig config) { this.context = context; initConfig = config; }
    @Override public void start() { started = true; }
    /**
     * The activity is ignored, so this behaves exactly as init.
     */
    @Override public void initWithActivity(Context context, InitConfig config, Activity activity) { init(context, config); }

    /**
     * Forwards straight to AppLog whether or not start has been called.
     */
    @Override public void onEventV3(String event, JSONObject params) { AppLog.onEventV3(event, params); }
    @Override public void trackEvent(String eventName, JSONObject params) { onEventV3(eventName, params); }
    /**
     * The priority is dropped, and the event goes through onEventV3 like any other.
     */
    @Override public void trackWithPriority(String eventName, JSONObject params, int priority) { onEventV3(eventName, params); }
    @Override public void trackCustom(String name, JSONObject params) { onEventV3(name, params); }
    /**
     * Page, dialog, location, bundle, activity and view tracking record nothing, and the ignore
     * checks below always answer false.
     */
    @Override public void trackPage(Activity page, JSONObject params) { }
    @Override public void trackDialog(Dialog dialog, String title) { }
    @Override public void trackLocation(float lat, float lon, String source) { }
    @Override public void trackBundleEvent(String eventName, Bundle params) { }
    @Override public void trackBundleEventWithPriority(String eventName, Bundle params, int priority) { }
    @Override public void trackActivity(Activity activity, int flags) { }
    @Override public void trackView(View view) { }
    @Override public void trackViewProperties(View view, JSONObject props) { }
    @Override public void trackClasses(Class<?>... types) { }
    @Override public void ignoreClasses(Class<?>... types) { }
    @Override public boolean isClassIgnored(Class<?> type) { return false; }
    @Override public void ignoreView(View view) { }
    @Override public boolean isViewIgnored(View view) { return false; }
    @Override public void ignoreObject(Object target) { }
    @Override public void setEventFilter(List<String> events, boolean blockList) { }
    @Override public void setTrackEnabled(boolean enabled) { }

    /**
     * No view properties are kept, so this returns null even after setViewProperties.
     */
    @Override public JSONObject getViewProperties(View view) { return null; }
    @Override public void setViewProperties(View view, JSONObject props) { }
    @Override public void setObjectProperties(Object target, JSONObject props) { }
    @Override public void setViewId(View view, String id) { }
    @Override public void setViewTitle(View view, String title) { }
    @Override public void setViewTag(View view, String tag) { }
    @Override public void setObjectTag(Object target, String tag) { }

    @Override public String resolveValue(Context context, String key, boolean sync, Level level) { return null; }
    @Override public void setParams(Context context, Map<String, String> params, boolean merge, Level level) { }
    /**
     * Always the caller's default, so getValue("k", 5) returns 5 whatever was set before.
     */
    @Override public <T> T getValue(String key, T defaultValue) { return defaultValue; }
    @Override public <T> T getTypedValue(String key, T defaultValue, Class<T> type) { return defaultValue; }

    @Override public void handleDeepLink(Uri uri) { }
    /**
     * Returns a new empty object on each call, unlike getHeader, which returns null.
     */
    @Override public JSONObject getProperties() { return new JSONObject(); }

    @Override public void setAppName(String appName) { }
    /**
     * Keeps its own copy, so getUniqueId, getClientId and isNewUser can answer without asking
     * AppLog.
     */
    @Override public void setUniqueId(String uniqueId) { this.uniqueId = uniqueId; AppLog.setUserUniqueID(uniqueId); }
    @Override public String getUniqueId() { return uniqueId; }
    @Override public void setUserID(Long userId) { }
    /**
     * Always empty, since setUserID keeps nothing.
     */
    @Override public String getUserID() { return ""; }
    /**
     * The object is passed to AppLog.profileSet; setProfile, setProfileOnce and appendProfile
     * below do not forward theirs.
     */
    @Override public void setUserInfo(JSONObject userInfo) { AppLog.profileSet(userInfo); }
    @Override public void setExternalId(String id) { }
    @Override public void setExtraIds(String first, String second) { }
    @Override public void bindIds(Map<String, String> ids, IDBindCallback callback) { }
    @Override public boolean isNewUser() { return uniqueId.isEmpty(); }
    /**
     * Clears only the local id and sends nothing to AppLog, so only getUniqueId, getClientId and
     * isNewUser see the change.
     */
    @Override public void reset() { uniqueId = ""; }

    @Deprecated @Override public void setDebug(boolean debug) { }
    @Override public boolean isDebugMode() { return false; }
    @Override public void setLogEnabled(boolean enabled, String tag) { }
    @Override public boolean isLogEnabled() { return false; }
    @Override public void setAutoTrack(boolean autoTrack) { }
    @Override public boolean isAutoTrackEnabled() { return false; }
    @Override public void setEncryptEnabled(boolean enabled) { }
    @Override public void setFlushInterval(long interval) { }
    @Override public void setAccount(Account account) { }
    /**
     * Stored as given; getConfig returns the same reference, or null until one is set.
     */
    @Override public void setConfig(AppConfig config) { this.config = config; }
    @Override public AppConfig getConfig() { return config; }
    @Override public InitConfig getInitConfig() { return initConfig; }
    @Override public void setChannel(String channel) { }
    /**
     * Read from the init config on each call, and "" before init; getAppId below follows the same
     * rule.
     */
    @Override public String getChannelId() { return initConfig == null ? "" : initConfig.getChannel(); }
    @Override public void setEndpoint(String endpoint) { }
    @Override public void setAppLanguage(String language) { }
    @Override public void setAppVersion(String version) { }
    @Override public void setUserAgent(String userAgent) { }
    @Override public void setRegion(String region) { }
    @Override public void setGroupId(String groupId) { }
    @Override public void setTag(String tag) { }
    /**
     * Sessions are not tracked: this returns null, while getSessionId returns "".
     */
    @Override public String getSessionTag() { return null; }

    @Override public void setProfile(JSONObject profile) { }
    @Override public void setProfileOnce(JSONObject profile) { }
    @Override public void appendProfile(JSONObject profile) { }

    @Override public void setHeader(JSONObject header) { }
    /**
     * The header setters keep nothing, so the header and its params both read back as null.
     */
    @Override public JSONObject getHeader() { return null; }
    @Override public void mergeHeader(JSONObject header) { }
    @Override public void setHeaderValue(String key, Object value) { }
    @Override public void setHeaderString(String key, String value) { }
    @Override public void setHeaderValues(HashMap<String, Object> values) { }
    @Override public void removeHeaderValue(String key) { }
    @Override public void setHeaderParams(Map<String, String> params) { }
    @Override public Map<String, String> getHeaderParams() { return null; }

    @Override public void setCallback(EventCallback listener) { }
    @Override public void removeCallback(EventCallback listener) { }
    @Override public void addEventListener(EventV3Listener listener) { }
    @Override public void removeEventListener(EventV3Listener listener) { }
    @Override public void registerEventListener(EventV3Listener listener, ResponseCallback callback) { }
    @Override public void unregisterEventListener(EventV3Listener listener, ResponseCallback callback) { }
    @Override public void setDataObserver(IDataObserver observer) { }
    @Override public void removeDataObserver(IDataObserver observer) { }
    @Override public void setOaidObserver(IOaidObserver observer) { }
    @Override public void addOaidObserver(IOaidObserver observer) { }
    @Override public void setDataListener(DataListener listener) { }
    /**
     * Listeners, observers and markers passed here are not kept: each getter answers null, and
     * nothing is ever called back.
     */
    @Override public DataListener getDataListener() { return null; }
    @Override public void setListenerAdapter(ListenerAdapter adapter) { }
    @Override public void setNetworkHandler(NetworkHandler handler) { }
    @Override public void setSdkMarker(SdkMarker marker) { }
    @Override public SdkMarker getSdkMarker() { return null; }
    @Override public void setLegacyMarker(LegacyMarker marker) { }
    @Override public LegacyMarker getLegacyMarker() { return null; }
    @Override public void setInitMarker(InitMarker marker) { }

    @Override public void startProgress(int type, ProgressCallback callback) { }
    /**
     * Neither request method sends anything or calls its callback.
     */
    @Override public void sendRequest(JSONObject payload, NetCallback callback) { }
    @Override public void postRequest(JSONObject payload, NetCallback callback) { }
    /** Events are handed to AppLog as they are tracked, so nothing waits for a flush. */
    @Override public void flush() { }
    @Override public NetClient getNetClient() { return netClient; }
    @Override public Feature getFeature(String name) { return null; }
    @Override public ViewExposureManager getViewExposureManager() { return null; }

    /**
     * Only the flag changes; onEventV3 keeps forwarding events after stop.
     */
    @Override public void stop() { started = false; }
    @Override public void pause() { }
    @Override public void resume() { }
    @Override public boolean isStarted() { return started; }
    @Override public boolean isTracking() { return started; }
    /**
     * Always true, whatever start and stop have done.
     */
    @Deprecated @Override public boolean isEnabled() { return true; }
    @Override public boolean isSynced() { return started; }

    @Override public Context getContext() { return context; }
    @Override public void attachContext(Context context) { this.context = context; }
    /**
     * Both attach and refresh replace the stored context that getContext returns.
     */
    @Override public void refreshContext(Context context) { this.context = context; }
    @Override public void detachActivity(Activity activity) { }

    @Override public String getSessionId() { return ""; }
    /**
     * Same value as getAppId: the init config's aid, or "".
     */
    @Deprecated @Override public String getAid() { return getAppId(); }
    @Override public String getAppId() { return initConfig == null ? "" : initConfig.getAid(); }
    /**
     * The device, install and token ids are not read from AppLog; each returns an empty string.
     */
    @Override public String getDid() { return ""; }
    @Override public String getInstallId() { return ""; }
    @Override public String getDeviceToken() { return ""; }
    @Override public String getClientId() { return uniqueId; }
    @Override public String getSignature() { return ""; }
    @Override public String getAbSdkVersion() { return ""; }
    /**
     * A fixed string, not read from AppLog.
     */
    @Override public String getSdkVersion() { return "1.0"; }
}
