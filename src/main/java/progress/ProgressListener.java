package progress;

/**
 * What a ProgressTracker reports: positions and durations in seconds, seeks in milliseconds.
 */
public interface ProgressListener {
    /** Each tick while playing; percent is position * 100 / duration. */
    void onProgress(int percent, long positionSeconds, long durationSeconds);

    /** The user dragged the bar to this position (ms); the player should seek there. */
    void onSeek(int positionMs);

    void onDurationChanged(long durationSeconds);

    /** The bar left the window; the tracker has stopped. */
    void onDetached();
}
