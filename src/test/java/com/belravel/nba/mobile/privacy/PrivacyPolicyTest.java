/*
 * Reaches the privacy policy the way the side menu does: YCUrlResolver builds the settings intent
 * for an APPLICATION_SETTINGS entry, and the settings activity is built from it. A click on its
 * privacy button must start PrivacyPolicyActivity, which is then built from that intent. The test
 * waits until the policy text view fills from the feed and checks its opening words.
 */
package com.belravel.nba.mobile.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.belravel.common.android.ui.menu.NavigationMenuEntry;
import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.settings.application.ApplicationSettingsActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The settings screen's privacy button shows the policy from the privacy policy feed. */
public class PrivacyPolicyTest extends AppTestBase {

    @Test
    public void privacyButtonShowsThePolicyText() throws Exception {
        Intent intent = YCUrlResolver.get().intentForEntry(RuntimeEnvironment.getApplication(),
                new NavigationMenuEntry(NavigationMenuEntry.EntryType.APPLICATION_SETTINGS, "settings"));
        ApplicationSettingsActivity settings = Robolectric.buildActivity(ApplicationSettingsActivity.class, intent).setup().get();
        settings.findViewById(R.id.privacy_button).performClick();
        // Robolectric records the started intent without launching it, so the policy screen is
        // built by hand from that intent.
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), started.getComponent().getClassName());

        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, started).setup().get();
        TextView text = policy.findViewById(R.id.privacy_policy_text);
        // The policy text arrives asynchronously, so the test polls for any text before checking
        // how it starts.
        waitFor(() -> text.getText().length() > 0);
        assertTrue(text.getText().toString(), text.getText().toString().startsWith("We collect the information you give us"));
    }
}
