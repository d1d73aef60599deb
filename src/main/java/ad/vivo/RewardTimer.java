package ad.vivo;

import android.os.CountDownTimer;

import com.liquid.adx.sdk.tracker.report.util.BLogger;

/**
 * Ticks once per second. Its Integer.MAX_VALUE ms length keeps it running until cancelled.
 */
final class RewardTimer extends CountDownTimer {

    final VivoFullScreenListener listener;

    public RewardTimer(VivoFullScreenListener listener) {
        super(Integer.MAX_VALUE, 1000);
        this.listener = listener;
    }

    /** The first tick comes at start, before a second has passed, so it is not counted. */
    private boolean started;

    @Override
    public void onTick(long millisUntilFinished) {
        if (!started) {
            started = true;
            return;
        }
        listener.watchedSeconds++;
        BLogger.d("UAD_LOG", "downTime=" + listener.watchedSeconds);
    }

    @Override
    public void onFinish() {

    }
}
