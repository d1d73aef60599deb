// Stand-in for the drama SDK's draw-feed parameters (com.bytedance.sdk.dp, not served).
package com.bytedance.sdk.dp;

import android.view.View;

/**
 * What a draw feed is made with. The stand-in's feed has no ads, close button, channel name,
 * drama info, follow button, guide or pull-to-refresh, so only the listener is kept.
 */
public class DPWidgetDrawParams {
    IDPDrawListener listener;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams adOffset(int offset) {
        return this;
    }

    public DPWidgetDrawParams drawContentType(int type) {
        return this;
    }

    public DPWidgetDrawParams drawChannelType(int type) {
        return this;
    }

    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener onClose) {
        return this;
    }

    public DPWidgetDrawParams hideChannelName(boolean hide) {
        return this;
    }

    public DPWidgetDrawParams enableRefresh(boolean enable) {
        return this;
    }

    public DPWidgetDrawParams hideDramaInfo(boolean hide) {
        return this;
    }

    public DPWidgetDrawParams hideDramaEnter(boolean hide) {
        return this;
    }

    public DPWidgetDrawParams hideFollow(boolean hide) {
        return this;
    }

    public DPWidgetDrawParams showGuide(boolean show) {
        return this;
    }

    public DPWidgetDrawParams dramaDetailConfig(DPDramaDetailConfig config) {
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        this.listener = listener;
        return this;
    }

    public DPWidgetDrawParams adListener(IDPAdListener listener) {
        return this;
    }
}
