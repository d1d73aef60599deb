package com.dalnora.pack.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.List;

/**
 * The home screen's bottom bar: one tab per page of the home pager, built in code; the selected
 * tab is highlighted and a tap reports its position.
 */
public class BottomNavigationView extends LinearLayout {

    /** Tab keys in pager order. */
    private static final List<String> KEYS =
            Arrays.asList("key_book_city_page", "key_video_page", "key_withdraw_page");
    private static final String[] TITLES = {"剧场", "短剧", "提现"};

    public interface OnItemClickListener {
        void onClick(int position);
    }

    private OnItemClickListener listener;
    private int selectedPosition = -1;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        for (int i = 0; i < TITLES.length; i++) {
            TextView tab = new TextView(context);
            tab.setText(TITLES[i]);
            tab.setTextSize(15);
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(v -> {
                setSelectedPosition(position);
                if (listener != null) {
                    listener.onClick(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        refreshMessages();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Keeps one tab for each page of the pager and highlights the page it shows. */
    public void showPages(ViewPager pager) {
        int pages = pager.getAdapter().getCount();
        removeViews(pages, getChildCount() - pages);
        setSelectedPosition(pager.getCurrentItem());
    }

    /** The tab position of a page key, or -1 when no tab has that key. */
    public int getPositionByKey(String key) {
        return KEYS.indexOf(key);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        refreshMessages();
    }

    /** Redraws the tabs: the selected one red and bold, the others grey. */
    public void refreshMessages() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == selectedPosition;
            tab.setSelected(selected);
            tab.setTextColor(selected ? Color.parseColor("#F5282E") : Color.parseColor("#999999"));
            tab.getPaint().setFakeBoldText(selected);
            tab.invalidate();
        }
    }
}
