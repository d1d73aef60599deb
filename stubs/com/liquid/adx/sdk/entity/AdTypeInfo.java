// Stand-in for the liquid adx SDK's com.liquid.adx.sdk.entity.AdTypeInfo (not served): one direct
// ad source of a slot, as the ad setting gives it.
package com.liquid.adx.sdk.entity;

/**
 * One ad source: network, unit, price and sort position.
 */
public class AdTypeInfo {
    private String source;
    private String unit_id;
    private String placement_id;
    private String cpm;
    private String rpm;
    private int wf_sort;
    private long valid_time;

    public String getSource() {
        return source;
    }

    public String getUnitId() {
        return unit_id;
    }

    public String getPlacementId() {
        return placement_id;
    }

    public String getCpm() {
        return cpm;
    }

    public String getRpm() {
        return rpm;
    }

    public int getWf_sort() {
        return wf_sort;
    }

    public long getValid_time() {
        return valid_time;
    }
}
