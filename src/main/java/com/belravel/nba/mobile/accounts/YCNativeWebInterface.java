package com.belravel.nba.mobile.accounts;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.belravel.common.android.util.DLog;

/**
 * The native side of the "YinzNativeApplication" JavaScript bridge for app-hosted web pages
 * (web screens, web cards, event descriptions, sign-in and onboarding pages). Subclasses add the
 * calls of their own pages.
 */
public class YCNativeWebInterface
{
	private static final String TAG = "YCNativeWebInterface";

	protected Activity activityRef;
	protected WebView webView;

	public YCNativeWebInterface(Activity activity, WebView webView)
	{
		this.activityRef = activity;
		this.webView = webView;
	}

	public Activity getActivityRef()
	{
		return activityRef;
	}

	public WebView getWebView()
	{
		return webView;
	}

	/** The page reports its content height (CSS pixels); the web view is sized to fit it. */
	@JavascriptInterface
	public void resize(final float height)
	{
		final WebView view = webView;
		if (view == null)
			return;
		DLog.v(TAG, "resize to " + height);
		view.post(new Runnable()
		{
			@Override
			public void run()
			{
				ViewGroup.LayoutParams params = view.getLayoutParams();
				if (params == null)
					return;
				params.height = (int) (height * view.getResources().getDisplayMetrics().density);
				view.setLayoutParams(params);
			}
		});
	}
}
