/*
 * A LinearLayout whose measured size can be capped by optional bounded_width and bounded_height
 * XML attributes. Before normal measuring, each incoming spec is shrunk to its cap and keeps its
 * original mode.
 */
package com.talvenia.customviews.viewgroup;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.AppResources;

public class BoundedLinearLayout extends LinearLayout {

	/**
	 * Caps in pixels. A value of 0 means that dimension has no limit.
	 */
	private final int maxWidth;
	private final int maxHeight;

	/**
	 * Created from code, with no attributes, so both dimensions stay unbounded.
	 */
	public BoundedLinearLayout(Context context) {
		super(context);
		this.maxHeight = 0;
		this.maxWidth =  0;
	}

	public BoundedLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs, AppResources.styleable.BoundedView);
		this.maxWidth = a.getDimensionPixelSize(AppResources.styleable.BoundedView_bounded_width, 0);
		this.maxHeight = a.getDimensionPixelSize(AppResources.styleable.BoundedView_bounded_height, 0);
		// Recycling only after both values are read; the TypedArray must not be used afterwards.
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = MeasureSpec.getSize(widthMeasureSpec);
		// The spec is only narrowed, never widened. For example, with maxWidth 300 and an AT_MOST
		// 500 spec, the result is AT_MOST 300. A size of 200 is left as it is.
		if (maxWidth > 0 && maxWidth < w) {
			int wMode = MeasureSpec.getMode(widthMeasureSpec);
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, wMode);
		}
		int h = MeasureSpec.getSize(heightMeasureSpec);
		if (maxHeight > 0 && maxHeight < h) {
			int hMode = MeasureSpec.getMode(heightMeasureSpec);
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, hMode);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
