// Stand-in for the liquid union SDK's com.liquid.union.sdk.utils.UnionActivityUtils (not served):
// the activity in front, as the app's ActivityTracker (registered by the application) knows it.
package com.liquid.union.sdk.utils;

import android.app.Activity;

import common.ActivityTracker;

/**
 * Knows the activity in front.
 */
public class UnionActivityUtils {
    private static final UnionActivityUtils INSTANCE = new UnionActivityUtils();

    public static UnionActivityUtils getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentNotAdActivity() {
        return ActivityTracker.getInstance().getTopActivity();
    }
}
