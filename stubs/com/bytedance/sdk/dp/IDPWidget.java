// Stand-in for a drama SDK widget (com.bytedance.sdk.dp, not served): a fragment to host.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    /** Moves the playing video to this position (ms). */
    void seekTo(int positionMs);

    /** Turns the drama detail player to this episode (from 1). */
    void setCurrentDramaIndex(int index);

    /** Lets the video play again after the user paused it. */
    void resumeForWatchTogether();

    /** Stops the widget for good. */
    void destroy();
}
