/*
 * A floating badge that the user drags around the screen, moved by rewriting its RelativeLayout
 * margins. ACTION_DOWN saves the finger's screen position and the view's top and left. Each
 * ACTION_MOVE applies the finger's total offset to that saved start through updateLayoutPosition,
 * and ACTION_UP snaps the view to the left or right screen edge at the release height. initView
 * inflates the content and loads a cover image into it.
 */
package com.dalnora.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalnora.pack.utils.DensityUtils;
import com.qualedor.kjdr.R;

import common.ClickFilter;
import image.ImageLoader;

public class RoundView extends RelativeLayout {

    public Context context;


    public int startTop = 0,startLeft = 0;
    public int touchOffsetX = 0;
    public int touchOffsetY = 0;
    public float downRawX,downRawY;
    public float lastRawX,lastRawY;


    public RoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // touchOffsetX/Y hold the raw down point; every move is measured from it, so
                // rounding does not build up between events.
                touchOffsetX = (int) (event.getRawX());
                touchOffsetY = (int) (event.getRawY());
                startTop = getTop();
                startLeft = getLeft();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // lastRawX/Y track the latest point and are compared with the down point on
                // release.
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) event.getRawX();
                int moveY = (int) event.getRawY();
                int movePX = moveX - touchOffsetX;
                int movePY = moveY - touchOffsetY;
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                // Down at (500, 800), now at (560, 750), with start left 100 and top 300, gives
                // margins left 160 and top 250 before clamping.
                updateLayoutPosition(movePX, movePY,startTop,startLeft);
                break;
            case MotionEvent.ACTION_UP:
                moveX = (int) event.getRawX();
                moveY = (int) event.getRawY();
                movePY = moveY - touchOffsetY;

                // Left half: dx and left are both 0, so the left margin becomes 0. Right half:
                // startLeft + screenWidth - getWidth() is clamped to screenWidth minus the
                // measured width; screen 1080, width 200 and startLeft 300 give 1180, clamped to
                // 880, flush right.
                if(moveX <= DensityUtils.getScreenWidth(context)/2){
                    updateLayoutPosition(0, movePY, startTop, 0);
                }else{
                    updateLayoutPosition(DensityUtils.getScreenWidth(context)- getWidth() , movePY, startTop, startLeft);

                }

                if (ClickFilter.isFastClick()) {
                    break;
                }
                int mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(downRawX - lastRawX) <= mTouchSlop && Math.abs(downRawY - lastRawY) <= mTouchSlop) {
                    //点击事件

                }
                //Touch Up结束位置判断是否在X轴左侧或右侧，自动移动到左侧和右侧
                break;
        }
        // Returns true for every event, so this view keeps receiving the rest of the gesture.
        return true;
    }


    // 用来更新自己的位置
    public final void updateLayoutPosition(int dx,int dy,int top,int left) {
        // The cast requires a RelativeLayout parent; the margins are measured from that parent's
        // top-left.
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) this.getLayoutParams();
        int nowY = top + dy;//得到移动后y坐标
        int nowX = left + dx;//得到移动后x坐标
        //判断是否越界，处理像素点
        int maxX = DensityUtils.getScreenWidth(context) - this.getMeasuredWidth();
        int maxY = DensityUtils.getScreenHeight(context) - this.getMeasuredHeight();
        if (nowX < 0) {
            nowX = 0;
        } else if (nowX > maxX) {
            nowX = maxX;
        }
        if (nowY < 0) {
            nowY = 0;
        } else if (nowY > maxY) {
            nowY = maxY;
        }

        // Setting the params requests a new layout, so the position survives later layout passes.
        rl.topMargin = nowY;
        rl.leftMargin = nowX;
        this.setLayoutParams(rl);
        //刷新界面
    }


    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_young_alert, this);
        ImageView imageView = findViewById(R.id.cover_pic_iv);
        ImageLoader.load(imageView, "http://media.example/tv_cover/076.jpeg");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
