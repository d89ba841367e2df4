/*
 * Covers signing in through the app's own screens against the test server, which rejects a wrong
 * password, and signing out. One test follows an AUTH_GATE link through the landing screen's first
 * button to the sign-in form. It tries an empty form, a wrong password and the right one, then
 * checks the info gate form that opens afterwards. The other test uses YCLoginActivity directly,
 * then signs out through the LOGOUT_USER link and its confirmation dialog. Helpers read the next
 * started intent, collect every shown alert message and fill the email and password fields.
 */
package com.belravel.nba.mobile.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belravel.common.android.model.WorkflowType;
import com.belravel.nba.mobile.AccountTestBase;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Signing in from the app's links against the account stand-in (which checks the password), and signing out. */
public class SignInRoutesTest extends AccountTestBase {

    /**
     * Each call consumes one recorded start, so the calls must follow the order in which the
     * screens were started.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Collects the texts of every alert shown so far, in the order shown; a dialog without a
     * message adds the string "null" through String.valueOf.
     */
    private static List<String> shownMessages() {
        List<String> messages = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) {
                messages.add(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()));
            }
        }
        return messages;
    }

    private static void fill(View form, String email, String password) {
        ((EditText) form.findViewById(R.id.input_email)).setText(email);
        ((EditText) form.findViewById(R.id.input_passwd)).setText(password);
    }

    @Test
    public void authGateLeadsThroughSignInToTheInfoGateForm() throws Exception {
        YCUrlResolver.get().resolveUrl("yc://feature/AUTH_GATE?featureID=MY_REWARDS&ycURL=yc%3A%2F%2Ffeature%2FFEEDBACK",
                RuntimeEnvironment.getApplication());
        SSOLandingActivity landing = Robolectric.buildActivity(SSOLandingActivity.class, nextStarted()).setup().get();
        List<String> texts = texts(landing.getWindow().getDecorView());
        // Passing the collected texts as the failure message shows what was on screen if the check
        // fails.
        assertTrue(texts.toString(), texts.contains("Join United Center Rewards") && texts.contains("Create Account"));
        ((ViewGroup) landing.findViewById(R.id.button_frame)).getChildAt(0).performClick();

        // The first child of the button frame was clicked, and it must be the one that starts this
        // sign-in form.
        AuthInfoGateLandingActivity login = Robolectric.buildActivity(AuthInfoGateLandingActivity.class, nextStarted()).setup().get();
        View form = login.getWindow().getDecorView();
        // An empty form is refused with a toast right after the click, with no wait, so the check
        // happens before any request.
        form.findViewById(R.id.login_button).performClick();
        assertEquals("Please enter your email and password.", ShadowToast.getTextOfLatestToast());
        fill(form, "fan@example.com", "wrong-password");
        form.findViewById(R.id.login_button).performClick();
        // The wrong password does reach the server, so its failure toast arrives later and is
        // matched only by its prefix.
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Sign in failed"));
        assertFalse(BelravelAccountManager.isUserAuthenticated());
        fill(form, "fan@example.com", "Secret123");
        form.findViewById(R.id.login_button).performClick();
        waitFor(login::isFinishing);

        // Once signed in, the gate moves on to the info gate form for the same feature instead of
        // going straight to the feature.
        Intent started = nextStarted();
        assertEquals(InfoGateActivity.class.getName(), started.getComponent().getClassName());
        View gate = Robolectric.buildActivity(InfoGateActivity.class, started).setup().get().getWindow().getDecorView();
        // The form fills from the profile after it loads, so the label text marks when the checks
        // below can run.
        waitFor(() -> texts(gate).contains("Last Name"));
        texts = texts(gate);
        assertTrue(texts.toString(), texts.contains("Your Rewards Profile") && texts.contains("Welcome, Jordan Reyes")
                && texts.contains("Jordan"));
    }

    @Test
    public void loginFormRefusesAnEmptyFormSignsInAndTheLogoutLinkSignsOut() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YCLoginActivity.class)
                .putExtra(YCLoginActivity.EXTRA_WORKFLOW, BelravelAccountManager.getWorkflow(WorkflowType.BELRAVEL_LOGIN));
        YCLoginActivity activity = Robolectric.buildActivity(YCLoginActivity.class, intent).setup().get();
        View form = activity.getWindow().getDecorView();
        // Here an empty form ends in an alert dialog that arrives asynchronously, not the gate
        // form's immediate toast.
        form.findViewById(R.id.login_button).performClick();
        // (an earlier screen's late permission prompt may show meanwhile, so every shown dialog is looked at)
        waitFor(() -> shownMessages().contains("The email or password is not correct."));
        assertTrue(shownMessages().toString(), shownMessages().contains("The email or password is not correct."));
        assertFalse(activity.isFinishing());

        fill(form, "fan@example.com", "Secret123");
        form.findViewById(R.id.login_button).performClick();
        waitFor(activity::isFinishing);
        // The outcome is returned to the caller as a string extra on the result intent.
        assertEquals("LOGIN_SUCCESS", shadowOf(activity).getResultIntent().getStringExtra(YCLoginActivity.EXTRA_RESULT_CODE));
        assertTrue(BelravelAccountManager.isUserAuthenticated());

        // The logout link is resolved with an activity as context because it asks for confirmation
        // in a dialog.
        YCUrlResolver.get().resolveUrl("yc://action/LOGOUT_USER", Robolectric.buildActivity(Activity.class).setup().get());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Sign-out happens after the positive button is pressed; idling applies it before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(BelravelAccountManager.isUserAuthenticated());
    }
}
