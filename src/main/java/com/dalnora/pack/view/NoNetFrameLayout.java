/*
 * A FrameLayout that carries a lazily inflated no-network page with a retry button. The
 * constructor adds a ViewStub from layout_no_net. set404Visiable(true) inflates the page on first
 * use and shows it above the other children, set404Visiable(false) hides it, and a retry tap calls
 * the NoNetRefreshListener given to setRefreshListener.
 */
package com.dalnora.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.qualedor.kjdr.R;

import common.AppLogger;

public class NoNetFrameLayout extends FrameLayout {
    public Context context;
    public boolean isShowing = false;
    public ViewStub stub;
    public View view404;
    public NoNetRefreshListener refreshListener;


    public void set404Visiable(boolean visibility) {
        if (visibility) {
            isShowing = true;
            if (view404 == null) {
                // A ViewStub can be inflated only once; after that, the non-null view404 routes
                // every later call past this branch.
                view404 = stub.inflate();
                View buttonView = view404.findViewById(R.id.retry_btn);
                buttonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at tap time, so it may be set before or after the
                        // page first shows.
                        if(null != refreshListener){
                            refreshListener.onRefresh();
                        }
                    }
                });
            }
            view404.setVisibility(View.VISIBLE);
            // Puts the page above any content added after the stub.
            bringChildToFront(view404);
        } else {
            if (view404 != null) {
                if (view404.getVisibility() != View.GONE) {
                    view404.setVisibility(View.GONE);
                    if (isShowing) {
                        isShowing = false;
                    }
                }
            }
        }
    }

    public NoNetFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        initView();
    }

    public final void initView() {
        AppLogger.log("bobge", "NoNetFrameLayout init");
        if (stub == null) {
            // The layout's root must be a ViewStub for this cast; it is added as a child so that
            // inflate() can later put the page in its place.
            stub = (ViewStub) LayoutInflater.from(this.context).inflate(R.layout.layout_no_net, null, false);
            addView(stub);
        }
    }

    public void setRefreshListener(NoNetRefreshListener listener) {
        this.refreshListener = listener;
    }

    public interface NoNetRefreshListener{
        void onRefresh();
    }
}
