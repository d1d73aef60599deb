// Stand-in for ByteDance AppLog's com.bytedance.applog.exposure.ViewExposureManager (a type in the client contract only).
package com.bytedance.applog.exposure;

public class ViewExposureManager {
}
