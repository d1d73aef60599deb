/*
 * Checks that a feed-ad waterfall whose first network failed fills the slot from the other unit
 * the setting lists for slot 9. Each fill builds a FeedAdWaterfall, starts it with the failed
 * network's key, and waits until the listener records either the first ad's type or an error code.
 */
package ad.waterfall;

import static org.junit.Assert.assertEquals;

import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionFeedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ads.AdTests;

@RunWith(RobolectricTestRunner.class)
public class FeedAdWaterfallTest {
    private final List<String> results = new ArrayList<>();

    @Test
    public void fillsFromTheBackupNetwork() throws Exception {
        AdTests.setting("{'data':{'as':[{'slot_id':9,'units':{'tt':'tt-feed','gdt':'gdt-feed'}}]}}");

        // With tt given as the failed network, the gdt unit fills; with gdt given, the tt unit
        // fills.
        assertEquals("gdt", fill("tt"));
        assertEquals("tt", fill("gdt"));
    }

    private String fill(String failedNet) throws Exception {
        UnionAdSlot slot = new UnionAdSlot();
        slot.setSlotId(9L);
        results.clear();
        new FeedAdWaterfall(slot, new UnionFeedAd.UnionFeedAdListener() {
            @Override
            public void onLoad(List<UnionFeedAd> ads) {
                results.add(ads.get(0).getType());
            }

            @Override
            public void onError(int code, String msg) {
                results.add("error " + code);
            }
        }).loadNext(failedNet);
        AdTests.await(() -> !results.isEmpty());
        return results.get(0);
    }
}
