package com.belravel.nba.mobile.util;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that scales its image to fill the width and keeps the top of it: what does not fit
 * is cut off at the bottom (the large top-crop media items).
 */
public class TopCropImageView extends AppCompatImageView
{
	public TopCropImageView(Context context)
	{
		this(context, null);
	}

	public TopCropImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	@Override
	protected boolean setFrame(int l, int t, int r, int b)
	{
		boolean changed = super.setFrame(l, t, r, b);
		Drawable d = getDrawable();
		if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0)
		{
			float viewWidth = r - l - getPaddingLeft() - getPaddingRight();
			float viewHeight = b - t - getPaddingTop() - getPaddingBottom();
			float scale = Math.max(viewWidth / d.getIntrinsicWidth(), viewHeight / d.getIntrinsicHeight());
			Matrix matrix = new Matrix();
			matrix.setScale(scale, scale);
			setImageMatrix(matrix);
		}
		return changed;
	}
}
