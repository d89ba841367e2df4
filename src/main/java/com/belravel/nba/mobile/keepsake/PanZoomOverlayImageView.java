/*
 * Keeps the photo's placement in photoMatrix, which each gesture changes by post-multiplying and
 * then applies with setImageMatrix. fitPhoto sets the first placement once there are both a photo
 * and a nonzero view size. The placed flag stops fitPhoto from undoing the fan's gestures, and a
 * new photo or a size change clears it. onTouchEvent passes every event to the scale detector and
 * pans only when no pinch is in progress and one finger is down. renderResult reuses the same
 * matrix, stretched from the view's size to the output size.
 */
package com.belravel.nba.mobile.keepsake;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Shows the fan's photo under a keepsake overlay; one finger moves the photo and two fingers zoom
 * it, so it can be placed inside the frame. renderResult draws the photo as placed with the
 * overlay on top, at the overlay's own size.
 */
public class PanZoomOverlayImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener
{
	private final Matrix photoMatrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private Bitmap photo;
	private Bitmap overlay;
	private float lastX, lastY;
	private boolean placed;

	public PanZoomOverlayImageView(Context context)
	{
		this(context, null);
	}

	public PanZoomOverlayImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		scaleDetector = new ScaleGestureDetector(context, this);
		setScaleType(ScaleType.MATRIX);
	}

	@Override
	public void setImageBitmap(Bitmap bm)
	{
		photo = bm;
		placed = false;
		super.setImageBitmap(bm);
		fitPhoto();
	}

	public void setOverlay(Bitmap overlay)
	{
		this.overlay = overlay;
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		placed = false;
		fitPhoto();
	}

	/** Starts the photo scaled to cover the view, centred. */
	private void fitPhoto()
	{
		if (photo == null || getWidth() == 0 || getHeight() == 0 || placed)
			return;
		// Cover-fit: for a 1000x1000 view and a 2000x1000 photo, scale = max(0.5, 1.0) = 1.0 and x
		// moves by (1000 - 2000) / 2 = -500, so the photo fills the view and its sides are cropped
		// evenly.
		float scale = Math.max((float) getWidth() / photo.getWidth(), (float) getHeight() / photo.getHeight());
		photoMatrix.setScale(scale, scale);
		photoMatrix.postTranslate((getWidth() - photo.getWidth() * scale) / 2f, (getHeight() - photo.getHeight() * scale) / 2f);
		setImageMatrix(photoMatrix);
		placed = true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		scaleDetector.onTouchEvent(event);
		switch (event.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
				lastX = event.getX();
				lastY = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				// No pan during a pinch, so the two gestures don't both move the photo; lastX and
				// lastY still update, so the next pan starts from the current finger position
				// without a jump.
				if (!scaleDetector.isInProgress() && event.getPointerCount() == 1)
				{
					photoMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
					setImageMatrix(photoMatrix);
				}
				lastX = event.getX();
				lastY = event.getY();
				break;
			default:
		}
		// Claims every event so the view keeps receiving the rest of the gesture.
		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector)
	{
		photoMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
		setImageMatrix(photoMatrix);
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector)
	{
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector)
	{
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (overlay != null)
			canvas.drawBitmap(overlay, null, new Rect(0, 0, getWidth(), getHeight()), null);
	}

	/**
	 * The photo as placed with the overlay on top; the size is the overlay's (the view's without
	 * one).
	 */
	public Bitmap renderResult()
	{
		int width = overlay != null ? overlay.getWidth() : getWidth();
		int height = overlay != null ? overlay.getHeight() : getHeight();
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		if (photo != null && getWidth() > 0 && getHeight() > 0)
		{
			Matrix toResult = new Matrix(photoMatrix);
			// Each axis is scaled on its own: with a 500x500 view and a 1000x800 overlay, the
			// placement is scaled by 2 across and 1.6 down.
			toResult.postScale((float) width / getWidth(), (float) height / getHeight());
			canvas.drawBitmap(photo, toResult, null);
		}
		if (overlay != null)
			canvas.drawBitmap(overlay, 0, 0, null);
		return result;
	}
}
