// Stand-in for the liquid adx SDK's ad manager (the type of AdTool.getAdTool().getAdxManager(),
// not served): answers every question from the ad setting the app handed to AdTool.init.
package com.liquid.adx.sdk;

import android.content.Context;

import com.google.gson.Gson;
import com.liquid.adx.sdk.entity.AdSetting;

import java.util.Collections;
import java.util.Map;

/**
 * Reads the ad setting: slots, their layers, unit ids and error-report rules.
 */
public class AdxManager {
    private AdSetting.Data data = new AdSetting.Data();
    private String userInfo = "";

    void setSetting(String json) {
        AdSetting setting = new Gson().fromJson(json, AdSetting.class);
        data = setting != null && setting.getData() != null ? setting.getData() : new AdSetting.Data();
    }

    /** The setting of one slot, or null when the setting has no such slot. */
    public AdSetting.Data.As getSlotSetting(long slotId) {
        if (data.as != null) {
            for (AdSetting.Data.As as : data.as) {
                if (as.slot_id == slotId) {
                    return as;
                }
            }
        }
        return null;
    }

    public Map<String, String> getAppIds() {
        return data.app_ids == null ? Collections.<String, String>emptyMap() : data.app_ids;
    }

    public boolean isForbidPerm() {
        return data.forbid_perm;
    }

    public String getAdUnionId() {
        return data.union_id;
    }

    public long getBiddingSlotId() {
        return data.bidding_slot_id;
    }

    public long getHighestSlotId() {
        return data.highest_slot_id;
    }

    public long getOtherAdSlotId() {
        return data.other_slot_id;
    }

    public int getLowestCpm(long slotId) {
        AdSetting.Data.As as = getSlotSetting(slotId);
        return as == null ? 0 : as.lowest_cpm;
    }

    public double getAvgCpm(long reportTime) {
        return data.avg_cpm;
    }

    public int getWfReqCount(long slotId) {
        AdSetting.Data.As as = getSlotSetting(slotId);
        return as == null ? 0 : as.getReq_count();
    }

    public boolean wfIsBf(long slotId) {
        AdSetting.Data.As as = getSlotSetting(slotId);
        return as != null && as.is_bf;
    }

    public String getAdUnitId(long slotId, String net) {
        AdSetting.Data.As as = getSlotSetting(slotId);
        return as == null || as.units == null ? null : as.units.get(net);
    }

    public AdSetting.Data.As.Ermr getReportErrorMsg(String source) {
        return data.ermr == null ? null : data.ermr.get(source);
    }

    public void setUserInfo(Context context, String userInfo, String extra) {
        this.userInfo = userInfo;
    }
}
