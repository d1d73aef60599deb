// Stand-in for the liquid adx SDK's com.liquid.adx.sdk.AdTool (not served): the entry point that
// holds the one AdxManager.
package com.liquid.adx.sdk;

import android.content.Context;

/**
 * Entry point of the adx SDK.
 */
public class AdTool {
    private static final AdTool INSTANCE = new AdTool();
    private final AdxManager adxManager = new AdxManager();

    public static AdTool getAdTool() {
        return INSTANCE;
    }

    /**
     * Takes the ad setting (JSON) the app gives it; the manager answers from it.
     */
    public void init(Context context, String settingJson) {
        adxManager.setSetting(settingJson);
    }

    public AdxManager getAdxManager() {
        return adxManager;
    }
}
