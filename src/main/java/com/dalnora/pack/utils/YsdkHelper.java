package com.dalnora.pack.utils;

import android.app.Activity;

import common.ChannelUtils;

import core.ModuleRegistry;
import debug.DebugManager;
import ysdk.user.UserModule;

/**
 * Whether the Tencent YSDK sign-in is in use: on in the Tencent store's build (channel "yyb"),
 * off otherwise, when activity results are not forwarded to it.
 */
public class YsdkHelper {
    public static boolean enabled = false;

    /**
     * With YSDK on: starts its user module through the module registry, hands it the intent the
     * activity was launched with (a wake-up from QQ or WeChat) and, in the debug environment,
     * shows the floating debug icon.
     */
    public static void start(Activity activity) {
        enabled = enabled || "yyb".equals(ChannelUtils.getChannel(activity));
        if (!enabled) {
            return;
        }
        ModuleRegistry.register(new UserModule());
        ModuleRegistry.getUserApi().handleIntent(activity.getIntent());
        DebugManager.getInstance().start(activity);
    }
}
