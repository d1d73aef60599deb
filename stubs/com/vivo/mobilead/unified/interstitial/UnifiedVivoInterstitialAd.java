// Stand-in for the vivo ad SDK's com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd
// (not served): a video load succeeds on the main looper; a show calls show, video complete and
// close in order (an interstitial has no reward callback).
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * A vivo full-screen video ad.
 */
public class UnifiedVivoInterstitialAd {
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadVideoAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdReady();
            }
        });
    }

    public void showVideoAd(Activity activity) {
        listener.onAdShow();
        if (mediaListener != null) {
            mediaListener.onVideoCompletion();
        }
        listener.onAdClose();
    }
}
