/*
 * Walks the three-step account sign-up against the test server, then logs out and signs in again
 * with the same e-mail and password to prove the account exists. The helpers type and next act on
 * the window's decor view, which holds whichever step is current, so one screen reference serves
 * every step. The order matters: the server URL is set first, then any old session is cleared,
 * then the sign-up link is resolved.
 */
package com.belravel.nba.mobile.accounts.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The sign-up link's steps (e-mail and name, password, demographics) create an account on the account server. */
public class RegistrationStepsTest extends AppTestBase {

    /**
     * The cast is unchecked, so an id that is not an EditText, or is missing from the current
     * step, fails the test with an exception.
     */
    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void next(View screen) {
        screen.findViewById(R.id.next_button).performClick();
        // Idling the main looper runs the work the click posted, so the next step's fields exist
        // before the test types into them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signUpStepsCreateAnAccountThatCanSignInAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // YC_AUTH_BASE_URL is static, so it must point at the test server before any account call
        // is made.
        BelravelAccountManager.YC_AUTH_BASE_URL = server.getUrl() + "/ycauth";
        // Clearing an earlier session keeps isUserAuthenticated below from passing without this
        // sign-up.
        BelravelAccountManager.logoutSync(app);
        YCUrlResolver.get().resolveUrl("yc://feature/YC_AUTH_SIGNUP?flowType=BELRAVEL_REGISTER", app);
        YCRegisterAccountActivity signUp = Robolectric.buildActivity(YCRegisterAccountActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        View screen = signUp.getWindow().getDecorView();

        type(screen, R.id.register_input_fName, "Casey");
        type(screen, R.id.register_input_LName, "Morgan");
        type(screen, R.id.register_input_email, "casey@example.com");
        // The confirmation differs from the address by one letter, so next must stay disabled
        // until the two match.
        type(screen, R.id.register_input_confirm_email, "casey@exmaple.com");
        assertFalse(screen.findViewById(R.id.next_button).isEnabled());
        type(screen, R.id.register_input_confirm_email, "casey@example.com");
        assertTrue(screen.findViewById(R.id.next_button).isEnabled());
        next(screen);

        type(screen, R.id.register_input_passwd, "Winter2024");
        type(screen, R.id.register_input_rePasswd, "Winter2024");
        next(screen);

        // Picks the right-hand option of the segmented choice on the demographics step.
        screen.findViewById(R.id.button_segmented_right).performClick();
        next(screen);
        // Creating the account is asynchronous, so the test waits until the activity finishes.
        waitFor(signUp::isFinishing);
        // The result extra's key must match the one the activity writes, character for character.
        assertEquals("LOGIN_SUCCESS", shadowOf(signUp).getResultIntent().getStringExtra("YC SSO auth result code"));
        assertTrue(BelravelAccountManager.isUserAuthenticated());

        BelravelAccountManager.logoutSync(app);
        // The listener can only capture effectively final locals, so it writes the answer into a
        // one-element array.
        final AccountRequestType[] answer = new AccountRequestType[1];
        BelravelAccountManager.authenticateUser(AuthenticationType.BELRAVEL, new BelravelAccountManager.AccountRequestListener() {
            @Override
            public void onSuccess(AccountRequestType type, Object data) {
                answer[0] = type;
            }

            @Override
            public void onFailure(AccountRequestType type, int statusCode, SSOErrorResponse errorResponse) {
            }
        }, new AccountCredentials(AuthenticationType.BELRAVEL, "casey@example.com", "Winter2024"));
        waitFor(() -> answer[0] != null);
        assertEquals(AccountRequestType.AUTHENTICATE, answer[0]);
        // The display name joins the first and last names typed on step one: "Casey" and "Morgan"
        // give "Casey Morgan".
        assertEquals("Casey Morgan", BelravelAccountManager.getBestDisplayName());
    }
}
