/*
 * Drives the dialogs the home screen shows, starting it through HomeTestBase. Each dialog is found
 * by a view only it holds, and its buttons are clicked. The cases cover a notice with no delay,
 * the new-user guide and its reward, the withdraw-success dialog's touch logging and continue
 * button, and the login dialogs that ask for agreement first.
 */
package com.dalnora.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.dalnora.pack.message.MessageEvent;
import com.qualedor.kjdr.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.dialogs.DialogHelper;
import app.login.UserManager;

/** The DialogHelper dialogs that the home screen's jobs show, and their buttons. */
public class DialogHelperTest extends HomeTestBase {

    @Test
    public void noticeWithoutDelayHasOnlyTheExitButton() {
        // A delay of 0 leaves the exit button as the notice's way out. Clicking it gives exit
        // status 0 and finishes the home screen.
        BaseApplication.configResult = "{\"notice_content\":\"停服公告\",\"notice_delay\":0}";
        HomeActivity home = startHome(false);
        Dialog notice = shown(R.id.tv_notice);
        View exit = notice.findViewById(R.id.dialog_exist);
        assertEquals(View.VISIBLE, exit.getVisibility());
        assertEquals(Integer.valueOf(0), exitStatusOf(exit::performClick));
        assertTrue(home.isFinishing());
    }

    @Test
    public void newUserGuideOpensThenReceivesTheReward() {
        startHome(false);
        // Login completes before the guide is used. After the reward is received, the user status
        // is 2 and the cash balance settles at 0.0.
        waitForLogin();
        Dialog guide = shown(R.id.lottery_view_1);
        // Clicking the center hides the first lottery view and shows the second.
        guide.findViewById(R.id.centerView).performClick();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.lottery_view_2).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.lottery_view_1).getVisibility());
        View receive = guide.findViewById(R.id.click_receive);
        // The opening animation plays on the looper's clock once its file is read on Lottie's thread.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return receive.getVisibility() == View.VISIBLE;
        });
        receive.performClick();
        assertFalse(guide.isShowing());
        assertEquals(2, UserManager.getInstance().getStatus());
        waitFor(() -> UserManager.getInstance().getCashBalance() == 0.0);
    }

    @Test
    public void withdrawSuccessContinueCloses() {
        HomeActivity home = startHome(false);
        // Event 4 with an amount brings up the auto-withdraw banner, and closing the banner opens
        // the success dialog.
        EventBus.getDefault().post(new MessageEvent(4, "0.3"));
        home.binding.includeWxAutoCash.closeIv.performClick();
        Dialog success = shown(R.id.hb_receive_tv);
        // A down and an up 30 ms apart, sent straight to the dialog, log u_on_touch.
        long t = android.os.SystemClock.uptimeMillis();
        success.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        success.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 30, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        assertNotNull(logged("u_on_touch"));
        success.findViewById(R.id.hb_balance_bottom).performClick();
        assertFalse(success.isShowing());
        assertNotNull(logged("u_show_withdraw_success_dialog_continue"));
    }

    @Test
    public void weChatLoginWithoutAgreementAsksForItFirst() {
        HomeActivity home = startHome(false);
        // Before agreement, the login button closes this dialog and opens a check dialog;
        // cancelling the check just closes it.
        Dialog login = DialogHelper.showWxLoginDialog(home, true);
        login.findViewById(R.id.ib_wx_login_btn).performClick();
        assertFalse(login.isShowing());
        Dialog check = shown(R.id.lay_ok);
        check.findViewById(R.id.lay_cancel).performClick();
        assertFalse(check.isShowing());

        // From the full-screen variant, cancelling the check brings up a new login dialog rather
        // than the one that was dismissed.
        Dialog full = DialogHelper.showWxLoginFullDialog(home, true);
        full.findViewById(R.id.ib_wx_login_btn).performClick();
        Dialog fullCheck = shown(R.id.lay_ok);
        fullCheck.findViewById(R.id.lay_cancel).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(full, again);
        assertTrue(again.isShowing());

        again.findViewById(R.id.ib_wx_login_btn).performClick();
        // Accepting goes on to open the app; when that fails, a toast reports it.
        shown(R.id.lay_ok).findViewById(R.id.lay_ok).performClick();
        assertEquals("打开微信失败，请检查微信是否安装！", ShadowToast.getTextOfLatestToast());

        Dialog closable = DialogHelper.showWxLoginDialog(home, true);
        closable.findViewById(R.id.close_iv).performClick();
        assertFalse(closable.isShowing());
    }

    /** The latest shown dialog that holds the view. */
    private static Dialog shown(int viewId) {
        // Searches newest first and only among dialogs still showing, so a dismissed dialog
        // holding the same view is passed over. Throws when no dialog matches.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            if (d.isShowing() && d.findViewById(viewId) != null) return d;
        }
        throw new AssertionError("no such dialog");
    }
}
