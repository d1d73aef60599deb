// Stand-in for com.zhxh.ximageviewlib.RatioImageView (XImageView library, not served here).
package com.zhxh.ximageviewlib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose height follows its width at the 3:4 ratio of a drama poster.
 */
public class RatioImageView extends AppCompatImageView {
    private static final float HEIGHT_PER_WIDTH = 4f / 3f;

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, Math.round(width * HEIGHT_PER_WIDTH));
    }
}
