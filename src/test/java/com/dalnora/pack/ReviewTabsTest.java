/*
 * Each test makes the app a store build for one channel with the device token that the backend
 * lists as a reviewer's, logs in on a first start, closes it and starts again as a new process.
 * The second start's tabs are then read from the view pager's adapter and the bottom bar. If the
 * reviewer logs out before the second start, the default theater tab comes back instead.
 */
package com.dalnora.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalnora.pack.fragment.TheaterFragment;
import com.dalnora.pack.fragment.TheaterVideoFragment;
import com.dalnora.pack.fragment.market.CsjVideoFragment;
import com.dalnora.pack.fragment.thrater.TabFragment;
import com.dalnora.pack.fragment.withdraw.WithdrawFragment;
import com.dalnora.pack.video.VideoFindFragment;
import com.dalnora.pack.view.BottomNavigationView;

import org.junit.Test;

import app.login.UserManager;
import start.StartApp;

/**
 * A store build used by an app-store reviewer: the backend's reviewer flag, kept from the first
 * start, gives the second start that store's review tabs.
 */
public class ReviewTabsTest extends HomeTestBase {

    @Test
    public void vivoReviewerGetsTheReviewTabs() {
        HomeActivity home = secondStartOfReviewer("vivo");
        // The vivo review set has three pages: video theater, find and withdraw.
        assertEquals(3, home.binding.viewPager.getAdapter().getCount());
        assertTrue(page(home, 0) instanceof TheaterVideoFragment);
        assertTrue(page(home, 1) instanceof VideoFindFragment);
        assertTrue(page(home, 2) instanceof WithdrawFragment);
    }

    @Test
    public void huaweiReviewerGetsTwoTabsStartingOnTheFirst() {
        HomeActivity home = secondStartOfReviewer("huawei");
        BottomNavigationView bar = home.binding.bottomNavigation;
        assertEquals(2, bar.getChildCount());
        assertTrue(bar.getChildAt(0).isSelected());
        assertTrue(page(home, 0) instanceof TabFragment);
        // Tapping the second item of the bar moves the pager to item 1 and selects that item.
        bar.getChildAt(1).performClick();
        assertEquals(1, home.binding.viewPager.getCurrentItem());
        assertTrue(bar.getChildAt(1).isSelected());
        assertTrue(page(home, 1) instanceof CsjVideoFragment);
    }

    @Test
    public void aReviewerWhoLoggedOutStartsWithTheDefaultTabs() {
        StartApp.storeBuild("vivo");
        BaseApplication.devToken = REVIEWER_DEVICE;
        startHome(false);
        waitForLogin();
        UserManager.getInstance().logout(true);
        controller().pause().stop().destroy();
        // Once logout has run, the second start no longer gets review tabs, so page 0 is the
        // default TheaterFragment.
        assertTrue(page(startHome(true), 0) instanceof TheaterFragment);
    }

    /**
     * The first start is needed only to log in and keep the reviewer flag; the returned activity
     * is the one from the second start.
     */
    private HomeActivity secondStartOfReviewer(String channel) {
        StartApp.storeBuild(channel);
        BaseApplication.devToken = REVIEWER_DEVICE;
        startHome(false);
        waitForLogin();
        controller().pause().stop().destroy();
        return startHome(true);
    }

    private static Fragment page(HomeActivity home, int index) {
        // Only the class of the fragment returned by getItem is checked.
        return ((FragmentStatePagerAdapter) home.binding.viewPager.getAdapter()).getItem(index);
    }
}
