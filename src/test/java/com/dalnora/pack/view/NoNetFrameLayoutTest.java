/*
 * Builds a NoNetFrameLayout in code and counts its refresh callbacks. It checks that the
 * no-network page shows, that one retry tap gives exactly one refresh, and that hiding the page
 * sets it to GONE.
 */
package com.dalnora.pack.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.qualedor.kjdr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** NoNetFrameLayout shows its no-network page, and the page's retry button asks for a refresh. */
@RunWith(RobolectricTestRunner.class)
public class NoNetFrameLayoutTest {

    @Test
    public void showsTheNoNetworkPageAndRetryReachesTheRefreshListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null AttributeSet means the layout is built with no XML attributes.
        NoNetFrameLayout layout = new NoNetFrameLayout(activity, null);
        int[] refreshes = {0};
        layout.setRefreshListener(() -> refreshes[0]++);

        layout.set404Visiable(true);
        assertNotNull(layout.view404);
        assertEquals(View.VISIBLE, layout.view404.getVisibility());

        layout.view404.findViewById(R.id.retry_btn).performClick();
        assertEquals(1, refreshes[0]);

        // Hiding uses GONE, not INVISIBLE, so the page takes up no space.
        layout.set404Visiable(false);
        assertEquals(View.GONE, layout.view404.getVisibility());
    }
}
