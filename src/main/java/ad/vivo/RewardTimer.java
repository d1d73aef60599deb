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

    /** The first tick comes at start, before a second has passed, so it is not counted. */
    private boolean started;

    @Override
    public void onTick(long millisUntilFinished) {
        if (!started) {
            started = true;
            return;
        }
        outer.watchedSeconds++;
        BLogger.d("UAD_LOG", "downTime=" + outer.watchedSeconds);
    }

    @Override
    public void onFinish() {

    }
}
