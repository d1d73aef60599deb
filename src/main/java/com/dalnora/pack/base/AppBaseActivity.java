/*
 * Base for the app's activities: it reads the caller's source tag and extra map from the launching
 * intent, applies a dark-font status bar, and registers with UserManager once the first-enter flag
 * is off. Each resume and pause sends a page enter or leave report to Analytics and
 * NewUserTracker, but only when getPageId returned a non-empty id; the leave report carries the
 * stay in milliseconds. The static setFrom packs a map into an intent as a JSON array, and
 * getExtraInfo later unpacks it. It also forwards phone-state permission results and, once
 * HomeActivity.isAdInit is set, passes touch events to DeviceInfo.
 */
package com.dalnora.pack.base;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c.l.o.AntiBaseActivity;

import com.dalnora.pack.HomeActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.ActivityTracker;
import common.AppLogger;
import common.Prefs;

import analytics.Analytics;

import analytics.NewUserTracker;

import annotations.PermissionNeverAskAgain;
import annotations.PermissionDenied;
import annotations.PermissionGranted;

import app.login.UserManager;

import com.gyf.immersionbar.ImmersionBar;

import permission.PermissionHelper;

import device.DeviceInfo;

public abstract class AppBaseActivity extends AntiBaseActivity {

    public static final String key_from = "key_from";
    public static final String key_extra_info = "key_extra_info";
    public static final int PHONESTATUS_PERMISSION_REQUEST_CODE = 0x1001;
    public static final String key_extra_scene_info = "local_click_from";
    /**
     * Static and shared by every instance: it holds the class name of the activity resumed most
     * recently and is not cleared on pause.
     */
    public static String currentActivityName ="";
    public String mFrom = "";
    public  String pageId = "";
    public boolean isAdx = false;
    /**
     * Cleared at the end of every onResume, so a subclass that reads it after calling
     * super.onResume sees false even on its first resume.
     */
    protected boolean isFirstResume = true;
    protected boolean isOnResume = true;
    private String extraInfo = "";
    private long resumeTime = -1;

    /**
     * Set once in onCreate from getReportParams; enterPage and leavePage copy it and never change
     * it.
     */
    protected HashMap<String, String> params = null;

    /**
     * Called once, from inside onCreate, so it runs during the subclass's super.onCreate call and
     * must not rely on fields the subclass sets later in its own onCreate. A null or empty id
     * turns off both enter and leave reports.
     */
    public abstract String getPageId();

    public HashMap<String, String> getReportParams() {
        return null;
    }

    /**
     * Hook run before each report, with isEnter true on resume and false on pause. It receives a
     * fresh copy of params, so anything a subclass adds here lasts for that one report only.
     */
    public void putExtraInfo(boolean isEnter, HashMap<String, String> params) {

    }

    /**
     * Writes from under key_from and, when params has entries, a JSON array with one single-key
     * object per entry under key_extra_info. For example, {"tab":"home"} becomes the extra
     * [{"tab":"home"}]. A null dest still logs but writes nothing, and an empty map writes no
     * extra-info extra.
     */
    public static void setFrom(Intent dest, String from, Map<String, String> params) {
        AppLogger.log("setFrom","from="+from);
        if (dest != null) {
            dest.putExtra(key_from, from);
        }
        if (params != null) {
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            JSONArray array = new JSONArray();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                String key = next.getKey();
                String value = next.getValue();
                JSONObject object = new JSONObject();
                try {
                    // With org.json a null value removes the key, so an entry whose value is null
                    // is added as an empty object.
                    object.put(key, value);
                    array.put(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (array.length() > 0) {
                AppLogger.log("AppBaseActivity","setFrom from="+from+"   result="+array.toString());
                if (dest != null) {
                    dest.putExtra(key_extra_info, array.toString());
                }
            }
        }
    }

    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    protected long startTime = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.info("onCreate  setStatusBar start-------------");
        initImmersionBar();
        AppLogger.info("onCreate  setStatusBar end-------------");
        if (getIntent() != null) {
            extraInfo = getIntent().getStringExtra(key_extra_info);
            mFrom = getIntent().getStringExtra(key_from);
        }
        // Registration with UserManager and the auto-login attempt happen only once
        // "is_first_enter" has been stored as false; an unset flag counts as true.
        if (!Prefs.getBoolean("is_first_enter", true)) {
            UserManager.getInstance().addActivity(this);
            UserManager.getInstance().tryAutoLogin(0);
        }
        pageId = getPageId();
        params = getReportParams();

    }


    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is read again here, so this removal matches the add in onCreate only if the
        // flag has not changed in between.
        if (!Prefs.getBoolean("is_first_enter", true)) {
            UserManager.getInstance().removeActivity(this);
        }


    }

    private void enterPage() {
        // Start time that leavePage subtracts from. pageId is set once and onResume runs before
        // onPause, so this is set before leavePage reads it.
        startTime = System.currentTimeMillis();
        AppLogger.log("AppBaseActivity", "enterPage:" + pageId);
        HashMap<String, String> params = new HashMap<>();
        if (this.params != null) {
            params.putAll(this.params);
        }
        putExtraInfo(true, params);

        Analytics.onPageEnter(pageId, params);
        NewUserTracker.onPageEnter(pageId);
        AppLogger.log("AppBaseActivity enterPage params", params.toString());
    }

    private void leavePage() {
        HashMap<String, String> params = new HashMap<>();
        if (this.params != null) {
            params.putAll(this.params);
        }
        putExtraInfo(false, params);

        // Example: entering at 10000 ms and leaving at 13500 ms gives a duration of 3500.
        long duration = System.currentTimeMillis() - startTime;
        AppLogger.log("AppBaseActivity", "leavePage:" + pageId + "===duration==" + duration + "======key_extra_scene_info===" + params.get(key_extra_scene_info));
        // Added after putExtraInfo, so it replaces any "duration" entry a subclass put in.
        params.put("duration", String.valueOf(duration));
        Analytics.onPageLeave(pageId, params);
        NewUserTracker.onPageLeave(pageId, duration);
        AppLogger.log("AppBaseActivity leavePage params", params.toString());
    }

    @Override
    public void onPause() {
        super.onPause();
        //页面停留时长
        if (!TextUtils.isEmpty(pageId)) {
            leavePage();
        }
        isOnResume = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this request code goes to PermissionHelper; results for any other code stop at the
        // superclass.
        if (requestCode == PHONESTATUS_PERMISSION_REQUEST_CODE) {
            PermissionHelper.dispatchResult(this, requestCode, permissions, grantResults);
        }

    }

    /**
     * The three annotated handlers share this request code. Only the denied and never-ask-again
     * handlers reset the tracker, and the boolean they pass to markPermissionsDenied is true only
     * for never-ask-again.
     */
    @PermissionGranted(PHONESTATUS_PERMISSION_REQUEST_CODE)
    public void grantedPhoneStatus() {
        AppLogger.log("bobge", "grantedPhoneStatus");
        ActivityTracker.getInstance().markPhoneStatusGranted();
    }

    @PermissionDenied(PHONESTATUS_PERMISSION_REQUEST_CODE)
    public void deniedPhoneStatus() {
        AppLogger.log("bobge", "deniedPhoneStatus");
        ActivityTracker.getInstance().resetPhoneStatus();
        PermissionHelper.markPermissionsDenied(false, new String[]{Manifest.permission.READ_PHONE_STATE});
    }

    @PermissionNeverAskAgain(PHONESTATUS_PERMISSION_REQUEST_CODE)
    public void neverAskPhoneStatus() {
        AppLogger.log("bobge", "neverAskPhoneStatus");
        ActivityTracker.getInstance().resetPhoneStatus();
        PermissionHelper.markPermissionsDenied(true, new String[]{Manifest.permission.READ_PHONE_STATE});
    }

    @Override
    public void onResume() {
        super.onResume();
        currentActivityName = getClass().getName();
        resumeTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(pageId)) {
            enterPage();
        }


        isFirstResume = false;
        isOnResume = true;
    }

    /**
     * Rebuilds a map from the key_extra_info array, where later objects overwrite equal keys, then
     * adds mFrom under "from", replacing any "from" taken from the array. If the text is malformed
     * or an element is not an object, the exception is caught and the entries read so far are
     * kept. optString returns non-string values as text.
     */
    public Map<String, String> getExtraInfo() {
        Map<String, String> data = new HashMap<>();
        if (!TextUtils.isEmpty(extraInfo)) {
            try {
                JSONArray array = new JSONArray(extraInfo);
                int len = array.length();
                for (int index = 0; index < len; index++) {
                    JSONObject object = array.optJSONObject(index);
                    Iterator<String> iterator = object.keys();
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        String value = object.optString(next);
                        AppLogger.log("AppBaseActivity", "getExtraInfo key=" + next + "   value=" + value);
                        data.put(next, value);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(mFrom)) {
            data.put("from", mFrom);
        }
        return data;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch tracking is skipped until the flag is set. The event goes to super in both cases,
        // so normal touch dispatch does not change.
        if (HomeActivity.isAdInit) {
            AppLogger.log("MainActivity moveCallBack", DeviceInfo.getMoveInfo() + " ");
            // A new callback is created for each event, and each move it reports is sent as a
            // "u_on_touch" analytics event.
            DeviceInfo.trackTouch(ev, new DeviceInfo.TouchCallback() {
                @Override
                public void onMove(Map<String, String> param) {
                    AppLogger.log("MainActivity moveCallBack", param + "  ");
                    Analytics.trackEvent("u_on_touch", param);
                }
            });
        }
        return super.dispatchTouchEvent(ev);
    }
}
