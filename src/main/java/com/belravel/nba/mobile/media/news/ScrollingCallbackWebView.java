/*
 * Extends WebView so that one registered listener hears every content scroll, with the new and old
 * offsets, after the WebView has done its own scroll handling.
 */
package com.belravel.nba.mobile.media.news;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that tells a listener when its content scrolls (articles move their header and ads
 * with the story).
 */
public class ScrollingCallbackWebView extends WebView
{
	public interface OnScrollChangeListener
	{
		void onScrollChange(WebView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
	}

	/**
	 * Only one listener is held: setting another replaces it, and setting null stops the
	 * callbacks.
	 */
	private OnScrollChangeListener onScrollChangeListener;

	public ScrollingCallbackWebView(Context context)
	{
		super(context);
	}

	public ScrollingCallbackWebView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ScrollingCallbackWebView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	public void setOnScrollChangeListener(OnScrollChangeListener listener)
	{
		this.onScrollChangeListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt)
	{
		// The super call runs first so the WebView handles the scroll before the listener is told
		// of it.
		super.onScrollChanged(l, t, oldl, oldt);
		if (onScrollChangeListener != null)
			onScrollChangeListener.onScrollChange(this, l, t, oldl, oldt);
	}
}
