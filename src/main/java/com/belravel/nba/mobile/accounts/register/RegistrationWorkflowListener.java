package com.belravel.nba.mobile.accounts.register;

import com.belravel.nba.mobile.accounts.data.RegistrationData;

/** The host of the registration screens; each screen hands over what was entered in its step. */
public interface RegistrationWorkflowListener
{
	void onStepCompleted(RegistrationState step, RegistrationData data);
}
