/*
 * Drives a multi-step password recovery screen as a state machine over RecoveryState. Fragments
 * report a finished step through onStepCompleted, which picks the next state. setState then either
 * swaps the content fragment or starts an account request. One ForgotPasswordData instance
 * collects the email, PIN and new password across steps and is sent with each request. A single
 * listener receives every request result, clears the loading flag and spinner, and then advances
 * the flow, shows an error that leads back to email entry, or confirms success and closes the
 * screen.
 */
package com.belravel.nba.mobile.accounts;

import android.os.Bundle;
import android.text.TextUtils;

import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Popup;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.ForgotPasswordData;
import com.belravel.nba.mobile.accounts.register.CreatePasswordFragment;
import com.belravel.nba.mobile.rewards.LoyaltyConfigData;
import com.belravel.nba.mobileapp.R;

public class YCForgotPasswordActivity extends YinzMenuActivity implements PasswordRecoveryWorkflowListener
{
    public static final String EXTRA_CONFIG = "ForgotPasswordActivity config";

    /**
     * Starts at ENTER_EMAIL so populateViews shows the email form first; onBackPressed reads it to
     * decide where back leads.
     */
    private RecoveryState currState = RecoveryState.ENTER_EMAIL;
    /**
     * Accumulates the email, recovery PIN and new password as steps finish; the same object is
     * passed to all three reset requests.
     */
    private ForgotPasswordData forgotData;
    private BelravelAccountManager.AccountRequestListener passwordResetListener;
    private YCForgotPasswordFragment forgotFragment;

    /**
     * True from the start of a reset request until the listener's success or failure callback;
     * onBackPressed ignores the back key while it is set.
     */
    private boolean loading;

    /**
     * Null when the intent carries no EXTRA_CONFIG; the title and the email fragment then fall
     * back to string resources.
     */
    private LoyaltyConfigData config;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        DLog.v("Calling onCreate() in RegisterAccountActivity");

        config = (LoyaltyConfigData) getIntent().getSerializableExtra(EXTRA_CONFIG);

        super.onCreate(savedInstanceState);
        forgotData = new ForgotPasswordData();

        // Built once and shared by all three requests; the AccountRequestType of each callback
        // tells which request answered.
        this.passwordResetListener = new BelravelAccountManager.AccountRequestListener()
        {
            @Override
            public void onSuccess(final AccountRequestType type, Object data)
            {
                loading = false;

                postHideSpinner();

                // Begin and validate successes report their request state as finished, so
                // onStepCompleted moves on to PIN entry or new-password entry; these hops are
                // posted to mainHandler so the fragment transactions run on that handler's thread.
                switch(type)
                {
                    case PW_RESET_BEGIN:
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                onStepCompleted(RecoveryState.REQUEST_BEGIN_RESET, null);
                            }
                        });
                        break;
                    case PW_RESET_VALIDATE:
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                onStepCompleted(RecoveryState.REQUEST_VALIDATE_RESET, null);
                            }
                        });
                        break;
                    case PW_RESET_END:
                        // The activity finishes only after the user taps OK on this confirmation.
                        Popup.actionPopup(YCForgotPasswordActivity.this, "Password Reset", "Your password has been successfully reset.", new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, "OK");
                        break;
                }
            }

            @Override
            public void onFailure(final AccountRequestType type, int statusCode, final SSOErrorResponse errorResponse)
            {
                loading = false;

                postHideSpinner();

                // Begin and validate failures show the server's error title and message, while the
                // final step shows fixed text; in every case OK returns to ENTER_EMAIL, which adds
                // a fresh email fragment on top of the back stack.
                switch (type)
                {
                    case PW_RESET_BEGIN:
                        Popup.actionPopup(YCForgotPasswordActivity.this, errorResponse.errorTitle, errorResponse.errorMessage,
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        setState(RecoveryState.ENTER_EMAIL);
                                    }
                                }, "OK");
                        break;
                    case PW_RESET_VALIDATE:
                        Popup.actionPopup(YCForgotPasswordActivity.this, errorResponse.errorTitle, errorResponse.errorMessage,
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        setState(RecoveryState.ENTER_EMAIL);
                                    }
                                }, "OK");
                        break;
                    case PW_RESET_END:
                        Popup.actionPopup(YCForgotPasswordActivity.this, "Error", "There was a problem resetting your password.  Please try again.",
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        setState(RecoveryState.ENTER_EMAIL);
                                    }
                                }, "OK");
                        break;
                }
            }
        };
    }

    @Override
    protected void populateTitlebar()
    {
        // An mTitle that is already set wins; otherwise the config title is used, or the
        // recover_password string when no config was passed.
        if (TextUtils.isEmpty(mTitle))
        {
            mTitle = config != null ? config.title : getString(R.string.recover_password);
        }
        super.populateTitlebar();
    }

    @Override
    protected void populateViews()
    {
        setContentView(R.layout.yc_forgot_pw_activity);

        // Shows whatever currState holds, which is ENTER_EMAIL on first creation.
        setState(currState);
    }

    /**
     * Covers both screens and in-flight steps; the REQUEST_ values mark steps that wait on a
     * network call rather than a form.
     */
    public enum RecoveryState
    {
        ENTER_EMAIL,          // Allow the user to enter their email into the login form
        REQUEST_BEGIN_RESET,
        EMAIL_SENT,
        ENTER_RECOVERY_PIN,   // Show PIN entry form
        REQUEST_VALIDATE_RESET,
        ENTER_NEW_PASSWORD,   // Allow user to change pass
        REQUEST_FINISH_RESET
    }

    /**
     * Sets loading and shows the spinner before the call, so back presses are ignored until
     * passwordResetListener answers.
     */
    public void requestBeginReset(ForgotPasswordData user)
    {
        loading = true;
        postShowSpinner();

        BelravelAccountManager.beginPasswordReset(passwordResetListener, user);
    }

    /**
     * Same pattern as requestBeginReset; by this point forgotData holds the email and the PIN
     * entered on the PIN form.
     */
    public void requestValidateReset(ForgotPasswordData user)
    {
        loading = true;
        postShowSpinner();

        BelravelAccountManager.validatePasswordReset(passwordResetListener, user);
    }

    public void requestFinishReset(ForgotPasswordData user)
    {
        loading = true;
        postShowSpinner();

        BelravelAccountManager.finishPasswordReset(passwordResetListener, user);
    }

    /**
     * Applies a state: form states put a fragment into content_frame, request states start the
     * matching account request, and each branch sets currState before acting.
     */
    private void setState(RecoveryState state)
    {
        switch (state)
        {
            case ENTER_EMAIL:
                currState = RecoveryState.ENTER_EMAIL;

                forgotFragment = YCForgotPasswordFragment.newInstance(config);

                // The email form is added rather than replaced, so it sits over any fragment
                // already in the frame; every transaction in this method goes on the back stack.
                getSupportFragmentManager().beginTransaction().addToBackStack(null).add(R.id.content_frame, forgotFragment, "Forgot").commit();
                break;
            // Only records the state; no fragment or request follows, so the visible form stays as
            // it is.
            case EMAIL_SENT:
                currState = RecoveryState.EMAIL_SENT;

                break;
            case ENTER_RECOVERY_PIN:
                currState = RecoveryState.ENTER_RECOVERY_PIN;

                EnterPinFragment pinFragment = EnterPinFragment.newInstance(null);

                getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.content_frame, pinFragment, "Pin").commit();
                break;
            case REQUEST_BEGIN_RESET:
                currState = RecoveryState.REQUEST_BEGIN_RESET;

                requestBeginReset(forgotData);
                break;
            case REQUEST_VALIDATE_RESET:
                currState = RecoveryState.REQUEST_VALIDATE_RESET;

                requestValidateReset(forgotData);
                break;
            case REQUEST_FINISH_RESET:
                currState = RecoveryState.REQUEST_VALIDATE_RESET;

                requestFinishReset(forgotData);
                break;
            case ENTER_NEW_PASSWORD:
                currState = RecoveryState.ENTER_NEW_PASSWORD;

                CreatePasswordFragment pwFragment = CreatePasswordFragment.newInstance();

                getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.content_frame, pwFragment, "Reset").commit();
                break;
        }
    }


    /**
     * nextStep names the step that just finished, not the one to enter, and data carries that
     * step's input. Example: the email form sends ENTER_EMAIL with the typed address, which is
     * copied into forgotData and leads to REQUEST_BEGIN_RESET. When that request succeeds, the
     * listener reports REQUEST_BEGIN_RESET, which leads to ENTER_RECOVERY_PIN.
     */
    @Override
    public void onStepCompleted(RecoveryState nextStep, Object data)
    {
        switch (nextStep)
        {
            case ENTER_EMAIL:
                // Here data must be a non-null ForgotPasswordData carrying the email.
                ForgotPasswordData user = (ForgotPasswordData) data;
                forgotData.setEmail(user.getEmail());

                currState = RecoveryState.REQUEST_BEGIN_RESET;
                break;
            case EMAIL_SENT:
                // The null check lets a caller jump to PIN entry without changing the stored
                // email.
                if (data != null)
                {
                    ForgotPasswordData forgot = (ForgotPasswordData) data;

                    DLog.v("YCAuth", "Adding email to forgot data: " + forgot.getEmail());

                    forgotData.setEmail(forgot.getEmail());
                }

                currState = RecoveryState.ENTER_RECOVERY_PIN;
                break;
            case ENTER_RECOVERY_PIN:
                ForgotPasswordData userPIN = (ForgotPasswordData) data;
                forgotData.setUserPinEntry(userPIN.getUserPinEntry());

                currState = RecoveryState.REQUEST_VALIDATE_RESET;
                break;
            case REQUEST_BEGIN_RESET:
                currState = RecoveryState.ENTER_RECOVERY_PIN;
                break;
            case REQUEST_VALIDATE_RESET:
                currState = RecoveryState.ENTER_NEW_PASSWORD;
                break;
            case ENTER_NEW_PASSWORD:
                ForgotPasswordData pw = (ForgotPasswordData) data;
                forgotData.setNewPassword(pw.getNewPassword());

                currState = RecoveryState.REQUEST_FINISH_RESET;
                break;
            // Any other value leaves currState unchanged, and setState below re-applies it.
            default:
                break;
        }

        setState(currState);
    }

    @Override
    public void onBackPressed()
    {
        // Back is swallowed while a request is running.
        if (loading)
        {
            return;
        }
        else if (currState == RecoveryState.ENTER_EMAIL || currState == RecoveryState.EMAIL_SENT)
        {
            // From the email form or EMAIL_SENT, back closes the recovery screen.
            finish();
        }
        else if (currState == RecoveryState.ENTER_NEW_PASSWORD)
        {
            // Back from new-password entry opens a new PIN form. Back from PIN entry only moves to
            // EMAIL_SENT, so the next back closes the screen. Request states match no branch and
            // do nothing.
            setState(RecoveryState.ENTER_RECOVERY_PIN);
        }
        else if (currState == RecoveryState.ENTER_RECOVERY_PIN)
        {
            setState(RecoveryState.EMAIL_SENT);
        }

    }

    @Override
    public String getAnalyticsMajorString()
    {
        return "FORGOT_PW";
    }
}
