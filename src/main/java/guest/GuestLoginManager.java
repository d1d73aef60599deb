package guest;

import com.dalnora.pack.BaseApplication;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserLoginRet;

import ysdk.user.PlatformLoginManager;

/**
 * Guest sign-in: the guest account is this device (the app's device token). No platform launches
 * the app as a guest.
 */
public class GuestLoginManager extends PlatformLoginManager {
    private static final GuestLoginManager INSTANCE = new GuestLoginManager();

    private GuestLoginManager() {
        super(ePlatform.Guest, null);
    }

    public static GuestLoginManager getInstance() {
        return INSTANCE;
    }

    @Override
    public UserLoginRet login() {
        loginRecord = result(BaseApplication.devToken);
        notifyLogin(loginRecord);
        return loginRecord;
    }
}
