package com.dranotix.tickets.screens

import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import com.dranotix.tickets.R
import com.dranotix.tickets.event_tickets.EventTicketsView
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.moreticketactions.MoreTicketActionsWebView
import com.dranotix.tickets.newarchitecture.assign.app.AssignSenderActivity
import com.dranotix.tickets.util.SimpleWebView
import gateway.GatewayRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The ticket actions after the tickets screen: each one changes the gateway's records, and the event reloads. */
@Config(qualifiers = "w400dp-h3000dp") // a screen tall enough for the invite row and every event
class TicketFlowsScreenTest : SdkScreens() {

    @get:Rule
    val gateway = GatewayRule()

    private val app = RuntimeEnvironment.getApplication()

    /** Signs in from the home's ticket link and opens the tickets of the event [name]. */
    private fun eventTickets(name: String): Activity {
        val launcher = signedInFromTicketLink()
        waitFor { texts(launcher.window.decorView).contains(name) }
        click(launcher.window.decorView, name)
        return open(EventTicketsView::class.java, shadowOf(app).nextStartedActivity)
    }

    /** Taps the view [id] in the shown dialog that holds it. */
    private fun tapInDialog(id: Int) {
        waitFor { ShadowDialog.getShownDialogs().any { d -> d.isShowing && find<View>(d.window!!.decorView) { it.id == id } != null } }
        val dialog = ShadowDialog.getShownDialogs().last { d -> d.isShowing && find<View>(d.window!!.decorView) { it.id == id } != null }
        find<View>(dialog.window!!.decorView) { it.id == id }!!.performClick()
    }

    @Test
    fun receivedTransferIsAccepted() {
        // Sam Rivera's pending transfer invite is listed above the events, with its accept button.
        val root = signedInFromTicketLink().window.decorView
        waitFor { texts(root).contains("Sam Rivera sent you tickets") }
        find<View>(root) { it.id == R.id.tickets_transfer_inapp_accept_button && it.isShown }!!.performClick()
        waitFor { find<View>(root) { it.id == R.id.tickets_transfer_inapp_banner_accepted && it.isShown } != null }
        // The banner stays five seconds; then the events reload, and the gateway has moved seat 18 to the fan.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        waitFor { texts(root).contains("Chicago Blackhawks vs. Detroit Red Wings") }
        click(root, "Chicago Blackhawks vs. Detroit Red Wings")
        val tickets = open(EventTicketsView::class.java, shadowOf(app).nextStartedActivity).window.decorView
        waitFor { texts(tickets).contains("18") }
        assertTrue(texts(tickets).toString(), texts(tickets).containsAll(listOf("310", "4", "18")))
    }

    @Test
    fun ownTicketIsAssigned() {
        // With the keys config's assign flag on, the send button opens the assign steps instead of the transfer.
        System.setProperty("tm.gateway.assign", "true")
        try {
            val root = eventTickets("Chicago Bulls vs. Boston Celtics").window.decorView
            waitFor { texts(root).contains("101") }
            find<View>(root) { it.id == R.id.tickets_btn_send_tickets && it.isShown }!!.performClick()
            waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == AssignSenderActivity::class.java.name }
            val assign = open(AssignSenderActivity::class.java, shadowOf(app).nextStartedActivity)
            // The fan goes, takes seat 5 as their own and confirms; the step for the other seat follows.
            for (tap in listOf("Yes, I'm going", "My ticket", "Confirm")) {
                waitForFrames { composeTexts(assign).contains(tap) }
                tapText(assign, tap)
            }
            waitForFrames { composeTexts(assign).contains("Step 3") }
            assertTrue(composeTexts(assign).toString(), composeTexts(assign).containsAll(listOf("Step 3", "Sec 101, Row 12, Seat 5")))
            // The gateway keeps the assign of seat 5 to the fan.
            val token = TokenManager.getInstance(app).getAccessToken(TMLoginApi.BackendName.ARCHTICS)
            val assigns = http("/tmx/v1/assigns.json?eventId=E1001", null, "amsotc=$token")
            assertTrue(assigns, assigns.contains("\"assignType\":\"SELF\"") && assigns.contains("\"ticketIds\":[\"E1001.101.12.5\"]"))
        } finally {
            System.clearProperty("tm.gateway.assign")
        }
    }

    @Test
    fun eventShowsTheConfiguredModuleCards() {
        // The app's ticket config asks for directions, seat upgrades, more ticket actions and its own parking card;
        // the event's order gets them below its tickets (concessions need a VenueNext instance, which the app leaves empty).
        val root = eventTickets("Chicago Bulls vs. Boston Celtics").window.decorView
        waitFor { texts(root).contains("Get directions") }
        val cards = listOf("Get directions", "Seat upgrades", "More ticket actions", "Buy parking")
        assertTrue(texts(root).toString(), texts(root).containsAll(cards) && !texts(root).contains("Wallet"))
        assertEquals(1, texts(root).count { it == "More ticket actions" })
    }

    @Test
    fun pendingTransferIsCancelled() {
        val root = eventTickets("Chicago Blackhawks vs. Detroit Red Wings").window.decorView
        // Seat 17 was sent to Sam Rivera and waits for him; the sender cancels it.
        waitFor { texts(root).contains("Waiting for recipient") }
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("Sam Rivera", "17")))
        find<View>(root) { it.id == R.id.tickets_btn_cancel_transfer && it.isShown }!!.performClick()
        tapInDialog(R.id.tickets_btn_okay)
        // The gateway drops the transfer; the event reloads with seat 17 back as a ticket to show.
        waitFor { !texts(root).contains("Waiting for recipient") && find<View>(root) { it.id == R.id.tickets_view_barcode_id } != null }
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("310", "4", "17")))
        assertFalse(texts(root).toString(), texts(root).contains("Sam Rivera"))
    }

    @Test
    fun ticketsAreListedForSaleEditedAndTakenOff() {
        val tickets = eventTickets("Chicago Bulls vs. Boston Celtics")
        val root = tickets.window.decorView
        waitFor { texts(root).contains("101") }
        // Sell opens the account manager's page; seat 5 is listed at 180, and the event reloads showing it.
        find<View>(root) { it.id == R.id.tickets_btn_sell_tickets }!!.performClick()
        playAccountManager(tickets) { form -> "ticket_ids=" + Regex("value=\"([^\"]+)\"/>Section 101, Row 12, Seat 5").find(form)!!.groupValues[1] + "&price=180" }
        waitFor { texts(root).any { it.startsWith("Listed at") } }
        assertEquals(listOf("Listed at \$180.00"), texts(root).filter { it.startsWith("Listed") })
        // The card's edit changes the price on the same pages.
        find<View>(root) { it.id == R.id.tickets_btn_edit_posting && it.isShown }!!.performClick()
        playAccountManager(tickets) { "price=150" }
        waitFor { texts(root).contains("Listed at \$150.00") }
        // Its cancel takes the listing off sale: both seats are plain tickets again.
        find<View>(root) { it.id == R.id.tickets_btn_cancel_posting && it.isShown }!!.performClick()
        playAccountManager(tickets) { "" }
        waitFor { texts(root).none { it.startsWith("Listed") } && texts(root).count { it == "Section" } == 2 }
        assertEquals(texts(root).toString(), listOf("5", "6"), texts(root).filter { it == "5" || it == "6" })
    }

    @Test
    fun moreTicketActionsOpenTheAccountManagerLinks() {
        // A seat with more actions gives its event the SDK's card; it opens the account manager's links page for the event.
        val root = eventTickets("Chicago Bulls vs. Miami Heat").window.decorView
        waitFor { texts(root).contains("More ticket actions") }
        click(root, "More ticket actions")
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == MoreTicketActionsWebView::class.java.name }
        val web = open(MoreTicketActionsWebView::class.java, shadowOf(app).nextStartedActivity)
        val page = http(shadowOf(web.webView).lastLoadedUrl, null, CookieManager.getInstance().getCookie("localhost"))
        assertTrue(page, page.contains("<title>More ticket actions</title>") && page.contains("Section 112, Row 3, Seat 8"))
    }

    /**
     * Plays the account manager page the tickets screen opened, as its browser signed in by the member's cookie:
     * submits its form with the fields [fill] picks from the page, then the page closes itself.
     */
    private fun playAccountManager(tickets: Activity, fill: (String) -> String) {
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == SimpleWebView::class.java.name }
        val request = shadowOf(app).nextStartedActivity
        val web = open(SimpleWebView::class.java, request)
        val webView = find<WebView>(web.window.decorView) { it is WebView }!!
        val cookie = CookieManager.getInstance().getCookie("localhost")
        val form = http(shadowOf(webView).lastLoadedUrl, null, cookie)
        http(Regex("action=\"([^\"]+)\"").find(form)!!.groupValues[1], fill(form), cookie)
        val bridge = shadowOf(webView).getJavascriptInterface("Android")
        bridge.javaClass.getMethod("appviewCloseWebview", String::class.java).invoke(bridge, "")
        waitFor { web.isFinishing }
        shadowOf(tickets).receiveResult(request, shadowOf(web).resultCode, shadowOf(web).resultIntent)
    }

    /** The page at [url] as a browser with the [cookie] gets it; a [form] body is posted. */
    private fun http(url: String, form: String?, cookie: String?): String {
        val c = URL(if (url.startsWith("/")) gateway.server.url + url else url).openConnection() as HttpURLConnection
        cookie?.let { c.setRequestProperty("Cookie", it) }
        form?.let { body ->
            c.requestMethod = "POST"
            c.doOutput = true
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).use { String(it.readBytes()) }
    }
}
