package ysdk.user;

import android.content.Intent;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationListener;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import logger.FloatLogger;

/**
 * Sign-in through one platform. A launch from the platform carries its account in the intent
 * extras (EXTRA_PLATFORM names the platform, then open id, nick name and picture): it becomes the
 * launch record and the known person, and login signs in with it. Relation queries answer the
 * known person.
 */
public abstract class PlatformLoginManager implements LoginModuleApi {
    public static final String EXTRA_PLATFORM = "platformId";
    public static final String EXTRA_OPEN_ID = "openid";
    public static final String EXTRA_NICK_NAME = "nickname";
    public static final String EXTRA_PICTURE = "picture";

    protected final ePlatform platform;
    private final String platformId;
    protected UserListener userListener;
    protected UserLoginRet loginRecord;
    protected UserLoginRet launchRecord;
    private PersonInfo person;

    protected PlatformLoginManager(ePlatform platform, String platformId) {
        this.platform = platform;
        this.platformId = platformId;
    }

    @Override
    public UserLoginRet login() {
        UserLoginRet ret = result(launchRecord == null ? "" : launchRecord.open_id);
        if (launchRecord == null) {
            ret.ret = 1;
            ret.flag = 3100;
            ret.msg = "no " + platform.platformStr() + " account";
        } else {
            loginRecord = ret;
        }
        notifyLogin(ret);
        return ret;
    }

    /** A wake-up from this platform, or null when the intent comes from elsewhere. */
    @Override
    public WakeupRet handleIntent(Intent intent) {
        if (platformId == null || !platformId.equals(intent.getStringExtra(EXTRA_PLATFORM))) {
            return null;
        }
        String openId = intent.getStringExtra(EXTRA_OPEN_ID);
        launchRecord = result(openId);
        person = new PersonInfo();
        person.openId = openId;
        person.nickName = intent.getStringExtra(EXTRA_NICK_NAME);
        person.pictureMiddle = intent.getStringExtra(EXTRA_PICTURE);
        WakeupRet ret = new WakeupRet();
        ret.platform = platform.val();
        ret.open_id = openId;
        return ret;
    }

    @Override
    public void onPause() {
    }

    /** No platform login screen is opened here, so no result is this platform's. */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        return false;
    }

    @Override
    public UserLoginRet getLastLogin() {
        if (loginRecord != null) {
            return loginRecord;
        }
        UserLoginRet ret = new UserLoginRet();
        ret.ret = 1;
        ret.flag = 3100;
        ret.platform = platform.val();
        ret.msg = "not logged in";
        return ret;
    }

    public UserLoginRet getLaunchLoginRecord() {
        return launchRecord;
    }

    @Override
    public void logout() {
        loginRecord = null;
    }

    /** The known person to the given listener, or else to the user listener; 3201 when none. */
    @Override
    public void queryUserInfo(UserRelationListener callback) {
        UserRelationRet ret = new UserRelationRet();
        ret.platform = platform.val();
        if (person == null) {
            ret.flag = 3201;
            ret.msg = "no person";
        } else {
            ret.ret = 0;
            ret.flag = 0;
            ret.info_type = 1;
            ret.persons.add(person);
        }
        if (callback != null) {
            callback.OnRelationNotify(ret);
        } else if (userListener != null) {
            userListener.OnRelationNotify(ret);
        }
    }

    @Override
    public void setUserListener(UserListener listener) {
        userListener = listener;
    }

    @Override
    public void notifyLogin(UserLoginRet ret) {
        FloatLogger.log("YSDK.Login", ret.toString());
        if (userListener != null) {
            userListener.OnLoginNotify(ret);
        }
    }

    /** A successful result of this platform for the account. */
    protected UserLoginRet result(String openId) {
        UserLoginRet ret = new UserLoginRet();
        ret.ret = 0;
        ret.flag = 0;
        ret.platform = platform.val();
        ret.open_id = openId;
        ret.msg = platform.platformStr() + " login";
        return ret;
    }
}
