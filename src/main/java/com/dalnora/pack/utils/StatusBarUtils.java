/*
 * Returns the status bar height of the activity's window as ImmersionBar measures it.
 */
package com.dalnora.pack.utils;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Status bar measures.
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Activity activity) {
        return ImmersionBar.getStatusBarHeight(activity);
    }
}
