/*
 * openTheater shrinks the backend's pages to three dramas, makes the app an oppo build in review
 * and opens tab 0, which is the video theater. The first test reads the top video, the picks grid
 * and the list as it pages, then taps the top video; the second makes a load-more and a refresh
 * fail offline and checks which page comes next once the network is back.
 */
package com.dalnora.pack.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.dalnora.pack.adapter.VideoAdapter;
import com.dalnora.pack.video.PlayVideoActivity;
import com.qualedor.kjdr.databinding.FragmentTheaterVideoBinding;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

import start.StartApp;

/**
 * The video theater, the first tab of the oppo, xiaomi and vivo channels in review, against the
 * backend stand-in (pages of three dramas): the top video, the picks grid, the paged video list
 * and a tap on the top video.
 */
public class TheaterVideoFragmentTest extends TabTestBase {

    @Test
    public void feedFillsTopVideoGridAndPagedListAndTheTopOpensThePlayer() throws Exception {
        FragmentTheaterVideoBinding b = openTheater();
        assertEquals("龙王归来", b.includeTop.textTitle.getText().toString());
        assertEquals("已完结 | 共40集", b.includeTop.textNum.getText().toString());
        // The first load fills the top video and two picks while the list stays empty; the list
        // fills only through load-more.
        assertEquals(2, b.recyclerRecommend.getAdapter().getItemCount());
        assertEquals(0, b.recyclerMain.getAdapter().getItemCount());

        // The list grows to 3, then 5 (the last page holds two), then stays at 5; with the top
        // video and the two picks that covers the eight dramas of the catalogue.
        for (int size : new int[]{3, 5, 5}) {
            b.layoutSmart.autoLoadMore();
            StartApp.settle(1000);
            assertEquals(size, b.recyclerMain.getAdapter().getItemCount());
        }
        assertFalse(b.layoutSmart.autoLoadMore());
        // Paging the list does not change the picks grid.
        assertEquals(2, b.recyclerRecommend.getAdapter().getItemCount());

        b.includeTop.layoutItem.performClick();
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("1001", play.getStringExtra("video_id"));
    }

    @Test
    public void aFailedLoadMoreOrRefreshStopsTheSpinnerAndTheNextPageFollowsTheShownOnes() throws Exception {
        FragmentTheaterVideoBinding b = openTheater();
        offline(true);
        assertTrue(b.layoutSmart.autoLoadMore());
        StartApp.settle(2000);
        assertEquals(RefreshState.None, b.layoutSmart.getState());
        // Both the failed load-more and the failed refresh must stop the spinner.
        assertTrue(b.layoutSmart.autoRefresh());
        StartApp.settle(2000);
        assertEquals(RefreshState.None, b.layoutSmart.getState());

        offline(false);
        assertTrue(b.layoutSmart.autoLoadMore());
        StartApp.settle(1000);
        // The first list item is the fourth drama, the start of the second page, so neither
        // failure skipped or repeated a page.
        assertEquals("重生之逆袭人生", ((VideoAdapter) b.recyclerMain.getAdapter()).mlist.get(0).getTitle());
    }

    private FragmentTheaterVideoBinding openTheater() throws Exception {
        // The catalogue is shrunk and the channel set before openTab, because the home screen
        // reads both when it starts.
        pagesOfThree();
        reviewedChannel("oppo");
        return DataBindingUtil.bind(openTab(0, TheaterVideoFragment.class).getView());
    }
}
