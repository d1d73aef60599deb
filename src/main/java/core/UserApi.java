package core;

import android.app.Activity;
import android.content.Intent;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationListener;

/**
 * The YSDK user module as the app and the SDK entry reach it: login and logout, wake-up intents,
 * activity results, relation queries and the game's listener.
 */
public interface UserApi {
    void login(ePlatform platform);

    void logout();

    void loginLocal();

    void tryAutoLogin();

    boolean onStartLogin(boolean autoLogin);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onActivityResult(int requestCode, int resultCode, Intent intent);

    void handleIntent(Intent intent);

    ePlatform getLoginPlatform();

    ePlatform lastPlatform();

    String getRegChannel();

    UserLoginRet lastLogin();

    void notifyLogin(UserLoginRet ret);

    void queryUserInfo(ePlatform platform, UserRelationListener listener);

    void setUserListener(UserListener listener);
}
