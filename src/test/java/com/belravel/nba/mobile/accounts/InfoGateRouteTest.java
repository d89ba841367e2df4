/*
 * Resolves the same info gate link twice from the home screen. Signed out, it must start the
 * sign-in landing activity. After signInFan it starts InfoGateActivity, whose form is loaded,
 * given a last name and submitted. The gate then finishes and starts the activity for the wrapped
 * ycURL.
 */
package com.belravel.nba.mobile.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belravel.nba.mobile.AccountTestBase;
import com.belravel.nba.mobile.feedback.FeedbackActivity;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** AUTH_INFO_GATE: signed out it leads to sign-in; signed in, the completed form opens the link it guards. */
public class InfoGateRouteTest extends AccountTestBase {

    private static final String GATE = "yc://action/AUTH_INFO_GATE?featureID=MY_REWARDS&infoWorkflowUuid=rewards-profile&ycURL=yc%3A%2F%2Ffeature%2FFEEDBACK";

    @Test
    public void infoGateAsksSignInThenOpensTheFeatureOnceTheFormIsComplete() throws Exception {
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        YCUrlResolver.get().resolveUrl(GATE, home);
        assertEquals(AuthInfoGateLandingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        signInFan();
        YCUrlResolver.get().resolveUrl(GATE, home);
        Intent started = shadowOf(home).getNextStartedActivity();
        InfoGateActivity gate = Robolectric.buildActivity(InfoGateActivity.class, started).setup().get();
        View form = gate.getWindow().getDecorView();
        // The form's fields arrive asynchronously; waiting for a label's text ensures the field
        // rows exist before they are indexed.
        waitFor(() -> texts(form).contains("Last Name"));
        // The second row of the field container is taken as the last-name field, so a change in
        // the form's field order breaks this lookup.
        EditText lastName = (EditText) ((ViewGroup) ((ViewGroup) form.findViewById(R.id.info_gate_fields)).getChildAt(1)).findViewById(R.id.input_username);
        lastName.requestFocus();
        lastName.setText("Reyes");
        form.findViewById(R.id.register_button).performClick();
        // Submitting is asynchronous; finishing the gate is the sign that the form was accepted
        // and the feature link was followed.
        waitFor(gate::isFinishing);
        assertTrue(gate.isFinishing());
        assertEquals(FeedbackActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
    }
}
