/*
 * Shows the promo and sign-in buttons for the feature whose id and yc url arrive as intent extras,
 * taking the promo from the SSO config's promos map under that id. onCreate reads the extras and
 * looks up the promo before calling super, so the promo's page title is in mTitle before the base
 * activity starts and the promo is ready when populateViews fills the layout. A button click
 * resolves the button's own yc url, or else its workflow's flow url. Whenever the page resumes and
 * the user counts as signed in, it resolves the feature url and finishes.
 */
package com.belravel.nba.mobile.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.accounts.data.SSOConfigData;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;
import com.squareup.picasso.Picasso;

/**
 * The page in front of a feature that needs sign-in: the feature's promo (title, description,
 * image) and its sign-in buttons. Once the user is signed in to the feature, the feature opens and
 * the page closes.
 */
public class SSOLandingActivity extends YinzMenuActivity
{
	public static final String EXTRA_FEATURE_YCURL = "sso feature ycurl";
	public static final String EXTRA_FEATURE_ID = "sso feature id";

	protected String featureId;
	protected String featureYcUrl;
	protected SSOConfigData.PromoConfig promo;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Either extra may be missing. A null featureId leaves promo null, and isSignedInToFeature
		// then needs only the user to be signed in.
		featureId = getIntent().getStringExtra(EXTRA_FEATURE_ID);
		featureYcUrl = getIntent().getStringExtra(EXTRA_FEATURE_YCURL);
		SSOConfigData config = BelravelAccountManager.getSSOConfig();
		// A missing config or id, or an id with no entry in promos, leaves promo null.
		if (config != null && featureId != null)
			promo = config.promos.get(featureId);
		// An empty pageTitle leaves whatever title the activity already had.
		if (promo != null && !TextUtils.isEmpty(promo.pageTitle))
			mTitle = promo.pageTitle;
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void populateViews()
	{
		super.populateViews();
		// The layout is set after the base views are populated, and the promo values are written
		// into it.
		setContentView(R.layout.sso_landing_activity);
		// With no promo, the texts, images and button frame stay as the layout defines them, and
		// no buttons are added.
		if (promo == null)
		{
			DLog.v("SSO", "no promo config for feature " + featureId);
			return;
		}
		((TextView) findViewById(R.id.page_title)).setText(promo.title);
		((TextView) findViewById(R.id.description)).setText(promo.description);
		ImageView background = findViewById(R.id.background_image);
		// Each image loads only when its url is non-empty, so a promo without urls leaves both
		// image views untouched.
		if (!TextUtils.isEmpty(promo.mobileBackgroundUrl))
			Picasso.get().load(promo.mobileBackgroundUrl).into(background);
		ImageView foreground = findViewById(R.id.foreground_image);
		if (!TextUtils.isEmpty(promo.imageUrl))
			Picasso.get().load(promo.imageUrl).into(foreground);

		LinearLayout buttonFrame = findViewById(R.id.button_frame);
		// Clears the buttons of any earlier populateViews call so that a second call does not add
		// them twice.
		buttonFrame.removeAllViews();
		if (promo.buttons == null)
			return;
		for (final SSOConfigData.AuthButton authButton : promo.buttons)
		{
			Button button = new Button(this);
			button.setText(authButton.label);
			button.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					onAuthButtonClicked(authButton);
				}
			});
			// Zero width with weight 1 shares the frame's width equally. In a horizontal frame,
			// three buttons each take a third.
			buttonFrame.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		}
	}

	/** Starts the sign-in the button names: its own link, or else its workflow's flow link. */
	protected void onAuthButtonClicked(SSOConfigData.AuthButton authButton)
	{
		// A non-empty ycurl on the button wins, and the button's type is looked up only when it is
		// empty.
		String url = authButton.ycurl;
		if (TextUtils.isEmpty(url))
		{
			SSOConfigData.Workflow workflow = BelravelAccountManager.getWorkflow(authButton.type);
			if (workflow != null)
				url = workflow.flowYcUrl;
		}
		// The url is still empty when the button has no ycurl and no workflow is found for its
		// type, or that workflow has no flow url. Then the click is only logged.
		if (!TextUtils.isEmpty(url))
			YCUrlResolver.get().resolveUrl(url, this);
		else
			DLog.v("SSO", "sign-in button " + authButton.label + " has nothing to open");
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// This runs on every resume, including the return from a sign-in screen, so a sign-in
		// finished elsewhere closes this page.
		if (isSignedInToFeature())
			continueToFeature();
	}

	protected boolean isSignedInToFeature()
	{
		// Without a feature id, any signed-in user passes. With one, that feature must also be
		// authenticated.
		return BelravelAccountManager.isUserAuthenticated()
				&& (TextUtils.isEmpty(featureId) || BelravelAccountManager.isFeatureAuthenticated(featureId));
	}

	/** Opens the gated feature and closes the landing page. */
	protected void continueToFeature()
	{
		if (!TextUtils.isEmpty(featureYcUrl))
			YCUrlResolver.get().resolveUrl(featureYcUrl, this);
		// The page finishes even when there is no feature url to open.
		finish();
	}
}
