/*
 * Builds a fixed sign-up form. Its title and description come from the arguments, else from the
 * "email" step of the workflow named by the flow-type argument, else from defaults. createAccount
 * validates locally and sends one register request with the button disabled. The callbacks
 * re-enable the button and then either continue the flow or show the error. The host is kept only
 * when the context implements EmbeddableFragmentListener, so any other host gets no next-page
 * call.
 */
package com.belravel.nba.mobile.accounts.register;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belravel.common.android.model.WorkflowType;
import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.common.android.util.Popup;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.accounts.data.RegistrationData;
import com.belravel.nba.mobile.accounts.data.SSOConfigData;
import com.belravel.nba.mobile.onboarding.EmbeddableFragmentListener;
import com.belravel.nba.mobile.personalization.activity.PersonalizationWrapperActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.databinding.FragmentSsoWrapperBinding;
import com.belravel.nba.mobileapp.databinding.LayoutSsoSignupBinding;

import java.util.ArrayList;

/**
 * The YC sign-up as a page inside another screen (a tab, a modal sheet, an onboarding page): one
 * form with name, e-mail and password that creates the account (which also signs it in). Once the
 * account exists the personalization pages follow unless skipped, the feature link (if any) opens,
 * and an embedding host moves on to its next page.
 */
public class SSOWrapperFragment extends Fragment implements BelravelAccountManager.AccountRequestListener
{
	/**
	 * Argument keys written by newInstance and read back in onCreateView and onSuccess.
	 */
	private static final String ARG_TITLE = "sso wrapper title";
	private static final String ARG_FLOW_TYPE = "sso wrapper flow type";
	private static final String ARG_DESCRIPTION = "sso wrapper description";
	private static final String ARG_FEATURE_YCURL = "sso wrapper feature ycurl";
	private static final String ARG_SKIP_PERSONALIZATION = "sso wrapper skip personalization";

	private LayoutSsoSignupBinding form;
	/**
	 * Null when the context is not an EmbeddableFragmentListener, and after detach.
	 */
	private EmbeddableFragmentListener host;

	public static SSOWrapperFragment newInstance(String title, String flowType, String description,
												 String featureYcUrl, boolean skipPersonalization)
	{
		SSOWrapperFragment fragment = new SSOWrapperFragment();
		Bundle args = new Bundle();
		args.putString(ARG_TITLE, title);
		args.putString(ARG_FLOW_TYPE, flowType);
		args.putString(ARG_DESCRIPTION, description);
		args.putString(ARG_FEATURE_YCURL, featureYcUrl);
		args.putBoolean(ARG_SKIP_PERSONALIZATION, skipPersonalization);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(@NonNull Context context)
	{
		super.onAttach(context);
		if (context instanceof EmbeddableFragmentListener)
			host = (EmbeddableFragmentListener) context;
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		host = null;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		FragmentSsoWrapperBinding wrapper = FragmentSsoWrapperBinding.inflate(inflater, container, false);
		form = LayoutSsoSignupBinding.inflate(inflater, wrapper.ssoWrapperContainer, true);
		// Without arguments an empty bundle is used, so every lookup yields null and the defaults
		// apply.
		Bundle args = getArguments() != null ? getArguments() : new Bundle();

		String flowType = args.getString(ARG_FLOW_TYPE);
		// An empty flow type means no workflow, so the title and description come from the
		// arguments or defaults alone.
		SSOConfigData.Workflow workflow = TextUtils.isEmpty(flowType) ? null
				: BelravelAccountManager.getWorkflow(WorkflowType.fromString(flowType));
		SSOConfigData.WorkflowStepConfig step = workflow != null ? workflow.getStepConfig("email") : null;
		String title = args.getString(ARG_TITLE);
		// An argument title wins, then the step's title, then "Create Account".
		if (TextUtils.isEmpty(title))
			title = step != null && !TextUtils.isEmpty(step.title) ? step.title : "Create Account";
		String description = args.getString(ARG_DESCRIPTION);
		// The description comes only from the argument or the step; with neither it is null and
		// the text view is left empty.
		if (TextUtils.isEmpty(description) && step != null)
			description = step.description;

		form.signupTitle.setText(title);
		form.signupDetailCopy.setText(description);
		form.signupFirstName.setHint("First Name");
		form.signupLastName.setHint("Last Name");
		form.signupEmail.setHint("Email");
		form.signupEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		form.signupPassword.setHint("Password");
		form.signupConfirmPassword.setHint("Confirm Password");
		// The form starts with both passwords masked and the toggle unselected.
		setPasswordsShown(false);
		form.signupShowPassword.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The toggle's selected state mirrors what setPasswordsShown last applied, so each
				// tap flips it.
				setPasswordsShown(!v.isSelected());
			}
		});
		form.signupCreateAccountButton.setText("Create Account");
		form.signupCreateAccountButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				createAccount();
			}
		});
		return wrapper.getRoot();
	}

	private void setPasswordsShown(boolean shown)
	{
		// Both password boxes always get the same type, so they are shown or hidden together.
		int type = InputType.TYPE_CLASS_TEXT | (shown ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD);
		form.signupPassword.setInputType(type);
		form.signupConfirmPassword.setInputType(type);
		form.signupShowPassword.setSelected(shown);
		form.signupShowPassword.setText(shown ? "Hide Password" : "Show Password");
	}

	private static String text(EditText edit)
	{
		// Every read is trimmed, so passwords lose leading and trailing spaces both when checked
		// and when sent.
		return edit.getText().toString().trim();
	}

	private void createAccount()
	{
		String message = null;
		// Checks run in order and only the first failure is reported. For example, an empty last
		// name with a bad e-mail shows only the name message. A password passes here when it is
		// non-empty.
		if (TextUtils.isEmpty(text(form.signupFirstName)) || TextUtils.isEmpty(text(form.signupLastName)))
			message = "Please enter your first and last name.";
		else if (!Patterns.EMAIL_ADDRESS.matcher(text(form.signupEmail)).matches())
			message = "Please enter a valid email address.";
		else if (TextUtils.isEmpty(text(form.signupPassword)))
			message = "Please enter a password.";
		else if (!text(form.signupPassword).equals(text(form.signupConfirmPassword)))
			message = "The passwords do not match.";
		if (message != null)
		{
			Popup.popup(getActivity(), "Create Account", message);
			return;
		}
		RegistrationData data = new RegistrationData(AuthenticationType.BELRAVEL);
		data.setFirst(text(form.signupFirstName));
		data.setLast(text(form.signupLastName));
		data.setEmail(text(form.signupEmail));
		// The form has a single e-mail box, so the same text is also sent as the confirmation.
		data.setConfirmEmail(text(form.signupEmail));
		data.setPassword(text(form.signupPassword));
		// Disabled until a callback arrives, so a second tap cannot send another request.
		form.signupCreateAccountButton.setEnabled(false);
		BelravelAccountManager.registerUser(new AccountCredentials(AuthenticationType.BELRAVEL, data), false, this);
	}

	@Override
	public void onSuccess(AccountRequestType type, Object data)
	{
		// The callback may arrive after the fragment has left its activity. Returning early keeps
		// requireArguments and requireContext from being called then.
		if (!isAdded())
			return;
		// Re-enabled so the form is usable if it stays on screen.
		form.signupCreateAccountButton.setEnabled(true);
		Bundle args = requireArguments();
		ArrayList<?> personalizations = BelravelAccountManager.getPersonalizations();
		// Personalization opens only when it is not skipped and at least one personalization
		// exists. The feature link and next page follow at once, without waiting for it.
		if (!args.getBoolean(ARG_SKIP_PERSONALIZATION) && personalizations != null && !personalizations.isEmpty())
			startActivity(PersonalizationWrapperActivity.buildIntent(requireContext(), null, null));
		String featureYcUrl = args.getString(ARG_FEATURE_YCURL);
		if (!TextUtils.isEmpty(featureYcUrl))
			YCUrlResolver.get().resolveUrl(featureYcUrl, requireContext());
		// Without an embedding host the fragment simply stays where it is.
		if (host != null)
			host.embeddedSendToNextPage();
	}

	@Override
	public void onFailure(AccountRequestType type, int statusCode, SSOErrorResponse errorResponse)
	{
		if (!isAdded())
			return;
		// The button comes back so the user can correct the form and retry.
		form.signupCreateAccountButton.setEnabled(true);
		String title = errorResponse != null && !TextUtils.isEmpty(errorResponse.errorTitle) ? errorResponse.errorTitle : "Create Account";
		String message = errorResponse != null && !TextUtils.isEmpty(errorResponse.errorMessage)
				? errorResponse.errorMessage : "The account could not be created (" + statusCode + ").";
		Popup.popup(getActivity(), title, message);
	}
}
