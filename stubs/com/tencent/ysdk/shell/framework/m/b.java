// Stand-in for an obfuscated Tencent YSDK shell class (not served): the SDK's timing marks; a mark
// is accepted and nothing reads it.
package com.tencent.ysdk.shell.framework.m;

public class b {
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    public void b(String mark) {
    }
}
