// Stand-in for the vivo ad SDK's com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd (not
// served): a load succeeds on the main looper with a plain view and the stand-in's bid price.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;

/**
 * A vivo splash ad.
 */
public class UnifiedVivoSplashAd {
    /** The stand-in's bid, in fen. */
    private static final int PRICE = 100;

    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdReady(new View(activity));
            }
        });
    }

    public int getPrice() {
        return PRICE;
    }

    public String getPriceLevel() {
        return String.valueOf(PRICE);
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int reason, int price) {
    }
}
