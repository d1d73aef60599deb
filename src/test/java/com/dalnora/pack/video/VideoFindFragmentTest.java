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

/** The discover feed, the video tab of the oppo, xiaomi and vivo channels in review: its feed and a red packet claim. */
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
    public void thePlayersNextButtonShowsAndOpensTheWholeSeries() {
        openFeed();
        View next = player(home).nextVideoView;
        assertTrue(next.isShown() && next.getWidth() > 0 && next.getHeight() > 0);
        next.performClick();
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("1001", play.getStringExtra("video_id"));
    }

    /** Shows the feed of a channel in review, its first video playing. */
    private void openFeed() {
        String base = Backend.start();
        for (int id = 1001; id <= 1008; id++) {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(600000, 0);
            info.scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + "/media/" + id + "/ep1.mp4"), info);
        }
        reviewedChannel("vivo");
        home = startHome(false);
        waitForLogin();
        controller().visible();
        waitUntil(() -> tab(home) != null && list(home).getAdapter().getItemCount() == 8 && player(home) != null
                && player(home).state == Jzvd.STATE_PLAYING);
    }

    /** Runs the main looper, its clock moving on, until the condition holds. */
    private void waitUntil(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return condition.getAsBoolean();
        });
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
