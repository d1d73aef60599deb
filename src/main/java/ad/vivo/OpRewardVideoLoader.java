/*
 * Starts an "op" reward video load on NetworkLoad's shared path, which checks the unit id, reports
 * the outcome and hands failures to the waterfall while layers remain.
 */
package ad.vivo;

import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionRewardVideoAd;

import ad.waterfall.WaterfallCacheCallback;

/**
 * Loads "op" network reward videos.
 */
public final class OpRewardVideoLoader {

    public static void loadRewardVideo(UnionAdSlot slot, UnionRewardVideoAd.UnionRewardVideoAdListener listener,
                                       WaterfallCacheCallback callback, String sceneId, boolean isBuff) {
        NetworkLoad.rewardVideo("op", slot, listener, callback, sceneId, isBuff);
    }
}
