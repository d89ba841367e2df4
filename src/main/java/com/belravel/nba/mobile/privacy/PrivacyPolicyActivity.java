/*
 * Shows the privacy policy through LoadingActivity's load cycle. It names the feed path,
 * loadWithNode keeps the node's Text child, and populate writes that text into the layout's text
 * view.
 */
package com.belravel.nba.mobile.privacy;

import android.widget.TextView;

import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobileapp.R;

/**
 * The built-in privacy policy screen: the policy text from the privacy policy feed.
 */
public class PrivacyPolicyActivity extends LoadingActivity
{
	private String policy;

	@Override
	protected int getLoadingPath()
	{
		return R.string.LOADING_PATH_PRIVACY_POLICY;
	}

	@Override
	protected int getAnalyticsMajorResource()
	{
		return R.string.analytics_res_major_privacy;
	}

	@Override
	protected boolean loadRequired()
	{
		return true;
	}

	@Override
	protected void populateViews()
	{
		setContentView(R.layout.privacy_policy_activity);
		// Falls back to the built-in title only when none was supplied.
		if (mTitle == null || mTitle.length() == 0)
		{
			mTitle = getString(R.string.privacy_policy);
		}
	}

	@Override
	protected void loadWithNode(Node node)
	{
		policy = node.getTextForChild("Text");
	}

	@Override
	protected void populate()
	{
		((TextView) findViewById(R.id.privacy_policy_text)).setText(policy);
		super.populate();
	}
}
