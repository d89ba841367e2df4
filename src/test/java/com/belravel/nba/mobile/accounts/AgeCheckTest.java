/*
 * Drives the age gate activity end to end in Robolectric. submitBirthDate points the account
 * manager's base URL at the test server and launches the gate with a feature link extra. It waits
 * for the date entry layout, sets a birth date a given number of years before today and presses
 * the button. The test then checks that under 21 the description shows the denial text and the
 * picker is hidden, and that a 21-year date starts an activity carrying the feature link.
 */
package com.belravel.nba.mobile.accounts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** The 21+ gate: with no birth date in the profile it asks for one, refuses under 21 and opens the feature from 21. */
public class AgeCheckTest extends AppTestBase {

    /**
     * The base URL is a static field shared by every test, so it is set on each call; otherwise
     * the gate would talk to whatever URL the field held before.
     */
    private static SSOAgeCheckActivity submitBirthDate(int yearsAgo) throws Exception {
        BelravelAccountManager.YC_AUTH_BASE_URL = server.getUrl() + "/ycauth";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SSOAgeCheckActivity.class)
                .putExtra(SSOAgeCheckActivity.TAG_FEATURE_YCURL, "yc://feature/FEEDBACK");
        SSOAgeCheckActivity gate = Robolectric.buildActivity(SSOAgeCheckActivity.class, intent).setup().get();
        View dateEntry = gate.findViewById(R.id.sso_age_gate_enter_birthdate_layout);
        // The date entry only appears once the gate has decided it needs a birth date, so setting
        // the picker before this wait could act on a hidden view.
        waitFor(() -> dateEntry.getVisibility() == View.VISIBLE);
        // Month and day match today, so 21 years ago is a 21st birthday falling exactly today, the
        // boundary case; 20 makes the user a year short.
        Calendar today = Calendar.getInstance();
        ((DatePicker) gate.findViewById(R.id.sso_age_gate_date_picker)).updateDate(today.get(Calendar.YEAR) - yearsAgo,
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        gate.findViewById(R.id.button_text).performClick();
        // Runs queued main-thread work so the outcome of the click is applied before the caller
        // inspects the activity.
        shadowOf(Looper.getMainLooper()).idle();
        return gate;
    }

    @Test
    public void underTwentyOneIsRefusedAndTwentyOneOpensTheFeature() throws Exception {
        SSOAgeCheckActivity young = submitBirthDate(20);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sso_age_gate_denied),
                ((TextView) young.findViewById(R.id.sso_age_gate_description)).getText().toString());
        assertEquals(View.GONE, young.findViewById(R.id.sso_age_gate_date_picker).getVisibility());

        SSOAgeCheckActivity adult = submitBirthDate(21);
        Intent opened = shadowOf(adult).getNextStartedActivity();
        assertEquals("yc://feature/FEEDBACK", opened.getStringExtra(YCUrlResolver.EXTRA_YC_URL));
    }
}
