/*
 * Tests HistoryActivity against the local backend. Dramas are first recorded as watched through
 * TabTestBase's watch, then the screen is opened and given time for its requests. The list order,
 * the intent a tap starts, a pull-to-refresh that picks up a new watch, and the refresh state
 * after an offline refresh are then checked.
 */
package com.dalnora.pack.fragment.thrater;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.TabTestBase;
import com.dalnora.pack.fragment.dphome.DPPlayVideoActivity;
import com.qualedor.kjdr.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

import start.StartApp;

/**
 * The watch-history screen, started as the theater's "more" card starts it, against the backend
 * stand-in: the account's watched dramas, latest first, and a tap opening the drama.
 */
public class HistoryActivityTest extends TabTestBase {

    @Test
    public void listsTheWatchedDramasAndOpensOne() throws Exception {
        startHome(false);
        waitForLogin();
        watch("1002");
        watch("1004");
        // The activity is opened with a null intent, as the history screen needs no extras.
        HistoryActivity history = open(HistoryActivity.class, null);
        // StartApp.settle gives the list request time to be answered and bound.
        StartApp.settle(300);

        RecyclerView list = history.findViewById(R.id.recycler_main);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 0 must be 1004, the later of the two watches, since the list puts the latest
        // first.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent drama = shadowOf(history).getNextStartedActivity();
        assertEquals(DPPlayVideoActivity.class.getName(), drama.getComponent().getClassName());
        assertEquals("1004", drama.getStringExtra("dramaId"));

        // A third watch recorded after the first load only shows after a refresh, taking the count
        // from 2 to 3.
        watch("1006");
        ((SmartRefreshLayout) history.findViewById(R.id.layout_smart)).autoRefresh();
        StartApp.settle(1000);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedRefreshStopsTheSpinner() throws Exception {
        startHome(false);
        waitForLogin();
        HistoryActivity history = open(HistoryActivity.class, null);
        StartApp.settle(300);
        // With the network off, the refresh request fails.
        offline(true);
        SmartRefreshLayout layout = history.findViewById(R.id.layout_smart);
        layout.autoRefresh();
        StartApp.settle(2000);
        // A state of None means the refresh finished and the spinner stopped, even though the
        // request failed.
        assertEquals(RefreshState.None, layout.getState());
    }
}
