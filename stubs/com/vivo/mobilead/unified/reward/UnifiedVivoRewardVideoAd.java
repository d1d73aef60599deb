// Stand-in for the vivo ad SDK's com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd (not
// served): a load succeeds on the main looper with the stand-in's bid price; a show calls show,
// reward, video complete and close in order.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * A vivo reward video ad.
 */
public class UnifiedVivoRewardVideoAd {
    /** The stand-in's bid, in fen. */
    private static final int PRICE = 100;

    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdReady();
            }
        });
    }

    public void showAd(Activity activity) {
        listener.onAdShow();
        listener.onRewardVerify();
        if (mediaListener != null) {
            mediaListener.onVideoCompletion();
        }
        listener.onAdClose();
    }

    public int getPrice() {
        return PRICE;
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int reason, int price) {
    }
}
