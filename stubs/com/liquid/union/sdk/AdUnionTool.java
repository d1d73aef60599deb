// Stand-in for the liquid union SDK's com.liquid.union.sdk.AdUnionTool (not served): gives each
// network's app id from the ad setting.
package com.liquid.union.sdk;

import com.liquid.adx.sdk.AdTool;

/**
 * Entry point of the union SDK.
 */
public class AdUnionTool {
    private static final AdUnionTool INSTANCE = new AdUnionTool();

    public static AdUnionTool getAdTool() {
        return INSTANCE;
    }

    public String getAppId(String net) {
        return AdTool.getAdTool().getAdxManager().getAppIds().get(net);
    }
}
