package ad.vivo;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import ad.common.AdInfo;

/**
 * Keeps, per package name, the ad whose click led to an app install.
 */
final class InstallTracker {
    private static final Map<String, AdInfo> PENDING = new HashMap<>();

    static synchronized void addInstallListener(String packageName, AdInfo adInfo) {
        if (!TextUtils.isEmpty(packageName) && adInfo != null) {
            PENDING.put(packageName, adInfo);
        }
    }
}
