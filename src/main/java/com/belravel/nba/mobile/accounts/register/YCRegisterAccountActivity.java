/*
 * Drives a three-step registration by swapping fragments into one placeholder, each reporting back
 * through onStepCompleted. Every step's data is merged into one shared RegistrationData, which is
 * sent as a single register request after the last step. With third-party credentials, a
 * successful register starts a link request on the same listener, and the activity finishes on the
 * success that follows it.
 */
package com.belravel.nba.mobile.accounts.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.Popup;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.SSOResultCode;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.accounts.data.RegistrationData;
import com.belravel.nba.mobile.accounts.data.SSOConfigData;

import com.belravel.nba.mobileapp.R;

/**
 * Creates a YC account: e-mail and profile, then password, then demographics, then the register
 * request, which also signs the new account in. Third-party credentials handed in are linked to
 * the new account. Returns RESULT_OK once the account exists.
 */
public class YCRegisterAccountActivity extends YinzMenuActivity implements RegistrationWorkflowListener,
		BelravelAccountManager.AccountRequestListener
{
	public static final String EXTRA_WORKFLOW = "belravel registration workflow";
	/**
	 * Intent extra key for optional Serializable third-party credentials to link once the account
	 * exists.
	 */
	public static final String EXTRA_CREDENTIALS = "belravel registration workflow third party credentials";

	private SSOConfigData.Workflow workflow;
	private AccountCredentials thirdPartyCredentials;
	/**
	 * Collects what each step reports and is the payload of the final register request.
	 */
	private final RegistrationData registrationData = new RegistrationData(AuthenticationType.BELRAVEL);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		workflow = (SSOConfigData.Workflow) getIntent().getSerializableExtra(EXTRA_WORKFLOW);
		thirdPartyCredentials = (AccountCredentials) getIntent().getSerializableExtra(EXTRA_CREDENTIALS);
		if (TextUtils.isEmpty(mTitle))
			mTitle = workflow != null && !TextUtils.isEmpty(step("email").title) ? step("email").title : "Create Account";
		super.onCreate(savedInstanceState);
	}

	private SSOConfigData.WorkflowStepConfig step(String key)
	{
		return workflow != null ? workflow.getStepConfig(key) : null;
	}

	@Override
	protected void populateViews()
	{
		setContentView(R.layout.yc_register_activity);
		// The first step is added only when the placeholder is empty, so a fragment restored after
		// recreation is kept, not replaced.
		if (getSupportFragmentManager().findFragmentById(R.id.place_holder) == null)
			show(EmailFragment.newInstance(registrationData, workflow != null ? step("email")
					: new SSOConfigData.WorkflowStepConfig(new com.belravel.common.android.xml.Node(), null)), false);
	}

	private void show(Fragment fragment, boolean addToBackStack)
	{
		androidx.fragment.app.FragmentTransaction t = getSupportFragmentManager().beginTransaction()
				.replace(R.id.place_holder, fragment);
		// Later steps go on the back stack so Back returns to the previous step.
		if (addToBackStack)
			t.addToBackStack(null);
		t.commit();
	}

	@Override
	public void onStepCompleted(RegistrationState step, RegistrationData data)
	{
		// A null payload is allowed; the step still advances.
		if (data != null)
			registrationData.putAll(data);
		switch (step)
		{
			case EMAIL:
				show(CreatePasswordFragment.newInstance(), true);
				break;
			case PASSWORD:
				show(new DemographicsFragment(), true);
				break;
			case DEMOGRAPHICS:
				postShowSpinner();
				// The spinner stays up until onSuccess or onFailure hides it.
				BelravelAccountManager.registerUser(new AccountCredentials(AuthenticationType.BELRAVEL, registrationData), false, this);
				break;
		}
	}

	@Override
	public void onSuccess(AccountRequestType type, Object data)
	{
		// After a register with third-party credentials, the activity links instead of finishing.
		// This listener is passed along, so the link's outcome comes back here or to onFailure.
		if (type == AccountRequestType.REGISTER && thirdPartyCredentials != null)
		{
			BelravelAccountManager.linkAccount(this, thirdPartyCredentials);
			return;
		}
		postHideSpinner();
		Intent result = new Intent();
		// A finishing link reports LINK_ACCOUNT_SUCCESS, and any other success reports
		// LOGIN_SUCCESS.
		result.putExtra("YC SSO auth result code", (type == AccountRequestType.LINK_ACCOUNT
				? SSOResultCode.LINK_ACCOUNT_SUCCESS : SSOResultCode.LOGIN_SUCCESS).name());
		setResult(RESULT_OK, result);
		finish();
	}

	@Override
	public void onFailure(AccountRequestType type, int statusCode, SSOErrorResponse errorResponse)
	{
		// Either a register or a link failure lands here. The activity stays open on the current
		// step and shows the error.
		postHideSpinner();
		String title = errorResponse != null && !TextUtils.isEmpty(errorResponse.errorTitle) ? errorResponse.errorTitle : "Create Account";
		String message = errorResponse != null && !TextUtils.isEmpty(errorResponse.errorMessage)
				? errorResponse.errorMessage : "The account could not be created (" + statusCode + ").";
		Popup.popup(this, title, message);
	}

	@Override
	public String getAnalyticsMajorString()
	{
		return "SSO_REGISTER";
	}
}
