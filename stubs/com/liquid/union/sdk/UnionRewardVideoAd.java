// Stand-in for the liquid union SDK's com.liquid.union.sdk.UnionRewardVideoAd (not served): a
// reward video ad of one network. A load succeeds on the main looper; a show calls the
// interaction listener's show, reward, complete and close callbacks in order.
package com.liquid.union.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ad.common.AdInfo;

/**
 * A reward video ad.
 */
public class UnionRewardVideoAd {
    private final String type;
    private AdInfo adInfo;
    private RewardVideoAdInteractionListener interactionListener;

    public UnionRewardVideoAd(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public AdInfo getAdInfo(String unionAdId) {
        return adInfo;
    }

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public RewardVideoAdInteractionListener getAdInteractionListener() {
        return interactionListener;
    }

    public void setAdInteractionListener(RewardVideoAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void loadAd(final UnionRewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLoad(UnionRewardVideoAd.this);
            }
        });
    }

    public void showRewardVideo(Activity activity) {
        if (interactionListener != null) {
            interactionListener.onAdShow();
            interactionListener.onRewardVerify(true, 1, "");
            interactionListener.onVideoComplete();
            interactionListener.onAdClose();
        }
    }

    /** Load result. */
    public interface UnionRewardVideoAdListener {
        void onLoad(UnionRewardVideoAd ad);

        void onError(int code, String msg);
    }

    /** Events of a shown ad. */
    public interface RewardVideoAdInteractionListener {
        void onAdShow();

        void onAdClose();

        void onRewardVerify(boolean verify, int amount, String name);

        void onAdVideoBarClick();

        void onVideoError();

        void onVideoComplete();
    }
}
