// Stand-in for Tencent YSDK's UserLoginRet (not served): a login result as plain fields.
package com.tencent.ysdk.module.user;

public class UserLoginRet {
    public int ret = 1;
    public int flag = -1;
    public String msg = "";
    public int platform = 0;
    public String open_id = "";
    public String reg_channel = "";
    public int login_type;

    public void setLoginType(int loginType) {
        login_type = loginType;
    }

    public String getRegChannel() {
        return reg_channel;
    }

    @Override
    public String toString() {
        return "UserLoginRet{ret=" + ret + ", flag=" + flag + ", msg='" + msg + "', platform="
                + platform + ", open_id='" + open_id + "'}";
    }
}
