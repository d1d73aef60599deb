package ads.dispatch;

import com.liquid.adx.sdk.AdTool;
import com.liquid.adx.sdk.entity.AdSetting;
import com.liquid.adx.sdk.tracker.report.util.BLogger;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionRewardVideoAd;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import ad.waterfall.WaterfallRewardVideoBackup;

/**
 * The waterfall state per slot: the layer lists (retry, bidding, high, other, plain) filled from
 * the ad setting, the success counts, and the reward ads preloaded and waiting to be shown.
 */
public final class AdCache {
    public static final Map<Long, Vector<AdSetting.Data.As.Wf.So>> retryMap = new ConcurrentHashMap<>();
    public static final Map<Long, Vector<AdSetting.Data.As.Wf.So>> biddingMap = new ConcurrentHashMap<>();
    public static final Map<Long, Vector<AdSetting.Data.As.Wf.So>> highMap = new ConcurrentHashMap<>();
    public static final Map<Long, Vector<AdSetting.Data.As.Wf.So>> otherMap = new ConcurrentHashMap<>();
    public static final Map<Long, Vector<AdSetting.Data.As.Wf.So>> waterfallMap = new ConcurrentHashMap<>();
    public static final Map<Long, Integer> successCounts = new ConcurrentHashMap<>();
    /** Preloaded reward ads per slot; other-ad slots keep theirs in pendingOtherMap. */
    public static final Map<Long, Vector<UnionRewardVideoAd>> pendingMap = new ConcurrentHashMap<>();
    public static final Map<Long, Vector<UnionRewardVideoAd>> pendingOtherMap = new ConcurrentHashMap<>();

    private static final AdCache INSTANCE = new AdCache();

    public static AdCache getInstance() {
        return INSTANCE;
    }

    /**
     * A request for the slot with the flags and request count of its setting, or null when the
     * setting has no such slot.
     */
    public UnionAdSlot newSlot(long slotId) {
        AdSetting.Data.As as = AdTool.getAdTool().getAdxManager().getSlotSetting(slotId);
        if (as == null) {
            return null;
        }
        UnionAdSlot slot = new UnionAdSlot();
        slot.setSlotId(slotId);
        slot.setReq_count(as.getReq_count());
        slot.setRty_cn(as.getRty_cn());
        slot.setBidding(as.isBidding());
        slot.setHigh(as.isHigh());
        slot.setOtherAD(as.isOther());
        return slot;
    }

    /** Refills the slot's layer lists from its setting and zeroes its success count. */
    public void fill(long slotId) {
        AdSetting.Data.As as = AdTool.getAdTool().getAdxManager().getSlotSetting(slotId);
        AdSetting.Data.As.Wf wf = as == null ? null : as.getWf();
        retryMap.put(slotId, layers(wf == null ? null : wf.retry));
        biddingMap.put(slotId, layers(wf == null ? null : wf.bidding));
        highMap.put(slotId, layers(wf == null ? null : wf.high));
        otherMap.put(slotId, layers(wf == null ? null : wf.other));
        waterfallMap.put(slotId, layers(wf == null ? null : wf.so));
        successCounts.put(slotId, 0);
    }

    /** Takes the oldest preloaded reward ad of the slot, or null when none waits. */
    public UnionRewardVideoAd takeRewardAd(long slotId) {
        for (Map<Long, Vector<UnionRewardVideoAd>> pending : Arrays.asList(pendingMap, pendingOtherMap)) {
            Vector<UnionRewardVideoAd> ads = pending.get(slotId);
            if (ads != null && !ads.isEmpty()) {
                return ads.remove(0);
            }
        }
        return null;
    }

    /**
     * Loads one reward ad in the background for each slot, through the slot's waterfall; the ad
     * then waits in pendingMap (pendingOtherMap for an other-ad slot). Type 0, reward video, is
     * the only type preloaded.
     */
    public void preLoadWfVideoAd(int type, List<Long> slotIds, boolean isBuff) {
        if (type != 0) {
            return;
        }
        for (final Long slotId : slotIds) {
            UnionAdSlot slot = newSlot(slotId);
            if (slot == null) {
                continue;
            }
            fill(slotId);
            final Map<Long, Vector<UnionRewardVideoAd>> pending = slot.isOtherAD() ? pendingOtherMap : pendingMap;
            slot.setStartFetchTime(System.currentTimeMillis());
            new WaterfallRewardVideoBackup(slot, new UnionRewardVideoAd.UnionRewardVideoAdListener() {
                @Override
                public void onLoad(UnionRewardVideoAd ad) {
                    pending.computeIfAbsent(slotId, k -> new Vector<>()).add(ad);
                }

                @Override
                public void onError(int code, String msg) {
                    BLogger.d("UAD_LOG", "preload slot " + slotId + " failed " + code + ":" + msg);
                }
            }, isBuff, null).loadNext("");
        }
    }

    private static Vector<AdSetting.Data.As.Wf.So> layers(List<AdSetting.Data.As.Wf.So> list) {
        return list == null ? new Vector<>() : new Vector<>(list);
    }
}
