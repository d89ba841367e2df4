/*
 * Tests web sign-in handed to SSOManager with a PING_WEB auth data object. startPingSignIn
 * launches the workflow from a bare host activity and checks that it starts
 * OAuthLaunchingActivity. It then builds that activity and returns it with the browser intent it
 * started for a result. The tests feed a browser result back: a redirect with a code and matching
 * state ends with a stored ticket and RESULT_OK, while a cancel ends with RESULT_CANCELED and no
 * sign-in. setUp and tearDown point the account manager at the test server and sign out around
 * each test.
 */
package com.belravel.nba.mobile.accounts

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.belravel.nba.mobile.AppTestBase
import com.belravel.nba.mobile.accounts.data.YCThirdPartyWebAuthData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Web sign-in that a page hands to SSOManager: the OAuth screen, the browser, and the account server. */
class SSOManagerOAuthTest : AppTestBase() {

    @Before
    fun setUp() {
        BelravelAccountManager.YC_AUTH_BASE_URL = server.url + "/ycauth"
        BelravelAccountManager.logoutSync(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        BelravelAccountManager.logoutSync(RuntimeEnvironment.getApplication())
    }

    /** Starts the web SSO through SSOManager and returns the OAuth screen and the browser intent it opened. */
    private fun startPingSignIn(): Pair<OAuthLaunchingActivity, Intent> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SSOManager(host, null).launchThirdPartySSOWorkflow(YCThirdPartyWebAuthData(method = "PING_WEB",
            authUrl = "https://login.example.com/authorize", clientId = "venue-app", scope = "openid",
            responseType = "code", redirectUri = "ucapp://oauth", state = "s1"))
        val started = shadowOf(host).nextStartedActivity
        assertEquals(OAuthLaunchingActivity::class.java.name, started.component!!.className)
        val oauth = Robolectric.buildActivity(OAuthLaunchingActivity::class.java, started).setup().get()
        // Robolectric records the for-result start, so no browser runs; its intent is kept so a
        // result can be delivered against it later.
        val browser = shadowOf(oauth).nextStartedActivityForResult.intent
        return oauth to browser
    }

    @Test
    fun codeFromTheRedirectSignsTheUserIn() {
        val (oauth, browser) = startPingSignIn()
        // The browser receives the full authorize URL as an extra, built from authUrl with
        // client_id, redirect_uri and state added as query parameters.
        val url = Uri.parse(browser.getStringExtra(OAuthInternalBrowserActivity.EXTRA_AUTH_URL))
        assertEquals("login.example.com", url.host)
        assertEquals("venue-app", url.getQueryParameter("client_id"))
        assertEquals("ucapp://oauth", url.getQueryParameter("redirect_uri"))
        assertEquals("s1", url.getQueryParameter("state"))

        // The result carries the redirect URI with a code and the same state, s1, that was sent
        // out, as a real browser redirect would.
        shadowOf(oauth).receiveResult(browser, Activity.RESULT_OK, Intent().setData(Uri.parse("ucapp://oauth?code=abc123&state=s1")))
        // The code exchange with the account server completes asynchronously, so this polls for up
        // to 20 seconds, idling the main looper, until the OAuth screen finishes.
        val end = System.currentTimeMillis() + 20000
        while (!oauth.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(oauth.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(oauth).resultCode)
        assertTrue(BelravelAccountManager.isUserAuthenticated())
        assertEquals("YC-TICKET-7f3a91", BelravelAccountManager.getCachedAccessTicket())
    }

    @Test
    fun cancelledBrowserLeavesTheUserSignedOut() {
        val (oauth, browser) = startPingSignIn()
        // A cancel needs no server call, so a single looper idle is enough before the result is
        // checked.
        shadowOf(oauth).receiveResult(browser, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(oauth.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(oauth).resultCode)
        assertFalse(BelravelAccountManager.isUserAuthenticated())
    }
}
