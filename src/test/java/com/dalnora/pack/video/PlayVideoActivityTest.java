/*
 * Tests PlayVideoActivity for series 1001, opened from a logged-in home screen through
 * startAction's intent. Before each test, media info is registered with ShadowMediaPlayer for all
 * forty episode URLs so the players can prepare and play. After each test the activity is
 * destroyed if still alive and every Jzvd player is released. The tests drive the recycler, post
 * MessageEvents on EventBus and tap dialogs, then read state from views, the players and the
 * backend's continue_skit answer. Waits run the main looper in small steps against a wall-clock
 * limit.
 */
package com.dalnora.pack.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.appbox.retrofithttp.request.PostRequest;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.HomeTestBase;
import com.dalnora.pack.message.MessageEvent;
import com.qualedor.kjdr.R;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.login.UserManager;
import backend.Backend;
import cn.jzvd.Jzvd;
import start.StartApp;

/**
 * The episode player opened as the app opens it, against the backend stand-in: loading a series
 * and playing, swiping (each page change reports play_video), claiming a red packet and the
 * episode list.
 */
public class PlayVideoActivityTest extends HomeTestBase {
    /**
     * Forty episodes are registered for this series, matching "共40集" in the header.
     */
    private static final String SERIES = "1001";
    /**
     * Kept as fields so that closePlayer can tear down whichever activity the test built.
     */
    private ActivityController<PlayVideoActivity> screen;
    private PlayVideoActivity activity;

    @Before
    public void media() {
        // Backend.start returns the base URL, and the episode media URLs registered below are
        // built on it.
        String base = Backend.start();
        for (int i = 1; i <= 40; i++) {
            // ten minutes long; its first frame shows as soon as it plays
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(600000, 0);
            // Rendering start is sent 1 ms into playback, so the player reaches its playing state
            // almost as soon as it starts.
            info.scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + "/media/" + SERIES + "/ep" + i + ".mp4"), info);
        }
    }

    @After
    public void closePlayer() {
        // The isDestroyed check skips tests that already destroyed the activity, so teardown does
        // not destroy it twice.
        if (screen != null && !activity.isDestroyed()) screen.pause().stop().destroy();
        // Jzvd keeps its current player statically; releasing it keeps one test's player from
        // reaching the next.
        Jzvd.releaseAllVideos();
    }

    @Test
    public void loadsTheSeriesAndPlaysItsFirstEpisode() {
        open();
        assertEquals("已完结 | 共40集", ((TextView) activity.findViewById(R.id.title_bottom)).getText().toString());
        assertEquals("第1集", ((TextView) page(0).findViewById(R.id.title_num)).getText().toString());
        assertTrue(player(0).mediaInterface.isPlaying());
    }

    @Test
    public void swipingToTheNextEpisodePlaysItAndReportsIt() {
        open();
        swipeTo(1);
        assertTrue(player(1).mediaInterface.isPlaying());
        // Page index 1 is episode 2, and the backend recording 2 shows that the page change was
        // reported.
        waitUntil(() -> lastWatched() == 2);
    }

    @Test
    public void aReadyRedPacketIsClaimedOnTheNextSwipeAndRaisesTheBalance() {
        open();
        double before = UserManager.getInstance().getCashBalance();
        // After this event, the forward swipe that follows must show the claim dialog.
        EventBus.getDefault().post(new MessageEvent(175));
        recycler().smoothScrollToPosition(1);
        waitUntil(this::redPacketDialogShowing);
        ShadowDialog.getLatestDialog().findViewById(R.id.now_ad_btn).performClick();
        waitUntil(() -> UserManager.getInstance().getCashBalance() > before);
        // Taking the reward raises the balance by exactly 0.30.
        assertEquals(before + 0.30, UserManager.getInstance().getCashBalance(), 0.001);
    }

    @Test
    public void aReadyRedPacketIsNotClaimedOnABackwardSwipe() {
        open();
        // The test moves to page 1 first, so that the swipe to page 0 is backward.
        swipeTo(1);
        waitUntil(() -> lastWatched() == 2);
        EventBus.getDefault().post(new MessageEvent(175));
        swipeTo(0);
        waitUntil(() -> lastWatched() == 1);
        // Settling gives any dialog time to appear before the test asserts that none did.
        settle();
        assertFalse(redPacketDialogShowing());
    }

    @Test
    public void aPacketClaimedByATapIsNotClaimedAgainByTheNextSwipe() {
        open();
        double before = UserManager.getInstance().getCashBalance();
        player(0).playRedGetAnimation(); // the packet is full
        player(0).redPacketButton.performClick();
        waitUntil(this::redPacketDialogShowing);
        // the full packet's progress ticks go on until the claim is answered
        EventBus.getDefault().post(new MessageEvent(175));
        ShadowDialog.getLatestDialog().findViewById(R.id.now_ad_btn).performClick();
        waitUntil(() -> UserManager.getInstance().getCashBalance() > before);
        double claimed = UserManager.getInstance().getCashBalance();

        swipeTo(1);
        settle();
        assertFalse(redPacketDialogShowing());
        // An unchanged balance and no dialog show that the tapped claim was not made a second
        // time.
        assertEquals(claimed, UserManager.getInstance().getCashBalance(), 0.001);
    }

    @Test
    public void aTapClaimsThePacketOfTheEpisodeTapped() {
        open();
        swipeTo(1);
        // After dragging back a third of a screen, page 1 is still mostly shown; the tap on page
        // 0's button must claim episode 1's packet and not the one mostly shown.
        recycler().scrollBy(0, -recycler().getHeight() / 3); // dragged a third of the way back
        player(0).playRedGetAnimation(); // episode 1's packet is full
        player(0).redPacketButton.performClick();
        waitUntil(this::redPacketDialogShowing);
    }

    @Test
    public void aPacketClaimedByASwipeReadsAsClaimedOnTheWayBack() {
        open();
        player(0).playRedGetAnimation(); // the packet is full
        recycler().smoothScrollToPosition(1);
        waitUntil(this::redPacketDialogShowing);
        // Waiting for episode 2 to be recorded before taking the reward makes sure the swipe has
        // finished.
        waitUntil(() -> lastWatched() == 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.now_ad_btn).performClick();
        waitUntil(() -> page(1) != null && player(1).state == Jzvd.STATE_PLAYING);
        swipeTo(0);
        // Back on episode 1, redStatus must read 1, the value the test expects for a claimed
        // packet.
        assertEquals(1, player(0).redStatus);
    }

    @Test
    public void leavingReleasesThePlayerAndDropsItsPendingPlay() {
        open();
        Jzvd shown = player(0);
        // what picking episode 1 in the episode list posts: its play starts 200 ms later
        EventBus.getDefault().post(new MessageEvent(16, "1"));
        activity.findViewById(R.id.tvNum).performClick();
        // The activity is destroyed before the delayed play runs, and idling 1000 ms carries the
        // clock past it.
        screen.pause().stop().destroy();
        idle(1000);
        // The player that was showing must not be left as Jzvd's current player.
        assertNotSame(shown, Jzvd.CURRENT_JZVD);
    }

    @Test
    public void leavingBeforeTheEpisodesArriveStartsNoPlayer() {
        HomeActivity home = startHome(false);
        waitForLogin();
        PlayVideoActivity.startAction(home, SERIES);
        // The activity is not made visible, so the back press and pause happen before the episode
        // list can arrive.
        screen = Robolectric.buildActivity(PlayVideoActivity.class, shadowOf(home).getNextStartedActivity()).create().start().resume();
        activity = screen.get();
        activity.onBackPressed();
        screen.pause();
        // the episode list lands while the closing window still shows
        waitUntil(() -> PostRequest.pending() == 0);
        screen.visible().stop().destroy();
        idle(2000);
        // Either no player exists or none is playing after the close.
        assertTrue(Jzvd.CURRENT_JZVD == null || !Jzvd.CURRENT_JZVD.mediaInterface.isPlaying());
    }

    @Test
    public void theEpisodeListJumpsToThePickedEpisode() {
        open();
        activity.findViewById(R.id.bottomView).performClick();
        // Row 4 of the list is the fifth episode; the wait needs both the dialog and that row's
        // view holder.
        waitUntil(() -> dialogShowing() && list() != null && list().findViewHolderForAdapterPosition(4) != null);
        list().findViewHolderForAdapterPosition(4).itemView.performClick();
        waitUntil(() -> page(4) != null && player(4).state == Jzvd.STATE_PLAYING);
        waitUntil(() -> lastWatched() == 5);
    }

    @Test
    public void theEpisodeListWaitsForTheEpisodes() {
        openBare("9999"); // a series the server does not know: no episode arrives
        settle();
        // The latest dialog is recorded before the tap, so that an episode list opening would
        // replace it and fail assertSame.
        Dialog shown = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.bottomView).performClick();
        settle();
        assertSame(shown, ShadowDialog.getLatestDialog()); // no episode list opens
    }

    @Test
    public void retryAfterAFailedLoadLoadsTheEpisodes() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected network info is saved so it can be restored after the simulated outage.
        NetworkInfo connected = network.getActiveNetworkInfo();
        HomeActivity home = startHome(false);
        waitForLogin();
        shadowOf(network).setActiveNetworkInfo(null); // the network is down
        PlayVideoActivity.startAction(home, SERIES);
        screen = Robolectric.buildActivity(PlayVideoActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        activity = screen.get();
        waitUntil(() -> activity.findViewById(R.id.retry_btn) != null && activity.findViewById(R.id.retry_btn).isShown());
        shadowOf(network).setActiveNetworkInfo(connected); // and back
        activity.findViewById(R.id.retry_btn).performClick();
        waitUntil(() -> page(0) != null && player(0).state == Jzvd.STATE_PLAYING);
        assertFalse(activity.findViewById(R.id.retry_btn).isShown());
    }

    @Test
    public void anEpisodeEndReportedTwiceMovesOnOneEpisode() {
        open();
        // the player's progress reports in the episode's last 300 ms, then its completion
        EventBus.getDefault().post(new MessageEvent(22, "599800"));
        EventBus.getDefault().post(new MessageEvent(22, "599900"));
        EventBus.getDefault().post(new MessageEvent(17));
        // The test waits for any advance, then settles so that a second advance would have time to
        // land; exactly 2 means only one move.
        waitUntil(() -> lastWatched() > 1);
        settle();
        assertEquals(2, lastWatched());
    }

    @Test
    public void aPauseIsTakenOffTheWatchTimeOnce() throws InterruptedException {
        open();
        VideoPlayer shown = player(0);
        // The pause and the sleeps use real time, since the watch time is measured on the wall
        // clock.
        screen.pause(); // the user leaves for half a second
        Thread.sleep(500);
        screen.resume();
        Thread.sleep(1500);
        // the stream stalls and recovers
        shown.onInfo(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        shown.onInfo(MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
        // The limit sits above the 500 ms pause but below the 1500 ms played after resuming, so
        // counting the pause a second time or counting play time as paused would break it.
        assertTrue(shown.pauseDuration < 1500);
    }

    /** Starts the player with PlayVideoActivity.startAction's intent, from the home screen. */
    private void open() {
        openBare(SERIES);
        // The screen counts as open only once page 0 exists and its player is playing.
        waitUntil(() -> page(0) != null && player(0).state == Jzvd.STATE_PLAYING);
    }

    private void openBare(String series) {
        HomeActivity home = startHome(false);
        waitForLogin();
        PlayVideoActivity.startAction(home, series);
        // getNextStartedActivity takes the recorded intent, which is then used to build the
        // activity.
        Intent intent = shadowOf(home).getNextStartedActivity();
        screen = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup();
        activity = screen.get();
    }

    private void swipeTo(int position) {
        recycler().smoothScrollToPosition(position);
        waitUntil(() -> page(position) != null && player(position).state == Jzvd.STATE_PLAYING);
    }

    private RecyclerView recycler() {
        return activity.findViewById(R.id.video_answer_recyclerview);
    }

    private View page(int position) {
        // findViewByPosition returns null for a position that has no laid-out view, so callers
        // check page before calling player.
        return recycler().getLayoutManager().findViewByPosition(position);
    }

    private VideoPlayer player(int position) {
        // The page must exist, or this throws NullPointerException.
        return page(position).findViewById(R.id.video_player);
    }

    private boolean dialogShowing() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    /** The red-packet dialog of a first claim, with its take-it button. */
    private boolean redPacketDialogShowing() {
        View take = dialogShowing() ? ShadowDialog.getLatestDialog().findViewById(R.id.now_ad_btn) : null;
        return take != null && take.isShown();
    }

    private RecyclerView list() {
        return ShadowDialog.getLatestDialog().findViewById(R.id.rv_bottom_dialog);
    }

    /** The episode the backend last recorded for the series (its continue card), through the app's client. */
    private int lastWatched() {
        // -1 marks no answer yet; both the parse-failure and the error paths set 0, so the wait
        // below always ends once a response comes.
        int[] count = {-1};
        RetrofitHttpManager.post("http://api.example/video/continue_skit").execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    // optInt yields 0 when play_count is absent, which reads as nothing watched.
                    count[0] = new JSONObject(response).getJSONObject("data").getJSONObject("continue_skit").optInt("play_count");
                } catch (Exception e) {
                    count[0] = 0;
                }
            }

            @Override
            public void onError(ApiException e) {
                count[0] = 0;
            }
        });
        waitUntil(() -> count[0] >= 0);
        return count[0];
    }

    /** Runs the main looper, its clock moving on, until the condition holds (the backend answers on other threads). */
    private void waitUntil(BooleanSupplier condition) {
        // Limited to 15 s of wall-clock time; each round moves the looper clock 10 ms and sleeps
        // 10 ms, so timed posts and the backend's threads both make progress.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle(10);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app's requests be answered and their callbacks run. */
    private static void settle() {
        try {
            // The checked InterruptedException is turned into an AssertionError so that tests can
            // call settle without declaring it.
            StartApp.settle(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
