package com.dalnora.pack;

import android.app.Application;
import android.content.Context;

import java.util.UUID;

import analytics.Analytics;
import common.ActivityTracker;
import common.Prefs;

/**
 * The application: keeps the process-wide context, the device token sent with every login and the
 * remote config handed to the home screen, and starts the activity tracker and analytics.
 */
public class BaseApplication extends Application {
    public static final String KEY_DEV_TOKEN = "key_dev_token";

    public static String devToken = "";
    public static String configResult = "";
    public static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        devToken = Prefs.getString(KEY_DEV_TOKEN, "");
        if (devToken.isEmpty()) {
            devToken = UUID.randomUUID().toString();
            Prefs.putString(KEY_DEV_TOKEN, devToken);
        }
        Analytics.init(this);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * Media is played straight from its address: there is no local caching proxy.
     */
    public String getProxyUrl(String url) {
        return url;
    }
}
