/*
 * openTheater shows home tab 0 through openTab and binds b to the fragment's view; the tests then
 * drive the view's own controls (channel chips, the SmartRefreshLayout's refresh and load-more,
 * list item clicks) and read results from the adapters, the fragment's channelType and the
 * activities Robolectric records. StartApp.settle is called after each action so that the
 * backend's answers land before the asserts. pagesOfThree shrinks pages to three dramas so that
 * paging shows, and offline points requests at a closed port to make loads fail.
 */
package com.dalnora.pack.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.adapter.TheaterAdapter;
import com.dalnora.pack.bean.TheaterBean;
import com.dalnora.pack.fragment.dphome.DPPlayVideoActivity;
import com.dalnora.pack.fragment.thrater.HistoryActivity;
import com.dalnora.pack.message.LottieRedMessageEvent;
import com.dalnora.pack.video.PlayVideoActivity;
import com.qualedor.kjdr.R;
import com.qualedor.kjdr.databinding.FragmentTheaterBinding;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import start.StartApp;

/**
 * The theater tab (tab 0 of the default set) as the home screen opens it, against the backend
 * stand-in: channels, the paged drama grid, the recent-history strip, a drama tap and the new-user
 * guide.
 */
public class TheaterFragmentTest extends TabTestBase {
    private TheaterFragment theater;
    /**
     * Bound to the fragment's current view; it must be bound again whenever the view is made
     * again.
     */
    private FragmentTheaterBinding b;

    private void openTheater() throws InterruptedException {
        theater = openTab(0, TheaterFragment.class);
        b = DataBindingUtil.bind(theater.getView());
    }

    private List<String> gridTitles() {
        List<String> titles = new ArrayList<>();
        for (TheaterBean.DataDTO.ChoiceSkitsDTO d : ((TheaterAdapter) b.recyclerMain.getAdapter()).mList) {
            titles.add(d.getTitle());
        }
        return titles;
    }

    private void tap(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // tapping a row out of view needs a scroll first.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    @Test
    public void channelsFillTheBarAndAChipReloadsTheGrid() throws Exception {
        openTheater();
        assertEquals(6, b.recyclerChannel.getAdapter().getItemCount());
        assertEquals("热门好剧", theater.channelType);
        // The default channel shows six chips and the first channel's eight dramas in the grid.
        assertEquals(8, gridTitles().size());

        // The chip at position 2 switches channelType and reloads the grid with that channel's two
        // dramas.
        tap(b.recyclerChannel, 2, R.id.layout_root);
        StartApp.settle(100);
        assertEquals("古装", theater.channelType);
        assertEquals(List.of("锦绣长安", "凤唳九天"), gridTitles());

        // a second chip tapped before the first one's page came (in the same frame): its page shows
        View city = b.recyclerChannel.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_root);
        View sweet = b.recyclerChannel.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.layout_root);
        city.performClick();
        sweet.performClick();
        StartApp.settle(100);
        // Both channelType and the grid follow the last chip tapped (position 3) and not the
        // earlier one at position 1.
        assertEquals("甜宠", theater.channelType);
        assertEquals(List.of("总裁的契约甜妻", "凤唳九天", "替身新娘"), gridTitles());
    }

    @Test
    public void gridPagesWithLoadMoreUntilTheEndAndRefreshStartsOver() throws Exception {
        // The backend restarts with page_size 3 before the home screen starts, so the first page
        // holds three dramas.
        pagesOfThree();
        openTheater();
        // the channel's first page
        assertEquals(3, gridTitles().size());

        // With pages of three the sizes run 3, 6, then 8 (the last page holds two), then stay at 8
        // because the pages past the end come back empty.
        for (int size : new int[]{6, 8, 8, 8}) {
            assertTrue(b.layoutSmart.autoLoadMore());
            StartApp.settle(1000);
            assertEquals(size, gridTitles().size());
        }
        assertEquals("替身新娘", gridTitles().get(7));
        // the pages past the last were empty: no more data, the footer says so and loads no more
        assertEquals("没有更多了", ((TextView) ((ViewGroup) b.layoutSmart.getRefreshFooter().getView()).getChildAt(0)).getText().toString());
        // Once the footer shows no more data, autoLoadMore refuses to start.
        assertFalse(b.layoutSmart.autoLoadMore());

        assertTrue(b.layoutSmart.autoRefresh());
        StartApp.settle(1000);
        // A refresh replaces the grid with the first page and allows load-more again.
        assertEquals(List.of("龙王归来", "锦绣长安", "总裁的契约甜妻"), gridTitles());
        assertTrue(b.layoutSmart.autoLoadMore());
    }

    @Test
    public void returningToTheScreenKeepsTheGrid() throws Exception {
        pagesOfThree();
        openTheater();
        // Pausing and resuming must neither clear the grid nor add a page: the first three titles
        // remain.
        controller().pause().resume();
        StartApp.settle(500);
        assertEquals(List.of("龙王归来", "锦绣长安", "总裁的契约甜妻"), gridTitles());
    }

    @Test
    public void aFailedRefreshStopsTheSpinnerAndTheNextPageFollowsTheShownOnes() throws Exception {
        pagesOfThree();
        openTheater();
        // The refresh goes to a closed port and fails; the two seconds let the failure arrive.
        offline(true);
        assertTrue(b.layoutSmart.autoRefresh());
        StartApp.settle(2000);
        // State None means the spinner stopped, and the three dramas already shown stay.
        assertEquals(RefreshState.None, b.layoutSmart.getState());
        assertEquals(3, gridTitles().size());

        offline(false);
        assertTrue(b.layoutSmart.autoLoadMore());
        StartApp.settle(1000);
        // The next load-more asks for page two, so the failed refresh changed neither the shown
        // page nor the page count: titles 4 to 6 follow the first three.
        assertEquals(List.of("龙王归来", "锦绣长安", "总裁的契约甜妻", "重生之逆袭人生", "雨夜迷踪", "神医下山"), gridTitles());
    }

    @Test
    public void theViewMadeAgainTakesTheRewardEvent() throws Exception {
        openTheater();
        // Detaching and attaching again destroys the fragment's view and makes it anew, so the old
        // binding points at dead views and is bound again below.
        home.getSupportFragmentManager().beginTransaction().detach(theater).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(theater).commitNow();
        StartApp.settle(500);
        b = DataBindingUtil.bind(theater.getView());
        EventBus.getDefault().post(new LottieRedMessageEvent(1, 0.88));
        assertEquals(View.VISIBLE, b.rewardCashRl.getVisibility());
        // The new view receives the reward event, and its grid is filled again with the eight
        // dramas.
        assertEquals(8, gridTitles().size());
    }

    @Test
    public void recentHistoryStripOpensTheDramaAndHistoryActivity() throws Exception {
        openTheater();
        waitForLogin();
        // Three plays are recorded for the logged-in account, and the resume reloads the history
        // strip.
        watch("1003");
        watch("1001");
        watch("1005");
        controller().pause().resume();
        StartApp.settle(300);

        assertEquals(View.VISIBLE, b.includeTop.layoutHistory.getVisibility());
        RecyclerView strip = b.includeTop.recyclerHistory;
        assertEquals(3, strip.getAdapter().getItemCount());
        // The last drama watched, 1005, is first in the strip; tapping it opens the drama player
        // and logs its id as tv_id.
        tap(strip, 0, R.id.card_root);
        Intent drama = shadowOf(home).getNextStartedActivity();
        assertEquals(DPPlayVideoActivity.class.getName(), drama.getComponent().getClassName());
        assertEquals("1005", drama.getStringExtra("dramaId"));
        assertEquals("1005", logged("b_click_recent_watch").params.optString("tv_id"));

        // Position 2 may be outside the laid-out strip, so it is scrolled into view before its
        // more button is tapped.
        strip.scrollToPosition(2);
        StartApp.settle(100);
        tap(strip, 2, R.id.card_more);
        assertEquals(HistoryActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDramaTapOpensThePlayer() throws Exception {
        openTheater();
        // Grid position 1 holds drama 1002, which is passed to the player as video_id.
        b.recyclerMain.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("1002", play.getStringExtra("video_id"));
    }

    @Test
    public void newUserRewardShowsTheToastThenTheGuideThenTheGuidedPlayer() throws Exception {
        openTheater();
        EventBus.getDefault().post(new LottieRedMessageEvent(1, 0.88));
        assertEquals(View.VISIBLE, b.rewardCashRl.getVisibility());
        assertEquals("新手奖励", b.rewardCashToast.rewardCashToastTitle.getText().toString());
        // The event's second value of 0.88 is shown in the toast as +0.88元.
        assertEquals("+0.88元", b.rewardCashToast.tvToastCash.getText().toString());

        // Advancing the main looper clock by 1100 ms goes past the toast; by then the guide arrow
        // is in the window and the guided player for drama 1001 has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        View arrow = home.getWindow().getDecorView().findViewById(R.id.arrow);
        assertNotNull(arrow);
        Intent guided = shadowOf(home).getNextStartedActivity();
        assertEquals(DPPlayVideoActivity.class.getName(), guided.getComponent().getClassName());
        assertTrue(guided.getBooleanExtra("isShowGuide", false));
        assertEquals("1001", guided.getStringExtra("dramaId"));
    }
}
