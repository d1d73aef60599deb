// Stand-in for the liquid union SDK's com.liquid.union.sdk.UnionFullScreenVideoAd (not served): a
// full-screen video ad of one network; a load succeeds on the main looper.
package com.liquid.union.sdk;

import android.os.Handler;
import android.os.Looper;

import ad.common.AdInfo;

/**
 * A full-screen video ad.
 */
public class UnionFullScreenVideoAd {
    private final String type;
    private AdInfo adInfo;
    private FullScreenVideoAdInteractionListener interactionListener;

    public UnionFullScreenVideoAd(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public FullScreenVideoAdInteractionListener getAdInteractionListener() {
        return interactionListener;
    }

    public void setAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void loadAd(final UnionFullScreenVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLoad(UnionFullScreenVideoAd.this);
            }
        });
    }

    /** Load result. */
    public interface UnionFullScreenVideoAdListener {
        void onLoad(UnionFullScreenVideoAd ad);

        void onError(int code, String msg);
    }

    /** Events of a shown ad. */
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onRewardVerify(boolean verify, int amount, String name);

        void onAdClose();

        void onAdVideoBarClick();

        void onVideoComplete();
    }
}
