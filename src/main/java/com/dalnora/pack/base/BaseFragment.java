/*
 * Fragment counterpart to the activity base that reports page enter and leave to Analytics and
 * NewUserTracker according to user visibility. setUserVisibleHint opens or closes a visit, and
 * onResume and onPause do the same while the hint is true. startTime is zero whenever no visit is
 * open, so each enter gets at most one leave report.
 */
package com.dalnora.pack.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.components.SimpleImmersionFragment;

import java.util.HashMap;

import common.AppLogger;

import analytics.Analytics;
import analytics.NewUserTracker;

import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseFragment extends SimpleImmersionFragment {

    public static final String key_extra_scene_info = "local_click_from";

    /**
     * Read once in onCreate; a visibility change that arrives before then sees an empty pageId and
     * reports nothing.
     */
    public abstract String getPageId();

    /**
     * Called again for every report, so its result can change between the enter and the leave.
     */
    public HashMap<String, String> getParams() {
        return null;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    protected long startTime = 0;
    public String pageId = "";
    public String baseUrl;
    public boolean isFirstEnter = true;

    public void putExtraInfo(boolean isEnter, HashMap<String, String> params) {

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageId = getPageId();
    }

    private void leavePage() {
        // No open visit, for example when a hidden fragment is paused, so nothing is reported.
        if(startTime==0){
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        if (getParams() != null) {
            params.putAll(getParams());
        }
        putExtraInfo(false, params);
        long duration = System.currentTimeMillis() - startTime;
        AppLogger.log("BaseFragment", "leavePage:" + pageId + "===duration==" + duration + "======key_extra_scene_info===" + params.get(key_extra_scene_info));
        params.put("duration", String.valueOf(duration));
        Analytics.onPageLeave(pageId, params);
        NewUserTracker.onPageLeave(pageId, duration);
        // Closes the visit so that a later pause or hide does not report it a second time.
        startTime = 0;
    }

    private void enterPage() {
        // An enter with no leave in between, such as setUserVisibleHint(true) followed by
        // onResume, restarts the timer and sends a second enter report.
        startTime = System.currentTimeMillis();
        AppLogger.log("BaseFragment", "enterPage:" + pageId);
        HashMap<String, String> params = new HashMap<>();
        if (getParams() != null) {
            params.putAll(getParams());
        }
        putExtraInfo(true, params);
        NewUserTracker.onPageEnter(pageId);
        Analytics.onPageEnter(pageId, params);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint() && !TextUtils.isEmpty(pageId)) {
            leavePage();
        }
    }

    /**
     * 界面可见时记录进入页面，不可见时记录离开页面
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!TextUtils.isEmpty(pageId)) {
            if (isVisibleToUser) {
                enterPage();
            } else {
                leavePage();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on every resume before any report is sent.
        isFirstEnter = false;
        if (getUserVisibleHint() && !TextUtils.isEmpty(pageId)) {
            enterPage();
        }
    }

}
