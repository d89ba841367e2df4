/*
 * Shows the email form that starts password recovery and hands the entered address to the hosting
 * activity. Both buttons first check the address against a pattern. One asks the activity to start
 * a reset request; the other skips straight to PIN entry for a code already received. The host
 * must be YCForgotPasswordActivity, held from onAttach to onDetach, and an optional
 * LoyaltyConfigData in the arguments supplies the description text.
 */
package com.belravel.nba.mobile.accounts;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.nba.mobile.accounts.data.ForgotPasswordData;
import com.belravel.nba.mobile.rewards.LoyaltyConfigData;
import com.belravel.nba.mobileapp.R;

public class YCForgotPasswordFragment extends Fragment
{
    public static final String ARGUMENT_CONFIG = "LoginFragment config";

	/**
	 * Set in onAttach and cleared in onDetach; the button handlers report steps and show popups
	 * through it.
	 */
	private YCForgotPasswordActivity listener;

	private TextView description;

	private EditText emailEdit;

	private View buttonRequest;
	private View buttonEnter;

	public static boolean DEBUG = false;

    private LoyaltyConfigData config;

    /**
     * Create a new instance of YCForgotPasswordFragment.
     *
     * @return YCForgotPasswordFragment
     */
    public static YCForgotPasswordFragment newInstance(LoyaltyConfigData config)
    {
        // config may be null; it is stored under ARGUMENT_CONFIG and read back in onCreate.
        YCForgotPasswordFragment fragment = new YCForgotPasswordFragment();

        Bundle bArgs = new Bundle();
        bArgs.putSerializable(ARGUMENT_CONFIG, config);

        fragment.setArguments(bArgs);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // On re-creation, config comes from the saved state under the same key; otherwise it comes
        // from the arguments set by newInstance.
        if (savedInstanceState != null)
        {
            config = (LoyaltyConfigData) savedInstanceState.getSerializable(ARGUMENT_CONFIG);
        }
        else
        {
            config = (LoyaltyConfigData) getArguments().getSerializable(ARGUMENT_CONFIG);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.yc_forgot_pw_fragment, container, false);

		description = (TextView) view.findViewById(R.id.description);

		emailEdit = (EditText) view.findViewById(R.id.input_email);
		emailEdit.addTextChangedListener(new TextWatcher()
        {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });

        emailEdit.setOnEditorActionListener(null);

		buttonRequest = view.findViewById(R.id.request_button);

        TextView requestText = buttonRequest.findViewById(R.id.button_text);

        requestText.setText(getString(R.string.request_password));

        // A valid address is sent as ENTER_EMAIL, which makes the activity start the reset
        // request; an invalid one only shows a popup.
        buttonRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    requestEmail();
                } else {
                    Popup.popup(listener, getString(R.string.invalid_email), getString(R.string.invalid_email_desc));
                }
            }
        });

        setButtonEnabled(buttonRequest, true);

        buttonEnter = view.findViewById(R.id.enter_button);
        TextView enterText = buttonEnter.findViewById(R.id.button_text);

        enterText.setText(getString(R.string.enter_recovery_password));

        // Uses the same check, but reports EMAIL_SENT, so the activity goes to PIN entry without a
        // new request.
        buttonEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    requestPINEntryForm();
                } else {
                    Popup.popup(listener, getString(R.string.invalid_email), getString(R.string.invalid_email_desc));
                }
            }
        });

        setButtonEnabled(buttonEnter, true);

		return view;
	}

    /**
     * Enables or disables both the button and its label. Only when enabling is a fresh
     * color_button_state drawable tinted with the BaseConfig primary color and set as background;
     * disabling keeps the current background. Color.parseColor runs in both cases and throws
     * IllegalArgumentException for an unparseable color string.
     */
    private void setButtonEnabled(View button, boolean enabled)
    {
        button.setEnabled(enabled);

        ((TextView)button.findViewById(R.id.button_text)).setEnabled(enabled);

        /**
         * Tint the button with the primary color when it is enabled
         */
        int color = Color.parseColor(BaseConfig.getPrimaryColor());

        if (enabled)
        {
            Drawable drawable = ContextCompat.getDrawable(button.getContext(), R.drawable.color_button_state);
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            button.setBackground(drawable);
        }
    }

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// This makes sure that our interface requirements were met
		if (activity instanceof YCForgotPasswordActivity)
		{
			listener = (YCForgotPasswordActivity) activity;
		}
		else
		{
			// Any host other than YCForgotPasswordActivity fails here, so this fragment works only
			// inside that activity.
			throw new ClassCastException(activity.toString() + " must implement forgot password");
		}
	}

    @Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

        // set description
        description.setText(config != null ? config.description : getString(R.string.enter_email_description));

		// Focus starts in the email field.
		emailEdit.requestFocus();
	}

	/**
	 * Passes the entered email on to start the password reset request
	 */
	private void requestEmail()
	{
		String email = emailEdit.getText().toString();
		ForgotPasswordData user = new ForgotPasswordData();
		user.setEmail(email);

		// Only the email is set; the activity copies it into its own ForgotPasswordData and starts
		// the begin request.
		listener.onStepCompleted(YCForgotPasswordActivity.RecoveryState.ENTER_EMAIL, user);
	}

    public void requestPINEntryForm()
    {
        String email = emailEdit.getText().toString();
        ForgotPasswordData user = new ForgotPasswordData();
        user.setEmail(email);

        // EMAIL_SENT tells the activity a code was already sent, so it goes to PIN entry and keeps
        // this email for the validate request.
        listener.onStepCompleted(YCForgotPasswordActivity.RecoveryState.EMAIL_SENT, user);
    }

    @Override
	public void onDetach()
	{
		super.onDetach();
		listener = null;
	}

    public boolean validate()
    {
        String email = emailEdit.getText().toString();

        // the local part may contain +
        String emailRegex = "([A-Za-z\\.0-9-_\\+]+@+[a-z\\.]+(com|aol.in|co.in|co.uk|org|net|gov|biz|info|name|aero|biz|info|jobs))";

        if (!email.matches(emailRegex))
        {
            return false;
        }

        return true;
}
}
