/*
 * Shows two password inputs and four rule lines whose check images light up as the text changes,
 * then on OK hands the password to the attached host activity. The host must implement the
 * password-recovery listener or the registration listener; onAttach rejects any other kind. The OK
 * handler picks the step to report from the host's type. The live check only restyles images,
 * while the static isValid is what gates submission.
 */
package com.belravel.nba.mobile.accounts.register;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belravel.common.android.util.Popup;
import com.belravel.nba.mobile.accounts.PasswordRecoveryWorkflowListener;
import com.belravel.nba.mobile.accounts.YCForgotPasswordActivity;
import com.belravel.nba.mobile.accounts.data.ForgotPasswordData;
import com.belravel.nba.mobile.accounts.data.RegistrationData;
import com.belravel.nba.mobileapp.R;

import butterknife.ButterKnife2;

/**
 * The new password screen, shared by registration (PASSWORD step) and password recovery
 * (ENTER_NEW_PASSWORD step). The password needs 8 to 20 characters, a digit and an upper case
 * letter, and must be typed twice alike; each rule's line is shown as met or not while typing.
 */
public class CreatePasswordFragment extends Fragment
{
	/**
	 * Typed as Object because the host may implement either listener interface. It is null again
	 * after onDetach.
	 */
	private Object listener;
	private EditText passwdEdit;
	private EditText rePasswdEdit;
	private View root;

	public static CreatePasswordFragment newInstance()
	{
		CreatePasswordFragment fragment = new CreatePasswordFragment();
		fragment.setArguments(new Bundle());
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		root = inflater.inflate(R.layout.yc_register_password_fragment, container, false);
		passwdEdit = root.findViewById(R.id.register_input_passwd);
		rePasswdEdit = root.findViewById(R.id.register_input_rePasswd);
		((TextView) root.findViewById(R.id.check_passwd_len)).setText("8 to 20 characters");
		((TextView) root.findViewById(R.id.check_passwd_no)).setText("At least one number");
		((TextView) root.findViewById(R.id.check_passwd_upper)).setText("At least one upper case letter");
		((TextView) root.findViewById(R.id.check_passwd_match)).setText("Passwords match");
		((TextView) root.findViewById(R.id.next_button).findViewById(R.id.button_text)).setText(android.R.string.ok);
		// Both inputs share one text watcher, so editing either box re-evaluates every rule.
		ButterKnife2.afterTextChanged(root, new int[]{R.id.register_input_passwd, R.id.register_input_rePasswd}, this::onInputChanged);
		ButterKnife2.OnClick(root, R.id.next_button, this::onNextClicked);
		// Runs the check once with empty text, so all four images start dimmed before any typing.
		onInputChanged(null);
		return root;
	}

	/**
	 * The Editable argument is ignored (it is null on the first call); both boxes are reread each
	 * time.
	 */
	void onInputChanged(Editable editable)
	{
		String pw = passwdEdit.getText().toString();
		mark(R.id.img_len, pw.length() >= 8 && pw.length() <= 20);
		mark(R.id.img_no, pw.matches(".*\\d.*"));
		mark(R.id.img_upper, pw.matches(".*[A-Z].*"));
		// An empty password never counts as matching, so two empty boxes leave this line unmet.
		mark(R.id.img_match, !pw.isEmpty() && pw.equals(rePasswdEdit.getText().toString()));
	}

	private void mark(int imageId, boolean met)
	{
		root.findViewById(imageId).setActivated(met);
		// A met rule is activated and fully opaque; an unmet one is deactivated and drawn at 30%
		// opacity.
		root.findViewById(imageId).setAlpha(met ? 1f : 0.3f);
	}

	/** True when the password meets every rule. */
	public static boolean isValid(String pw, String rePw)
	{
		// Example: "Abcdefg1" typed twice passes, while "abcdefg1" fails for lack of an upper-case
		// letter. Two empty strings are equal here, but the length rule already rejects them.
		return pw.length() >= 8 && pw.length() <= 20 && pw.matches(".*\\d.*") && pw.matches(".*[A-Z].*")
				&& pw.equals(rePw);
	}

	void onNextClicked()
	{
		String pw = passwdEdit.getText().toString();
		if (!isValid(pw, rePasswdEdit.getText().toString()))
		{
			Popup.popup(getActivity(), "Password", "The password does not meet the rules shown.");
			return;
		}
		// The recovery listener is tested first, so a host implementing both interfaces reports
		// ENTER_NEW_PASSWORD. If the fragment is detached, the listener is null, neither branch
		// runs and nothing is sent.
		if (listener instanceof PasswordRecoveryWorkflowListener)
		{
			ForgotPasswordData data = new ForgotPasswordData();
			data.setNewPassword(pw);
			((PasswordRecoveryWorkflowListener) listener).onStepCompleted(YCForgotPasswordActivity.RecoveryState.ENTER_NEW_PASSWORD, data);
		}
		else if (listener instanceof RegistrationWorkflowListener)
		{
			RegistrationData data = new RegistrationData();
			data.setPassword(pw);
			((RegistrationWorkflowListener) listener).onStepCompleted(RegistrationState.PASSWORD, data);
		}
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// A host implementing neither listener fails at once with a ClassCastException instead of
		// failing later on submit.
		if (activity instanceof PasswordRecoveryWorkflowListener || activity instanceof RegistrationWorkflowListener)
			listener = activity;
		else
			throw new ClassCastException(activity.toString() + " must host the password step");
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		// Dropping the host reference makes a late OK tap a no-op after detach.
		listener = null;
	}
}
