/*
 * Checks that the full-screen video listener grants its reward only once the ad has been on screen
 * long enough. A recording interaction listener is wrapped in an InterstitialAdWrapper, and the
 * listener is readied before the reward threshold is set. Two watches then run on Robolectric's
 * main looper, whose clock is moved forward between show and close.
 */
package ad.vivo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionFullScreenVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ad.common.InterstitialAdWrapper;
import ads.AdTests;

@RunWith(RobolectricTestRunner.class)
public class VivoFullScreenListenerTest {
    private final List<Boolean> rewards = new ArrayList<>();

    @Test
    public void grantsTheRewardOnlyAfterTheWatchedSeconds() {
        // An empty data object, so AdTool is initialised before the wrapper and the listener are
        // built.
        AdTests.setting("{'data':{}}");
        UnionAdSlot slot = new UnionAdSlot();
        slot.setSlotId(5L);
        slot.setUnitId("vv-full");
        InterstitialAdWrapper wrapper = new InterstitialAdWrapper("vv");
        wrapper.setAdInteractionListener(new UnionFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onRewardVerify(boolean verify, int amount, String name) {
                rewards.add(verify);
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onVideoComplete() {
            }
        });
        VivoFullScreenListener listener = new VivoFullScreenListener(slot, wrapper, "", false, null, null);
        listener.onAdReady();
        // The threshold is set after onAdReady. It is compared with the watched time in
        // milliseconds: 14 seconds falls short of 15000 and 15 seconds reaches it, which gives
        // [false, true].
        wrapper.getAdInfo().rewardSeconds = 15000;

        watch(listener, 14);
        watch(listener, 15);

        assertEquals("[false, true]", rewards.toString());
    }

    /**
     * One watch: show the ad, move the main looper's clock by the given seconds so the listener
     * sees that time pass, then close it. Each watch adds one verdict to rewards.
     */
    private static void watch(VivoFullScreenListener listener, int seconds) {
        listener.onAdShow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        listener.onAdClose();
    }
}
