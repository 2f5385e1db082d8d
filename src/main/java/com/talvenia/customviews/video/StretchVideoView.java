/*
 * Forces the video view to the full real screen height, with a width of 9/16 of that height,
 * whatever size the parent offers.
 */
package com.talvenia.customviews.video;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.VideoView;

public class StretchVideoView extends VideoView {

	public StretchVideoView(Context context) {
		super(context);
	}

	public StretchVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StretchVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The parent's measurement runs first, but its result is always replaced by
		// setMeasuredDimension below.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		((Activity)getContext()).getWindowManager().getDefaultDisplay().getRealMetrics(dm);

		// fill the screen height with a 9:16 portrait width
		int width = dm.heightPixels * 9 / 16;
		int height = dm.heightPixels;
		setMeasuredDimension(width, height);
	}
}
