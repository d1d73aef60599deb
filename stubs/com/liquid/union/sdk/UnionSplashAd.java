// Stand-in for the liquid union SDK's com.liquid.union.sdk.UnionSplashAd (not served): a splash
// ad; the vivo one carries the vivo SDK's splash ad.
package com.liquid.union.sdk;

import android.view.View;

import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;

import ad.common.AdInfo;

/**
 * A splash ad.
 */
public class UnionSplashAd {
    private final String type;
    private AdInfo adInfo;
    private UnifiedVivoSplashAd vivoSplashAd;
    private SplashAdInteractionListener interactionListener;

    public UnionSplashAd(String type) {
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

    public UnifiedVivoSplashAd getVivoSplashAd() {
        return vivoSplashAd;
    }

    public void setVivoSplashAd(UnifiedVivoSplashAd vivoSplashAd) {
        this.vivoSplashAd = vivoSplashAd;
    }

    public SplashAdInteractionListener getInteractionListener() {
        return interactionListener;
    }

    /** Load result. */
    public interface UnionSplashAdListener {
        void onLoad(UnionSplashAd ad);

        void onError(int code, String msg);
    }

    /** Events of a shown splash. */
    public interface SplashAdInteractionListener {
        void onAdShow(View view);

        void onAdSkip();

        void onAdClick(View view);

        void onAdTimeOver();
    }
}
