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
import com.belravel.nba.mobile.EngagementTestApp;
import com.belravel.nba.mobileapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;

import server.content.ContentServer;

/** Modern onboarding: the pages of the config the content stand-in serves, driven by their buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EngagementTestApp.class)
public class ModernOnboardingFlowTest {

    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0, new File("stubs/server/data"));
        System.setProperty(com.belravel.nba.mobile.util.config.Config.SERVER_URL_PROPERTY, server.getUrl());
        com.belravel.nba.mobile.util.config.Config.loadStaticConfig();
        Application app = RuntimeEnvironment.getApplication();
        ModernOnboardingManager.init(app, server.getUrl());
        for (int i = 0; i < 100 && ModernOnboardingManager.getInstance().getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("onboarding config not loaded", ModernOnboardingManager.getInstance().getValue());
    }

    @After
    public void tearDown() {
        System.clearProperty(com.belravel.nba.mobile.util.config.Config.SERVER_URL_PROPERTY);
        server.stop();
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
        assertEquals(View.GONE, activity.findViewById(R.id.skip_button).getVisibility());
        assertEquals("Allow location", text(activity, R.id.button_one));

        activity.findViewById(R.id.button_one).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);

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
