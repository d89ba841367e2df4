package com.dranotix.authenticationsdk

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.belravel.integrations.ticketmaster.TMConfigManager
import com.belravel.integrations.ticketmaster.activity.TicketmasterTicketsLauncherActivity
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.dranotix.authenticationsdk.internal.sportxr.presentation.SportXRLoginScreen
import com.dranotix.tickets.screens.SdkScreens
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import gateway.GatewayRule
import gateway.SignInHandler
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The keys config names the SportXR identity: the ticket link's login is the SDK's SportXR screen, whose identity
 * page (served by the stand-in) takes the password and redirects with a code; the screen exchanges it for the token.
 */
@Config(qualifiers = "w400dp-h3000dp") // a screen tall enough for the invite rows and every event
class SportXRLoginScreenTest : SdkScreens() {

    @get:Rule
    val gateway = GatewayRule()

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun federatedAgain() { System.clearProperty("tm.gateway.loginflow.key1") }

    @Test
    fun ticketLinkSignsInThroughTheSportXRIdentity() {
        System.setProperty("tm.gateway.loginflow.key1", "sportxr")
        noCustomTabs()
        waitFor { TMConfigManager.getInstance().defaultConfiguration != null }
        YCUrlResolver.get().resolveUrl("yc://feature/TM_IGNITE", app)
        val launcher = open(TicketmasterTicketsLauncherActivity::class.java, shadowOf(app).nextStartedActivity)
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val request = shadowOf(app).nextStartedActivity
        assertEquals(SportXRLoginScreen::class.java.name, request.component?.className)
        val ctl = Robolectric.buildActivity(SportXRLoginScreen::class.java, request).setup()
        val login = ctl.get()

        // The pre-screen's Continue opens the identity page.
        tapText(login, login.getString(R.string.continue_button))
        waitFor { web(login)?.let { shadowOf(it).lastLoadedUrl } != null }
        val page = Uri.parse(shadowOf(web(login)).lastLoadedUrl)
        val answer = post("${page.encodedPath}?${page.encodedQuery}", "email=fan%40example.com&password=letmein-2024")
        // The page's redirect reaches the app's scheme; the screen's web client hands it back to the screen.
        val redirect = Uri.parse(JSONObject(answer).getString("location"))
        val web = web(login)!!
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = redirect
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        ctl.newIntent(shadowOf(app).nextStartedActivity)
        waitFor { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        val token = shadowOf(login).resultIntent.getParcelableExtra<AccessTokenData>("ACCESS_TOKEN_DATA")!!.sportXRAccessToken
        assertEquals("fan@example.com", SignInHandler.accountForToken(token)?.email)
        shadowOf(launcher).receiveResult(request, Activity.RESULT_OK, shadowOf(login).resultIntent)
        // Signed in, the launcher lists the member's events (it loads the member's SportXR details first).
        waitFor { texts(launcher.window.decorView).contains("Chicago Bulls vs. Boston Celtics") }
        assertTrue(texts(launcher.window.decorView).toString(), texts(launcher.window.decorView).contains("Chicago Bulls vs. Boston Celtics"))

        // An hour later the stored SportXR token has expired: asked for, it is refreshed at the identity.
        app.getSharedPreferences("GeneralAuthPreferencesTMAuthenticationSDK", Context.MODE_PRIVATE).edit()
            .putLong("key1_SPORTXR_ACCESS_TOKEN_EXPIRATION", System.currentTimeMillis() / 1000 - 60).commit()
        val refreshed = runBlocking { TicketsSDKSingleton.getTMAuthentication()!!.getToken(AuthSource.SPORTXR) }
        assertNotEquals(token, refreshed)
        assertEquals("fan@example.com", SignInHandler.accountForToken(refreshed)?.email)
    }

    private fun web(activity: Activity): WebView? = find(activity.window.decorView) { it is WebView }

    private fun post(path: String, form: String): String {
        val c = URL(gateway.server.url + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
        return c.inputStream.bufferedReader().readText()
    }
}
