/*
 * Every value comes from the given context's display metrics, in pixels.
 */
package com.dalnora.pack.utils;

import android.content.Context;

/**
 * Screen size and dp conversion from the display metrics.
 */
public class DensityUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5, cast to 28 rather than 27.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
