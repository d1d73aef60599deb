/*
 * Reward and full-screen loads check the unit id, create the union ad with an AdInfo built from
 * the slot, then report the outcome before passing the ad or the failure on. movedOn decides who
 * gets a failure: the waterfall while layers are left, otherwise the listener.
 */
package ad.vivo;

import android.text.TextUtils;

import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionFeedAd;
import com.liquid.union.sdk.UnionFullScreenVideoAd;
import com.liquid.union.sdk.UnionRewardVideoAd;

import ad.common.AdInfo;
import ad.stats.AdReporter;
import ad.waterfall.WaterfallCacheCallback;

/**
 * The load shared by the network loaders: a slot without a unit id fails (the waterfall, when a
 * layer is left, moves on; otherwise the listener gets the error); otherwise the network's ad is
 * requested and, once loaded, handed to the listener before the waterfall hears of the success.
 */
final class NetworkLoad {
    /**
     * The code given for a missing unit id, both to the listener and to AdReporter.
     */
    private static final int NO_UNIT = 40001;

    static void rewardVideo(final String net, final UnionAdSlot slot, final UnionRewardVideoAd.UnionRewardVideoAdListener listener,
                            final WaterfallCacheCallback callback, String sceneId, boolean isBuff) {
        if (noUnit(net, slot, isBuff)) {
            // With layers left, the listener never sees the missing-unit failure; the next layer
            // loads instead.
            if (!movedOn(net, callback)) {
                listener.onError(NO_UNIT, "no " + net + " unit id");
            }
            return;
        }
        final UnionRewardVideoAd ad = new UnionRewardVideoAd(net);
        // Set before loading so the loaded ad carries slot, unit, net, cpm and sort into the
        // success report.
        ad.setAdInfo(info(net, slot));
        ad.loadAd(new UnionRewardVideoAd.UnionRewardVideoAdListener() {
            @Override
            public void onLoad(UnionRewardVideoAd loaded) {
                AdReporter.reportLoadSuccess(loaded.getAdInfo(null));
                // The listener holds the ad before callback.onSuccess runs, so whatever onSuccess
                // does to the waterfall comes after the hand-over.
                listener.onLoad(loaded);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Joined as code:msg so that AdReporter.reportLoadFail can parse the code back out
                // for its error filter.
                AdReporter.reportLoadFail(slot, net, code + ":" + msg);
                if (!movedOn(net, callback)) {
                    listener.onError(code, msg);
                }
            }
        });
    }

    static void fullScreenVideo(final String net, final UnionAdSlot slot, final UnionFullScreenVideoAd.UnionFullScreenVideoAdListener listener,
                                final WaterfallCacheCallback callback, String sceneId, boolean isBuff) {
        if (noUnit(net, slot, isBuff)) {
            if (!movedOn(net, callback)) {
                listener.onError(NO_UNIT, "no " + net + " unit id");
            }
            return;
        }
        final UnionFullScreenVideoAd ad = new UnionFullScreenVideoAd(net);
        ad.setAdInfo(info(net, slot));
        ad.loadAd(new UnionFullScreenVideoAd.UnionFullScreenVideoAdListener() {
            @Override
            public void onLoad(UnionFullScreenVideoAd loaded) {
                AdReporter.reportLoadSuccess(loaded.getAdInfo());
                listener.onLoad(loaded);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String msg) {
                AdReporter.reportLoadFail(slot, net, code + ":" + msg);
                if (!movedOn(net, callback)) {
                    listener.onError(code, msg);
                }
            }
        });
    }

    static void feed(String net, UnionAdSlot slot, UnionFeedAd.UnionFeedAdListener listener) {
        // Feed passes isBuff false, so a missing unit id is always reported, and the error goes
        // straight to the listener.
        if (noUnit(net, slot, false)) {
            listener.onError(NO_UNIT, "no " + net + " unit id");
            return;
        }
        // Unlike the video paths, no AdInfo is set here and no success or failure report is
        // written.
        new UnionFeedAd(net).loadAd(listener);
    }

    /** True (and reported unless buff) when the slot has no unit id to request. */
    private static boolean noUnit(String net, UnionAdSlot slot, boolean isBuff) {
        if (!TextUtils.isEmpty(slot.getUnitId())) {
            return false;
        }
        // A buff load skips the report but still counts as missing, so the caller still fails or
        // moves on.
        if (!isBuff) {
            AdReporter.reportLoadError(slot.getSlotId(), net, NO_UNIT, "");
        }
        return true;
    }

    /** Hands a failure to the waterfall when a layer is left; false when nobody took it. */
    private static boolean movedOn(String net, WaterfallCacheCallback callback) {
        // A null callback, or one with no layer left, returns false so the caller tells its
        // listener; loadNext gets the failed network's name.
        if (callback != null && !callback.isEmpty()) {
            callback.loadNext(net);
            return true;
        }
        return false;
    }

    private static AdInfo info(String net, UnionAdSlot slot) {
        AdInfo info = AdInfo.create(slot.getSlotId(), slot.getUnitId());
        // AdReporter prints this value as net=.
        info.type = net;
        info.cpm = slot.getCpm();
        info.wfSort = slot.getWf_sort();
        return info;
    }
}
