/*
 * A TextView that draws outlined text by painting a second TextView beneath its own glyphs. The
 * twin is built from the same attributes and gets a 4 px stroke paint and the stroke color in
 * initStroke. onMeasure keeps its text in step, onLayout its bounds and setLayoutParams its
 * params. onDraw draws the twin first, so the normal fill covers the inner half of the stroke.
 */
package com.dalnora.pack.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualedor.kjdr.R;

@SuppressLint("AppCompatCustomView")
public class StrokeTextView extends TextView {
	public TextView strokeView = null;


	public StrokeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Built from the same attrs, so its size, font and gravity start out matching this view.
		strokeView = new TextView(context, attrs);
		initStroke(context, attrs);
	}


	@Override
	public void onDraw(Canvas canvas) {
		strokeView.draw(canvas);
		super.onDraw(canvas);
	}


	/**
	 * 调整位置
	 * 
	 */

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {

		super.onLayout(changed, left, top, right, bottom);
		strokeView.layout(left, top, right, bottom);
	}


	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		CharSequence text = strokeView.getText();
		// Copies the text to the twin when it differs; a setText on this view reaches the twin
		// only at the next measure.
		if (text == null || !text.equals(getText())) {
			strokeView.setText(getText());
			postInvalidate();
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		strokeView.measure(widthMeasureSpec, heightMeasureSpec);
	}


	/**
	 * 具体调整位置由onLayout完成
	 */
	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		super.setLayoutParams(params);
		strokeView.setLayoutParams(params);
	}


	public void initStroke(Context context, AttributeSet attrs) {
		if (attrs != null) {
			// textStrokeColor is read as a string and parsed with Color.parseColor, which throws
			// on a malformed value; without it, the text_stroke_default color is used. With null
			// attrs the twin keeps its plain fill paint.
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
			String textStrokeColor = typedArray.getString(R.styleable.StrokeTextView_textStrokeColor);
			typedArray.recycle();
			TextPaint paint = strokeView.getPaint();
			paint.setStrokeWidth(4);
			paint.setStyle(Paint.Style.STROKE);
			if (textStrokeColor != null) {
				strokeView.setTextColor(Color.parseColor(textStrokeColor));
			} else {
				strokeView.setTextColor(getResources().getColor(R.color.text_stroke_default));
			}
			strokeView.setGravity(getGravity());
		}
	}
}
