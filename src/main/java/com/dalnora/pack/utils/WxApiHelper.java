/*
 * Builds one WeChat OpenSDK handle per instance: the constructor reads the app id from manifest
 * meta-data, creates the API with signature checking on, and registers the id. getApi then hands
 * that same handle to callers.
 */
package com.dalnora.pack.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The WeChat OpenSDK entry of the app, registered with the app id of the manifest meta-data
 * "WX_APP_ID".
 */
public class WxApiHelper {
    private final IWXAPI api;

    public WxApiHelper(Context context) {
        String appId = getAppId(context);
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }

    public IWXAPI getApi() {
        return api;
    }

    private static String getAppId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data bundle, a missing key or an unknown package each give an empty
            // id rather than an exception.
            return info.metaData == null ? "" : info.metaData.getString("WX_APP_ID", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
