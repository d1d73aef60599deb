// Stand-in for com.app.hubert.guide.model.GuidePage (NewbieGuide library, not served here).
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import guidelistener.GuideLayoutListener;

/**
 * One page of a guide: the views it highlights, the layout shown over them and whether a tap
 * anywhere closes it.
 */
public class GuidePage {

    public final List<HighLight> highLights = new ArrayList<>();
    public boolean everywhereCancelable = true;
    public int layoutResId;
    public GuideLayoutListener onLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding, HighlightOptions options) {
        highLights.add(new HighLight(view, shape, round, padding, options));
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean cancelable) {
        everywhereCancelable = cancelable;
        return this;
    }

    public GuidePage setLayoutRes(int resId) {
        layoutResId = resId;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(GuideLayoutListener listener) {
        onLayoutInflatedListener = listener;
        return this;
    }
}
