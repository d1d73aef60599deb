package ad.vivo;

import android.text.TextUtils;

import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionRewardVideoAd;

import ad.waterfall.WaterfallCacheCallback;

/**
 * Loads reward videos from the liquid adx ("adx") or its test source ("ctest"). The adx serves a
 * slot by its slot id, so a slot without a unit id asks under that.
 */
public final class AdxRewardVideoLoader {

    public static void loadRewardVideo(UnionAdSlot slot, String source, UnionRewardVideoAd.UnionRewardVideoAdListener listener,
                                       WaterfallCacheCallback callback, boolean isBuff) {
        if (TextUtils.isEmpty(slot.getUnitId())) {
            slot.setUnitId(String.valueOf(slot.getSlotId()));
        }
        NetworkLoad.rewardVideo(source, slot, listener, callback, "", isBuff);
    }
}
