/*
 * Declares the contract of an event-tracking client: setup and lifecycle, event and page tracking,
 * view and object tagging, header and profile setters, identifier accessors, listeners and network
 * hooks. SdkFactory.createByName returns implementations of it. The nullability annotations are
 * part of the contract. Methods marked @NonNull must not return null, while @Nullable getters such
 * as getHeader, getConfig and getDataListener may. Listener methods come in add and remove pairs,
 * so removal should use the same instance that was added.
 */
package app.sdk;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.IOaidObserver;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.Level;
import com.bytedance.applog.exposure.ViewExposureManager;
import com.bytedance.applog.oneid.IDBindCallback;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import network.NetClient;
import request.NetCallback;
import engine.DataListener;
import feature.Feature;
import feature.ListenerAdapter;
import handler.NetworkHandler;

public interface AppLogApi {
    void init(@NonNull Context context, @NonNull InitConfig config);
    void start();
    /**
     * Takes the same arguments as init, plus an Activity.
     */
    void initWithActivity(@NonNull Context context, @NonNull InitConfig config, Activity activity);

    void trackPage(Activity page, JSONObject params);
    void trackDialog(Dialog dialog, String title);
    void trackEvent(@NonNull String eventName, @Nullable JSONObject params);
    void trackWithPriority(@NonNull String eventName, @Nullable JSONObject params, int priority);
    void trackCustom(String name, JSONObject params);
    void trackLocation(float lat, float lon, String source);

    String getSessionTag();
    JSONObject getViewProperties(View view);
    void setViewProperties(View view, JSONObject props);

    String resolveValue(Context context, String key, boolean sync, Level level);
    void setParams(Context context, Map<String, String> params, boolean merge, Level level);

    /**
     * Declares checked reflection and JSON exceptions, so every caller must catch or propagate all
     * five.
     */
    void handleDeepLink(Uri uri) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException;

    // Setters
    void setAppName(@NonNull String appName);
    void setUniqueId(@NonNull String uniqueId);
    void setUserID(Long userId);
    void setUserInfo(JSONObject userInfo);
    /**
     * Marked deprecated, as are getAid, isEnabled and the LegacyMarker type.
     */
    @Deprecated
    void setDebug(boolean debug);
    void setLogEnabled(boolean enabled, String tag);

    void setAutoTrack(boolean autoTrack);
    void setAccount(Account account);
    void setProfile(JSONObject profile);
    void setConfig(AppConfig config);
    void setChannel(String channel);
    void setEndpoint(@NonNull String endpoint);
    void setAppLanguage(@NonNull String language);
    void setCallback(EventCallback listener);
    /**
     * Header data can be set by single key as Object or String, or in bulk through setHeaderValues
     * and setHeader. It can also be merged with mergeHeader and removed by key.
     */
    void setHeaderValue(String key, Object value);
    void setTag(String tag);
    void setOaidObserver(@Nullable IOaidObserver observer);

    // Accessors
    @NonNull
    String getSessionId();
    @Deprecated
    String getAid();
    @NonNull
    String getDid();
    Context getContext();
    @NonNull
    String getSignature();
    boolean isSynced();
    boolean isTracking();
    @NonNull
    String getUserID();

    /**
     * Shares its JSON payload and NetCallback signature with postRequest.
     */
    void sendRequest(JSONObject payload, NetCallback callback);
    void setDataObserver(IDataObserver observer);
    void setHeader(JSONObject header);

    void flush();

    @NonNull
    String getAbSdkVersion();

    @NonNull
    String getAppId();

    @Nullable
    JSONObject getHeader();

    @NonNull
    NetClient getNetClient();

    @NonNull
    String getSdkVersion();

    void onEventV3(@NonNull String event, @Nullable JSONObject params);

    void setUserAgent(@NonNull String userAgent);

    void setDataListener(@NonNull DataListener listener);

    void stop();

    /**
     * Pairs with removeEventListener; registerEventListener and unregisterEventListener take a
     * ResponseCallback alongside the same listener type.
     */
    void addEventListener(EventV3Listener listener);

    void setObjectProperties(Object target, JSONObject props);

    <T> T getTypedValue(String key, T defaultValue, Class<T> type);

    @Nullable
    SdkMarker getSdkMarker();

    Feature getFeature(@NonNull String name);

    void trackActivity(@NonNull Activity activity, int flags);

    @Deprecated
    boolean isEnabled();

    void resume();

    void setHeaderParams(Map<String, String> params);

    boolean isStarted();

    boolean isDebugMode();

    void postRequest(JSONObject payload, NetCallback callback);

    @NonNull
    String getInstallId();

    void setSdkMarker(SdkMarker marker);

    void attachContext(@NonNull Context context);

    void trackBundleEventWithPriority(@NonNull String eventName, @Nullable Bundle params, int priority);

    @NonNull
    String getDeviceToken();

    @NonNull
    String getChannelId();

    void ignoreView(View view);

    void bindIds(Map<String, String> ids, IDBindCallback callback);

    void reset();

    void setListenerAdapter(ListenerAdapter adapter);

    void setHeaderValues(HashMap<String, Object> values);

    void detachActivity(Activity activity);

    /**
     * Progress for the given int type is reported through the onStart, onTick and onFinish hooks
     * of ProgressCallback.
     */
    void startProgress(int type, ProgressCallback callback);

    void removeEventListener(EventV3Listener listener);

    void setViewTag(View view, String tag);

    void setObjectTag(Object target, String tag);

    LegacyMarker getLegacyMarker();

    boolean isLogEnabled();

    void ignoreObject(Object target);

    void trackBundleEvent(@NonNull String eventName, @Nullable Bundle params);

    void setFlushInterval(long interval);

    void setLegacyMarker(LegacyMarker marker);

    @AnyThread
    void addOaidObserver(@Nullable IOaidObserver observer);

    void registerEventListener(EventV3Listener listener, ResponseCallback callback);

    void setNetworkHandler(NetworkHandler handler);

    @Nullable
    DataListener getDataListener();

    void trackViewProperties(View view, JSONObject props);

    @NonNull
    String getUniqueId();

    boolean isClassIgnored(Class<?> type);

    @NonNull
    String getClientId();

    /**
     * Varargs, so a call with no classes compiles; trackClasses takes the same form.
     */
    void ignoreClasses(Class<?>... types);

    void setExtraIds(@Nullable String first, @Nullable String second);

    void setAppVersion(String version);

    void setHeaderString(@NonNull String key, @NonNull String value);

    @Nullable
    <T> T getValue(String key, T defaultValue);

    Map<String, String> getHeaderParams();

    void trackView(View view);

    void removeDataObserver(IDataObserver observer);

    boolean isViewIgnored(View view);

    @Nullable
    InitConfig getInitConfig();

    void setViewId(@NonNull View view, @NonNull String id);

    void setEventFilter(List<String> events, boolean blockList);

    boolean isAutoTrackEnabled();

    void pause();

    void setViewTitle(@NonNull View view, @NonNull String title);

    @Nullable
    AppConfig getConfig();

    void setInitMarker(InitMarker marker);

    void setGroupId(String groupId);

    ViewExposureManager getViewExposureManager();

    void setRegion(@NonNull String region);

    void refreshContext(@NonNull Context context);

    void unregisterEventListener(EventV3Listener listener, ResponseCallback callback);

    void setTrackEnabled(boolean enabled);

    void setEncryptEnabled(boolean enabled);

    void removeCallback(EventCallback listener);

    void setProfileOnce(JSONObject profile);

    @NonNull
    JSONObject getProperties();

    boolean isNewUser();

    void appendProfile(JSONObject profile);

    void trackClasses(Class<?>... types);

    void removeHeaderValue(String key);

    void setExternalId(@Nullable String id);

    void mergeHeader(JSONObject header);
}
