package app.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * AppConfig from its presets and from its builder.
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

    @Test
    public void builderCopiesItsSettings() {
        String[] tags = {"a"};
        AppConfig config = new AppConfig.AppConfigBuilder().setHost("https://api.example").setAppId("app")
                .setChannel("ch").setRegion("cn").setToken("t").setSecret("s").setVersion("2").setTags(tags).build();
        assertEquals("https://api.example", config.getHost());
        assertEquals("app", config.getAppId());
        assertEquals("ch", config.getChannel());
        assertEquals("cn", config.getRegion());
        assertEquals("t", config.getToken());
        assertEquals("s", config.getSecret());
        assertEquals("2", config.getVersion());
        assertArrayEquals(tags, config.getTags());
        assertNull(config.getEndpoint());
    }
}
