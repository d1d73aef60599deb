// Stand-in for Tencent YSDK's WakeupRet (not served): a wake-up (launch from a platform) result
// as plain fields.
package com.tencent.ysdk.module.user;

public class WakeupRet {
    public int flag;
    public int platform;
    public String open_id = "";

    @Override
    public String toString() {
        return "WakeupRet{flag=" + flag + ", platform=" + platform + ", open_id='" + open_id + "'}";
    }
}
