// Stand-in for an obfuscated Tencent YSDK shell class (not served): the SDK's runtime switches
// (diagnostics t/s, auto login u/r), all off, and the looper that module callbacks run on (the
// main looper).
package com.tencent.ysdk.shell.framework;

import android.os.Looper;

public class d {
    private static final d INSTANCE = new d();

    public static d k() {
        return INSTANCE;
    }

    public Looper a(int which) {
        return Looper.getMainLooper();
    }

    public boolean t() {
        return false;
    }

    public boolean u() {
        return false;
    }

    public boolean r() {
        return false;
    }

    public boolean s() {
        return false;
    }
}
