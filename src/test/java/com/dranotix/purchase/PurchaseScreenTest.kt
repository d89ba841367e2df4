/*
 * Follows a purchase deep link from the home screen to checkout. The link is resolved against the
 * loaded Ticketmaster configuration, and the retail launcher it starts is built from the recorded
 * intent. The test then checks the event's title and date line. A sign-in request from the page's
 * JavaScript bridge starts the federated login, which the fan completes. Its result is handed back
 * to the launcher, which must then show a CheckoutFragment with the same event.
 */
package com.dranotix.purchase

import android.app.Activity
import android.webkit.WebView
import com.belravel.integrations.ticketmaster.TMConfigManager
import com.belravel.integrations.ticketmaster.activity.TicketmasterRetailLauncherActivity
import com.belravel.nba.mobile.home.NBAHomeActivity
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.dranotix.authenticationsdk.internal.federated.presentation.FederatedLoginScreen
import com.dranotix.purchase.internal.ui.checkout.CheckoutFragment
import com.dranotix.tickets.screens.SdkScreens
import gateway.GatewayRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.content.DataDates
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** A purchase link opens the event's ticket selection; its checkout asks for sign-in, then opens the checkout screen. */
class PurchaseScreenTest : SdkScreens() {

    @get:Rule
    val gateway = GatewayRule()

    @Test
    fun purchaseLinkReachesCheckoutAfterSignIn() {
        val app = RuntimeEnvironment.getApplication()
        // Declares the custom tabs connection unbindable, so no browser offers custom tabs and the
        // SDK's own screens are used.
        noCustomTabs()
        Robolectric.buildActivity(NBAHomeActivity::class.java).create()
        // The link is resolved only once the default configuration is present.
        waitFor { TMConfigManager.getInstance().defaultConfiguration != null }
        YCUrlResolver.get().resolveUrl("yc://feature/TM_PURCHASE?eventId=vvG1fZ9pVbq4Mx", app)
        // Robolectric records the activity the resolver started; nextStartedActivity takes that
        // intent, and setup runs it to the resumed state.
        val retail = Robolectric.buildActivity(
            TicketmasterRetailLauncherActivity::class.java, shadowOf(app).nextStartedActivity
        ).setup().get()
        val root = retail.window.decorView
        waitFor { texts(root).contains("Chicago Bulls vs. Boston Celtics") }
        // the gateway's event day, 2026-12-20, as served today (DataDates: relative to the day the tests run)
        val day = DateTimeFormatter.ofPattern("EEE • MMM d, yyyy", Locale.US).format(DataDates.shift(LocalDate.of(2026, 12, 20)))
        // Passing the texts as the message puts every shown text in a failure report.
        assertTrue(texts(root).toString(), texts(root).any { it.startsWith(day) && it.endsWith("United Center") })

        // The selection page asks for sign-in through the SDK's JavaScript bridge.
        val web = find<WebView>(root) { it is WebView }!!
        // The bridge object registered as "android" is reached by reflection, as the page's script
        // would call onShowSignIn.
        shadowOf(web).getJavascriptInterface("android").let { it.javaClass.getMethod("onShowSignIn").invoke(it) }
        // Peeking leaves the intent queued, so the next line still receives it.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val loginIntent = shadowOf(app).nextStartedActivity
        assertEquals(FederatedLoginScreen::class.java.name, loginIntent.component?.className)
        val login = Robolectric.buildActivity(FederatedLoginScreen::class.java, loginIntent).setup().get()
        signIn(login, "fan@example.com", "letmein-2024")
        // Delivers the login's result intent to the launcher as an OK activity result.
        shadowOf(retail).receiveResult(loginIntent, Activity.RESULT_OK, shadowOf(login).resultIntent)
        waitFor { retail.supportFragmentManager.findFragmentById(android.R.id.content) is CheckoutFragment }
        val checkout = retail.supportFragmentManager.findFragmentById(android.R.id.content)!!
        assertTrue(checkout is CheckoutFragment)
        waitFor { texts(checkout.requireView()).contains("Chicago Bulls vs. Boston Celtics") }
        assertTrue(texts(checkout.requireView()).contains("Chicago Bulls vs. Boston Celtics"))
    }
}
