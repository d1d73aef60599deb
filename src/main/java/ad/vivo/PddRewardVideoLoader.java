/*
 * Starts a "pdd" reward video load on NetworkLoad's shared path, which checks the unit id, reports
 * the outcome and hands failures to the waterfall while layers remain.
 */
package ad.vivo;

import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionRewardVideoAd;

import ad.waterfall.WaterfallCacheCallback;

/**
 * Loads "pdd" network reward videos.
 */
public final class PddRewardVideoLoader {

    public static void loadRewardVideo(UnionAdSlot slot, UnionRewardVideoAd.UnionRewardVideoAdListener listener,
                                       WaterfallCacheCallback callback, String sceneId, boolean isBuff) {
        NetworkLoad.rewardVideo("pdd", slot, listener, callback, sceneId, isBuff);
    }
}
