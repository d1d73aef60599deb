// Stand-in for the liquid union SDK's obfuscated com.liquid.union.sdk.O00000Oo.O00000o0 (not
// served): its Kuaishou reward (㟂) and full-screen (䁒) loads, which do what KsAdLoader does.
package com.liquid.union.sdk.O00000Oo;

import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionFullScreenVideoAd;
import com.liquid.union.sdk.UnionRewardVideoAd;
import com.liquid.union.sdk.loader.KsAdLoader;

import ad.waterfall.WaterfallCacheCallback;

/**
 * Kuaishou loads under the obfuscated names.
 */
public class O00000o0 {
    public static void 㟂(UnionAdSlot slot, UnionRewardVideoAd.UnionRewardVideoAdListener listener,
                         WaterfallCacheCallback callback, String sceneId, boolean isBuff) {
        KsAdLoader.loadRewardVideo(slot, listener, callback, sceneId, isBuff);
    }

    public static void 䁒(UnionAdSlot slot, UnionFullScreenVideoAd.UnionFullScreenVideoAdListener listener,
                         WaterfallCacheCallback callback, String sceneId, boolean isBuff) {
        KsAdLoader.loadFullScreenVideo(slot, listener, callback, sceneId, isBuff);
    }
}
