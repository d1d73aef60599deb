package com.dalnora.pack.utils;

import android.app.Activity;

import core.ModuleRegistry;
import debug.DebugManager;
import ysdk.user.UserModule;

/**
 * Whether the Tencent YSDK sign-in is in use; off in this build, so activity results are not
 * forwarded to it.
 */
public class YsdkHelper {
    public static boolean enabled = false;

    /**
     * With YSDK on: starts its user module through the module registry, hands it the intent the
     * activity was launched with (a wake-up from QQ or WeChat) and, in the debug environment,
     * shows the floating debug icon.
     */
    public static void start(Activity activity) {
        if (!enabled) {
            return;
        }
        ModuleRegistry.register(new UserModule());
        ModuleRegistry.getUserApi().handleIntent(activity.getIntent());
        DebugManager.getInstance().start(activity);
    }
}
