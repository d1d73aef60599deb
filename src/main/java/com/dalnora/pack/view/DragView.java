/*
 * A floating RelativeLayout that the user drags around its parent. On release it bounces to the
 * nearer left or right edge, and three seconds later it slides a third of its width past that
 * edge. onTouchEvent drives the whole sequence: ACTION_DOWN records the start point and cancels
 * any pending slide, ACTION_MOVE lays the view out at the new spot, and ACTION_UP stores that spot
 * as margins, runs the snap and calls scheduleSlide. The touch fields, isDragging and isHidden are
 * shared state that isAtEdge and snapToEdge read again. Taps reach the OnDragClickListener through
 * the platform click path, which gets events only while isAtEdge holds.
 */
package com.dalnora.pack.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SizeUtils;

/**
 * @Description: 可拖动至屏幕左右贴边View
 */
public class DragView extends RelativeLayout implements View.OnClickListener{

    /**
     * Set through setOnClickListenerL and called from onClick; while it is null, taps do nothing.
     */
    public OnDragClickListener clickListener;

    public interface OnDragClickListener{
        void onDragClick();
    }

    public int dragWidth;//Drag宽度
    public int dragHeight;
    public boolean isDragging ;//是否正在拖动

    public int rawX;//当前触摸点的屏幕X坐标
    public int top,bottom,left,right;//拖动后的布局位置
    public int downX,downY;//用来保存触摸点刚开始的坐标值
    public int downRawX,downRawY;//按下时触摸点的屏幕坐标
    public int parentHeight,parentWidth;//父视图的高度，宽度
    public boolean isHidden;//是否贴边隐藏
    public CountDownTimer hideTimer;

    /**
     * Direction tags passed to scheduleSlide; any value other than DIRECTION_LEFT is treated as
     * the right side.
     */
    public final String DIRECTION_LEFT = "LEFT";
    public final String DIRECTION_RIGHT = "RIGHT";


    public DragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registers itself, so a tap that super.onTouchEvent turns into a click is forwarded to
        // clickListener.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onDragClick();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The drag size is fixed at 110 x 180 dp whatever the measured size. The vertical clamp,
        // the snap target and the hidden offset all use these values.
        dragWidth = SizeUtils.dp2px(110.0F);
        dragHeight = SizeUtils.dp2px(180.0F);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        rawX = (int) event.getRawX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch cancels a pending slide, so a view grabbed during its three-second
                // wait stays where it is.
                isHidden = false;
                if (hideTimer != null) {
                    hideTimer.cancel();
                    hideTimer = null;
                }
                isDragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                // downX/downY are in view coordinates and feed the move step; downRawX/downRawY
                // are screen coordinates and feed only the did-it-move test.
                downX = (int) event.getX();
                downY = (int) event.getY();
                int rawy = (int) event.getRawY();
                downRawX = rawX;
                downRawY = rawy;
                //获取父视图的宽高
                if(getParent() != null){
                    ViewGroup parentView = (ViewGroup) getParent();
                    parentHeight = parentView.getHeight();
                    parentWidth = parentView.getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Without a parent size taken at ACTION_DOWN the clamp cannot work, so the move is
                // ignored and the gesture does not count as a drag.
                if (parentHeight <= 0 || parentWidth == 0) {
                    isDragging = false;
                    break;
                }
                isDragging = true;
                int rawY = (int) event.getRawY();
                int dx = rawX - downRawX;
                int dy = rawY - downRawY;
                // Straight-line distance from the down point in screen pixels; after truncation to
                // int, anything under 1 px counts as no movement, so the gesture can still end as
                // a tap.
                double slideDistance = Math.sqrt(dx * dx + dy * dy);
                int moveDistance = (int) slideDistance;
                if (moveDistance == 0) {
                    isDragging = false;
                    break;
                }
                Log.e("event", "getRawX():" + event.getRawX() + "  getRawY():" + event.getRawY());
                //获取X轴上的移动距离
                int distanceX = (int) event.getX() - downX;
                //获取Y轴上的移动距离
                int distanceY = (int) event.getY() - downY;
                // Each layout() call moves the view under the finger, so event.getX() - downX is
                // the step since the last move, not since the down point, and it is added to the
                // current edges.
                left = getLeft() + distanceX;
                top = getTop() + distanceY;
                right = getRight() + distanceX;
                bottom = getBottom() + distanceY;
                // Only the vertical axis is clamped. With parentHeight 1920 and dragHeight 540, a
                // computed bottom of 2000 becomes top 1380 and bottom 1920. Horizontal overshoot
                // is left for the snap on release.
                if(top <= 0){
                    top = 0;
                    bottom = dragHeight;
                }
                if (bottom >= parentHeight) {
                    top = parentHeight - dragHeight;
                    bottom = parentHeight;
                }
                // Positions the view directly for smooth tracking; left and top keep the last
                // values for the margins written on release.
                layout(left, top, right, bottom);
                break;

            case MotionEvent.ACTION_UP:
                // Store the dragged position as margins so the next layout pass does not put the
                // view back. A tap without a move leaves the margins as they are.
                if (isDragging) {
                    // The cast requires a RelativeLayout parent.
                    RelativeLayout.LayoutParams rlParams = (LayoutParams) getLayoutParams();
                    rlParams.setMargins(left,top,0,0);
                    setLayoutParams(rlParams);
                }

                // A view already at or past an edge, including one slid out of sight, is left
                // where it is and no slide is scheduled.
                if(isAtEdge()){
                    break;
                }

                // The side is chosen by the finger's last screen X, not by the view's center. With
                // parentWidth 1080, dragWidth 330 and getX() 400, xBy(350) ends at x 750, flush
                // with the right edge.
                if(rawX >= parentWidth/2){
                    animate().setInterpolator(new BounceInterpolator()).setDuration(200).xBy(parentWidth - dragWidth - getX()).start();
                    scheduleSlide(DIRECTION_RIGHT);
                }else{
                    ObjectAnimator animatorBounceX = ObjectAnimator.ofFloat(this, "x", getX(), 0);
                    animatorBounceX.setInterpolator(new BounceInterpolator());
                    animatorBounceX.setDuration(200);
                    animatorBounceX.start();
                    scheduleSlide(DIRECTION_LEFT);
                }
                break;
        }
        // While the view is off an edge or dragging, the event is consumed here so no click fires;
        // at an edge the platform handler receives it and can report a tap to onClick.
        return isAtEdge() ? super.onTouchEvent(event) : true;
    }


    /**@Description: 吸附贴边并延时定时移动
     * @return void
     */
   public void scheduleSlide(final String direction) {
       // Cancels any earlier timer, so only the latest side takes effect.
       if (hideTimer != null) {
           hideTimer.cancel();
           hideTimer = null;
       }
       // Waits 3000 ms; the ticks do nothing and only onFinish acts.
       hideTimer = new android.os.CountDownTimer(3000, 1000) {
           @Override
           public void onTick(long millisUntilFinished) {
           }
           @Override
           public void onFinish() {
               if (DIRECTION_LEFT.equals(direction)) {
                   // Slides x from 0 to -dragWidth/3, which is -110 for a 330 px width, leaving
                   // two thirds visible.
                   ObjectAnimator animatorBounceX = ObjectAnimator.ofFloat(DragView.this, "x", 0, -(dragWidth / 3));
                   animatorBounceX.setInterpolator(new BounceInterpolator());
                   animatorBounceX.setDuration(200);
                   animatorBounceX.start();
               } else {
                   // The target x is parentWidth - dragWidth + dragWidth/3; with parentWidth 1080
                   // and dragWidth 330 the view ends at 860, a third past the right edge.
                   animate().setInterpolator(new BounceInterpolator()).setDuration(200).xBy(parentWidth - dragWidth - getX() + dragWidth/3).start();
               }
               // Set when the slide starts, not when it ends; snapToEdge reads it to skip
               // scheduling again.
               isHidden = true;
           }
       };
       hideTimer.start();
    }

    /**
     * Stops a pending slide without moving the view; does nothing when no timer is pending.
     */
    public void cancelTimer() {
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
    }

    public void snapToEdge() {
        // Arms the delayed slide again on the side given by the last touch X, and does nothing
        // once the view is hidden. Before any touch, rawX and parentWidth are both 0, so the right
        // side is chosen.
        if(isHidden){
            return;
        }
        if(rawX >= parentWidth/2){
            scheduleSlide(DIRECTION_RIGHT);
        }else{
            scheduleSlide(DIRECTION_LEFT);
        }
    }

    /**
     * Compares against the actual width rather than dragWidth. A hidden view at -dragWidth/3, or
     * one past the right edge, also counts as at the edge.
     */
    public final boolean isAtEdge() {
        if (isDragging) {
            return false;
        }
        // The bounce of the snap can end a fraction past either edge.
        if (getX() <= 0 || getX() >= (parentWidth - getWidth())) {
            return true;
        }
        return false;
    }

    //直接到达隐藏态
    public void peekFromLeft() {
        // Jumps straight to the left-hidden state: it places the view by margins, then after 1.5 s
        // animates x from 0 to -dragWidth/3. isHidden is set at once, so snapToEdge does nothing
        // during the wait.
        RelativeLayout.LayoutParams rlParams = (LayoutParams) getLayoutParams();
        rlParams.setMargins(dragWidth,SizeUtils.dp2px(150.0F),0,0);
        setLayoutParams(rlParams);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator animatorBounceX = ObjectAnimator.ofFloat(DragView.this, "x", 0, -(dragWidth / 3));
                animatorBounceX.setInterpolator(new BounceInterpolator());
                animatorBounceX.setDuration(200);
                animatorBounceX.start();
            }
        }, 1500);
        isHidden = true;
    }

    /**
     * Listener setter named apart from View.setOnClickListener, which this view already uses for
     * itself.
     */
    public void setOnClickListenerL(OnDragClickListener l){
        this.clickListener = l;
    }


}
