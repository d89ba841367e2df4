/*
 * Loads the modern onboarding config from the test server, then drives the modern onboarding
 * activity with its primary button from the welcome page to the location page. Denying the
 * location request closes the activity with RESULT_OK and stores the config's version as viewed.
 * The text helper runs the main looper for a simulated second before each read so that page
 * changes have settled.
 */
package com.belravel.nba.mobile.onboarding.modern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belravel.common.android.onboarding.modern.ModernOnboardingManager;
import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobileapp.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** Modern onboarding: the pages of the config the content stand-in serves, driven by their buttons. */
public class ModernOnboardingFlowTest extends AppTestBase {

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ModernOnboardingManager.init(app, server.getUrl());
        // The config is fetched asynchronously; the assertion after waitFor reports the cause if
        // the config never arrives.
        waitFor(() -> ModernOnboardingManager.getInstance().getValue() != null);
        assertNotNull("onboarding config not loaded", ModernOnboardingManager.getInstance().getValue());
    }

    private static String text(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void buttonsLeadThroughThePagesAndTheLocationPageAsksThenCloses() {
        ModernOnboardingActivity activity = Robolectric.buildActivity(ModernOnboardingActivity.class).setup().get();
        assertEquals("Welcome to the United Center", text(activity, R.id.title));
        assertEquals("Not now", text(activity, R.id.skip_button));
        assertEquals("Get started", text(activity, R.id.button_one));

        activity.findViewById(R.id.button_one).performClick();
        assertEquals("Find your way around", text(activity, R.id.title));
        // The location page hides the skip button, which the welcome page showed.
        assertEquals(View.GONE, activity.findViewById(R.id.skip_button).getVisibility());
        assertEquals("Allow location", text(activity, R.id.button_one));

        activity.findViewById(R.id.button_one).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);

        // The request code is taken from the recorded request rather than assumed, so the result
        // reaches the handler that asked.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The version counts as seen, so the same config is not shown again.
        assertEquals(2.0f, RuntimeEnvironment.getApplication()
                .getSharedPreferences(ModernOnboardingManager.SHARED_PREFS_NAME, 0)
                .getFloat(ModernOnboardingManager.VIEWED_VERSION, 0), 0f);
    }
}
