/*
 * Runs FullScreenVideoWaterfall against layer lists placed in AdCache's maps for slot 8, built
 * with the reward-video test's layers helper. Each load starts with an empty failed network and
 * waits until the listener records "type/unit" or an error. The cases cover passing over a failing
 * layer, the list a slot's flags select, and the extra round after a bidding success.
 */
package ad.waterfall;

import static org.junit.Assert.assertEquals;

import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionFullScreenVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.TimeUnit;

import ads.AdTests;
import ads.dispatch.AdCache;

@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoWaterfallTest {
    private static final long SLOT = 8L;
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        // Each test starts from this one-request setting and from AdCache.fill for the slot, then
        // overwrites the lists it needs.
        AdTests.setting("{'data':{'as':[{'slot_id':8,'req_count':1}]}}");
        AdCache.getInstance().fill(SLOT);
    }

    @Test
    public void fallsThroughAFailingLayerToTheFirstThatLoads() throws Exception {
        // The ssp layer has an empty unit and does not load, so gdt, next in order, fills and tt
        // is never reached.
        AdCache.waterfallMap.put(SLOT, WaterfallRewardVideoBackupTest.layers("ssp:", "gdt:gdt-unit", "tt:tt-unit"));

        load(new UnionAdSlot());

        assertEquals("[gdt/gdt-unit]", results.toString());
    }

    @Test
    public void takesTheListItsFlagsPick() throws Exception {
        // A retry count above zero wins over bidding. With no retries, bidding picks its own list;
        // with neither, the plain waterfall list is used.
        assertEquals("retry", pick(1, true));
        assertEquals("bidding", pick(0, true));
        assertEquals("plain", pick(0, false));
    }

    @Test
    public void aBiddingFirstSuccessWaitsOnceMoreForTheBiddingLayerLeft() throws Exception {
        // Two requests per load with is_bf set, and no plain list, so only the single bidding
        // layer remains after the first success.
        AdTests.setting("{'data':{'as':[{'slot_id':8,'req_count':2,'is_bf':true}]}}");
        AdCache.waterfallMap.remove(SLOT);
        AdCache.biddingMap.put(SLOT, WaterfallRewardVideoBackupTest.layers("tt:bidding"));
        UnionAdSlot slot = new UnionAdSlot();
        slot.setSlotId(SLOT);
        slot.setBidding(true);
        CyclicBarrier barrier = new CyclicBarrier(2);

        // No listener is given. The two-party barrier is met by the test thread and by the load,
        // once for each round.
        new FullScreenVideoWaterfall(slot, null, false, barrier).onSuccess();

        barrier.await(5, TimeUnit.SECONDS); // the success's first round
        barrier.await(5, TimeUnit.SECONDS); // and the round of the bidding layer left
    }

    private String pick(int retries, boolean bidding) throws Exception {
        AdCache.retryMap.put(SLOT, WaterfallRewardVideoBackupTest.layers("tt:retry"));
        AdCache.biddingMap.put(SLOT, WaterfallRewardVideoBackupTest.layers("tt:bidding"));
        AdCache.waterfallMap.put(SLOT, WaterfallRewardVideoBackupTest.layers("tt:plain"));
        UnionAdSlot slot = new UnionAdSlot();
        slot.setRty_cn(retries);
        slot.setBidding(bidding);
        results.clear();
        load(slot);
        // Keeps only the text after the slash, the unit, which names the list that filled.
        return results.get(0).substring(results.get(0).indexOf('/') + 1);
    }

    private void load(UnionAdSlot slot) throws Exception {
        slot.setSlotId(SLOT);
        new FullScreenVideoWaterfall(slot, new UnionFullScreenVideoAd.UnionFullScreenVideoAdListener() {
            @Override
            public void onLoad(UnionFullScreenVideoAd ad) {
                results.add(ad.getType() + "/" + ad.getAdInfo().unitId);
            }

            @Override
            public void onError(int code, String msg) {
                results.add("error " + code);
            }
        }, false, null).loadNext("");
        AdTests.await(() -> !results.isEmpty());
    }
}
