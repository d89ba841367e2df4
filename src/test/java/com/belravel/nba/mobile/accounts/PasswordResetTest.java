/*
 * Runs the forgot-password flow from YCLoginActivity. The forgot button starts
 * YCForgotPasswordActivity, which asks for the email, then a PIN, then the new password twice;
 * each step shows up as a new field after the previous request returns. A wrong PIN must raise the
 * error dialog before the accepted one is tried. After the success dialog, the still-open login
 * activity signs in with the new password. shown searches every displayed alert for an exact
 * message.
 */
package com.belravel.nba.mobile.accounts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.belravel.common.android.model.WorkflowType;
import com.belravel.nba.mobile.AccountTestBase;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The login form's forgot-password button resets the password on the account stand-in with the mailed PIN. */
public class PasswordResetTest extends AccountTestBase {

    /**
     * Looks through every dialog shown so far, not just the latest, so a dialog opened afterwards
     * cannot hide the message; the match on the message text is exact.
     */
    private static boolean shown(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && message.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                return true;
            }
        }
        return false;
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void forgotPasswordChecksThePinAndTheNewPasswordSignsIn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YCLoginActivity.class)
                .putExtra(YCLoginActivity.EXTRA_WORKFLOW, BelravelAccountManager.getWorkflow(WorkflowType.BELRAVEL_LOGIN));
        YCLoginActivity login = Robolectric.buildActivity(YCLoginActivity.class, intent).setup().get();
        login.findViewById(R.id.forgot_button).performClick();
        YCForgotPasswordActivity reset = Robolectric.buildActivity(YCForgotPasswordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();

        type(reset, R.id.input_email, "fan@example.com");
        reset.findViewById(R.id.request_button).performClick();
        // The PIN field only exists once the email request has returned, so waiting for it acts as
        // the wait on the server.
        waitFor(() -> reset.findViewById(R.id.input_pin) != null);
        // The server rejects this PIN, so the error path is checked before the correct one is used
        // on the same screen.
        type(reset, R.id.input_pin, "000000");
        reset.findViewById(R.id.request_button).performClick();
        waitFor(() -> shown("The recovery PIN is not correct."));
        assertTrue(shown("The recovery PIN is not correct."));
        type(reset, R.id.input_pin, "314159");
        reset.findViewById(R.id.request_button).performClick();
        // The new-password fields replace the PIN step only after the server accepts the PIN.
        waitFor(() -> reset.findViewById(R.id.register_input_passwd) != null);
        type(reset, R.id.register_input_passwd, "NewSecret456");
        type(reset, R.id.register_input_rePasswd, "NewSecret456");
        reset.findViewById(R.id.next_button).performClick();
        waitFor(() -> shown("Your password has been successfully reset."));
        assertTrue(shown("Your password has been successfully reset."));

        // The login activity built at the start is still alive beneath the reset screen, so its
        // form is reused for the sign-in with the new password.
        type(login, R.id.input_email, "fan@example.com");
        type(login, R.id.input_passwd, "NewSecret456");
        login.findViewById(R.id.login_button).performClick();
        waitFor(login::isFinishing);
        assertTrue(BelravelAccountManager.isUserAuthenticated());
    }
}
