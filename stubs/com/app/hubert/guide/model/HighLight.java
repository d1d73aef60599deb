// Stand-in for com.app.hubert.guide.model.HighLight (NewbieGuide library, not served here).
package com.app.hubert.guide.model;

import android.view.View;

/**
 * A view lit through the guide's dark layer, with its shape, corner radius and padding.
 */
public class HighLight {

    public enum Shape {
        CIRCLE, ROUND_RECTANGLE
    }

    public final View view;
    public final Shape shape;
    public final int round;
    public final int padding;
    public final HighlightOptions options;

    public HighLight(View view, Shape shape, int round, int padding, HighlightOptions options) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.options = options;
    }
}
