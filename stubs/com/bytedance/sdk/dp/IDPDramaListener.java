// Stand-in for the drama SDK's drama detail listener (com.bytedance.sdk.dp, not served).
package com.bytedance.sdk.dp;

import java.util.Map;

/**
 * Hears a drama detail player: the widget callbacks plus the episode lock and drama switch, which
 * the stand-in, having no locked episodes and one drama per player, does not call.
 */
public abstract class IDPDramaListener extends IDPPlayerListener {
    /** Told when a locked episode's ad has been watched. */
    public interface Callback {
    }

    public boolean isNeedBlock(DPDrama drama, int index, Map<String, Object> map) {
        return false;
    }

    public void showAdIfNeeded(DPDrama drama, Callback callback, Map<String, Object> map) {
    }

    public void onDramaSwitch(Map<String, Object> map) {
    }
}
