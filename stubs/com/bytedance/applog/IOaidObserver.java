// Stand-in for ByteDance AppLog's com.bytedance.applog.IOaidObserver (a type in the client contract only).
package com.bytedance.applog;

public interface IOaidObserver {
}
