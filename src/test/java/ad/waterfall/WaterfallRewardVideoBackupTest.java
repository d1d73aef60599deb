/*
 * Runs WaterfallRewardVideoBackup against layer lists placed in AdCache's maps for slot 7. Loads
 * start with no failed network and record "type/unit" or "error code". The cases cover passing
 * over a failing layer, two concurrent loads taking separate layers, the pdd-to-ssp routing, error
 * reporting gated by the setting's ermr rule, and list selection by the slot's flags. The layers
 * helper is shared with the full-screen test.
 */
package ad.waterfall;

import static org.junit.Assert.assertEquals;

import com.liquid.adx.sdk.entity.AdSetting;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionRewardVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.TimeUnit;

import ad.vivo.VivoAdHelper;
import ads.AdTests;
import ads.dispatch.AdCache;

@RunWith(RobolectricTestRunner.class)
public class WaterfallRewardVideoBackupTest {
    private static final long SLOT = 7L;
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        // Each test starts from this one-request setting and from AdCache.fill for the slot, then
        // overwrites the lists it needs.
        AdTests.setting("{'data':{'as':[{'slot_id':7,'req_count':1}]}}");
        AdCache.getInstance().fill(SLOT);
    }

    @Test
    public void fallsThroughAFailingLayerToTheFirstThatLoads() throws Exception {
        // gdt has an empty unit and does not load, so tt fills. The list goes from 3 layers to 1,
        // so both the failed layer and the filled one are removed and only ssp is left.
        AdCache.waterfallMap.put(SLOT, layers("gdt:", "tt:tt-unit", "ssp:ssp-unit"));

        load(new UnionAdSlot());

        assertEquals("[tt/tt-unit]", results.toString());
        assertEquals(1, AdCache.waterfallMap.get(SLOT).size());
    }

    @Test
    public void twoLoadsOfOneSlotTakeALayerEach() throws Exception {
        // Each read of the list waits a moment for the other load's read, as two pool threads may.
        CyclicBarrier reads = new CyclicBarrier(2);
        // The barrier wait has a 500 ms timeout and its exception is swallowed, so a read that
        // finds no partner still returns its layer.
        AdCache.waterfallMap.put(SLOT, new Vector<AdSetting.Data.As.Wf.So>(layers("tt:first", "tt:second")) {
            @Override
            public AdSetting.Data.As.Wf.So get(int index) {
                try {
                    reads.await(500, TimeUnit.MILLISECONDS);
                } catch (Exception readAlone) {
                }
                return super.get(index);
            }
        });

        start(new UnionAdSlot());
        start(new UnionAdSlot());
        // Sorting removes the thread order. Each unit appearing exactly once shows the two loads
        // did not take the same layer.
        AdTests.await(() -> results.size() == 2);

        Collections.sort(results);
        assertEquals("[tt/first, tt/second]", results.toString());
    }

    @Test
    public void loadsAPddLayerThroughTheSspLoader() throws Exception {
        // A pdd layer loads through the ssp loader, so the ad reports type ssp with the pdd unit.
        AdCache.waterfallMap.put(SLOT, layers("pdd:pdd-unit"));

        load(new UnionAdSlot());

        assertEquals("[ssp/pdd-unit]", results.toString());
    }

    @Test
    public void reportsAVivoLayerFailureOnlyWhenTheRuleListsItsCode() throws Exception {
        VivoAdHelper.initDone = false; // the vivo SDK has not started: its layer fails with 60006
        List<String> reported = new ArrayList<>();
        // The rule lists 60001 in the first run and 60006 in the second. The layer fails with
        // 60006 both times, so only the second run should report.
        for (String code : new String[]{"60001", "60006"}) {
            AdTests.setting("{'data':{'as':[{'slot_id':7,'req_count':1}],'ermr':{'vv':{'er_cd':['" + code + "']}}}}");
            AdCache.waterfallMap.put(SLOT, layers("vv:vv-unit"));
            ShadowLog.clear();
            results.clear();
            load(new UnionAdSlot());
            // the layer's load thread reports after its listener hears of the failure, then logs it
            AdTests.await(() -> ShadowLog.getLogsForTag("UAD_LOG").stream().anyMatch(item -> item.msg.endsWith("错误60006")));
            // The reports are read only after that log line, so a report from this run is already
            // in the log.
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UAD_REPORT")) {
                if (item.msg.startsWith("load_error")) reported.add(item.msg);
            }
        }
        // A single report, from the 60006 run, giving the slot, the network, the code and an empty
        // message.
        assertEquals("[load_error slot=7 net=vv code=60006 msg=]", reported.toString());
    }

    @Test
    public void takesTheListItsFlagsPick() throws Exception {
        // A retry count selects the retry list only together with bidding; with one retry but no
        // bidding, the other list wins. Without retries the order is bidding, then high, then
        // other, then plain.
        assertEquals("retry", pick(1, true, false, false));
        assertEquals("other", pick(1, false, false, true));
        assertEquals("bidding", pick(0, true, true, true));
        assertEquals("high", pick(0, false, true, true));
        assertEquals("other", pick(0, false, false, true));
        assertEquals("plain", pick(0, false, false, false));
    }

    private String pick(int retries, boolean bidding, boolean high, boolean other) throws Exception {
        fillAll(AdCache.retryMap, "retry");
        fillAll(AdCache.biddingMap, "bidding");
        fillAll(AdCache.highMap, "high");
        fillAll(AdCache.otherMap, "other");
        fillAll(AdCache.waterfallMap, "plain");
        UnionAdSlot slot = new UnionAdSlot();
        slot.setRty_cn(retries);
        slot.setBidding(bidding);
        slot.setHigh(high);
        slot.setOtherAD(other);
        results.clear();
        load(slot);
        return results.get(0).substring(results.get(0).indexOf('/') + 1);
    }

    private void fillAll(Map<Long, Vector<AdSetting.Data.As.Wf.So>> map, String unit) {
        map.put(SLOT, layers("tt:" + unit));
    }

    /**
     * Starts one load and waits for its first result.
     */
    private void load(UnionAdSlot slot) throws Exception {
        start(slot);
        AdTests.await(() -> !results.isEmpty());
    }

    /**
     * Builds a loader on slot 7 that records "type/unit" or "error code" and starts it with no
     * failed network. It does not wait.
     */
    private void start(UnionAdSlot slot) {
        slot.setSlotId(SLOT);
        new WaterfallRewardVideoBackup(slot, new UnionRewardVideoAd.UnionRewardVideoAdListener() {
            @Override
            public void onLoad(UnionRewardVideoAd ad) {
                results.add(ad.getType() + "/" + ad.getAdInfo(null).unitId);
            }

            @Override
            public void onError(int code, String msg) {
                results.add("error " + code);
            }
        }, false, null).loadNext("");
    }

    /** Layers written "net:unit". */
    static Vector<AdSetting.Data.As.Wf.So> layers(String... entries) {
        Vector<AdSetting.Data.As.Wf.So> layers = new Vector<>();
        for (String entry : entries) {
            AdSetting.Data.As.Wf.So so = new AdSetting.Data.As.Wf.So();
            // The text before the first colon is the network id and the rest is the unit, which
            // may be empty, as in "gdt:". An entry with no colon makes indexOf return -1, and
            // substring then throws.
            so.id = entry.substring(0, entry.indexOf(':'));
            so.si = entry.substring(entry.indexOf(':') + 1);
            // Positions count from 1 in the order the entries are given.
            so.pos = layers.size() + 1;
            layers.add(so);
        }
        return layers;
    }
}
