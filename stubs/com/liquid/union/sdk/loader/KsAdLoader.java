// Stand-in for the liquid union SDK's com.liquid.union.sdk.loader.KsAdLoader (not served): the
// Kuaishou loader. A load succeeds on the main looper and tells the waterfall.
package com.liquid.union.sdk.loader;

import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionFullScreenVideoAd;
import com.liquid.union.sdk.UnionRewardVideoAd;

import ad.waterfall.WaterfallCacheCallback;

/**
 * Kuaishou ads.
 */
public class KsAdLoader {
    /**
     * In this stub the slot, sceneId and isBuff are ignored and every load succeeds, whereas the
     * real SDK loader requests a Kuaishou ad for the slot and can report an error.
     */
    public static void loadRewardVideo(UnionAdSlot slot, final UnionRewardVideoAd.UnionRewardVideoAdListener listener,
                                       final WaterfallCacheCallback callback, String sceneId, boolean isBuff) {
        new UnionRewardVideoAd("ks").loadAd(new UnionRewardVideoAd.UnionRewardVideoAdListener() {
            @Override
            public void onLoad(UnionRewardVideoAd ad) {
                listener.onLoad(ad);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }
        });
    }

    public static void loadFullScreenVideo(UnionAdSlot slot, final UnionFullScreenVideoAd.UnionFullScreenVideoAdListener listener,
                                           final WaterfallCacheCallback callback, String sceneId, boolean isBuff) {
        new UnionFullScreenVideoAd("ks").loadAd(new UnionFullScreenVideoAd.UnionFullScreenVideoAdListener() {
            @Override
            public void onLoad(UnionFullScreenVideoAd ad) {
                listener.onLoad(ad);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }
        });
    }
}
