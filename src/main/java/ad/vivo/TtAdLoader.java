/*
 * Sends tt requests to NetworkLoad under the fixed name "tt". The video loads keep the waterfall
 * callback so a failure can fall through to the next layer. Feed loads take the feed path, which
 * has no waterfall.
 */
package ad.vivo;

import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionFeedAd;
import com.liquid.union.sdk.UnionFullScreenVideoAd;
import com.liquid.union.sdk.UnionRewardVideoAd;

import ad.waterfall.WaterfallCacheCallback;

/**
 * Loads "tt" network ads: reward video, full-screen video and feed.
 */
public final class TtAdLoader {
    private static final String NET = "tt";

    public static void loadRewardVideo(UnionAdSlot slot, UnionRewardVideoAd.UnionRewardVideoAdListener listener,
                                       WaterfallCacheCallback callback, String sceneId, boolean isBuff) {
        NetworkLoad.rewardVideo(NET, slot, listener, callback, sceneId, isBuff);
    }

    public static void loadFullScreenVideo(UnionAdSlot slot, UnionFullScreenVideoAd.UnionFullScreenVideoAdListener listener,
                                           WaterfallCacheCallback callback, String sceneId, boolean isBuff) {
        NetworkLoad.fullScreenVideo(NET, slot, listener, callback, sceneId, isBuff);
    }

    public static void loadFeed(UnionAdSlot slot, UnionFeedAd.UnionFeedAdListener listener,
                                WaterfallCacheCallback callback, String code, boolean isBuff) {
        // The callback, code and buff flag stop here; only slot and listener reach the feed path,
        // whose errors always go to the listener.
        NetworkLoad.feed(NET, slot, listener);
    }
}
