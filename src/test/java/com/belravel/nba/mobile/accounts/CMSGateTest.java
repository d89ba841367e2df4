/*
 * Follows a CMS gate link through CMSAuthActivity. Resolving the link starts the gate, which opens
 * the CMS login URL with a callback redirect and the permission to check. A callback intent
 * delivered as a new intent then makes the gate start the wrapped feature link. The nested url
 * parameter is percent-encoded so its own colon and slashes stay inside one query value.
 */
package com.belravel.nba.mobile.accounts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.accounts.cms.CMSAuthActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The CMS gate link opens the CMS sign-in page in the browser and, once it calls back, the gated feature. */
public class CMSGateTest extends AppTestBase {

    @Test
    public void cmsGateSignsInThroughTheBrowserThenOpensTheFeature() {
        Application app = RuntimeEnvironment.getApplication();
        YCUrlResolver.get().resolveUrl("yc://feature/CMS_GATE?permissionToCheck=can_view_advanced_settings"
                + "&url=yc%3A%2F%2Ffeature%2FFEEDBACK", app);
        // Robolectric records started intents instead of launching them, so the gate is built by
        // hand from the intent the resolver started.
        ActivityController<CMSAuthActivity> gate = Robolectric.buildActivity(CMSAuthActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();

        Uri signIn = shadowOf(app).getNextStartedActivity().getData();
        // The query is cleared so only the base address is compared; the parameters are checked
        // one by one after.
        assertEquals("https://cms.example.com/admin/login/token", signIn.buildUpon().clearQuery().build().toString());
        assertEquals("unitedcenter://action/CMS_TOKEN_CALLBACK", signIn.getQueryParameter("redirectUrl"));
        assertEquals("can_view_advanced_settings", signIn.getQueryParameter("permissionToCheck"));

        gate.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("unitedcenter://action/CMS_TOKEN_CALLBACK?advancedSettingsType=STANDARD")));
        assertEquals("yc://feature/FEEDBACK", shadowOf(app).getNextStartedActivity().getStringExtra(YCUrlResolver.EXTRA_YC_URL));
    }
}
