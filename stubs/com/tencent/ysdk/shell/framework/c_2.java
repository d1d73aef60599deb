// Stand-in for an obfuscated Tencent YSDK shell class (not served): the SDK's store of the profile
// (open id, nick name, picture) of the last relation result; it is accepted and nothing reads it.
package com.tencent.ysdk.shell.framework;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 a() {
        return INSTANCE;
    }

    public void a(String openId, String nickName, String picture) {
    }
}
