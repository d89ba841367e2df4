/*
 * Builds a sign-up form at run time from the "signup" step of the workflow passed in the intent,
 * using five default fields when the step configures none. populateViews adds one row per field,
 * one shared name row for first and last name, and a check box per opt-in, keeping each in an
 * insertion-ordered map. signUp walks those maps to validate, mark errors and fill one
 * RegistrationData, then sends a single register request. The callbacks hide the spinner and
 * either finish with a result or show the server's error.
 */
package com.belravel.nba.mobile.accounts.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.SSOResultCode;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.accounts.data.RegistrationData;
import com.belravel.nba.mobile.accounts.data.SSOConfigData;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.databinding.ActivityLoyaltySignupFlowBinding;
import com.belravel.nba.mobileapp.databinding.LayoutSignupFormFieldNameBinding;
import com.belravel.nba.mobileapp.databinding.LoyaltySignupFormFieldBinding;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The loyalty programme's sign-up: one page with the workflow's form fields (name, e-mail,
 * password, ...) and opt-ins. Signing up creates the YC account (which also signs it in); the
 * feature link handed in, if any, is then opened. Returns RESULT_OK once the account exists.
 */
public class LoyaltySignUpActivity extends YinzMenuActivity implements BelravelAccountManager.AccountRequestListener
{
	/**
	 * Intent extra key for the Serializable SSOConfigData.Workflow whose signup step describes the
	 * page.
	 */
	public static final String EXTRA_WORKFLOW = "Loyalty registration workflow";
	/**
	 * Intent extra key for an optional Serializable YCUrl opened once the account is created.
	 */
	public static final String EXTRA_FEATURE_URL = "Loyalty registration feature url";

	/** The workflow's configuration that describes the sign-up page. */
	private static final String STEP_KEY = "signup";

	private SSOConfigData.Workflow workflow;
	private YCUrl featureUrl;
	private SSOConfigData.WorkflowStepConfig step;
	private ActivityLoyaltySignupFlowBinding binding;
	private LayoutSignupFormFieldNameBinding nameBinding;
	/**
	 * Insertion order follows the field list, and signUp relies on it: the password value must be
	 * read before the confirm-password field is compared.
	 */
	private final Map<SSOConfigData.FormField, LoyaltySignupFormFieldBinding> fieldViews = new LinkedHashMap<>();
	/**
	 * Opt-ins in configured order, each mapped to the check box that records the user's choice.
	 */
	private final Map<SSOConfigData.OptIn, CheckBox> optInViews = new LinkedHashMap<>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		workflow = (SSOConfigData.Workflow) getIntent().getSerializableExtra(EXTRA_WORKFLOW);
		featureUrl = (YCUrl) getIntent().getSerializableExtra(EXTRA_FEATURE_URL);
		// With no workflow, step stays null, and every later use falls back to built-in texts and
		// default fields.
		step = workflow != null ? workflow.getStepConfig(STEP_KEY) : null;
		// A title already set is kept. Otherwise the step's page title is used, else "Sign Up".
		if (TextUtils.isEmpty(mTitle))
			mTitle = step != null && !TextUtils.isEmpty(step.pageTitle) ? step.pageTitle : "Sign Up";
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void populateViews()
	{
		binding = ActivityLoyaltySignupFlowBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// The heading falls back to a fixed text when the step gives no title.
		binding.loyaltySignupTitle.setText(step != null && !TextUtils.isEmpty(step.title) ? step.title : "Join the loyalty program");
		binding.loyaltySignupDescription.setText(step != null ? step.description : null);
		binding.loyaltySignupConfirmationText.setVisibility(View.GONE);
		// Images load only when a URL is configured; the views are otherwise left as laid out.
		if (step != null && !TextUtils.isEmpty(step.imageUrl))
			Picasso.get().load(step.imageUrl).into(binding.loyaltySignupImage);
		if (step != null && !TextUtils.isEmpty(step.mobileBackgroundUrl))
			Picasso.get().load(step.mobileBackgroundUrl).into(binding.loyaltySignupBackground);

		for (SSOConfigData.FormField field : formFields())
		{
			// First and last name never get their own rows: both fill one shared name row, created
			// on the first name field met.
			if (isNameField(field))
			{
				if (nameBinding == null)
				{
					nameBinding = LayoutSignupFormFieldNameBinding.inflate(getLayoutInflater(), binding.loyaltySignupContainer, true);
					nameBinding.loyaltySignupNameLabel.setText("Name");
					nameBinding.loyaltySignupValidateName.setVisibility(View.GONE);
				}
				// The first-name key fills the first box, and every other name key fills the last
				// box. The hint is the field's hint, else its label.
				EditText input = SSOConfigData.FormField.FIELD_KEY_FIRST_NAME.equals(field.key)
						? nameBinding.loyaltySignupFirstName : nameBinding.loyaltySignupLastName;
				input.setHint(!TextUtils.isEmpty(field.hint) ? field.hint : field.label);
				// Name fields are not put in fieldViews; signUp reads them through nameBinding
				// instead.
				continue;
			}
			LoyaltySignupFormFieldBinding row = LoyaltySignupFormFieldBinding.inflate(getLayoutInflater(), binding.loyaltySignupContainer, true);
			row.loyaltySignupFieldLabel.setText(field.label);
			row.loyaltySignupFieldText.setVisibility(View.GONE);
			row.loyaltySignupValidateField.setVisibility(View.GONE);
			row.loyaltySignupFieldInput.setHint(field.hint);
			// Input types are chosen by containment, so any key containing the password key text
			// is masked. Validation below matches keys exactly instead.
			if (field.key != null && field.key.contains(SSOConfigData.FormField.FIELD_KEY_PASSWORD))
				row.loyaltySignupFieldInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			else if (field.key != null && field.key.contains(SSOConfigData.FormField.FIELD_KEY_EMAIL))
				row.loyaltySignupFieldInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			fieldViews.put(field, row);
		}

		// Without a step there are no opt-ins and optInViews stays empty.
		if (step != null)
			for (SSOConfigData.OptIn optIn : step.optInList)
			{
				CheckBox box = new CheckBox(this);
				box.setText(optIn.text);
				binding.loyaltySignupOptinFrame.addView(box);
				optInViews.put(optIn, box);
			}

		Button signUp = new Button(this);
		// The button label comes from the step's "submit" button when it has a title, else "Sign
		// Up".
		SSOConfigData.WorkflowButton submit = step != null && step.buttons != null ? step.buttons.get("submit") : null;
		signUp.setText(submit != null && !TextUtils.isEmpty(submit.title) ? submit.title : "Sign Up");
		signUp.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				signUp();
			}
		});
		// Zero width with weight 1 makes the button fill the frame's width.
		binding.loyaltySignupButtonFrame.addView(signUp, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
	}

	/** The workflow's fields, or name, e-mail and password when it configures none. */
	private ArrayList<SSOConfigData.FormField> formFields()
	{
		// A configured, non-empty field list is returned as is.
		if (step != null && step.fieldList != null && !step.fieldList.isEmpty())
			return step.fieldList;
		ArrayList<SSOConfigData.FormField> fields = new ArrayList<>();
		// Fallback fields in display order, each pair holding a key and a label. Password comes
		// before confirm-password, as the match check in signUp needs.
		String[][] defaults = {
				{SSOConfigData.FormField.FIELD_KEY_FIRST_NAME, "First Name"},
				{SSOConfigData.FormField.FIELD_KEY_LAST_NAME, "Last Name"},
				{SSOConfigData.FormField.FIELD_KEY_EMAIL, "Email"},
				{SSOConfigData.FormField.FIELD_KEY_PASSWORD, "Password"},
				{SSOConfigData.FormField.FIELD_KEY_CONFIRM_PASSWORD, "Confirm Password"}};
		for (String[] d : defaults)
		{
			// Each default is built from an empty XML node and then given its key and label
			// directly.
			SSOConfigData.FormField field = new SSOConfigData.FormField(new com.belravel.common.android.xml.Node());
			field.key = d[0];
			field.label = d[1];
			// Every default field is required, so an empty box fails validation.
			field.isRequired = true;
			fields.add(field);
		}
		return fields;
	}

	private static boolean isNameField(SSOConfigData.FormField field)
	{
		return SSOConfigData.FormField.FIELD_KEY_FIRST_NAME.equals(field.key)
				|| SSOConfigData.FormField.FIELD_KEY_LAST_NAME.equals(field.key);
	}

	/** Checks the form, marking each field that fails, and sends the registration when all pass. */
	private void signUp()
	{
		RegistrationData data = new RegistrationData(AuthenticationType.BELRAVEL);
		boolean valid = true;
		// The name check applies only when a name row exists. Both parts are trimmed and must be
		// non-empty.
		if (nameBinding != null)
		{
			String first = nameBinding.loyaltySignupFirstName.getText().toString().trim();
			String last = nameBinding.loyaltySignupLastName.getText().toString().trim();
			boolean nameOk = !TextUtils.isEmpty(first) && !TextUtils.isEmpty(last);
			nameBinding.loyaltySignupValidateName.setText("Please enter your first and last name.");
			nameBinding.loyaltySignupValidateName.setVisibility(nameOk ? View.GONE : View.VISIBLE);
			// Plain assignment is enough because this is the first check; later checks only AND
			// into it.
			valid = nameOk;
			data.setFirst(first);
			data.setLast(last);
		}
		String password = null;
		for (Map.Entry<SSOConfigData.FormField, LoyaltySignupFormFieldBinding> e : fieldViews.entrySet())
		{
			SSOConfigData.FormField field = e.getKey();
			// Values are trimmed before checks and before they are stored.
			String value = e.getValue().loyaltySignupFieldInput.getText().toString().trim();
			// An optional field passes when empty, but an e-mail that does not match the pattern
			// still fails, since the pattern check is ANDed in below.
			boolean ok = !field.isRequired || !TextUtils.isEmpty(value);
			if (SSOConfigData.FormField.FIELD_KEY_EMAIL.equals(field.key))
				ok &= Patterns.EMAIL_ADDRESS.matcher(value).matches();
			else if (SSOConfigData.FormField.FIELD_KEY_PASSWORD.equals(field.key))
				password = value;
			else if (SSOConfigData.FormField.FIELD_KEY_CONFIRM_PASSWORD.equals(field.key))
				ok &= value.equals(password);
			// Every field gets its message set, but only failing fields show it. The text is the
			// configured validation message, else "Please check " plus the label or key.
			e.getValue().loyaltySignupValidateField.setText(!TextUtils.isEmpty(field.validationMessage)
					? field.validationMessage : "Please check " + (field.label != null ? field.label : field.key) + ".");
			e.getValue().loyaltySignupValidateField.setVisibility(ok ? View.GONE : View.VISIBLE);
			// Every field is still checked after a failure, so all wrong fields are marked at
			// once.
			valid &= ok;
			// Only non-empty values are sent, under the profile key if set, else the key with
			// spaces removed ("zip code" becomes "zipcode").
			if (!TextUtils.isEmpty(value))
				data.put(!TextUtils.isEmpty(field.profileKey) ? field.profileKey : field.key.replace(" ", ""), value);
		}
		for (Map.Entry<SSOConfigData.OptIn, CheckBox> e : optInViews.entrySet())
		{
			// A required opt-in left unchecked blocks sign-up, but it is not marked on screen.
			valid &= !e.getKey().isRequired || e.getValue().isChecked();
			// Every opt-in is sent as "true" or "false", checked or not.
			data.put(e.getKey().key, String.valueOf(e.getValue().isChecked()));
		}
		// On any failure the marks are shown and no request is sent.
		if (!valid)
			return;
		// The spinner stays up until one of the two callbacks hides it.
		postShowSpinner();
		BelravelAccountManager.registerUser(new AccountCredentials(AuthenticationType.BELRAVEL, data), false, this);
	}

	@Override
	public void onSuccess(AccountRequestType type, Object data)
	{
		postHideSpinner();
		// The feature link is resolved before this activity finishes, with this activity as the
		// context.
		if (featureUrl != null)
			YCUrlResolver.get().resolveUrl(featureUrl, this);
		Intent result = new Intent();
		// The caller reads this extra to see that the new account is signed in.
		result.putExtra("YC SSO auth result code", SSOResultCode.LOGIN_SUCCESS.name());
		setResult(RESULT_OK, result);
		finish();
	}

	@Override
	public void onFailure(AccountRequestType type, int statusCode, SSOErrorResponse errorResponse)
	{
		postHideSpinner();
		// The server's title and message are used when present. Otherwise the status code is
		// shown, for example "The account could not be created (409)."
		String title = errorResponse != null && !TextUtils.isEmpty(errorResponse.errorTitle) ? errorResponse.errorTitle : "Sign Up";
		String message = errorResponse != null && !TextUtils.isEmpty(errorResponse.errorMessage)
				? errorResponse.errorMessage : "The account could not be created (" + statusCode + ").";
		Popup.popup(this, title, message);
	}

	@Override
	public String getAnalyticsMajorString()
	{
		return "SSO_LOYALTY_REGISTER";
	}
}
