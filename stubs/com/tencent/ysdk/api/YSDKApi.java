// Stand-in for Tencent YSDK's YSDKApi (not served): like the real entry, it passes the app's
// calls to the user module that the module registry started (nothing before the start).
package com.tencent.ysdk.api;

import android.content.Intent;

import core.ModuleRegistry;
import core.UserApi;

public class YSDKApi {

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        UserApi user = ModuleRegistry.getUserApi();
        if (user != null) {
            user.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void autoLogin() {
        UserApi user = ModuleRegistry.getUserApi();
        if (user != null) {
            user.tryAutoLogin();
        }
    }
}
