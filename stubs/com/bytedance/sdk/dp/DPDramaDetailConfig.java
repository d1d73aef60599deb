// Stand-in for the drama SDK's drama detail settings (com.bytedance.sdk.dp, not served).
package com.bytedance.sdk.dp;

import android.view.View;

/**
 * How a drama detail player behaves. The stand-in's player locks no episodes (freeSet, lockSet),
 * stays on its drama (mInfiniteScrollEnabled), shows no ads and has no bottom bar, more button or
 * top tips, so only the listener is used.
 */
public class DPDramaDetailConfig {
    public int freeSet;
    public int lockSet;
    public boolean mInfiniteScrollEnabled;
    IDPDramaListener listener;

    public static DPDramaDetailConfig obtain(String mode) {
        return new DPDramaDetailConfig();
    }

    public DPDramaDetailConfig bottomOffset(int offset) {
        return this;
    }

    public DPDramaDetailConfig hideMore(boolean hide) {
        return this;
    }

    public DPDramaDetailConfig hideLeftTopTips(boolean hide, View.OnClickListener onClick) {
        return this;
    }

    public DPDramaDetailConfig listener(IDPDramaListener listener) {
        this.listener = listener;
        return this;
    }

    public DPDramaDetailConfig adListener(IDPAdListener listener) {
        return this;
    }
}
