package com.dranotix.purchase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.belravel.integrations.ticketmaster.TMConfigManager
import com.belravel.integrations.ticketmaster.activity.TicketmasterRetailLauncherActivity
import com.belravel.nba.mobile.home.NBAHomeActivity
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.modernaccounts.presentation.ModernAccountsLoginScreen
import com.dranotix.purchase.internal.MarketPlaceDI
import com.dranotix.purchase.internal.ui.checkout.CheckoutFragment
import com.dranotix.tickets.screens.SdkScreens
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

/**
 * The ticket page moves on to checkout; the app's Ticketmaster sign-in (the host web login its keys
 * config names) hands the host token to the checkout page, whose request reaches the stand-in with
 * that sign-in and is answered unpaid.
 */
class PurchaseCheckoutTest : SdkScreens() {

    @get:Rule
    val gateway = GatewayRule()

    @After
    fun resetLoginFlow() { System.clearProperty("tm.gateway.loginflow.key1") }

    @Test
    fun checkoutCarriesTheHostSignInToTheUnpaidPurchase() {
        System.setProperty("tm.gateway.loginflow.key1", "hostlogin")
        val app = RuntimeEnvironment.getApplication()
        noCustomTabs()
        Robolectric.buildActivity(NBAHomeActivity::class.java).create()
        waitFor { TMConfigManager.getInstance().defaultConfiguration != null }
        YCUrlResolver.get().resolveUrl("yc://feature/TM_PURCHASE?eventId=vvG1fZ9pVbq4Mx", app)
        val retail = Robolectric.buildActivity(TicketmasterRetailLauncherActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { texts(retail.window.decorView).contains("Chicago Bulls vs. Boston Celtics") }

        // The ticket page goes on to its checkout, on the market's web host.
        val checkoutUrl = "https://www1.boxoffice-us.example/checkout/order/vvG1fZ9pVbq4Mx?qty=2"
        val page = find<WebView>(retail.window.decorView) { it is WebView }!!
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, request(checkoutUrl)))

        // Not signed in: the SDK opens its web login at once. The login page (served by the stand-in) takes
        // the password and redirects to the app's scheme with a code, which the system hands to the screen.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val loginIntent = shadowOf(app).nextStartedActivity
        assertEquals(ModernAccountsLoginScreen::class.java.name, loginIntent.component?.className)
        val loginCtl = Robolectric.buildActivity(ModernAccountsLoginScreen::class.java, loginIntent).setup()
        val login = loginCtl.get()
        waitFor { find<WebView>(login.window.decorView) { it is WebView }?.let { shadowOf(it).lastLoadedUrl } != null }
        val loginPage = Uri.parse(shadowOf(find<WebView>(login.window.decorView) { it is WebView }!!).lastLoadedUrl)
        val redirect = post(gateway.server.url + loginPage.path,
            "email=fan%40example.com&password=letmein-2024&redirect_uri=" + Uri.encode(loginPage.getQueryParameter("redirect_uri")))
        loginCtl.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(JSONObject(redirect).getString("location"))))
        waitFor { login.isFinishing }
        shadowOf(retail).receiveResult(loginIntent, Activity.RESULT_OK, shadowOf(login).resultIntent)

        waitFor { retail.supportFragmentManager.findFragmentById(android.R.id.content) is CheckoutFragment }
        val checkout = retail.supportFragmentManager.findFragmentById(android.R.id.content)!!
        val web = find<WebView>(checkout.requireView()) { it is WebView }!!
        waitFor { shadowOf(web).lastLoadedUrl == checkoutUrl }

        // The SDK signed the checkout web view in with the host token, its cookie on the market's domain
        // (read for that domain: Robolectric's cookie store does not hand a domain's cookies to its hosts).
        // (the SDK's own cookie store: it keeps the first CookieManager of the process, and each test gets a new one)
        val cookies = MarketPlaceDI.koinApplication.koin.get<CookieManager>().getCookie("https://.boxoffice-us.example")
        val token = cookies.split(";").map { it.trim() }.first { it.startsWith("SOTC=") }.removePrefix("SOTC=")
        val member = SignInHandler.accountForToken(token)!!
        assertEquals("fan@example.com", member.email)
        // Robolectric's web view fetches nothing: the page is requested as the web view would, with those
        // cookies, from the stand-in that serves the host; the purchase stays unpaid.
        val connection = URL(gateway.server.url + Uri.parse(checkoutUrl).let { it.path + "?" + it.query }).openConnection() as HttpURLConnection
        connection.setRequestProperty("Cookie", cookies)
        assertEquals(402, connection.responseCode)
        val answer = JSONObject(connection.errorStream.bufferedReader().readText())
        assertEquals("UNPAID", answer.getString("status"))
        assertEquals(member.memberId, answer.getString("memberId"))

        // An hour later the host token has expired: asked for, it is refreshed at the accounts service.
        app.getSharedPreferences("ModernAccountsAuthPreferencesTMAuthenticationSDK", Context.MODE_PRIVATE).edit()
            .putLong("key1_HOST_ACCESS_TOKEN_EXPIRATION", System.currentTimeMillis() / 1000 - 60).commit()
        val refreshed = runBlocking { retail.authentication!!.getToken(AuthSource.HOST) }
        assertNotEquals(token, refreshed)
        assertEquals("fan@example.com", SignInHandler.accountForToken(refreshed)?.email)
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private fun post(url: String, form: String): String {
        val c = URL(url).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
        return c.inputStream.bufferedReader().readText()
    }
}
