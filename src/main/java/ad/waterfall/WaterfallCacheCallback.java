package ad.waterfall;

import com.liquid.union.sdk.UnionRewardVideoAd;

import java.util.List;

/**
 * A waterfall as the network loaders see it: they ask whether a layer is left, ask for the next
 * layer after a network failed, and report a layer that loaded.
 */
public interface WaterfallCacheCallback {

    /** True when no layer is left to try. */
    boolean isEmpty();

    /** Loads the next layer after the named network failed. */
    void loadNext(String source);

    /** A layer loaded its ad. */
    void onSuccess();

    void onFail(String err);

    void loadFrom(String name, String code);

    void onRewardLoaded(List<String> list, UnionRewardVideoAd ad);
}
