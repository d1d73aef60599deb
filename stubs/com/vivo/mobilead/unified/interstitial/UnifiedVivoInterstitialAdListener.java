// Stand-in for the vivo ad SDK's
// com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener (not served).
package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Interstitial (full-screen video) events.
 */
public interface UnifiedVivoInterstitialAdListener {
    void onAdReady();

    void onAdFailed(VivoAdError error);

    void onAdShow();

    void onAdClose();

    void onAdClick();
}
