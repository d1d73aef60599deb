package com.dalnora.pack.fragment.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.HomeTestBase;
import com.qualedor.kjdr.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import config.AppConfig;

/** The huawei channel's video tab in review (its tab 1): the drama video feed with taps on the video shielded. */
public class CsjVideoFragmentTest extends HomeTestBase {

    @Test
    public void theFeedPlaysTheDramasOneAfterAnother() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Bundle meta = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(pkg).applicationInfo.metaData;
        meta.putString("CHANNEL", "huawei");
        AppConfig.reviewMode = 1;
        HomeActivity home = startHome(false);
        controller().visible();
        home.binding.bottomNavigation.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        ViewGroup pager = tab(home).findViewById(R.id.ttdp_view_pager);
        assertNotNull(pager);
        TextView video = pager.getChildAt(0).findViewById(R.id.ttdp_media_playerTwo);
        assertEquals("龙王归来\n第1集", video.getText().toString());
        assertNotNull(pager.getChildAt(0).getBackground());
        assertFalse(video.hasOnClickListeners());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        video = pager.getChildAt(0).findViewById(R.id.ttdp_media_playerTwo);
        assertEquals("锦绣长安\n第1集", video.getText().toString());
        assertFalse(video.hasOnClickListeners());
    }

    private static View tab(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof CsjVideoFragment) return f.getView();
        }
        return null;
    }
}
