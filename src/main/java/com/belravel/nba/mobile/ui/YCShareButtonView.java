package com.belravel.nba.mobile.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.belravel.common.android.model.ShareData;
import com.belravel.nba.mobile.social.ShareLauncher;
import com.belravel.nba.mobileapp.R;

/**
 * The share icon on cards. Once given a piece of content (setShareData) a tap opens the system
 * share sheet for it; callers that want another action (an action sheet, a bookmark) set their
 * own click listener, which replaces the share one.
 */
public class YCShareButtonView extends AppCompatImageView implements View.OnClickListener
{
	private ShareData shareData;
	private String analyticsMajor;
	private String analyticsMinor;

	public YCShareButtonView(Context context)
	{
		this(context, null);
	}

	public YCShareButtonView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public YCShareButtonView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		if (getDrawable() == null)
			setImageResource(R.drawable.icon_share);
		setOnClickListener(this);
	}

	public void setShareData(ShareData shareData)
	{
		setShareData(shareData, null, null);
	}

	/** Content to share, with the analytics major/minor of the screen or card it is shared from. */
	public void setShareData(ShareData shareData, String analyticsMajor, String analyticsMinor)
	{
		this.shareData = shareData;
		this.analyticsMajor = analyticsMajor;
		this.analyticsMinor = analyticsMinor;
		if (shareData != null && !TextUtils.isEmpty(shareData.getHeadline()))
			setContentDescription(getResources().getString(R.string.acc_card_view_share_btn_with_title, shareData.getHeadline()));
		setOnClickListener(this);
	}

	public ShareData getShareData()
	{
		return shareData;
	}

	@Override
	public void onClick(View v)
	{
		Activity activity = findActivity(getContext());
		if (activity == null || shareData == null)
			return;
		ShareLauncher launcher = new ShareLauncher(activity, analyticsMajor, analyticsMinor);
		launcher.setShareData(shareData);
		launcher.systemShare();
	}

	private static Activity findActivity(Context context)
	{
		while (context instanceof ContextWrapper)
		{
			if (context instanceof Activity)
				return (Activity) context;
			context = ((ContextWrapper) context).getBaseContext();
		}
		return null;
	}
}
