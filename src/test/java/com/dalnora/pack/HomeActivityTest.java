/*
 * Tests the home screen as the launcher starts it, using HomeTestBase's startHome, controller,
 * waitFor and logged helpers. It covers tab switching by the bar, by event and by intent, the
 * permission tip, the withdraw page, and the continue-watching card with its drag and tap. It also
 * covers back handling, the first-start guide, recreation, the config notice, the title bar, the
 * auto-withdraw banner, and AppLog page and touch events. Many steps idle or advance the main
 * looper so posted work and timers run before the asserts.
 */
package com.dalnora.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.bytedance.applog.AppLog;
import com.dalnora.pack.fragment.withdraw.AutoCashDetailActivity;
import com.dalnora.pack.fragment.withdraw.WithdrawFragment;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.video.PlayVideoActivity;
import com.dalnora.pack.view.DragView;
import com.dalnora.pack.view.TitleView;
import com.qualedor.kjdr.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.login.UserManager;
import start.StartApp;

/** The home screen's jobs, through HomeActivity as the launcher starts it. */
public class HomeActivityTest extends HomeTestBase {

    @Test
    public void startsOnTheVideoTabAndSwitchesTabsByBarAndByKey() {
        HomeActivity home = startHome(false);
        // Three pages, starting on index 1, the video tab.
        assertEquals(3, home.binding.viewPager.getAdapter().getCount());
        assertEquals(1, home.binding.viewPager.getCurrentItem());
        home.binding.bottomNavigation.getChildAt(0).performClick();
        assertEquals(0, home.binding.viewPager.getCurrentItem());
        // Event 2 with a page key selects that tab and marks its bar item. onNewIntent with the
        // page extra does the same, sending the book-city key to index 0.
        EventBus.getDefault().post(new MessageEvent(2, "key_withdraw_page"));
        assertEquals(2, home.binding.viewPager.getCurrentItem());
        assertTrue(home.binding.bottomNavigation.getChildAt(2).isSelected());
        home.onNewIntent(new Intent().putExtra("page", "key_book_city_page"));
        assertEquals(0, home.binding.viewPager.getCurrentItem());
    }

    @Test
    public void basicPermissionAnswerReachesItsHandler() {
        HomeActivity home = startHome(false);
        // The tip stays visible until the basic permission request is answered; a grant (0) hides
        // it.
        assertEquals(View.VISIBLE, home.binding.rlTip.getVisibility());
        home.onRequestPermissionsResult(HomeActivity.BASIC_PERMISSION_REQUEST_CODE,
                new String[]{android.Manifest.permission.READ_PHONE_STATE}, new int[]{0});
        assertEquals(View.GONE, home.binding.rlTip.getVisibility());
    }

    @Test
    public void withdrawTabShowsTheAccount() {
        HomeActivity home = startHome(false);
        waitForLogin();
        // Waits for login and for the balance before the page is added, then compares its nickname
        // and "ID:" text with UserManager.
        waitFor(() -> UserManager.getInstance().getCashBalance() == 0.0);
        androidx.fragment.app.FragmentStatePagerAdapter adapter =
                (androidx.fragment.app.FragmentStatePagerAdapter) home.binding.viewPager.getAdapter();
        WithdrawFragment page = (WithdrawFragment) adapter.getItem(2);
        // getItem builds the page, which is added straight to the activity's content; the looper
        // is then idled so its views are bound.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UserManager.getInstance().getNicknameValue(), page.binding.txtUserNickName.getText().toString());
        assertEquals("ID:" + UserManager.userId, page.binding.txtUserId.getText().toString());
    }

    @Test
    public void continueCardShowsTheLastDramaOpensThePlayerAndSnapsToAnEdge() throws InterruptedException {
        HomeActivity home = startHome(false);
        waitForLogin();
        boolean[] played = {false};
        // Records a play of episode 3 of drama 1002 so there is a last drama; pause and resume
        // then bring the continue card up.
        RetrofitHttpManager.post("http://api.example/video/play_video")
                .params("business_data", "{\"skit_id\":\"1002\",\"count\":3,\"is_record\":1}")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        played[0] = true;
                    }
                });
        waitFor(() -> played[0]);
        controller().pause().resume();
        waitFor(() -> home.binding.layoutContinue.getVisibility() == View.VISIBLE);
        assertEquals("观看至3集", home.binding.includeCoutinue.textNum.getText().toString());
        ShadowChoreographer.setPaused(true); // frames follow the looper's clock alone (reset after each test)
        controller().visible();
        // Lets the card's entry motion finish on the looper's clock.
        StartApp.settle(2000); // it peeks from the left edge
        DragView card = home.binding.includeCoutinue.cardDrag;
        // A 150 px drag to the right and a release snap the card to the right edge, so its right
        // side meets the container's width.
        touch(card, MotionEvent.ACTION_DOWN, 20, 20);
        touch(card, MotionEvent.ACTION_MOVE, 170, 20);
        touch(card, MotionEvent.ACTION_UP, 170, 20);
        StartApp.settle(500);
        assertEquals(home.binding.layoutContinue.getWidth(), card.getX() + card.getWidth(), 0.01);
        // A tap with no movement opens the player for drama 1002 once the next frame has run.
        touch(card, MotionEvent.ACTION_DOWN, 20, 20);
        touch(card, MotionEvent.ACTION_UP, 20, 20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // past the next frame
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1002", started.getStringExtra("video_id"));
    }

    @Test
    public void backTwiceLeavesForTheLauncher() {
        HomeActivity home = startHome(false);
        // The first back only shows a toast and starts nothing. The second starts the home
        // launcher and logs u_back_pressed.
        home.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        home.onBackPressed();
        Intent launcher = shadowOf(home).getNextStartedActivity();
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
        assertNotNull(logged("u_back_pressed"));
    }

    @Test
    public void newUserGuideShowsOnlyOnTheFirstStart() {
        startHome(false);
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        assertNotNull(guide.findViewById(R.id.lottery_view_1));
        // The first screen is torn down and the app starts again with startHome(true). The count
        // of shown dialogs stays at 1, so no second guide appears.
        controller().pause().stop().destroy();
        startHome(true);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void recreatesOnAConfigurationChange() {
        startHome(false);
        waitForLogin();
        controller().visible(); // the drama tab adds the SDK's widget
        HomeActivity again = controller().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, again.binding.viewPager.getCurrentItem());
    }

    @Test
    public void configNoticeShowsForItsSecondsThenCloses() {
        // A delay of 2 hides the exit button and closes the notice on its own; 3 seconds on the
        // looper's clock gets past it.
        BaseApplication.configResult = "{\"notice_content\":\"今晚维护\",\"notice_delay\":2}";
        startHome(false);
        Dialog notice = noticeDialog();
        assertEquals("今晚维护", ((TextView) notice.findViewById(R.id.tv_notice)).getText().toString());
        assertEquals(View.GONE, notice.findViewById(R.id.dialog_exist).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(notice.isShowing());
        assertNotNull(logged("config_values"));
    }

    @Test
    public void cashTitleBarSwitchesToTheWithdrawTab() {
        HomeActivity home = startHome(false);
        // A TitleView built on the home activity; its cash view switches the pager to the withdraw
        // tab, index 2.
        TitleView title = new TitleView(home, null);
        title.binding.cashView.performClick();
        assertEquals(2, home.binding.viewPager.getCurrentItem());
        assertNotNull(logged("b_click_title_with_cash"));
    }

    @Test
    public void autoWithdrawBannerShowsTheAmountOpensItsDetailAndLetsTouchesThroughOnceHidden() {
        HomeActivity home = startHome(false);
        controller().visible();
        // Event 4 carries 1.5, which the banner shows with a currency sign. A down touch on its
        // top row alone opens the detail page showing the same amount.
        EventBus.getDefault().post(new MessageEvent(4, "1.5"));
        assertEquals(View.VISIBLE, home.binding.includeWxAutoCash.getRoot().getVisibility());
        assertEquals("￥1.5", home.binding.includeWxAutoCash.gradeSuccessMoney.getText().toString());
        touch(home.binding.includeWxAutoCash.wxAutoCashTopRl, MotionEvent.ACTION_DOWN, 5, 5);
        Intent detail = shadowOf(home).getNextStartedActivity();
        AutoCashDetailActivity page = open(AutoCashDetailActivity.class, detail);
        assertEquals("￥1.5", page.amountView.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the banner slides away
        int[] bar = new int[2];
        home.binding.bottomNavigation.getChildAt(0).getLocationInWindow(bar);
        // Touches at the first bar item's window position, sent to the decor view, reach the bar
        // once the banner has gone and select tab 0.
        touch(home.getWindow().getDecorView(), MotionEvent.ACTION_DOWN, bar[0] + 5, bar[1] + 5);
        touch(home.getWindow().getDecorView(), MotionEvent.ACTION_UP, bar[0] + 5, bar[1] + 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, home.binding.viewPager.getCurrentItem());

        // Shown again, the banner's continue button hides it, returns the pager to tab 1, and
        // opens a success dialog with the amount.
        EventBus.getDefault().post(new MessageEvent(4, "1.5"));
        home.binding.includeWxAutoCash.continueIv.performClick();
        assertEquals(View.GONE, home.binding.includeWxAutoCash.getRoot().getVisibility());
        assertEquals(1, home.binding.viewPager.getCurrentItem());
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals("+1.5元", ((TextView) success.findViewById(R.id.hb_balance)).getText().toString());
        success.findViewById(R.id.close_iv).performClick();
        assertFalse(success.isShowing());
    }

    @Test
    public void pageVisitsAndTouchesReachAppLog() {
        startHome(false);
        // page_enter on start and page_leave on pause both name p_home, and the leave event also
        // carries a duration.
        AppLog.Event enter = logged("page_enter");
        assertEquals("p_home", enter.params.optString("page_id"));
        controller().pause();
        AppLog.Event leave = logged("page_leave");
        assertEquals("p_home", leave.params.optString("page_id"));
        assertTrue(leave.params.has("duration"));
        waitForLogin();
        long t = SystemClock.uptimeMillis();
        HomeActivity home = controller().get();
        // A down and an up 40 ms apart give u_on_touch the duration "40", logged under the user id
        // once login is done.
        home.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 3, 3, 0));
        home.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 3, 3, 0));
        assertEquals("40", logged("u_on_touch").params.optString("duration"));
        assertEquals(UserManager.userId, logged("u_on_touch").userUniqueId);
    }

    /**
     * Sends one event with the given action at the view's coordinates, with the down time and
     * event time both set to now.
     */
    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /**
     * Returns the first dialog in the shown list that holds the notice text, whether or not it is
     * still showing, so its later dismissal can be checked.
     */
    private static Dialog noticeDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.tv_notice) != null) return d;
        }
        throw new AssertionError("no notice");
    }
}
