/*
 * Decides for each gesture whether the refresh layout may intercept. It records the down point.
 * Once a move travels sideways farther than both the touch slop and its own vertical distance, it
 * marks the gesture horizontal and declines to intercept for the rest of it.
 */
package com.dalnora.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull-to-refresh layout that leaves mostly horizontal swipes to its children, so a horizontal
 * list inside it still scrolls.
 */
public class VSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean horizontal;

    public VSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                horizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (horizontal) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - downX);
                // With a slop of 24 px, a move of 30 px across and 10 px down is horizontal, while
                // 30 across and 40 down stays with the refresh logic.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    horizontal = true;
                    return false;
                }
                break;
            default:
                horizontal = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
