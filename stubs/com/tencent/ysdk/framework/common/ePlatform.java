// Stand-in for Tencent YSDK's ePlatform (not served): the sign-in platforms, with the numbers
// that login, wake-up and relation results carry and their pf strings.
package com.tencent.ysdk.framework.common;

public enum ePlatform {
    None(0, "", "none"),
    WX(1, "desktop_m_wx", "wx"),
    QQ(2, "desktop_m_qq", "qq"),
    Guest(3, "desktop_m_guest", "guest");

    private final int val;
    private final String pf;
    private final String str;

    ePlatform(int val, String pf, String str) {
        this.val = val;
        this.pf = pf;
        this.str = str;
    }

    public int val() {
        return val;
    }

    public String pfStr() {
        return pf;
    }

    public String platformStr() {
        return str;
    }

    /** The platform with this number; None for an unknown one. */
    public static ePlatform getEnum(int platform) {
        for (ePlatform p : values()) {
            if (p.val == platform) {
                return p;
            }
        }
        return None;
    }
}
