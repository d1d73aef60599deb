// Stand-in for the vivo ad SDK's com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener
// (not served).
package com.vivo.mobilead.unified.splash;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Splash events.
 */
public interface UnifiedVivoSplashAdListener {
    void onAdReady(View adView);

    void onAdFailed(VivoAdError error);

    void onAdShow();

    void onAdSkip();

    void onAdClick();

    void onAdTimeOver();
}
