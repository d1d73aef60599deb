/*
 * Tests the video tab of the channel set by reviewedChannel. It opens tab 1 as CsjVideoFragment,
 * advances main-looper time and reads the first child of the fragment's pager. It checks which
 * drama and episode the player text shows, that the page has a background and that the player view
 * has no click listeners. A second test recreates the view and expects the feed to load again.
 */
package com.dalnora.pack.fragment.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnora.pack.fragment.TabTestBase;
import com.qualedor.kjdr.R;

import org.junit.Test;

import java.time.Duration;

/** The huawei channel's video tab in review (its tab 1): the drama video feed with taps on the video shielded. */
public class CsjVideoFragmentTest extends TabTestBase {

    @Test
    public void theFeedPlaysTheDramasOneAfterAnother() throws Exception {
        // The channel is set before openTab, so that tab index 1 resolves to CsjVideoFragment.
        reviewedChannel("huawei");
        CsjVideoFragment tab = openTab(1, CsjVideoFragment.class);
        // Three seconds of looper time let the feed load and the first page bind.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        ViewGroup pager = tab.getView().findViewById(R.id.ttdp_view_pager);
        assertNotNull(pager);
        // Child 0 of the pager is the page currently shown.
        TextView video = pager.getChildAt(0).findViewById(R.id.ttdp_media_playerTwo);
        assertEquals("龙王归来\n第1集", video.getText().toString());
        assertNotNull(pager.getChildAt(0).getBackground());
        // Having no click listener on the player view is how the test sees that taps on the video
        // are shielded.
        assertFalse(video.hasOnClickListeners());

        // After 15 more seconds the feed has moved on to the next drama by itself; the view is
        // fetched again because the pager's child now shows other content.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        video = pager.getChildAt(0).findViewById(R.id.ttdp_media_playerTwo);
        assertEquals("锦绣长安\n第1集", video.getText().toString());
        assertFalse(video.hasOnClickListeners());
    }

    @Test
    public void theViewMadeAgainGetsTheFeedAgain() throws Exception {
        reviewedChannel("huawei");
        CsjVideoFragment tab = openTab(1, CsjVideoFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Detach and attach with commitNow replace the fragment's view; the new pager must load
        // the feed again rather than stay empty.
        home.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        ViewGroup pager = tab.getView().findViewById(R.id.ttdp_view_pager);
        assertNotNull(pager);
        TextView video = pager.getChildAt(0).findViewById(R.id.ttdp_media_playerTwo);
        assertEquals("龙王归来\n第1集", video.getText().toString());
    }
}
