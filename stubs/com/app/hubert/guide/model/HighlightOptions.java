// Stand-in for com.app.hubert.guide.model.HighlightOptions (NewbieGuide library, not served here).
package com.app.hubert.guide.model;

import android.view.View;

/**
 * What a tap on a highlighted view does.
 */
public class HighlightOptions {

    public View.OnClickListener onClickListener;

    public static class Builder {
        private final HighlightOptions options = new HighlightOptions();

        public Builder setOnClickListener(View.OnClickListener listener) {
            options.onClickListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
