package com.dalnora.pack.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.request.PostRequest;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.fragment.TabTestBase;
import com.dalnora.pack.message.MessageEvent;
import com.qualedor.kjdr.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.login.UserManager;
import backend.Backend;
import cn.jzvd.Jzvd;
import start.StartApp;

/** The discover feed, the video tab of the oppo, xiaomi and vivo channels in review: its feed, its red packet claims and its videos' ends. */
public class VideoFindFragmentTest extends TabTestBase {

    @Test
    public void theFeedLoadsAndAClaimPaysTheRedPacket() {
        openFeed();
        assertEquals("龙王归来", ((TextView) item(home).findViewById(R.id.tv_title)).getText().toString());

        double before = UserManager.getInstance().getCashBalance();
        // what a tap on the page's red packet posts
        EventBus.getDefault().post(new MessageEvent(233));
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rewared_only_tv) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("只领取0.30元", ((TextView) dialog.findViewById(R.id.rewared_only_tv)).getText().toString());
        dialog.findViewById(R.id.rewared_only_tv).performClick();
        waitFor(() -> UserManager.getInstance().getCashBalance() > before);
        assertEquals(before + 0.30, UserManager.getInstance().getCashBalance(), 0.001);
    }

    @Test
    public void aTapClaimsThePacketOfTheVideoTapped() throws InterruptedException {
        openFeed(600000, "device-after-review");
        list(home).smoothScrollToPosition(1);
        waitUntil(() -> playing(1));
        StartApp.settle(500); // its refresh is back, the first video's row gone to the pool
        list(home).scrollBy(0, -list(home).getHeight() / 3); // dragged a third of the way back
        VideoPlayerFind second = list(home).getLayoutManager().findViewByPosition(1).findViewById(R.id.video_player);
        second.playRewardAnimation(); // its reward is ready
        second.redPacketButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rewared_only_tv) != null);
    }

    @Test
    public void aVideoWhosePacketWasClaimedBeforeAnotherReadsAsClaimed() {
        openFeed(600000, "device-after-review");
        claim("1001", 1);
        claim("1001", 2); // the drama's unlock list is now [1, 2]; the feed shows its episode 1
        list(home).smoothScrollToPosition(1);
        waitUntil(() -> playing(1));
        list(home).smoothScrollToPosition(0);
        waitUntil(() -> playing(0) && player(home).redStatus == 1);
    }

    @Test
    public void thePlayersNextButtonShowsAndOpensTheWholeSeries() {
        openFeed();
        View next = player(home).nextVideoView;
        assertTrue(next.isShown() && next.getWidth() > 0 && next.getHeight() > 0);
        next.performClick();
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("1001", play.getStringExtra("video_id"));
    }

    @Test
    public void aVideoEndReportedTwiceMovesOnOneVideo() {
        openFeed();
        // the player's progress report in the video's last 300 ms, then its completion
        EventBus.getDefault().post(new MessageEvent(222, "599900"));
        EventBus.getDefault().post(new MessageEvent(177));
        waitUntil(() -> playing(1));
        idle(1000);
        assertTrue(playing(1));
    }

    @Test
    public void theLastVideosEndPlaysItAgainAndTheFeedStillTurnsBack() throws InterruptedException {
        openFeed();
        list(home).smoothScrollToPosition(7);
        waitUntil(() -> playing(7));
        StartApp.settle(500); // its refresh is back
        EventBus.getDefault().post(new MessageEvent(177)); // the last video's completion
        StartApp.settle(1000);
        list(home).smoothScrollToPosition(6);
        waitUntil(() -> playing(6));
    }

    @Test
    public void aStreamWhoseDurationIsNotKnownYetPlaysAndTheFeedPagesToItsEnd() {
        // the review is over: the account is no longer a reviewer's, the tabs are still the review's
        openFeed(0, "device-after-review");
        waitUntil(() -> player(home).playPosition > 600); // its progress ticks, at no duration
        list(home).smoothScrollToPosition(7);
        waitUntil(() -> playing(7));
    }

    private void openFeed() {
        openFeed(600000, REVIEWER_DEVICE);
    }

    /** Shows the feed of a channel in review, its first video (of that duration) playing. */
    private void openFeed(int firstDuration, String device) {
        String base = Backend.start();
        for (int id = 1001; id <= 1008; id++) {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(id == 1001 ? firstDuration : 600000, 0);
            info.scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            info.scheduleInfoAtOffset(600000, MediaPlayer.MEDIA_INFO_UNKNOWN, 0); // one of no duration plays on till then
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + "/media/" + id + "/ep1.mp4"), info);
        }
        reviewedChannel("vivo");
        BaseApplication.devToken = device;
        home = startHome(false);
        waitForLogin();
        controller().visible();
        waitUntil(() -> tab(home) != null && list(home).getAdapter().getItemCount() == 8 && player(home) != null
                && player(home).state == Jzvd.STATE_PLAYING);
        idle(300); // the feed's own play of it, 200 ms after the list, has run too
    }

    /** Claims an episode's red packet for the account, as a player's claim does. */
    private void claim(String drama, int episode) {
        post(RetrofitHttpManager.post("http://api.example/video/win_reward")
                .params("business_data", "{\"skit_id\":\"" + drama + "\",\"count\":" + episode + "}"));
        post(RetrofitHttpManager.post("http://api.example/video/win_submit"));
    }

    private void post(PostRequest request) {
        boolean[] done = {false};
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
    }

    /** Runs the main looper, its clock moving on, until the condition holds. */
    private void waitUntil(BooleanSupplier condition) {
        waitFor(() -> {
            idle(10);
            return condition.getAsBoolean();
        });
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private boolean playing(int position) {
        View item = list(home).getLayoutManager().findViewByPosition(position);
        return item != null && ((VideoPlayerFind) item.findViewById(R.id.video_player)).state == Jzvd.STATE_PLAYING;
    }

    private static View tab(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoFindFragment) return f.getView();
        }
        return null;
    }

    private static RecyclerView list(HomeActivity home) {
        return tab(home).findViewById(R.id.video_list);
    }

    private static View item(HomeActivity home) {
        return list(home).getLayoutManager().findViewByPosition(0);
    }

    private static VideoPlayerFind player(HomeActivity home) {
        return item(home) == null ? null : item(home).findViewById(R.id.video_player);
    }
}
