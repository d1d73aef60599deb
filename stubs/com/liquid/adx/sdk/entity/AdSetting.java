// Stand-in for the liquid adx SDK's com.liquid.adx.sdk.entity.AdSetting (not served): the ad
// setting (slots, their waterfall layers, unit ids, error-report rules), read from JSON with gson.
package com.liquid.adx.sdk.entity;

import java.util.List;
import java.util.Map;

/**
 * The ad setting.
 */
public class AdSetting {
    private Data data;

    public Data getData() {
        return data;
    }

    /** Setting body. */
    public static class Data {
        public String union_id;
        public boolean forbid_perm;
        public Map<String, String> app_ids;
        public long bidding_slot_id;
        public long highest_slot_id;
        public long other_slot_id;
        public double avg_cpm;
        public List<As> as;
        public Map<String, As.Ermr> ermr;

        /** One ad slot: its flags, unit ids per network, direct source and waterfall. */
        public static class As {
            public long slot_id;
            public int req_count;
            public boolean is_bf;
            public int lowest_cpm;
            public int rty_cn;
            public boolean bidding;
            public boolean high;
            public boolean other;
            public Map<String, String> units;
            public AdTypeInfo ti;
            public Wf wf;

            public int getReq_count() {
                return req_count;
            }

            public int getRty_cn() {
                return rty_cn;
            }

            public boolean isBidding() {
                return bidding;
            }

            public boolean isHigh() {
                return high;
            }

            public boolean isOther() {
                return other;
            }

            public AdTypeInfo getTi() {
                return ti;
            }

            public Wf getWf() {
                return wf;
            }

            /** The slot's layer lists, one per request kind. */
            public static class Wf {
                public List<So> so;
                public List<So> bidding;
                public List<So> high;
                public List<So> other;
                public List<So> retry;

                /** One layer: network id, unit id, placement id, position, validity and prices. */
                public static class So {
                    public String id;
                    public String si;
                    public String pi;
                    public int pos;
                    public long vt;
                    public String cpm;
                    public String rpm;

                    public String getId() {
                        return id;
                    }

                    public String getSi() {
                        return si;
                    }

                    public String getPi() {
                        return pi;
                    }

                    public int getPos() {
                        return pos;
                    }

                    public long getVt() {
                        return vt;
                    }

                    public String getCpm() {
                        return cpm;
                    }

                    public String getRpm() {
                        return rpm;
                    }
                }
            }

            /** Error-report rule of one source: codes to report and message keywords to drop. */
            public static class Ermr {
                public List<String> er_cd;
                public List<String> er_ms;

                public List<String> getEr_cd() {
                    return er_cd;
                }

                public List<String> getEr_ms() {
                    return er_ms;
                }
            }
        }
    }
}
