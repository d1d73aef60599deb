// Stand-in for Tencent YSDK's UserRelationListener (not served): the callback of one user-info
// query.
package com.tencent.ysdk.module.user;

public interface UserRelationListener {
    void OnRelationNotify(UserRelationRet ret);
}
