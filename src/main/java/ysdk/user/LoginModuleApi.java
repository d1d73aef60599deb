/*
 * Declares a login API: starting a login, turning a launch Intent into a WakeupRet, forwarding
 * pause and activity results, reading the last login, logging out, querying user info, and setting
 * or notifying a UserListener.
 */
package ysdk.user;

import android.content.Intent;

import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationListener;
import com.tencent.ysdk.module.user.WakeupRet;

public interface LoginModuleApi {
    UserLoginRet login();

    WakeupRet handleIntent(Intent intent);

    void onPause();

    boolean onActivityResult(int requestCode, int resultCode, Intent intent);

    UserLoginRet getLastLogin();

    void logout();

    void queryUserInfo(UserRelationListener callback);

    void setUserListener(UserListener listener);

    void notifyLogin(UserLoginRet ret);
}
