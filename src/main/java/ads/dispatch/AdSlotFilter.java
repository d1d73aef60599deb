package ads.dispatch;

import com.liquid.union.sdk.UnionRewardVideoAd;

import java.util.Arrays;
import java.util.Map;
import java.util.Vector;

import ad.common.AdInfo;

/**
 * Decides which background (buff) loads are not needed.
 */
public final class AdSlotFilter {

    /** True when a preloaded reward ad of this unit is already waiting to be shown. */
    public static boolean shouldSkip(String unitId) {
        for (Map<Long, Vector<UnionRewardVideoAd>> pending : Arrays.asList(AdCache.pendingMap, AdCache.pendingOtherMap)) {
            for (Vector<UnionRewardVideoAd> ads : pending.values()) {
                synchronized (ads) {
                    for (UnionRewardVideoAd ad : ads) {
                        AdInfo info = ad.getAdInfo(null);
                        if (info != null && unitId != null && unitId.equals(info.unitId)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
