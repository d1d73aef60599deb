package com.dalnora.pack.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The home screen's bottom bar maps page keys to tabs and reports taps. */
@RunWith(RobolectricTestRunner.class)
public class BottomNavigationViewTest {

    @Test
    public void mapsKeysToPositionsAndReportsClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BottomNavigationView bar = new BottomNavigationView(activity, null);
        assertEquals(0, bar.getPositionByKey("key_book_city_page"));
        assertEquals(1, bar.getPositionByKey("key_video_page"));
        assertEquals(2, bar.getPositionByKey("key_withdraw_page"));
        assertEquals(-1, bar.getPositionByKey("key_unknown"));

        List<Integer> clicks = new ArrayList<>();
        bar.setOnItemClickListener(clicks::add);
        bar.getChildAt(2).performClick();
        assertEquals(List.of(2), clicks);
        assertTrue(bar.getChildAt(2).isSelected());

        bar.setSelectedPosition(0);
        assertTrue(bar.getChildAt(0).isSelected());
        assertFalse(bar.getChildAt(2).isSelected());
    }
}
