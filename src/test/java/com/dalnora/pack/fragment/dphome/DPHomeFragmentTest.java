/*
 * Tests the drama tab on the home screen. Each test starts HomeActivity through HomeTestBase,
 * waits for the login and makes the window visible. It then finds the DPHomeFragment among the
 * activity's fragments and checks its view, the intents it starts and the popups it adds to the
 * content root. Loaded data arrives asynchronously, so checks poll with waitFor rather than
 * asserting at once.
 */
package com.dalnora.pack.fragment.dphome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.HomeTestBase;
import com.dalnora.pack.message.LottieRedMessageEvent;
import com.qualedor.kjdr.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The home screen's drama tab (the default channel's tab 1): the drama feed, its next button and its ad popup. */
public class DPHomeFragmentTest extends HomeTestBase {

    @Test
    public void theDramaFeedPagesAndOpensTheDramaShown() {
        HomeActivity home = startHome(false);
        waitForLogin();
        controller().visible();
        // The fragment may not be attached yet when polling starts, so page(home) is looked up
        // again on each poll until its view exists and the episode label reads "第1集".
        waitFor(() -> page(home) != null && "第1集".equals(text(page(home), R.id.title_num)));
        View tab = page(home);
        assertEquals("龙王归来", text(tab, R.id.title));
        // The red-packet count is filled in after the title, so it gets its own poll; contains
        // tolerates extra text around "40个红包".
        waitFor(() -> text(tab, R.id.red_count_tv).contains("40个红包"));

        // A single upward drag on the pager moves to the next drama, and both the title and the
        // red-packet count (now 36) must follow.
        swipeUp(tab.findViewById(R.id.ttdp_view_pager));
        waitFor(() -> "锦绣长安".equals(text(tab, R.id.title)) && text(tab, R.id.red_count_tv).contains("36个红包"));
        // Robolectric records the intent instead of launching the activity, so the test reads it
        // back and checks that it targets DPPlayVideoActivity with the id of the drama now shown.
        tab.findViewById(R.id.next_video).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(DPPlayVideoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1002", opened.getStringExtra("dramaId"));
    }

    @Test
    public void anAdShownForARedPacketShowsItsLottiePopupOnce() {
        HomeActivity home = startHome(false);
        waitForLogin();
        controller().visible();
        waitFor(() -> fragment(home) != null);
        List<String> popup = new ArrayList<>();
        ((ViewGroup) home.findViewById(android.R.id.content)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof LottieAnimationView) popup.add("shown");
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                if (child instanceof LottieAnimationView) popup.add("gone");
            }
        });
        ((DPHomeFragment) fragment(home)).lookAd("big_red");
        // Each poll moves the main looper's clock 100 ms so the popup's timed removal can run;
        // polling stops once both an add and a remove have been seen.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return popup.size() == 2;
        });
        // Exactly one add followed by one remove, in that order: a second popup would leave the
        // list longer or out of order.
        assertEquals(List.of("shown", "gone"), popup);
    }

    @Test
    public void theViewMadeAgainShowsTheRewardToast() {
        HomeActivity home = startHome(false);
        waitForLogin();
        controller().visible();
        waitFor(() -> fragment(home) != null);
        Fragment tab = fragment(home);
        // Detach and attach with commitNow tear the fragment's view down and build a new one
        // synchronously; the event posted next must reach that new view, read through
        // tab.getView().
        home.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        // The 0.88 in the event is what the toast shows as "+0.88元".
        EventBus.getDefault().post(new LottieRedMessageEvent(6, 0.88));
        assertEquals("+0.88元", text(tab.getView(), R.id.tv_toast_cash));
    }

    private static View page(HomeActivity home) {
        Fragment f = fragment(home);
        return f == null ? null : f.getView();
    }

    /**
     * Returns the first DPHomeFragment found, or null while none is attached; callers poll on that
     * null.
     */
    private static Fragment fragment(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DPHomeFragment) return f;
        }
        return null;
    }

    /**
     * Assumes the id names a TextView under root; any other view type throws ClassCastException,
     * and a missing one throws NullPointerException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * All three events share downTime t, so the pager reads them as one gesture: down at y=400, a
     * move to y=100 after 50 ms, and up at 100 ms, a 300 px upward drag.
     */
    private static void swipeUp(View pager) {
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 400, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 100, 0));
    }
}
