// Stand-in for the liquid union SDK's com.liquid.union.sdk.AdUnionTool (not served): starts the
// activity tracking and gives each network's app id from the ad setting.
package com.liquid.union.sdk;

import android.app.Application;

import com.liquid.adx.sdk.AdTool;
import com.liquid.union.sdk.utils.UnionActivityUtils;

/**
 * Entry point of the union SDK.
 */
public class AdUnionTool {
    private static final AdUnionTool INSTANCE = new AdUnionTool();

    public static AdUnionTool getAdTool() {
        return INSTANCE;
    }

    public void init(Application application) {
        UnionActivityUtils.getInstance().register(application);
    }

    public String getAppId(String net) {
        return AdTool.getAdTool().getAdxManager().getAppIds().get(net);
    }
}
