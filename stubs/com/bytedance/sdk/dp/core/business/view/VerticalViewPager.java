// Stand-in for the drama SDK's internal vertical pager (com.bytedance.sdk.dp, not served).
package com.bytedance.sdk.dp.core.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds the page that shows and turns pages on a vertical swipe: up for the next, down for the
 * previous one.
 */
public class VerticalViewPager extends FrameLayout {

    /** Told of a swipe; next is true for an upward one. */
    public interface OnSwipeListener {
        void onSwipe(boolean next);
    }

    private final int slop;
    private OnSwipeListener listener;
    private float downY;

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getY() - downY) > slop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getY() - downY) > slop
                && listener != null) {
            listener.onSwipe(event.getY() < downY);
        }
        return true;
    }
}
