// Stand-in for Tencent YSDK's UserListener (not served): the game's login, wake-up and relation
// callbacks.
package com.tencent.ysdk.module.user;

public interface UserListener {
    void OnLoginNotify(UserLoginRet ret);

    void OnWakeupNotify(WakeupRet ret);

    void OnRelationNotify(UserRelationRet ret);
}
