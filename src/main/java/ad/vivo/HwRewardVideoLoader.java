/*
 * Starts an "hw" reward video load on NetworkLoad's shared path, which checks the unit id, reports
 * the outcome and moves the waterfall on after a failure.
 */
package ad.vivo;

import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionRewardVideoAd;

import ad.waterfall.WaterfallCacheCallback;

/**
 * Loads "hw" network reward videos.
 */
public final class HwRewardVideoLoader {

    public static void loadRewardVideo(UnionAdSlot slot, UnionRewardVideoAd.UnionRewardVideoAdListener listener,
                                       WaterfallCacheCallback callback, String sceneId, boolean isBuff) {
        NetworkLoad.rewardVideo("hw", slot, listener, callback, sceneId, isBuff);
    }
}
