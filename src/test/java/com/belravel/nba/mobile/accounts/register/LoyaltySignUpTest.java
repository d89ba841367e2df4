/*
 * Resolving the loyalty sign-up link starts an activity, and the test captures that intent and
 * builds the activity from it, so the form gets the extras the resolver added. It then checks the
 * field labels and taps submit with every field empty. The name warning must appear and the screen
 * must stay open.
 */
package com.belravel.nba.mobile.accounts.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The loyalty sign-up link opens the loyalty registration form, which checks it before sending. */
public class LoyaltySignUpTest extends AppTestBase {

    @Test
    public void loyaltySignUpLinkShowsTheRegistrationFormAndRefusesAnEmptyOne() {
        // featureYCUrl is percent-encoded so that its own "://" and "/" stay inside one query
        // value; the resolver is expected to pass it on as EXTRA_FEATURE_URL.
        YCUrlResolver.get().resolveUrl("yc://feature/YC_AUTH_SIGNUP?flowType=BELRAVEL_REGISTER&viewID=LoyaltySignUpFlow"
                + "&featureYCUrl=yc%3A%2F%2Ffeature%2FFEEDBACK", RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoyaltySignUpActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull(started.getSerializableExtra(LoyaltySignUpActivity.EXTRA_FEATURE_URL));

        // The activity is built from the captured intent rather than a new one, so the extras
        // checked above reach it.
        LoyaltySignUpActivity activity = Robolectric.buildActivity(LoyaltySignUpActivity.class, started).setup().get();
        LinearLayout form = activity.findViewById(R.id.loyalty_signup_container);
        // List equality compares position by position, so the labels must appear in exactly this
        // order.
        assertEquals(Arrays.asList("Name", "Email", "Password", "Confirm Password"), texts(form));

        ((LinearLayout) activity.findViewById(R.id.loyalty_signup_button_frame)).getChildAt(0).performClick();
        // Nothing was typed, so the name check is expected to fail.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loyalty_signup_validate_name).getVisibility());
        // The activity not finishing shows that the empty form was not sent.
        assertFalse(activity.isFinishing());
    }
}
