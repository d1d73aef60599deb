/*
 * Each test starts the home screen through startHome, waits in waitForLogin until UserManager
 * reports a login with a non-empty userId, and only then acts. The second-start tests first
 * destroy the current controller and then call startHome(true), which clears UserManager.instance
 * and the review mode, so the next getInstance call builds a new manager as a fresh process would.
 * WeChat answers reach the app through weChatAnswers, which sends an SDK response and runs the
 * WXEntryActivity that response starts. The banned-account check runs inside exitStatusOf, which
 * turns System.exit into a recorded status.
 */
package com.dalnora.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.dalnora.pack.message.LottieRedMessageEvent;
import com.qualedor.kjdr.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.dialogs.DialogHelper;
import app.login.UserManager;
import backend.Backend;
import config.LoginState;

/** Tourist, automatic and WeChat login, the user info refresh and the server's -777 stop. */
public class LoginTest extends HomeTestBase {

    @Test
    public void firstStartLogsInAsTouristAndTheNextStartLogsInAutomatically() {
        // The @Before reset has already cleared the user state, so this start is the first launch
        // and ends as a tourist.
        startHome(false);
        waitForLogin();
        UserManager first = UserManager.getInstance();
        assertTrue(first.isTourist());
        String userId = UserManager.userId;
        // Only the second start's login should run next; the userId kept above is what the
        // automatic login must return.
        controller().pause().stop().destroy();

        startHome(true);
        // The new instance is captured once, so the lambda below keeps polling the flag of this
        // manager and not a later one.
        UserManager next = UserManager.getInstance();
        waitFor(() -> next.autoLoginDone);
        assertTrue(next.isUserLogin());
        assertEquals(userId, UserManager.userId);
        // logged scans only the events added during this test, so null means neither start logged
        // this event.
        assertNull(logged("new_user_login_result"));
    }

    @Test
    public void weChatAnswerLogsInThroughWXEntryActivity() {
        HomeActivity home = startHome(false);
        waitForLogin();
        DialogHelper.showWxLoginDialog(home, true);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.qualedor.kjdr.R.id.check_box).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.qualedor.kjdr.R.id.ib_wx_login_btn).performClick();
        assertEquals("login_weChat", LoginState.state);
        // WeChat is absent under Robolectric, so opening it fails with this toast;
        // LoginState.state is set anyway, and the answer below arrives under it.
        assertEquals("打开微信失败，请检查微信是否安装！", ShadowToast.getTextOfLatestToast());

        weChatAnswers("openid-42");
        waitFor(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> !UserManager.getInstance().isTourist());
        assertTrue(UserManager.getInstance().getNicknameValue().startsWith("微信用户"));
    }

    @Test
    public void weChatAnswerBindsTheTouristWhenNoLoginAskedForIt() {
        startHome(false);
        waitForLogin();
        String touristId = UserManager.userId;
        // With the state cleared no login flow is waiting, so the answer binds WeChat to the
        // tourist: userId stays the same while the account stops being a tourist.
        LoginState.state = "";
        weChatAnswers("openid-7");
        waitFor(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(touristId, UserManager.userId);
        waitFor(() -> !UserManager.getInstance().isTourist());
    }

    @Test
    public void rewardEventRefreshesUserInfoAndABannedAccountStopsTheApp() {
        startHome(false);
        waitForLogin();
        UserManager.getInstance().setCashBalanceValue(99);
        EventBus.getDefault().post(new LottieRedMessageEvent(1, 0));
        // The local balance of 99 drops to 0.0 only when the user info from the backend replaces
        // it, which shows the event triggered the refresh.
        waitFor(() -> UserManager.getInstance().getCashBalance() == 0.0);

        // After the ban the next refresh makes the app call System.exit, which exitStatusOf
        // intercepts.
        Backend.ban(UserManager.yid);
        Integer status = exitStatusOf(() -> {
            EventBus.getDefault().post(new LottieRedMessageEvent(1, 0));
            // The answer comes on another thread, so the main looper is idled for up to three
            // seconds; the SecurityException thrown by the exit check can end the loop early.
            long end = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < end) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
        });
        assertEquals(Integer.valueOf(0), status);
    }

    /** WeChat hands the authorisation code to the app's WXEntryActivity, as its SDK sends it. */
    private static void weChatAnswers(String code) {
        // The response goes into a Bundle with the SDK's token key; MMessageActV2.send then starts
        // an activity addressed to this package.
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "state1";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // Robolectric records the started activity instead of running it, so the intent is taken
        // here and WXEntryActivity is run through create, start and resume with it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertFalse(intent == null);
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }
}
