// Stand-in for Tencent YSDK's obfuscated native game-listener bridge a.a.a.a.c.s.e (not served):
// native methods with no library behind them, so a call throws UnsatisfiedLinkError as it does
// when the game has no native listener.
package a.a.a.a.c.s;

import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

public class e {
    public static native void a(UserLoginRet ret);

    public static native void a(WakeupRet ret);

    public static native void a(UserRelationRet ret);
}
