// Stand-in for ByteDance AppLog's com.bytedance.applog.oneid.IDBindCallback (a type in the client contract only).
package com.bytedance.applog.oneid;

public interface IDBindCallback {
}
