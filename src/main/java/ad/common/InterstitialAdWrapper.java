package ad.common;

import com.liquid.union.sdk.UnionFullScreenVideoAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;

/**
 * The vivo full-screen video ad as a union full-screen ad: it holds the vivo SDK's ad.
 */
public class InterstitialAdWrapper extends UnionFullScreenVideoAd {
    public UnifiedVivoInterstitialAd interstitialAd;

    public InterstitialAdWrapper(String type) {
        super(type);
    }
}
