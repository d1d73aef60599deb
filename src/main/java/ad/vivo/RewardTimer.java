package ad.vivo;

import android.os.CountDownTimer;

import com.liquid.adx.sdk.tracker.report.util.BLogger;

/**
 * Ticks once per second. Its Integer.MAX_VALUE ms length keeps it running until cancelled.
 */
final class RewardTimer extends CountDownTimer {

    final VivoFullScreenListener outer;

    public RewardTimer(VivoFullScreenListener listener) {
        super(Integer.MAX_VALUE, 1000);
        this.outer = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        outer.watchedSeconds++;
        BLogger.d("UAD_LOG", "downTime=" + outer.watchedSeconds);
    }

    @Override
    public void onFinish() {

    }
}
