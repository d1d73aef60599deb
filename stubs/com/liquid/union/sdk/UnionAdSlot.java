// Stand-in for the liquid union SDK's com.liquid.union.sdk.UnionAdSlot (not served): the request
// of one ad slot, a plain holder.
package com.liquid.union.sdk;

/**
 * One ad request: slot, unit, network app id, waterfall flags and prices.
 */
public class UnionAdSlot {
    private long slotId;
    private String unitId;
    private String appId;
    private String placementId;
    private int slotType;
    private int adCount;
    private int rty_cn;
    private int req_count;
    private boolean bidding;
    private boolean high;
    private boolean otherAD;
    private boolean is_force;
    private String cpm;
    private String rpm;
    private long valid_time;
    private String wf_switch;
    private String wf_sort;
    private String is_fs;
    private String appInfo;
    private String webInfo;
    private long startFetchTime;

    public long getSlotId() {
        return slotId;
    }

    public void setSlotId(long slotId) {
        this.slotId = slotId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public int getSlotType() {
        return slotType;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public int getRty_cn() {
        return rty_cn;
    }

    public void setRty_cn(int rty_cn) {
        this.rty_cn = rty_cn;
    }

    public int getReq_count() {
        return req_count;
    }

    public void setReq_count(int req_count) {
        this.req_count = req_count;
    }

    public boolean isBidding() {
        return bidding;
    }

    public void setBidding(boolean bidding) {
        this.bidding = bidding;
    }

    public boolean isHigh() {
        return high;
    }

    public void setHigh(boolean high) {
        this.high = high;
    }

    public boolean isOtherAD() {
        return otherAD;
    }

    public void setOtherAD(boolean otherAD) {
        this.otherAD = otherAD;
    }

    public boolean isIs_force() {
        return is_force;
    }

    public void setIs_force(boolean is_force) {
        this.is_force = is_force;
    }

    public String getCpm() {
        return cpm;
    }

    public void setCpm(String cpm) {
        this.cpm = cpm;
    }

    public void setRpm(String rpm) {
        this.rpm = rpm;
    }

    public long getValid_time() {
        return valid_time;
    }

    public void setValid_time(long valid_time) {
        this.valid_time = valid_time;
    }

    public String getWf_switch() {
        return wf_switch;
    }

    public void setWf_switch(String wf_switch) {
        this.wf_switch = wf_switch;
    }

    public String getWf_sort() {
        return wf_sort;
    }

    public void setWf_sort(String wf_sort) {
        this.wf_sort = wf_sort;
    }

    public void setIs_fs(String is_fs) {
        this.is_fs = is_fs;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public String getWebInfo() {
        return webInfo;
    }

    public long getStartFetchTime() {
        return startFetchTime;
    }

    public void setStartFetchTime(long startFetchTime) {
        this.startFetchTime = startFetchTime;
    }
}
