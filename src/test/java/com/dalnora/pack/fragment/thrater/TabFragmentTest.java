/*
 * Tests TabFragment, the grid on tab 0 of the channel set by reviewedChannel. After pagesOfThree,
 * each page the backend answers holds three dramas, so the grid grows from 3 to 6 items. That
 * growth shows a second page was loaded once the grid rests at its last row. It also checks that a
 * page that failed offline is requested again once the network is back, and that a tap starts
 * PlayVideoActivity.
 */
package com.dalnora.pack.fragment.thrater;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.TabTestBase;
import com.dalnora.pack.video.PlayVideoActivity;
import com.qualedor.kjdr.R;

import org.junit.Test;

import start.StartApp;

/**
 * The choice-skits grid, the first tab of the huawei channel in review, against the backend
 * stand-in: its first page, the next page when the list rests at its end, and a tap.
 */
public class TabFragmentTest extends TabTestBase {

    @Test
    public void gridLoadsPagesAsItScrollsAndOpensTheDrama() throws Exception {
        pagesOfThree();
        reviewedChannel("huawei");

        TabFragment tab = openTab(0, TabFragment.class);
        // The home pager holds two tabs for this channel.
        assertEquals(2, home.binding.viewPager.getAdapter().getCount());
        RecyclerView grid = tab.getView().findViewById(R.id.videoList);
        assertEquals(3, grid.getAdapter().getItemCount());
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("龙王归来", ((TextView) first.findViewById(R.id.text_title)).getText().toString());
        // The red-packet label is hidden on the grid items.
        assertEquals(View.GONE, first.findViewById(R.id.text_red_pac).getVisibility());

        // Scrolling to position 2, the last row of the first page, triggers the next page request.
        grid.smoothScrollToPosition(2);
        StartApp.settle(1000);
        assertEquals(6, grid.getAdapter().getItemCount());

        // Position 5 is the last item of the second page; the intent it starts carries "1006" as
        // video_id.
        grid.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("1006", play.getStringExtra("video_id"));
    }

    @Test
    public void aPageThatFailedIsAskedForAgain() throws Exception {
        pagesOfThree();
        reviewedChannel("huawei");
        RecyclerView grid = openTab(0, TabFragment.class).getView().findViewById(R.id.videoList);
        // The next-page request fails while offline, and the grid keeps its three items.
        offline(true);
        grid.smoothScrollToPosition(2);
        StartApp.settle(1000);
        assertEquals(3, grid.getAdapter().getItemCount());

        // Scrolling back to the top and then to the end again is what makes the grid rest at its
        // end a second time and ask for the failed page.
        offline(false);
        grid.smoothScrollToPosition(0);
        StartApp.settle(1000);
        grid.smoothScrollToPosition(2);
        StartApp.settle(1000);
        assertEquals(6, grid.getAdapter().getItemCount());
        // scrollToPosition makes sure row 3, the first item of the second page, has a view holder
        // before its title is read.
        grid.scrollToPosition(3);
        StartApp.settle(100);
        assertEquals("重生之逆袭人生", ((TextView) grid.findViewHolderForAdapterPosition(3).itemView
                .findViewById(R.id.text_title)).getText().toString());
    }
}
