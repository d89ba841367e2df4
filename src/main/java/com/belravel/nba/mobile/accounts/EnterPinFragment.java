/*
 * Collects a recovery PIN from the user and hands it to the hosting activity as a finished
 * recovery step. newInstance puts the config into the arguments bundle and onCreate reads it back.
 * onCreateView wires the button: it trims the input, shows a popup when nothing is left, and
 * otherwise wraps the PIN in ForgotPasswordData and calls the listener that onAttach captured.
 */
package com.belravel.nba.mobile.accounts;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belravel.common.android.util.Popup;
import com.belravel.nba.mobile.accounts.data.ForgotPasswordData;
import com.belravel.nba.mobile.rewards.LoyaltyConfigData;
import com.belravel.nba.mobileapp.R;

/**
 * The recovery PIN entry screen: the PIN the server e-mailed is handed to the host as the
 * ENTER_RECOVERY_PIN step.
 */
public class EnterPinFragment extends Fragment
{
	public static final String ARGUMENT_CONFIG = "EnterPinFragment config";

	private PasswordRecoveryWorkflowListener listener;
	private LoyaltyConfigData config;
	private EditText pinEdit;

	public static EnterPinFragment newInstance(LoyaltyConfigData config)
	{
		EnterPinFragment fragment = new EnterPinFragment();
		Bundle args = new Bundle();
		// The config goes into the arguments bundle so the framework can restore it when it
		// recreates the fragment.
		args.putSerializable(ARGUMENT_CONFIG, config);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The config is null when the fragment was built without arguments rather than through
		// newInstance.
		config = getArguments() != null ? (LoyaltyConfigData) getArguments().getSerializable(ARGUMENT_CONFIG) : null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.yc_enter_pin_fragment, container, false);
		((TextView) view.findViewById(R.id.description)).setText(getString(R.string.enter_recovery_password));
		pinEdit = view.findViewById(R.id.input_pin);
		View button = view.findViewById(R.id.request_button);
		((TextView) button.findViewById(R.id.button_text)).setText(getString(R.string.recover_password));
		button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Trimming makes whitespace-only input such as "   " count as empty, so it shows
				// the popup instead of sending a blank PIN.
				String pin = pinEdit.getText().toString().trim();
				if (TextUtils.isEmpty(pin))
				{
					Popup.popup(getActivity(), getString(R.string.pin_error_title), getString(R.string.pin_error_message));
					return;
				}
				ForgotPasswordData data = new ForgotPasswordData();
				data.setUserPinEntry(pin);
				listener.onStepCompleted(YCForgotPasswordActivity.RecoveryState.ENTER_RECOVERY_PIN, data);
			}
		});
		return view;
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// The host is checked at attach time, so a wrong host fails immediately rather than on the
		// first click.
		if (activity instanceof PasswordRecoveryWorkflowListener)
			listener = (PasswordRecoveryWorkflowListener) activity;
		else
			throw new ClassCastException(activity.toString() + " must implement PasswordRecoveryWorkflowListener");
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		// Clearing the listener keeps the fragment from holding on to an activity it has left.
		listener = null;
	}
}
