/*
 * Keeps a single centred label in step with the refresh layout's footer state. onStateChanged
 * switches it between the loading and pull prompts. setNoMoreData latches the end message, which
 * blocks those state updates until the flag is cleared again.
 */
package com.dalnora.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * The load-more footer of the refresh layouts: one line of text that tells when a page is loading
 * and when there is no more data.
 */
public class LoadMoreFooter extends SimpleComponent implements RefreshFooter {
    private final TextView text;
    private boolean noMoreData;

    public LoadMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Translate style moves the footer along with the content as the list is pulled up.
        mSpinnerStyle = SpinnerStyle.Translate;
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(0xFF999999);
        text.setTextSize(13);
        text.setText("上拉加载更多");
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // While the end message is latched, state changes leave it in place.
        if (!noMoreData) {
            text.setText(newState == RefreshState.Loading ? "正在加载…" : "上拉加载更多");
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        text.setText(noMoreData ? "没有更多了" : "上拉加载更多");
        // Returning true reports the no-more-data setting as applied.
        return true;
    }
}
