// Stand-in for ByteDance AppLog's com.bytedance.applog.Level (a type in the client contract only).
package com.bytedance.applog;

public interface Level {
}
