/*
 * Checks which loader VideoAdDispatcher picks for each AdTypeInfo source, for reward video and for
 * full-screen video. Each call builds the info from JSON with a source and a unit, loads into a
 * fresh slot, and waits until the listener records the ad's type or an error. The type recorded
 * names the loader that ran.
 */
package ads.dispatch;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.liquid.adx.sdk.entity.AdTypeInfo;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionFullScreenVideoAd;
import com.liquid.union.sdk.UnionRewardVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ad.vivo.VivoAdHelper;
import ads.AdTests;

@RunWith(RobolectricTestRunner.class)
public class VideoAdDispatcherTest {
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        AdTests.setting("{'data':{}}");
        // VivoAdHelper's SDK is initialised before each test so the vv source can load rather than
        // fail.
        VivoAdHelper.initSdk(RuntimeEnvironment.getApplication(), "media", false);
    }

    @Test
    public void routesEachRewardSourceToItsLoader() throws Exception {
        for (String source : new String[]{"adx", "ctest", "gdt", "ssp", "pdd", "ks", "vv", "op", "hw", "tt"}) {
            assertEquals(source, reward(source));
        }
        // Matching ignores case, so GDT reaches the gdt loader, and an unknown source falls back
        // to tt.
        assertEquals("gdt", reward("GDT"));
        assertEquals("tt", reward("other"));
    }

    @Test
    public void routesEachFullScreenSourceToItsLoader() throws Exception {
        for (String source : new String[]{"gdt", "ssp", "ks", "vv", "tt"}) {
            assertEquals(source, fullScreen(source));
        }
        // These sources have reward loaders but fall back to tt for full-screen video.
        for (String source : new String[]{"adx", "pdd", "op", "hw"}) {
            assertEquals("tt", fullScreen(source));
        }
    }

    private String reward(String source) throws Exception {
        results.clear();
        VideoAdDispatcher.loadRewardVideo(new UnionAdSlot(), info(source), new UnionRewardVideoAd.UnionRewardVideoAdListener() {
            @Override
            public void onLoad(UnionRewardVideoAd ad) {
                results.add(ad.getType());
            }

            @Override
            public void onError(int code, String msg) {
                results.add("error " + code);
            }
        }, null, false);
        AdTests.await(() -> !results.isEmpty());
        return results.get(0);
    }

    private String fullScreen(String source) throws Exception {
        results.clear();
        VideoAdDispatcher.loadFullScreenVideo(new UnionAdSlot(), info(source), new UnionFullScreenVideoAd.UnionFullScreenVideoAdListener() {
            @Override
            public void onLoad(UnionFullScreenVideoAd ad) {
                results.add(ad.getType());
            }

            @Override
            public void onError(int code, String msg) {
                results.add("error " + code);
            }
        }, null, false);
        AdTests.await(() -> !results.isEmpty());
        return results.get(0);
    }

    private static AdTypeInfo info(String source) {
        // The source is placed into the JSON unescaped, so it must not contain a quote or a
        // backslash. The unit id is "unit-" followed by the source.
        return new Gson().fromJson("{\"source\":\"" + source + "\",\"unit_id\":\"unit-" + source + "\"}", AdTypeInfo.class);
    }
}
