// Stand-in for an obfuscated Tencent YSDK shell class (not served): keeps the profile (open id,
// nick name, picture) of the last relation result.
package com.tencent.ysdk.shell.framework;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public String openId;
    public String nickName;
    public String picture;

    public static c_2 a() {
        return INSTANCE;
    }

    public void a(String openId, String nickName, String picture) {
        this.openId = openId;
        this.nickName = nickName;
        this.picture = picture;
    }
}
