/*
 * Coordinates user login for the SDK: guest logins go through GuestLoginManager, and launch
 * intents are offered first to the QQ manager and then to the WX manager. init() must run first,
 * because it creates the Handler on the looper from d.k().a(0) and installs UserListenerBridge on
 * the guest manager. The bridge rewrites result flags and posts messages to UserMessageHandler:
 * what 1 is a login, 2 a wakeup and 3 a relation. The handler hands each result to the game's
 * userListener, or to e.a when no listener is set. The fields loginPlatform, wakeupPlatform,
 * lastPlatform and loginType are shared across these paths, and login results also reach the
 * ModuleRegistry listeners synchronously.
 */
package ysdk.user;

import a.a.a.a.c.s.e;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationListener;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;
import com.tencent.ysdk.shell.framework.c_2;
import com.tencent.ysdk.shell.framework.d;
import com.tencent.ysdk.shell.framework.g.a_2;
import com.tencent.ysdk.shell.framework.m.b;

import core.LoginNotifyListener;
import core.ModuleRegistry;
import core.UserApi;
import guest.GuestLoginManager;
import logger.FloatLogger;
import module.BaseModule;
import qq.QQLoginManager;
import util.TextUtil;
import wx.WXLoginManager;

public class UserModule extends BaseModule implements UserApi {
    /**
     * Set by login(Guest), by the bridge when a login flag maps to 0, and by handleLoginResult;
     * read by lastLogin and resolveLoginType to choose which manager to ask.
     */
    public ePlatform loginPlatform = ePlatform.None;
    public ePlatform wakeupPlatform = ePlatform.None;
    /**
     * Code here writes this field only when it is null, so the initial None is otherwise left
     * untouched.
     */
    public ePlatform lastPlatform = ePlatform.None;
    /**
     * When this is null, every notify method falls back to e.a, and autoLoginByYSDK refuses to
     * run.
     */
    public UserListener userListener = null;
    /**
     * Stays null until init(); sendWakeupMessage, handleLoginResult and sendRelationMessage all
     * post through it, so they need init() to have run.
     */
    public Handler handler = null;
    /**
     * Keeps YSDKApi.autoLogin to at most one call per instance; it is set only after that call
     * returns.
     */
    public boolean autoLoginDone = false;
    /**
     * Holds a value produced by computeLoginType or by a wakeup flag; onResume, onStartLogin and
     * handleIntent's non-wakeup paths reset it to 103004.
     */
    public int loginType = 103001;

    public UserModule() {
        name = "user";
    }

    public final void onResumeLogin() {
    }

    @Override
    public void logout() {
        FloatLogger.log("YSDK.UserModule", "logout");

        GuestLoginManager.getInstance().logout();
        // This result goes only to the registry listeners, on the caller's thread; nothing is
        // posted to the handler, so userListener does not hear about logout through this path.
        UserLoginRet result = new UserLoginRet();
        result.setLoginType(3);
        result.ret = 1;
        result.flag = 3100;
        result.msg = "user logout";
        notifyLoginListeners(result);
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {

        FloatLogger.log("YSDK_DOCTOR",
                "onResume:" + loginType);

        FloatLogger.log("YSDK_LOGIN_CORE","onResume login type " + loginType);
        // A loginType of 103002, left by handleIntent, triggers onResumeLogin once; resetting to
        // 103004 afterwards keeps a later resume from repeating it.
        if (loginType == 103002){
            onResumeLogin();
        }
        loginType = 103004;
    }

    @Override
    public boolean onStartLogin(boolean autoLogin) {

        if(autoLogin){
            onResumeLogin();
        }else{
            loginWithLocalRecord(false);
        }
        // Both branches end with the same reset, and the method reports true in every case.
        loginType = 103004;
        return true;
    }

    @Override
    public void tryAutoLogin() {

        // The boolean returned by a_2.a for key YSDK_AUTO_LOGIN_SWITCH, with true passed as the
        // second argument, decides whether a local-record login is attempted.
        boolean isAutoLogin = a_2.a(
                "YSDK_AUTO_LOGIN_SWITCH", true);

        if(isAutoLogin) {
            loginWithLocalRecord(true);
        }else {
            FloatLogger.log("YSDK.UserModule", "ysdk auto login has been closed!");
        }
    }

    @Override
    public ePlatform getLoginPlatform() {
        return loginPlatform;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Intent contents are logged only when d.k().t() is true.
        if (d.k().t()) {
            FloatLogger.logIntent("YSDK_DOCTOR", intent);
        }
        // The QQ manager's onActivityResult is called inside the log argument, so it runs on every
        // call; dropping this log line would drop the call too.
        FloatLogger.log("YSDK_DOCTOR", "QQLogin onActivityResult:"
                + QQLoginManager.getInstance().onActivityResult(requestCode, resultCode, intent));
    }

    @Override
    public void loginLocal() {
        loginWithLocalRecord(false);
    }

    @Override
    public String getRegChannel() {
        // On any platform other than Guest, lastLogin builds a fresh failure record, so the
        // channel then comes from a new UserLoginRet.
        return lastLogin().getRegChannel();
    }

    @Override
    public void login(ePlatform platform) {
        // Only Guest is accepted; any other platform is logged and loginPlatform stays unchanged.
        if (platform == ePlatform.Guest) {
            GuestLoginManager.getInstance().login();
            this.loginPlatform = ePlatform.Guest;
        } else {
            FloatLogger.log("YSDK.UserModule", "bad platform id");
        }
    }

    public final int mapRelationRetFlag(int flag) {
        FloatLogger.debug("mapRelationRetFlag:" + flag);
        // Flags 0 and 3201 pass through unchanged, and every other flag becomes -1; for example,
        // 3202 gives -1.
        switch (flag) {
            case 0:
            case 3201:
                break;

            default:
                flag = -1;
                break;
        }

        FloatLogger.debug("mapRelationRetFlag:" + flag);
        return flag;
    }

    @Override
    public void init() {
        super.init();
        FloatLogger.log("YSDK.UserModule", "UserModule init start");

        // Messages posted through the handler are processed on this looper's thread, not on the
        // thread that posts them.
        Looper looper = d.k().a(0);

        this.handler = new UserMessageHandler(looper);

        // Guest login results arrive through this bridge, so they are flag-mapped and queued like
        // every other result.
        UserListener listener = new UserListenerBridge();

        GuestLoginManager.getInstance().setUserListener(listener);

        FloatLogger.log("YSDK.UserModule", "mLoginPlatform= " + this.loginPlatform.pfStr());

        FloatLogger.log("YSDK.UserModule", "UserModule init end：" + this.loginPlatform.platformStr());
    }

    // Login type from whether the local and the launching login records are valid and belong to the same user
    public final int computeLoginType(boolean localVaild, boolean launchVaild, boolean sameUser) {
        // The sameUser argument matters only when both records are valid. Worked cases: valid,
        // valid, different user gives 103003; only launch valid gives 103002; only local valid
        // gives 103004; neither valid gives 103001.
        if (localVaild) {
            if (launchVaild) {
                if (sameUser)
                    return 103002;
                else
                    return 103003;
            } else
                return 103004;
        } else {
            if (launchVaild) {
                return 103002;
            } else {
                return 103001;
            }
        }
    }

    public final void sendWakeupMessage(WakeupRet wakeupRet) {
        // The incoming login-type flag is converted to a wakeup code before posting, for example
        // 103003 to 3303; a null WakeupRet is posted without mapping.
        if (wakeupRet != null) {
            wakeupRet.flag = mapWakeupRetFlag(wakeupRet.flag);
        }

        Message message = new Message();
        message.what = 2;
        message.obj = wakeupRet;

        this.handler.sendMessage(message);
    }

    @Override
    public void handleIntent(Intent intent) {
        FloatLogger.log("YSDK_DOCTOR", "handleIntent");
        // An intent with no extras skips QQ and WX handling and is treated as a local start.
        if (intent != null && intent.getExtras() != null) {
            FloatLogger.logIntent("YSDK_DOCTOR", intent);
            // WX is asked only when the QQ manager returns null; if both return null, no wakeup is
            // posted.
            WakeupRet ret = QQLoginManager.getInstance().handleIntent(intent);
            if (ret == null) {
                FloatLogger.log("YSDK.UserModule", "qq login handle intent is null");
                ret = WXLoginManager.getInstance().handleIntent(intent);
            }
            if (ret == null) {
                FloatLogger.error("YSDK.UserModule", "wx handleIntent ret is null");
                if (this.lastPlatform == null) {
                    this.lastPlatform = ePlatform.None;
                }
                FloatLogger.log("YSDK_LOGIN_CORE", "qq wx not handle intent");
                this.loginType = 103004;
                return;
            }
            FloatLogger.log("YSDK.UserModule", ret.toString());
            // wakeupPlatform comes from the returned record, while lastPlatform takes that value
            // only when it is still null.
            ePlatform platform = this.wakeupPlatform = ePlatform.getEnum(ret.platform);
            if (this.lastPlatform == null) {
                this.lastPlatform = platform;
            }
            int flag = ret.flag;
            // Flags 103004 and 103002 are kept; any other flag is replaced by resolveLoginType,
            // which consults loginPlatform rather than wakeupPlatform.
            if (103004 != flag && 103002 != flag) {
                flag = resolveLoginType();
                ret.flag = flag;
            }
            sendWakeupMessage(ret);
            // loginType receives the unmapped local value, while the posted ret carries the mapped
            // one. For example, a resolved 103003 leaves loginType at 103003 and posts a flag of
            // 3303.
            this.loginType = flag;
            FloatLogger.log("YSDK_LOGIN_CORE", "login from special platform " + this.wakeupPlatform.name() + " , loginType " + this.loginType);
            FloatLogger.log("YSDK.UserModule", "mWakeUpLoginType:" + this.loginType);
            return;
        }
        FloatLogger.log("YSDK.UserModule", "not start from special platform, local login");
        FloatLogger.log("YSDK_LOGIN_CORE", "local login");
        if (this.lastPlatform == null) {
            this.lastPlatform = ePlatform.None;
        }
        this.loginType = 103004;
    }

    public final int mapWakeupRetFlag(int flag) {
        FloatLogger.debug("mapWakeupRetFlag:" + flag);
        int ret;
        switch (flag) {
            // 103002 and 103004 both map to 3302 and 103003 maps to 3303; anything else, including
            // 103001, maps to 3301.
            case 103002:
            case 103004:
                ret = 3302;
                break;
            case 103003:
                ret = 3303;
                break;
            default:
                ret = 3301;
                break;
        }
        FloatLogger.debug("mapWakeupRetFlag:" + ret);
        return ret;
    }

    /**
     * Runs on the handler's looper for what 2. The catch covers only UnsatisfiedLinkError, so any
     * other exception from the listener or from e.a propagates into the handler.
     */
    public final void notifyWakeupAsync(WakeupRet ret) {
        FloatLogger.log("YSDK.UserModule", "notifyWakeupAsync start " + ret.toString());
        com.tencent.ysdk.shell.framework.n.a_2.k();
        FloatLogger.log("YSDK_DOCTOR", "OK-notifyWakeupAsync");

        if (this.userListener != null) {
            this.userListener.OnWakeupNotify(ret);
            FloatLogger.log("YSDK.UserModule", "mUserListener.OnWakeupNotify");
        } else {
            try {
                e.a(ret);
                FloatLogger.log("YSDK.UserModule", "mUserListener.OnWakeupNotify");
            } catch (UnsatisfiedLinkError error) {
                FloatLogger.error("YSDK_DOCTOR", "ERROR-UserListener not set");
            }
        }

        FloatLogger.log("YSDK.UserModule", "notifyWakeupAsync finished");
    }

    public final void handleLoginResult(UserLoginRet ret) {
        UserLoginRet current_ret;
        // A null result is replaced by a failure record with ret 1 and flag -1, and loginPlatform
        // keeps its previous value.
        if (ret == null) {
            current_ret = new UserLoginRet();
            current_ret.ret = 1;
            current_ret.flag = -1;
            current_ret.msg = "notify game login ret is null";
        } else {
            current_ret = ret;
            // This overwrites the Guest value the bridge may have just set whenever ret.platform
            // maps to something else.
            this.loginPlatform = ePlatform.getEnum(current_ret.platform);
        }

        FloatLogger.log("YSDK_LOGIN", "UserModule#OnLoginNotify>>>ret:" + current_ret.ret);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = current_ret;

        // The game listener receives this object later on the handler thread, while the registry
        // listeners below are called right away on the current thread.
        this.handler.sendMessage(msg);
        notifyLoginListeners(current_ret);
    }

    /**
     * Receives results from the guest manager and routes them through the outer module's mapping
     * and queuing methods.
     */
    public class UserListenerBridge implements UserListener {
        @Override
        public void OnLoginNotify(UserLoginRet ret) {
            // The flag is rewritten in place by mapLoginFlag, for example 3102 becomes 3000; only
            // a resulting 0 marks the platform as Guest.
            ret.flag = mapLoginFlagFor(UserModule.this, ret.flag);
            if (ret.flag == 0) {
                setLoginPlatform(UserModule.this, ePlatform.Guest);
            }
            b.a().b("YSDKAutoLogin");
            dispatchLoginResult(UserModule.this, ret);
        }

        @Override
        public void OnRelationNotify(UserRelationRet ret) {
            ret.flag = mapRelationFlagFor(UserModule.this, ret.flag);
            dispatchRelationRet(UserModule.this, ret);
        }

        @Override
        public void OnWakeupNotify(WakeupRet ret) {
            dispatchWakeupMessage(UserModule.this, ret);
        }
    }

    /**
     * Each what code selects how msg.obj is cast; the codes match the senders handleLoginResult
     * (1), sendWakeupMessage (2) and sendRelationMessage (3), and any other value is ignored.
     */
    public class UserMessageHandler extends Handler {
        public UserMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    UserLoginRet loginRet = (UserLoginRet) msg.obj;
                    notifyLogin(loginRet);
                    break;
                case 2:
                    WakeupRet wakeupRet = (WakeupRet) msg.obj;
                    dispatchWakeupNotify(UserModule.this, wakeupRet);
                    break;
                case 3:
                    UserRelationRet cbRet = (UserRelationRet) msg.obj;
                    dispatchRelationNotify(UserModule.this, cbRet);
                default:
                    break;
            }
        }
    }

    /**
     * These static helpers only forward to the instance methods of the module they are given;
     * setLoginPlatform also returns the platform it assigned.
     */
    public static ePlatform setLoginPlatform(UserModule module, ePlatform platform) {
        return module.loginPlatform = platform;
    }

    public static void dispatchRelationRet(UserModule module, UserRelationRet ret) {
        module.sendRelationMessage(ret);
    }

    public static int mapRelationFlagFor(UserModule module, int flag) {
        return module.mapRelationRetFlag(flag);
    }

    public static void dispatchWakeupNotify(UserModule module, WakeupRet wakeupRet) {
        module.notifyWakeupAsync(wakeupRet);
    }

    public static void dispatchWakeupMessage(UserModule module, WakeupRet wakeupRet) {
        module.sendWakeupMessage(wakeupRet);
    }

    public static void dispatchLoginResult(UserModule module, UserLoginRet ret) {
        module.handleLoginResult(ret);
    }

    public static int mapLoginFlagFor(UserModule module, int flag) {
        return module.mapLoginFlag(flag);
    }

    public static void dispatchRelationNotify(UserModule module, UserRelationRet ret) {
        module.notifyRelationAsync(ret);
    }

    /**
     * The relation result is posted first. Then, for a result with ret 0 and info_type 1, the
     * first person's openId, nickName and pictureMiddle are passed to c_2.a().a.
     */
    public final void sendRelationMessage(UserRelationRet cbRet) {
        Message msg = new Message();
        msg.what = 3;
        msg.obj = cbRet;
        this.handler.sendMessage(msg);

        if ((cbRet.ret == 0) && (1 == cbRet.info_type)) {
            // Any exception here, such as one from an empty or null persons list, is printed and
            // swallowed, so the message already posted still goes out.
            try {
                PersonInfo info = cbRet.persons.firstElement();
                c_2.a().a(
                        info.openId,
                        info.nickName,
                        info.pictureMiddle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Delivery follows the same pattern as notifyLogin and notifyWakeupAsync: userListener if set,
     * otherwise e.a, with only UnsatisfiedLinkError caught.
     */
    public final void notifyRelationAsync(UserRelationRet ret) {
        FloatLogger.log("YSDK_DOCTOR", "OK-notifyGameRelationAsync");
        FloatLogger.log("YSDK.UserModule", "notifyRelationAsync start " + ret.flag);

        com.tencent.ysdk.shell.framework.n.a_2.h();

        if (this.userListener != null) {
            this.userListener.OnRelationNotify(ret);
            FloatLogger.log("YSDK.UserModule", "mUserListener.OnRelationNotify");
        } else {
            try {
                e.a(ret);
                FloatLogger.log("YSDK.UserModule", "UserNativeListener.OnRelationNotify");
            } catch (UnsatisfiedLinkError error) {
                FloatLogger.error("YSDK_DOCTOR", "ERROR-UserListener not set");
            }
        }

        FloatLogger.log("YSDK.UserModule", "notifyRelationAsync finished");
    }

    /**
     * Called from setUserListener, so auto-login starts the first time a listener is set and both
     * d.k().u() and d.k().r() are true. If YSDKApi.autoLogin throws, autoLoginDone stays false and
     * a later call retries.
     */
    public final void autoLoginByYSDK() {
        if (this.autoLoginDone) {
            return;
        }

        if (!d.k().u()) {
            return;
        }

        if (!d.k().r()) {
            return;
        }

        if (this.userListener == null) {
            return;
        }

        FloatLogger.log("YSDK_LOGIN", "autologinByYSDK");
        YSDKApi.autoLogin();
        this.autoLoginDone = true;
    }

    public final int resolveLoginType() {
        // When neither a login platform nor a wakeup platform is known, the result is 103001
        // without asking any manager.
        if ((this.loginPlatform == ePlatform.None) && (this.wakeupPlatform == ePlatform.None)) {
            return 103001;
        }

        boolean localVaild = false;
        boolean launchVaild = false;
        boolean sameUser = false;

        final UserLoginRet localLogin;
        final UserLoginRet launchLogin;

        if (this.loginPlatform == ePlatform.QQ) {
            localLogin = QQLoginManager.getInstance().getLastLogin();
            launchLogin = QQLoginManager.getInstance().getLaunchLoginRecord();
        } else if (this.loginPlatform == ePlatform.WX) {
            localLogin = WXLoginManager.getInstance().getLastLogin();
            launchLogin = WXLoginManager.getInstance().getLaunchLoginRecord();
        } else {
            localLogin = null;
            launchLogin = null;
        }

        // A record counts as valid only when it is non-null and its open_id is non-empty.
        if ((localLogin != null) && !TextUtil.isEmpty(localLogin.open_id)) {
            localVaild = true;
        }

        if ((launchLogin != null) && !TextUtil.isEmpty(launchLogin.open_id)) {
            launchVaild = true;
        }

        // localVaild guarantees that localLogin.open_id is non-null before equals is called.
        // Example: a QQ local open_id "A" and launch open_id "B" give true, true, false, which
        // yields 103003.
        if ((localVaild && launchVaild) && localLogin.open_id.equals(launchLogin.open_id)) {
            sameUser = true;
        }

        FloatLogger.log("YSDK.UserModule", "localVaild:" + localVaild + ";launchVaild:" + launchVaild + ";sameUser:" + sameUser);
        return computeLoginType(localVaild, launchVaild, sameUser);
    }

    public final int mapLoginFlag(int flag) {
        // Flags 0, 3103, 3100 and 3101 are kept; every other flag collapses to 3000.
        switch (flag) {
            case 0:
            case 3103:
            case 3100:
            case 3101:
                break;

            default:
                flag = 3000;
                break;
        }

        return flag;
    }

    public final void notifyLoginListeners(UserLoginRet loginRet) {
        // A null or empty registry list means no one is notified. A listener that throws stops
        // delivery to the listeners after it.
        if ((ModuleRegistry.getLoginNotifyListeners() != null)
                && (ModuleRegistry.getLoginNotifyListeners().size() > 0)) {
            for (final LoginNotifyListener listener : ModuleRegistry
                    .getLoginNotifyListeners()) {
                // The listener's class name is logged only while d.k().s() is true.
                if (d.k().s()) {
                    FloatLogger.log("YSDK.UserModule",
                            listener.getClass().toString());
                }

                listener.OnLoginNotify(loginRet);
            }
        }
    }

    public final void loginWithLocalRecord(boolean isAuto) {
        FloatLogger.error("YSDK_DOCTOR",
                "loginWithLocalRecord is auto：" + isAuto);

        // Only logging happens here; isAuto changes the log text and nothing else.
        if (this.loginPlatform == ePlatform.Guest) {
            FloatLogger.log("YSDK_LOGIN_GUEST", "last login platform guest");
            FloatLogger.log("YSDK_DOCTOR",
                    "loginWithLocalRecord，current login platform is guest");
        }
    }

    @Override
    public ePlatform lastPlatform() {
        // Null is normalized to None, so callers of this method never receive null.
        if (this.lastPlatform == null) {
            this.lastPlatform = ePlatform.None;
        }
        return this.lastPlatform;
    }

    /**
     * Runs on the handler's looper for what 1, and can also be called directly through UserApi.
     */
    @Override
    public void notifyLogin(UserLoginRet ret) {
        FloatLogger.log("YSDK.UserModule", "notifyLoginAsync start " + ret.toString());
        FloatLogger.log("YSDK_DOCTOR", "OK-notifyGameLoginAsync");

        com.tencent.ysdk.shell.framework.n.a_2.d();

        if (this.userListener != null) {
            this.userListener.OnLoginNotify(ret);
            FloatLogger.log("YSDK.UserModule", "mUserListener.OnLoginNotify");
        } else {
            try {
                e.a(ret);
                FloatLogger.log("YSDK.UserModule", "UserNativeListener.OnLoginNotify");
            } catch (UnsatisfiedLinkError error) {
                FloatLogger.error("YSDK_DOCTOR", "ERROR-UserListener not set");
            }
        }

        FloatLogger.log("YSDK.UserModule", "notifyLoginAsync finished");
    }

    @Override
    public UserLoginRet lastLogin() {
        UserLoginRet ret;
        if (this.loginPlatform == ePlatform.Guest) {
            ret = GuestLoginManager.getInstance().getLastLogin();
            // The guest manager's record is mutated in place, so its flag is mapped with
            // mapLoginFlag, for example 3102 becomes 3000.
            ret.flag = mapLoginFlag(ret.flag);
        } else {
            FloatLogger.log("YSDK.UserModule", "login platform is null");
            // Any platform other than Guest gets a fresh failure record with ret 1 and flag 3100.
            ret = new UserLoginRet();
            ret.ret = 1;
            ret.flag = 3100;
        }

        return ret;
    }

    @Override
    public void queryUserInfo(ePlatform platform, UserRelationListener listener) {
        FloatLogger.log("YSDK.UserModule", "queryUserInfo");

        // Only QQ and WX are dispatched; for any other platform, including Guest, the listener is
        // never called.
        if (platform == ePlatform.QQ) {
            QQLoginManager.getInstance().queryUserInfo(listener);
        } else if (platform == ePlatform.WX) {
            WXLoginManager.getInstance().queryUserInfo(listener);
        }
    }

    @Override
    public void setUserListener(UserListener listener) {

        FloatLogger.log("YSDK_DOCTOR", "OK-setUserListener");
        // Replacing the listener comes before autoLoginByYSDK, because that method requires a
        // non-null userListener.
        this.userListener = listener;
        autoLoginByYSDK();

        FloatLogger.log("YSDK.UserModule", "mUserListener = " + this.userListener.toString());
    }
}
