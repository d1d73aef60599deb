package core;

import com.tencent.ysdk.module.user.UserLoginRet;

/**
 * Told of every login result and logout of the user module, right when it happens.
 */
public interface LoginNotifyListener {
    void OnLoginNotify(UserLoginRet ret);
}
