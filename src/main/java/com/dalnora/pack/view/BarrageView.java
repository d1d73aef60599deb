package com.dalnora.pack.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A barrage: each child line (declared in the layout) scrolls from the right edge to off the left
 * edge, again and again, the lines one after another.
 */
public class BarrageView extends LinearLayout {
    private final List<ObjectAnimator> animators = new ArrayList<>();

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Starts (or restarts) the scrolling once the view has its size. */
    public void start() {
        stop();
        post(() -> {
            for (int i = 0; i < getChildCount(); i++) {
                View line = getChildAt(i);
                ObjectAnimator animator = ObjectAnimator.ofFloat(line, "translationX", getWidth(), -line.getWidth());
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(6000);
                animator.setStartDelay(i * 1500L);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.start();
                animators.add(animator);
            }
        });
    }

    public void stop() {
        for (ObjectAnimator animator : animators) {
            animator.cancel();
        }
        animators.clear();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
