/*
 * Signs in with e-mail and password for a workflow read from the intent, titling the page from the
 * workflow's "login" step and hosting a YCLoginFragment built from that step. requestLogin shows a
 * spinner and sends a link or an authenticate request to BelravelAccountManager, with this
 * activity as the listener. onSuccess or onFailure hides the spinner. Success closes the screen
 * with RESULT_OK and the result code. Failure shows a popup and leaves the screen open for another
 * try.
 */
package com.belravel.nba.mobile.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.belravel.common.android.model.WorkflowType;
import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.Popup;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.accounts.data.SSOConfigData;
import com.belravel.nba.mobileapp.R;

/**
 * The e-mail and password sign-in screen of a workflow. It signs in to the YC account (or, in
 * link mode or for a third-party workflow of a signed-in user, links that account) and returns
 * RESULT_OK with the SSOResultCode name in "YC SSO auth result code".
 */
public class YCLoginActivity extends YinzMenuActivity implements BelravelAccountManager.AccountRequestListener
{
	public static final String EXTRA_WORKFLOW = "LoginActivity workflow config";
	public static final String EXTRA_IS_LINK = "Login Activity is link account";
	public static final String EXTRA_RESULT_CODE = "YC SSO auth result code";

	private SSOConfigData.Workflow workflow;
	private boolean isLinkAccount;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The workflow may be absent. Then stepConfig is null, the fragment gets a null step and
		// accountType gives BELRAVEL.
		workflow = (SSOConfigData.Workflow) getIntent().getSerializableExtra(EXTRA_WORKFLOW);
		isLinkAccount = getIntent().getBooleanExtra(EXTRA_IS_LINK, false);
		SSOConfigData.WorkflowStepConfig step = stepConfig();
		// The title comes from the step title if there is one. Otherwise a title already in mTitle
		// is kept, and the log_in string is used only when both are empty.
		if (step != null && !TextUtils.isEmpty(step.title))
			mTitle = step.title;
		else if (TextUtils.isEmpty(mTitle))
			mTitle = getString(R.string.log_in);
		super.onCreate(savedInstanceState);
	}

	private SSOConfigData.WorkflowStepConfig stepConfig()
	{
		// The step config is looked up again on each call instead of being cached, so it follows
		// the current workflow field.
		return workflow != null ? workflow.getStepConfig("login") : null;
	}

	@Override
	protected void populateViews()
	{
		setContentView(R.layout.yc_login_activity);
		// Adds the fragment only when the frame holds none, so a recreated activity keeps its
		// restored fragment instead of stacking a second one.
		if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null)
		{
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.content_frame, YCLoginFragment.newInstance(stepConfig()), "Login").commit();
		}
	}

	/** The account the workflow signs in to: YC's own unless it is a third-party workflow. */
	private AuthenticationType accountType()
	{
		// A missing workflow or type, or the YC login workflow itself, signs in to the BELRAVEL
		// account.
		if (workflow == null || workflow.type == null || workflow.type == WorkflowType.BELRAVEL_LOGIN)
			return AuthenticationType.BELRAVEL;
		// The workflow type is matched to an AuthenticationType by its string name. A name no
		// AuthenticationType knows gives NONE, which also falls back to BELRAVEL.
		AuthenticationType type = AuthenticationType.fromString(WorkflowType.toString(workflow.type));
		return type == AuthenticationType.NONE ? AuthenticationType.BELRAVEL : type;
	}

	public void requestLogin(String email, String password)
	{
		postShowSpinner();
		AuthenticationType type = accountType();
		AccountCredentials credentials = new AccountCredentials(type, email, password);
		// Linking happens only in link mode and for a third-party type. Link mode with a BELRAVEL
		// type signs in normally instead.
		if (isLinkAccount && type != AuthenticationType.BELRAVEL)
			BelravelAccountManager.linkAccount(this, credentials);
		else
			BelravelAccountManager.authenticateUser(type, this, credentials);
	}

	public void startForgotPassword()
	{
		startActivity(new Intent(this, YCForgotPasswordActivity.class));
	}

	@Override
	public void onSuccess(AccountRequestType type, Object data)
	{
		postHideSpinner();
		Intent result = new Intent();
		// A LINK_ACCOUNT request reports LINK_ACCOUNT_SUCCESS, and every other request type
		// reports LOGIN_SUCCESS. The enum is passed by name as a string.
		result.putExtra(EXTRA_RESULT_CODE, (type == AccountRequestType.LINK_ACCOUNT
				? SSOResultCode.LINK_ACCOUNT_SUCCESS : SSOResultCode.LOGIN_SUCCESS).name());
		setResult(RESULT_OK, result);
		finish();
	}

	@Override
	public void onFailure(AccountRequestType type, int statusCode, SSOErrorResponse errorResponse)
	{
		postHideSpinner();
		// Server text is preferred and each part falls back on its own. For example, a 401 with no
		// error body shows the log_in title and "Sign-in failed (401).".
		String title = errorResponse != null && !TextUtils.isEmpty(errorResponse.errorTitle)
				? errorResponse.errorTitle : getString(R.string.log_in);
		String message = errorResponse != null && !TextUtils.isEmpty(errorResponse.errorMessage)
				? errorResponse.errorMessage : "Sign-in failed (" + statusCode + ").";
		Popup.popup(this, title, message);
	}

	@Override
	public String getAnalyticsMajorString()
	{
		return "SSO_LOGIN";
	}
}
