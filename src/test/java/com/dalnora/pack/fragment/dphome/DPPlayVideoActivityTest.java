/*
 * Tests DPPlayVideoActivity when started through its startAction intent from a logged-in home
 * screen. The claim helper watches the first episode until its red packet unlocks, taps it and
 * returns the reward dialog. The tests then take the reward, make it fail while offline, pick from
 * the episode list, or check that the activity joins and leaves UserManager's account listeners.
 * Looper time is advanced by hand to play out the episode.
 */
package com.dalnora.pack.fragment.dphome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.fragment.TabTestBase;
import com.qualedor.kjdr.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.login.UserManager;

/** The drama detail player opened as the app opens it: watching unlocks the red packet, claiming it pays. */
public class DPPlayVideoActivityTest extends TabTestBase {

    @Test
    public void watchingAnEpisodeUnlocksItsRedPacketAndClaimingItPaysIt() {
        DPPlayVideoActivity player = open();
        // The balance is read before claiming so that the later check can require an exact rise of
        // 0.28, matching the "只领取0.28元" button text.
        double before = UserManager.getInstance().getCashBalance();
        Dialog dialog = claim(player);
        assertEquals("只领取0.28元", ((TextView) dialog.findViewById(R.id.rewared_only_tv)).getText().toString());
        dialog.findViewById(R.id.rewared_only_tv).performClick();
        // The balance update arrives asynchronously; the test waits for any rise, then checks its
        // size with a 0.001 tolerance for double arithmetic.
        waitFor(() -> UserManager.getInstance().getCashBalance() > before);
        assertEquals(before + 0.28, UserManager.getInstance().getCashBalance(), 0.001);
        assertEquals("看剧奖励", ((TextView) player.findViewById(R.id.reward_cash_toast_title)).getText().toString());
    }

    @Test
    public void theEpisodeListPlaysThePickedEpisode() {
        DPPlayVideoActivity player = open();
        waitFor(() -> "第1集".equals(((TextView) player.findViewById(R.id.tvNum)).getText().toString()));
        player.findViewById(R.id.bottomView).performClick();
        // bottomView opens the episode-list dialog, and the latest dialog is that one.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_bottom_dialog);
        // Idling lets the RecyclerView lay out its rows; before that,
        // findViewHolderForAdapterPosition would return null.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(36, list.getAdapter().getItemCount());
        // Adapter position 4 is the fifth episode, so the header and the player text must both
        // switch to "第5集".
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("第5集", ((TextView) player.findViewById(R.id.tvNum)).getText().toString());
        assertTrue(((TextView) player.findViewById(R.id.ttdp_media_playerTwo)).getText().toString().endsWith("第5集"));
    }

    @Test
    public void aClaimThatFailsLetsTheEpisodePlayOnAndSaysSo() {
        claimFailingAfter(R.id.rewared_only_tv);
    }

    @Test
    public void anAdRewardThatFailsLetsTheEpisodePlayOnAndSaysSo() {
        claimFailingAfter(R.id.receive_iv);
    }

    @Test
    public void aClosedPlayerIsNoLongerToldOfTheAccount() {
        HomeActivity home = startHome(false);
        waitForLogin();
        // startAction only records an intent on the home activity, and the player is then built
        // from that intent and taken through setup.
        DPPlayVideoActivity.startAction(home, "1002");
        ActivityController<DPPlayVideoActivity> c = Robolectric.buildActivity(DPPlayVideoActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // After setup the activity is registered in UserManager's account listeners; destroying it
        // must remove it, which is checked on the same instance.
        assertTrue(UserManager.getInstance().accountListeners.contains(c.get()));
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserManager.getInstance().accountListeners.contains(c.get()));
    }

    /** Watches the first episode until its red packet unlocks, taps it and returns the reward dialog. */
    private Dialog claim(DPPlayVideoActivity player) {
        View red = player.findViewById(R.id.red_view_rl);
        waitFor(() -> "第1集".equals(((TextView) player.findViewById(R.id.tvNum)).getText().toString())
                && red.getVisibility() == View.VISIBLE);
        red.performClick();
        // Tapping before the packet unlocks only shows this hint toast and opens no dialog.
        assertEquals("观看精彩内容即可领取大额红包", ShadowToast.getTextOfLatestToast());

        // past three quarters of the episode the packet unlocks
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        // red_get becoming visible is the sign that the packet is now claimable, so the second tap
        // opens the reward dialog.
        assertEquals(View.VISIBLE, player.findViewById(R.id.red_get).getVisibility());
        red.performClick();
        // The wait checks for the dialog's claim button, not just any dialog, since another dialog
        // may be the latest one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rewared_only_tv) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the dialog's button with the network gone: the held episode plays on and a notice shows. */
    private void claimFailingAfter(int button) {
        DPPlayVideoActivity player = open();
        Dialog dialog = claim(player);
        // While the reward dialog is up, the detail fragment's user-visible hint is false; after
        // the failed claim it must be true again, so the episode is no longer held.
        assertFalse(widget(player).getUserVisibleHint());
        // offline comes from TabTestBase; with it on, the claim request fails and the failure
        // toast is expected.
        offline(true);
        dialog.findViewById(button).performClick();
        waitFor(() -> "网络异常，领取失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(widget(player).getUserVisibleHint());
    }

    private static Fragment widget(DPPlayVideoActivity player) {
        // The detail player fragment sits in fl_container_dp_detail.
        return player.getSupportFragmentManager().findFragmentById(R.id.fl_container_dp_detail);
    }

    private DPPlayVideoActivity open() {
        HomeActivity home = startHome(false);
        waitForLogin();
        DPPlayVideoActivity.startAction(home, "1002");
        // open(Class, Intent) from TabTestBase builds the activity from the intent recorded by
        // startAction.
        return open(DPPlayVideoActivity.class, shadowOf(home).getNextStartedActivity());
    }
}
