// Stand-in for the drama SDK's draw feed listener (com.bytedance.sdk.dp, not served).
package com.bytedance.sdk.dp;

import java.util.Map;

/**
 * Hears a draw feed: the widget callbacks plus the feed's own (refresh, likes, author, comments),
 * which the stand-in's feed, having no such buttons, does not call.
 */
public abstract class IDPDrawListener extends IDPPlayerListener {
    public void onDPRefreshFinish() {
    }

    public void onDPPageStateChanged(DPPageState state) {
    }

    public void onDPListDataChange(Map<String, Object> map) {
    }

    public void onDPClickLike(boolean isLike, Map<String, Object> map) {
    }

    public void onDPReportResult(boolean isSucceed, Map<String, Object> map) {
    }

    public void onDPClickAvatar(Map<String, Object> map) {
    }

    public void onDPClickAuthorName(Map<String, Object> map) {
    }

    public void onDPClickComment(Map<String, Object> map) {
    }
}
