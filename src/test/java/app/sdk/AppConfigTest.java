/*
 * Checks AppConfig.fromPreset: preset 0 gives the release host and the official channel, 1 gives
 * the debug channel, and an unknown id such as 7 gives null.
 */
package app.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * AppConfig from its presets.
 */
@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {
    @Test
    public void presetsGiveReleaseAndDebugConfigsAndNoneForOtherIds() {
        AppConfig release = AppConfig.fromPreset(0);
        assertEquals("https://api.example", release.getHost());
        assertEquals("official", release.getChannel());
        assertEquals("debug", AppConfig.fromPreset(1).getChannel());
        assertNull(AppConfig.fromPreset(7));
    }
}
