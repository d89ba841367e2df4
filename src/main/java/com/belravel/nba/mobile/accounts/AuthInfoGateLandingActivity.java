/*
 * Extends the SSO landing screen with the login form of the BELRAVEL_LOGIN workflow and, after
 * sign-in, hands off to the info gate through an AUTH_INFO_GATE link. requestLogin authenticates
 * through BelravelAccountManager with this activity as listener. An AUTHENTICATE success leads to
 * continueToFeature, which opens the link and finishes; a failure only shows a toast, leaving the
 * form open for another try.
 */
package com.belravel.nba.mobile.accounts;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.belravel.common.android.model.WorkflowType;
import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.accounts.data.SSOConfigData;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

/**
 * The sign-in page in front of an info gate: the login form of the Belravel login workflow; once
 * signed in, the info gate form for the feature opens.
 */
public class AuthInfoGateLandingActivity extends SSOLandingActivity implements BelravelAccountManager.AccountRequestListener
{
	/**
	 * BelravelAccountManager.initLandingPage writes these same literal strings into its intent, so
	 * a change here must be made there too.
	 */
	public static final String EXTRA_INFO_GATE_ID = "info gate id";
	public static final String EXTRA_ALWAYS_LAUNCH_FORM = "auth info gate always launch form";

	private String infoGateId;
	private boolean alwaysLaunchForm;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Read before super.onCreate so both fields are set before anything the superclass's
		// onCreate runs.
		infoGateId = getIntent().getStringExtra(EXTRA_INFO_GATE_ID);
		alwaysLaunchForm = getIntent().getBooleanExtra(EXTRA_ALWAYS_LAUNCH_FORM, false);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void populateViews()
	{
		setContentView(R.layout.auth_info_gate_landing_activity);
		SSOConfigData.Workflow workflow = BelravelAccountManager.getWorkflow(WorkflowType.BELRAVEL_LOGIN);
		SSOConfigData.WorkflowStepConfig step = workflow != null ? workflow.getStepConfig("login") : null;
		// The fragment is added only when the frame is empty, so after recreation the restored
		// fragment is kept instead of being replaced by a new one.
		if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null)
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.content_frame, AuthInfoGateLoginFragment.newInstance(step))
					.commit();
	}

	/** Signs in with the form's email and password; empty fields are refused before any request. */
	public void requestLogin(String uid, String passwd)
	{
		if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(passwd))
		{
			Toast.makeText(this, "Please enter your email and password.", Toast.LENGTH_SHORT).show();
			return;
		}
		BelravelAccountManager.authenticateUser(AuthenticationType.BELRAVEL, this,
				new AccountCredentials(AuthenticationType.BELRAVEL, uid, passwd));
	}

	public void startForgotPassword()
	{
		startActivity(new Intent(this, YCForgotPasswordActivity.class));
	}

	public void startBelravelRegistration(SSOConfigData.Workflow workflow)
	{
		WorkflowType type = workflow != null ? workflow.type : WorkflowType.BELRAVEL_REGISTER;
		YCUrlResolver.get().resolveUrl("yc://feature/YC_AUTH_SIGNUP?flowType=" + type.name(), this);
	}

	public void onClickThroughListener(String url, String label)
	{
		if (!TextUtils.isEmpty(url))
			YCUrlResolver.get().resolveUrl(url, this);
	}

	@Override
	public void onSuccess(AccountRequestType type, Object data)
	{
		// Other request types are ignored. BelravelAccountManager already delivers on the main
		// thread, so runOnUiThread runs continueToFeature straight away.
		if (type == AccountRequestType.AUTHENTICATE)
			runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					continueToFeature();
				}
			});
	}

	@Override
	public void onFailure(AccountRequestType type, int statusCode, final SSOErrorResponse errorResponse)
	{
		DLog.v("SSO", "info gate sign-in failed: " + statusCode);
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Toast.makeText(AuthInfoGateLandingActivity.this, "Sign in failed. Check your email and password.", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/** Opens the info gate form through the app's AUTH_INFO_GATE link, which leads on to the feature. */
	@Override
	protected void continueToFeature()
	{
		// Each value is URI-encoded and a null becomes empty, so featureId "F1", gate "G" and no
		// feature link give featureID=F1&infoWorkflowUuid=G&ycURL=&alwaysLaunchForm=false.
		String url = "yc://feature/AUTH_INFO_GATE?featureID=" + Uri.encode(featureId != null ? featureId : "")
				+ "&infoWorkflowUuid=" + Uri.encode(infoGateId != null ? infoGateId : "")
				+ "&ycURL=" + Uri.encode(featureYcUrl != null ? featureYcUrl : "")
				+ "&alwaysLaunchForm=" + alwaysLaunchForm;
		YCUrlResolver.get().resolveUrl(url, this);
		// The landing page closes after the hand-off, so going back from the form skips the login.
		finish();
	}
}
