/*
 * Handles the account login screen: the login tap checks the two fields, saves them through
 * TicketmasterManager, locks the form and asks BelravelAccountManager for a ticket through an
 * inner listener. That listener reacts only to AUTHENTICATE results. On success it saves the
 * ticket and its expiration and closes the screen. On failure it unlocks the form, clears the PIN
 * and shows the server's error title and message. A text watcher on each field swaps the login
 * button and the forgot-password link.
 */
package com.belravel.nba.mobile.ticketmaster;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.ResourceCache;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.AuthTicketInfo;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nba.mobileapp.R;

/**
 * Login screen for the account: validates the two fields, stores them through TicketmasterManager,
 * then asks BelravelAccountManager for a ticket and closes on success.
 */
public class TicketmasterLoginActivity extends YinzMenuActivity implements View.OnClickListener {

	/**
	 * All four views are looked up in populateViews and stay null until it runs.
	 */
	private EditText usernameField;
	private EditText passwordField;
	private View loginButton;
	private View forgotPassword;
	
	public TicketmasterLoginActivity() { 
		super();
	}
	
	@Override
	protected void populateViews() {
		super.populateViews();
		
		// The layout must be set before the findViewById calls below, or they return null.
		setContentView(R.layout.ticketmaster_login_activity);
		forgotPassword = findViewById(R.id.ticketmaster_forgot_password);
		forgotPassword.setOnClickListener(this);
		
		loginButton = findViewById(R.id.ticketmaster_login_button);
		loginButton.setOnClickListener(this);
		
		usernameField = (EditText) findViewById(R.id.ticketmaster_login_input_username);
		// Each field gets its own watcher, and a watcher sees only its own field, so the button
		// state follows whichever field was edited last.
		usernameField.addTextChangedListener(new TicketmasterLoginTextWatcher());
		
		passwordField = (EditText) findViewById(R.id.ticketmaster_login_input_password);
		passwordField.addTextChangedListener(new TicketmasterLoginTextWatcher());
		
	}
	
	@Override
	protected void populateTitlebar() {
		super.populateTitlebar();
		titlebar.setCenterTitle("LOGIN");
	}

	@Override
	public void onClick(View v) {
		if (v.equals(forgotPassword)) {
			// launches a web intent to display the forgot password page
			Intent i = new Intent(this, WebActivity.class);
			// The page address comes from a string resource looked up by name at runtime.
			i.putExtra("YinzMenuActivity url param", this.getString(ResourceCache.retrieveStringResourceId(this, "ticketmaster_forgot_password_url")));
			i.putExtra("YinzMenuActivity title param", this.getResources().getString(R.string.forgot_password));
			this.startActivity(i);
		} else if (v.equals(loginButton)) {
			// pulls username and password from the input fields
			String username = usernameField.getText().toString();
			String pin = passwordField.getText().toString();
			// The username is checked before the PIN, so when both are empty only the account ID
			// error appears.
			if (username.length() == 0) {
				// if invalid, an error popup is displayed. otherwise, make the actual auth request
				Popup.popup(this, 
						this.getResources().getString(R.string.account_id_error_title),
						this.getResources().getString(R.string.account_id_error_message));
			} else if (pin.length() == 0) {
				Popup.popup(this,
						this.getResources().getString(R.string.pin_error_title),
						this.getResources().getString(R.string.pin_error_message));
			} else {
				// Both values are stored before the ticket request starts.
				TicketmasterManager.setUserName(this, username);
				TicketmasterManager.setPin(pin);
				
				this.postShowSpinner();
				// Locking the inputs and the button blocks a second login tap while the request is
				// pending; only onFailure turns them back on.
				usernameField.setEnabled(false);
				passwordField.setEnabled(false);
				loginButton.setEnabled(false);
				// Hide the soft keyboard during the authentication attempt
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(usernameField.getWindowToken(), 0);
				
				BelravelAccountManager.getCachedUserTicket(new TicketmasterLoginRequestListener(), true);
			}
		}
	}
	
	private class TicketmasterLoginTextWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			// Only the edited field counts: typing "a" into the PIN shows the login button even
			// when the username is empty, and the empty-username popup then catches that case.
			if (s.length() > 0) {
				loginButton.setVisibility(View.VISIBLE);
				forgotPassword.setVisibility(View.GONE);
			} else {
				loginButton.setVisibility(View.GONE);
				forgotPassword.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) { }
		
	}
	
	private class TicketmasterLoginRequestListener implements BelravelAccountManager.AccountRequestListener {

		@Override
		public void onSuccess(AccountRequestType requestType, Object object) {
			// the authentication request was successful -- store the ticket and close the login screen
			if (requestType.equals(AccountRequestType.AUTHENTICATE)) {
				DLog.v("Authentication success!");
				// For AUTHENTICATE the result object is cast to AuthTicketInfo, and a different
				// type would throw here.
				AuthTicketInfo info = (AuthTicketInfo) object;
				TicketmasterManager.setAuthInfo(TicketmasterLoginActivity.this, info.ticket, info.expiration_abs_string);
				
				postHideSpinner();
				finish();
			}
		}

		@Override
		public void onFailure(AccountRequestType requestType, int errorCode, SSOErrorResponse errorResponse) {
			// the authentication request failed -- display an error popup
			DLog.v("Authentication error -- code: " + errorCode + ", message: " + errorResponse.errorMessage);
			if (requestType.equals(AccountRequestType.AUTHENTICATE)) {
				// The views are changed through runOnUiThread so this works when the callback
				// arrives off the main thread.
				TicketmasterLoginActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						usernameField.setEnabled(true);
						passwordField.setEnabled(true);
						loginButton.setEnabled(true);
						// Clearing the PIN fires its watcher with length 0, which hides the login
						// button and shows the forgot-password link until the user types again.
						passwordField.setText("");
					}
				});
				
				postHideSpinner();
				Popup.popup(TicketmasterLoginActivity.this, errorResponse.errorTitle, errorResponse.errorMessage);
			}
		}
		
	}

	@Override
	protected int getAnalyticsMajorResource() {
		// Gives the string resource that names this screen in analytics.
		return R.string.analytics_res_major_sth_login;
	}
	
}
