package com.dalnora.pack.video;

import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.dalnora.pack.fragment.TabTestBase;
import com.dalnora.pack.fragment.TheaterVideoFragment;
import com.qualedor.kjdr.databinding.FragmentTheaterVideoBinding;

import org.junit.Test;

/** The drama card's player (VideoPlayer2), as the video theater of a channel in review shows it. */
public class VideoCardTest extends TabTestBase {

    @Test
    public void theProgressIconsAreNotAtTheLeftEdge() throws Exception {
        reviewedChannel("oppo");
        TheaterVideoFragment theater = openTab(0, TheaterVideoFragment.class);
        FragmentTheaterVideoBinding b = DataBindingUtil.bind(theater.getView());
        VideoPlayer2 player = b.includeTop.video;
        // not at the left edge: the bar's width is taken once it has been laid out
        assertTrue(((RelativeLayout.LayoutParams) player.redIconView.getLayoutParams()).leftMargin > 0);
        assertTrue(((RelativeLayout.LayoutParams) player.progressAnimView.getLayoutParams()).leftMargin > 0);
    }
}
