// Stand-in for an obfuscated Tencent YSDK shell class (not served): the SDK's callback statistics
// (wake-up k, relation h, login d); nothing is reported.
package com.tencent.ysdk.shell.framework.n;

public class a_2 {
    public static void k() {
    }

    public static void h() {
    }

    public static void d() {
    }
}
