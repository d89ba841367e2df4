/*
 * Resolves an SSO_WEB link whose url parameter is the encoded address of a page on the test
 * server. Signed out, the resolver starts SSOLandingActivity; after signInFan it starts
 * SSOWebActivity, which loads that exact page in its WebView. The test then hands a yc link to the
 * WebView client. It expects the client to intercept the link, start the linked feature and,
 * because of actionAfterSSO=close, finish the web screen.
 */
package com.belravel.nba.mobile.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.belravel.nba.mobile.AccountTestBase;
import com.belravel.nba.mobile.feedback.FeedbackActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** SSO_WEB asks a signed-out user to sign in first; signed in, it opens the page, whose yc links the app follows. */
public class SSOWebRouteTest extends AccountTestBase {

    @Test
    public void ssoWebNeedsSignInThenOpensThePageAndFollowsItsLinks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String page = server.getUrl() + "/Web/arena-guide.html";
        // Uri.encode keeps the page's own colon, slashes and any query inside the single url
        // parameter.
        String link = "yc://feature/SSO_WEB?featureID=MY_REWARDS&url=" + Uri.encode(page);
        YCUrlResolver.get().resolveUrl(link, app);
        assertEquals(SSOLandingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        signInFan();
        YCUrlResolver.get().resolveUrl(link, app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SSOWebActivity.class.getName(), started.getComponent().getClassName());
        SSOWebActivity web = Robolectric.buildActivity(SSOWebActivity.class, started).setup().get();
        WebView view = web.findViewById(R.id.web_activity_web);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());

        // A true return from shouldOverrideUrlLoading means the WebView does not load the yc link
        // itself; the app handles it.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "yc://feature/FEEDBACK?actionAfterSSO=close"));
        assertEquals(FeedbackActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(web.isFinishing());
    }
}
