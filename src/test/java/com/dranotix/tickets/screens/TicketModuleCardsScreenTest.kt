package com.dranotix.tickets.screens

import android.net.Uri
import android.util.Base64
import android.view.ViewTreeObserver
import android.widget.ScrollView
import androidx.lifecycle.Observer
import com.dranotix.tickets.R
import com.dranotix.tickets.event_tickets.EventTicketsView
import com.dranotix.tickets.eventanalytic.UserAnalyticsDelegate
import com.dranotix.tickets.util.SimpleWebView
import gateway.GatewayRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The tickets SDK's own module cards under an event, and where their buttons lead. */
@Config(qualifiers = "w400dp-h3000dp")
class TicketModuleCardsScreenTest : SdkScreens() {

    @get:Rule
    val gateway = GatewayRule()

    private val app = RuntimeEnvironment.getApplication()

    /** Taps [text] and returns the address of the web page it opens. */
    private fun opened(root: android.view.View, text: String): String {
        click(root, text)
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == SimpleWebView::class.java.name }
        return shadowOf(app).nextStartedActivity.getStringExtra(SimpleWebView.PARAM_URL)!!
    }

    @Test
    fun eventShowsTheSdkModuleCards() {
        // An Archtics event whose Discovery id (host event id) the Discovery API knows: the invoice, the venue's card,
        // the next Bulls home game there (the Celtics game) and the attraction's upcoming games and concerts.
        val launcher = signedInFromTicketLink()
        waitFor { texts(launcher.window.decorView).contains("Chicago Bulls vs. Miami Heat") }
        click(launcher.window.decorView, "Chicago Bulls vs. Miami Heat")
        val root = open(EventTicketsView::class.java, shadowOf(app).nextStartedActivity).window.decorView
        waitFor { texts(root).containsAll(listOf("Next home game", "More games")) }
        val cards = listOf("View invoice", "What to expect", "360° venue view", "Chicago Bulls vs.\n Boston Celtics",
            "Get tickets", "More concerts", "Upcoming games", "Upcoming concerts")
        assertTrue(texts(root).toString(), texts(root).containsAll(cards))
        // Scrolling to the cards reports them viewed to the host's analytics observer.
        val reported = ArrayList<String>()
        val observer = Observer<UserAnalyticsDelegate.AnalyticsData?> { it?.actionName?.let(reported::add) }
        UserAnalyticsDelegate.handler.getLiveData().observeForever(observer)
        // The screen is tall enough to show every card, so the fan's scroll is the window's scroll-changed notice alone.
        val scrolled = find<ScrollView>(root) { it.id == R.id.tickets_scrollview }!!.viewTreeObserver
        ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }.invoke(scrolled)
        waitFor { reported.contains("FIRST MODULE VIEWED") }
        UserAnalyticsDelegate.handler.getLiveData().removeObserver(observer)
        assertTrue(reported.toString(), reported.any { it.startsWith("MODULE VIEWED") })

        val invoice = Uri.parse(opened(root, "View invoice"))
        val deeplink = String(Base64.decode(invoice.getQueryParameter("deeplink"), Base64.URL_SAFE))
        assertTrue(invoice.toString(), invoice.path!!.endsWith("/sso") && deeplink.startsWith("invoice?f_appview=true"))
        // The next game's "Get tickets" and the upcoming games open the Bulls' attraction page.
        assertEquals("https://discovery.example.com/artist/K8vZ9171ob7", opened(root, "Get tickets"))
        assertEquals("https://discovery.example.com/artist/K8vZ9171ob7", opened(root, "Upcoming games"))
        assertEquals("https://www.venue.example/policies-faq", opened(root, "What to expect"))
    }
}
