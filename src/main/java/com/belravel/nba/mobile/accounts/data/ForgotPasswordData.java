/*
 * Carries the e-mail, PIN entry and new password between the screens of the recovery flow. Each
 * field stays null until its setter is called.
 */
package com.belravel.nba.mobile.accounts.data;

import java.io.Serializable;

/**
 * What the user has entered so far in the password recovery flow.
 */
public class ForgotPasswordData implements Serializable
{
	/**
	 * A fixed serialVersionUID keeps saved or passed instances readable after compatible changes
	 * to the class.
	 */
	private static final long serialVersionUID = -3306226384410734402L;

	private String email;
	private String userPinEntry;
	private String newPassword;

	public String getEmail() { return email; }
	public void setEmail(String email) { this.email = email; }
	public String getUserPinEntry() { return userPinEntry; }
	public void setUserPinEntry(String userPinEntry) { this.userPinEntry = userPinEntry; }
	public String getNewPassword() { return newPassword; }
	public void setNewPassword(String newPassword) { this.newPassword = newPassword; }
}
