/*
 * Adds paging callbacks to a linear layout. Once attached, the snap helper settles each scroll on
 * one page. The child-attach listener reports the first page laid out and each page that leaves.
 * The scroll-state hook reports the page snapped to when scrolling stops. The last vertical scroll
 * delta is kept in drift, so the release callback can tell which way the list was moving.
 */
package com.dalnora.pack.video.viewpager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import pager.OnViewPagerListener;

/**
 * A LinearLayoutManager that pages one full-screen item at a time: it snaps to a page, reports
 * the page that comes to rest (selected) and the page that leaves the screen (released, with the
 * direction of the scroll that moved it away).
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    /**
     * Last dy passed to scrollVerticallyBy; zero or positive counts as moving toward later items.
     */
    private int drift;

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // A count of one means this is the first child attached, the point at which the first
            // page is ready.
            if (listener != null && getChildCount() == 1) {
                listener.onInitComplete();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            if (listener != null) {
                listener.onPageRelease(drift >= 0, getPosition(view));
            }
        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || listener == null) {
            return;
        }
        View view = snapHelper.findSnapView(this);
        if (view != null) {
            int position = getPosition(view);
            // The second argument is true only for the final item, e.g. position 9 of 10 items.
            listener.onPageSelected(position, position == getItemCount() - 1);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }
}
