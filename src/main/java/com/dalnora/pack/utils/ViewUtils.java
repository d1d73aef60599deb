package com.dalnora.pack.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * The bouncing of the guide pointers (finger and arrow images) that invite a tap.
 */
public class ViewUtils {

    /** Bounces the view up and back; once=false keeps it bouncing until stopAnim. */
    public static void playBounce(View view, boolean once) {
        float height = 10 * view.getResources().getDisplayMetrics().density;
        TranslateAnimation bounce = new TranslateAnimation(0, 0, 0, -height);
        bounce.setDuration(400);
        bounce.setRepeatMode(Animation.REVERSE);
        bounce.setRepeatCount(once ? 1 : Animation.INFINITE);
        view.startAnimation(bounce);
    }

    public static void stopAnim(View view) {
        view.clearAnimation();
    }
}
