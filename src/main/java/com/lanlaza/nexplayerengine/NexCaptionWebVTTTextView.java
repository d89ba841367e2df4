/*
 * Draws caption text with an optional outline: when an edge color is set, the text is drawn twice,
 * first filled in the base font color and then stroked in the edge color on top, and the measured
 * width is widened to leave room.
 */
package com.lanlaza.nexplayerengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

class NexCaptionWebVTTTextView extends NexCaptionTextView {

	private static final String TAG = "[CaptionTextView]";

	public NexCaptionWebVTTTextView(Context context) {
		super(context);
	}

	public NexCaptionWebVTTTextView(Context context, AttributeSet attrs) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Adds a third of the text size to the width, e.g. 30 px text adds 10 px.
		setMeasuredDimension(getMeasuredWidth() + (int)(getTextSize()/3), getMeasuredHeight());
	}

	@Override
	protected void onDraw(Canvas canvas) {

		getPaint().setStyle(Paint.Style.FILL);
		// With edge color 0, only the single fill pass at the end runs, in the current text color.
		if (0 != m_nEdgeColor) {
			setTextColor(m_baseFontColor);
			super.onDraw(canvas);
			getPaint().setStyle(Paint.Style.STROKE);
			getPaint().setStrokeWidth(m_strokeWidth);
			setTextColor(m_nEdgeColor);
		}

		super.onDraw(canvas);

	}
}
