// Stand-in for the liquid adx SDK's com.liquid.adx.sdk.base.GlobalConfig (not served).
package com.liquid.adx.sdk.base;

/**
 * Device values the SDK shares. The app reads no phone state, so there is no IMEI.
 */
public class GlobalConfig {
    public static String getImei() {
        return "";
    }
}
