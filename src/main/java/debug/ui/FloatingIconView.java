/*
 * Floating debug button in its own application-panel window. A tap opens the debug config view
 * through DebugManager, a drag moves the window with the finger, and releasing after a drag docks
 * it at the left edge. onTouchEvent decides between click and drag from the touch-down
 * coordinates, the status-bar height and the isDragging threshold. show() must run first, since it
 * supplies the WindowManager that every position update and hide() use.
 */
package debug.ui;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import debug.DebugManager;
import ysdk.resource.ResourceIds;

public class FloatingIconView extends LinearLayout implements View.OnClickListener {

    public float rawX;
    public float rawY;
    /**
     * Set once a move passes the drag threshold, and cleared on release or on any other action
     * such as cancel; it decides whether ACTION_UP clicks or docks.
     */
    public boolean dragging;
    public float downX;
    public float downY;
    public float downRawX;
    public float downRawY;
    public ImageView iconImage;
    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;
    /**
     * Static, so a height once found is shared by every instance; 0 means not yet found.
     */
    public static int statusBarHeight;
    public Animation rotateAnimation;

    public FloatingIconView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(ResourceIds.getLayoutId("com_tencent_ysdk_debug_icon_view"), this);
        iconImage = findViewById(ResourceIds.getViewId("com_tencent_ysdk_debug_icon_image"));
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        // Not-touch-modal lets touches outside the icon reach the window behind it, and
        // not-focusable leaves key input with that window.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        setOnClickListener(this);
        initRotateAnimation();
    }

    @Override
    public void onClick(View v) {
        DebugManager.getInstance().showConfigView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        rawX = event.getRawX();
        rawY = event.getRawY() - getStatusBarHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                iconImage.startAnimation(rotateAnimation);
                downX = event.getX();
                downY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY() - getStatusBarHeight();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDragging()) {
                    updateLayoutPosition();
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                iconImage.clearAnimation();
                if (!dragging) {
                    // Because onTouchEvent consumes every event, the tap is delivered by calling
                    // performClick, which reaches onClick through the listener set in the
                    // constructor.
                    performClick();
                } else {
                    dockToLeft();
                    dragging = false;
                }
                break;
             default:
                 dragging = false;
        }
        // Returning true claims the whole gesture, so the MOVE and UP events keep arriving.
        return true;
    }

    public final int getStatusBarHeight() {
        // If the system dimension is not found, the height stays 0 and the lookup runs again on
        // the next call.
        if (statusBarHeight == 0) {
            int sysId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (sysId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(sysId);
            }
        }
        return statusBarHeight;
    }

    public final void updateLayoutPosition() {
        // For example, a finger at rawX 300 that touched down 20px into the view gives x = 280;
        // rawY 500 with downY 30 gives y = 500 - 30 - 60 = 410.
        layoutParams.x = (int) (this.rawX - downX);
        layoutParams.y = (int) (this.rawY - downY) - 60;
        windowManager.updateViewLayout(this, layoutParams);
    }

    public final void dockToLeft() {
        // Only x is reset, so the icon keeps its last vertical position.
        layoutParams.x = 0;
        windowManager.updateViewLayout(this, layoutParams);
        setAlpha(1.0f);
    }

    public void hide() {
        setVisibility(View.GONE);
        if (windowManager != null) {
            windowManager.removeView(this);
        }
        // Clearing the field makes a second hide skip removeView; show fetches a fresh manager.
        windowManager = null;
    }

    public void show() {
        windowManager = DebugManager.getInstance().getWindowManager();
        setVisibility(View.VISIBLE);
        if (getParent() == null) {
            windowManager.addView(this, layoutParams);
        } else {
            windowManager.updateViewLayout(this, layoutParams);
        }
    }

    // A move counts as a drag once it leaves a 12px threshold around the touch-down point
    public final boolean isDragging() {
        // For example, down at (100, 200) and now at (110, 215): x moved 10, which is not over 12,
        // but y moved 15, so this counts as a drag.
        return Math.abs(rawX - downRawX) > 12 || Math.abs(rawY - downRawY) > 12;
    }

    public final void initRotateAnimation() {
        if (rotateAnimation == null) {
            // Turns from 359 to 0 degrees about the centre, which is counterclockwise, once every
            // 800 ms. It repeats until the release clears it, and the linear interpolator keeps
            // the speed even.
            rotateAnimation = new RotateAnimation(359.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setDuration(800);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
        }
    }
}
