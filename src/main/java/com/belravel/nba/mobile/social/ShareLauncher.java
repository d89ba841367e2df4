package com.belravel.nba.mobile.social;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.belravel.common.android.model.ShareData;
import com.belravel.common.android.model.SocialShareData;
import com.belravel.common.android.util.DLog;

/**
 * Shares a piece of content (article, offer, event, media item) through the system share sheet:
 * its share text and link, falling back to its headline when the feed gives no share text.
 */
public class ShareLauncher
{
	public static final int REQUEST_SHARE = 0x5a4e;
	private static final String TAG = "ShareLauncher";

	private final Activity activity;
	private final String analyticsMajor;
	private String analyticsMinor;
	private ShareData shareData;

	public ShareLauncher(Activity activity, String analyticsMajor, String analyticsMinor)
	{
		this.activity = activity;
		this.analyticsMajor = analyticsMajor;
		this.analyticsMinor = analyticsMinor;
	}

	public void setShareData(ShareData shareData)
	{
		this.shareData = shareData;
	}

	public void setAnalyticsMinor(String analyticsMinor)
	{
		this.analyticsMinor = analyticsMinor;
	}

	/** The text the share sheet gets: share text (or headline) and link, one per line. */
	public String getShareText()
	{
		if (shareData == null)
			return null;
		SocialShareData social = shareData.getSocial();
		String text = social != null && !TextUtils.isEmpty(social.text) ? social.text : shareData.getHeadline();
		String url = social != null ? social.url : null;
		StringBuilder sb = new StringBuilder();
		if (!TextUtils.isEmpty(text))
			sb.append(text);
		if (!TextUtils.isEmpty(url))
		{
			if (sb.length() > 0)
				sb.append('\n');
			sb.append(url);
		}
		return sb.toString();
	}

	/** Opens the system share sheet; content the feed marks not shareable is not shared. */
	public boolean systemShare()
	{
		if (activity == null || shareData == null)
			return false;
		SocialShareData social = shareData.getSocial();
		if (social != null && !social.isShareable)
		{
			DLog.v(TAG, "content " + shareData.getId() + " is not shareable");
			return false;
		}
		String text = getShareText();
		if (TextUtils.isEmpty(text))
			return false;
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, text);
		if (!TextUtils.isEmpty(shareData.getHeadline()))
			send.putExtra(Intent.EXTRA_SUBJECT, shareData.getHeadline());
		activity.startActivityForResult(Intent.createChooser(send, null), REQUEST_SHARE);
		return true;
	}

	/** Hands back the share sheet's result; answers whether it was this launcher's request. */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode != REQUEST_SHARE)
			return false;
		DLog.v(TAG, "share finished (" + resultCode + ") for " + analyticsMajor + "/" + analyticsMinor);
		return true;
	}
}
