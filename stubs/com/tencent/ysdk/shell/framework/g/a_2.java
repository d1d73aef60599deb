// Stand-in for an obfuscated Tencent YSDK shell class (not served): the SDK's config switches;
// nothing is configured, so each answers its default.
package com.tencent.ysdk.shell.framework.g;

public class a_2 {
    public static boolean a(String key, boolean def) {
        return def;
    }
}
