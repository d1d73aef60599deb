// Stand-in for the drama SDK's drama detail parameters (com.bytedance.sdk.dp, not served).
package com.bytedance.sdk.dp;

/**
 * Which drama (id) a detail player plays, from which episode (index, from 1), with what settings.
 */
public class DPWidgetDramaDetailParams {
    public long id;
    public int index;
    DPDramaDetailConfig config = DPDramaDetailConfig.obtain("common");

    public static DPWidgetDramaDetailParams obtain() {
        return new DPWidgetDramaDetailParams();
    }

    public DPWidgetDramaDetailParams detailConfig(DPDramaDetailConfig config) {
        this.config = config;
        return this;
    }
}
