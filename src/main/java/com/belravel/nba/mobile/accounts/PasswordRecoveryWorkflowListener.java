package com.belravel.nba.mobile.accounts;

/**
 * The host of the password recovery screens; each screen reports the step it finished and the
 * data entered in it (a ForgotPasswordData, or null for request steps).
 */
public interface PasswordRecoveryWorkflowListener
{
	void onStepCompleted(YCForgotPasswordActivity.RecoveryState nextStep, Object data);
}
