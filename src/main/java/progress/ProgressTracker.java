package progress;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

/**
 * Tracks the play position of a player that reports only play, pause and seek (the drama SDK's
 * widget): it advances the position itself while playing, moves the SeekBar and reports each
 * tick. A drag on the bar is reported as a seek.
 */
public class ProgressTracker {

    private static final long TICK_MS = 250;

    private final SeekBar seekBar;
    private final ProgressListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long durationMs;
    private long positionMs;
    private boolean playing;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            positionMs = Math.min(positionMs + TICK_MS, durationMs);
            report();
            if (positionMs < durationMs) {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public ProgressTracker(SeekBar seekBar, ProgressListener listener) {
        this.seekBar = seekBar;
        this.listener = listener;
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                positionMs = bar.getProgress();
                listener.onSeek(bar.getProgress());
            }
        });
        seekBar.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                pause();
                listener.onDetached();
            }
        });
    }

    /** A new video (duration in seconds) starts playing from 0. */
    public void setDuration(long durationSeconds) {
        durationMs = durationSeconds * 1000;
        positionMs = 0;
        seekBar.setMax((int) durationMs);
        seekBar.setProgress(0);
        listener.onDurationChanged(durationSeconds);
        pause();
        resume();
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (!playing) {
            playing = true;
            handler.postDelayed(tick, TICK_MS);
        }
    }

    /** The player moved to this position (ms). */
    public void seekTo(long positionMs) {
        this.positionMs = Math.min(positionMs, durationMs);
        seekBar.setProgress((int) this.positionMs);
    }

    private void report() {
        seekBar.setProgress((int) positionMs);
        int percent = durationMs > 0 ? (int) (positionMs * 100 / durationMs) : 0;
        listener.onProgress(percent, positionMs / 1000, durationMs / 1000);
    }
}
