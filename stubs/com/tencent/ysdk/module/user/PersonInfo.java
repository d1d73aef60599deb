// Stand-in for Tencent YSDK's PersonInfo (not served): one person of a relation result.
package com.tencent.ysdk.module.user;

public class PersonInfo {
    public String openId = "";
    public String nickName = "";
    public String pictureMiddle = "";
}
