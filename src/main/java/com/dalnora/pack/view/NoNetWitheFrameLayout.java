/*
 * The same lazy no-network page as NoNetFrameLayout, built from layout_no_net_withe, with a
 * message text, a retry button and a back button whose views are kept in fields once the page is
 * inflated. set404Visiable(true) inflates and shows the page, and set404Visiable(false) hides it.
 * setMarginTopDimen and setbackVisiable act on those fields, so they have an effect only after the
 * first set404Visiable(true); earlier calls are dropped and not remembered.
 */
package com.dalnora.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualedor.kjdr.R;

import common.AppLogger;

public class NoNetWitheFrameLayout extends FrameLayout {
    public Context context;
    public ViewStub stub;
    public View view404;

    public LinearLayout contentLayout;
    public TextView messageText;
    public TextView refreshButton;
    public ImageView backButton;


    public void set404Visiable(boolean visiable) {
        if (visiable) {
            if (view404 == null) {
                // Inflating fills contentLayout, refreshButton, messageText and backButton; all of
                // them stay null until this point.
                view404 = stub.inflate();
                contentLayout = view404.findViewById(R.id.empty_container);
                refreshButton = view404.findViewById(R.id.retry_btn);
                messageText = view404.findViewById(R.id.txt_empty);
                backButton = view404.findViewById(R.id.mvp_back);
                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                refreshButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                }
            }
        }
    }

    public NoNetWitheFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        initView();
    }

    public final void initView() {
        AppLogger.log("bobge", "NoNetFrameLayout init");
        // The layout's root must be a ViewStub; set404Visiable later inflates it in place.
        stub = (ViewStub) LayoutInflater.from(this.context).inflate(R.layout.layout_no_net_withe, null, false);
        addView(stub);
    }

    public void setMarginTopDimen(int topMargin){
        if(null == contentLayout)return;
        // Replaces the container's params outright with wrap-content RelativeLayout params that
        // center it horizontally, so any earlier margins or rules are dropped. The container's
        // parent in the inflated layout must be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, topMargin, 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        contentLayout.setLayoutParams(layoutParams);
    }


    public void setRefreshListener(NoNetWitheRefreshListener listener) {

    }
    public void setbackListener(NoNetWitheBackListener listener) {

    }

    public void setbackVisiable(boolean visiable) {
        // Before the page is inflated the call is ignored, and the setting is not applied later.
        if(null == backButton)return;
        if(visiable){
            backButton.setVisibility(View.VISIBLE);
        }else{
            backButton.setVisibility(View.GONE);
        }
    }

    public interface NoNetWitheRefreshListener{
    }
    public interface NoNetWitheBackListener{
    }
}
