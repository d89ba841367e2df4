package com.dranotix.tickets.screens

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dranotix.tickets.R
import com.dranotix.tickets.event_tickets.EventTicketsView
import com.dranotix.tickets.event_tickets.TransferSellOrdersWebView
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.moreticketactions.MoreTicketActionsWebView
import com.dranotix.tickets.newarchitecture.assign.app.AssignActivity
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
        // The gateway has moved seat 18 to the fan.
        val tickets = ticketsAfterAccept(root, "Chicago Blackhawks vs. Detroit Red Wings", "18")
        assertTrue(tickets.toString(), tickets.containsAll(listOf("310", "4", "18")))
    }

    @Test
    fun ownTicketIsAssigned() {
        // With the keys config's assign flag on, the send button opens the assign steps instead of the transfer.
        System.setProperty("tm.gateway.assign", "true")
        try {
            val assign = assignSteps(eventTickets("Chicago Bulls vs. Boston Celtics").window.decorView, R.id.tickets_btn_send_tickets)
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

    /** Taps the card's shown [button] on the tickets screen [root] and returns the assign steps it opens. */
    private fun assignSteps(root: View, button: Int): AssignSenderActivity {
        waitFor { find<View>(root) { it.id == button && it.isShown } != null }
        find<View>(root) { it.id == button && it.isShown }!!.performClick()
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == AssignSenderActivity::class.java.name }
        return open(AssignSenderActivity::class.java, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun otherTicketIsAssignedToAContact() {
        System.setProperty("tm.gateway.assign", "true")
        try {
            val tickets = eventTickets("Chicago Bulls vs. Boston Celtics")
            val root = tickets.window.decorView
            val assign = assignSteps(root, R.id.tickets_btn_send_tickets)
            // The fan keeps seat 5, then gives seat 6 to Jordan Lee, picked from the device's contacts.
            shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
            Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
            for (tap in listOf("Yes, I'm going", "My ticket", "Confirm", "Assign this ticket", "Share contact")) {
                waitForFrames { composeTexts(assign).contains(tap) }
                tapText(assign, tap)
            }
            waitForFrames { shadowOf(assign).peekNextStartedActivityForResult()?.intent?.action == Intent.ACTION_PICK }
            val pick = shadowOf(assign).nextStartedActivityForResult.intent
            shadowOf(assign).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")))
            waitForFrames { composeTexts(assign).contains("Confirm") }
            tapText(assign, "Confirm")
            waitForFrames { composeTexts(assign).contains("Tickets for Jordan Lee") }
            assertTrue(composeTexts(assign).toString(), composeTexts(assign).containsAll(listOf("Tickets for Jordan Lee", "PENDING")))
            // The gateway keeps seat 6's assign to Jordan, by e-mail.
            val token = TokenManager.getInstance(app).getAccessToken(TMLoginApi.BackendName.ARCHTICS)
            val assigns = http("/tmx/v1/assigns.json?eventId=E1001", null, "amsotc=$token")
            assertTrue(assigns, assigns.contains("\"assignType\":\"OTHER\"") && assigns.contains("\"email\":\"jordan@example.com\"")
                && assigns.contains("\"ticketIds\":[\"E1001.101.12.6\"]"))
            // Back to the tickets screen, which comes to the front again (as the system resumes it) and reloads.
            tapText(assign, "Return to my tickets")
            waitFor { assign.isFinishing }
            backTo(tickets)
            waitFor { texts(root).contains("Pending for Jordan Lee") }
            assertTrue(texts(root).toString(), texts(root).containsAll(listOf("Pending", "Pending for Jordan Lee")))
        } finally {
            System.clearProperty("tm.gateway.assign")
        }
    }

    @Test
    fun assignedTicketIsManagedAndCancelled() {
        System.setProperty("tm.gateway.assign", "true")
        try {
            // Seat 5 is the fan's own and seat 6 is assigned to Jordan Lee, as the assign steps ask the gateway.
            val launcher = signedInFromTicketLink()
            val token = TokenManager.getInstance(app).getAccessToken(TMLoginApi.BackendName.ARCHTICS)
            val assigns = "/tmx/v1/assigns.json?eventId=E1001"
            http(assigns, "{\"event_id\":\"E1001\",\"ticket_ids\":[{\"id\":\"E1001.101.12.5\",\"dependent\":false}],\"assignType\":\"SELF\"}", "amsotc=$token")
            http(assigns, "{\"event_id\":\"E1001\",\"ticket_ids\":[{\"id\":\"E1001.101.12.6\",\"dependent\":false}],\"assignType\":\"OTHER\"," +
                "\"recipient\":{\"email\":\"jordan@example.com\",\"first_name\":\"Jordan\",\"last_name\":\"Lee\"}}", "amsotc=$token")
            waitFor { texts(launcher.window.decorView).contains("Chicago Bulls vs. Boston Celtics") }
            click(launcher.window.decorView, "Chicago Bulls vs. Boston Celtics")
            val root = open(EventTicketsView::class.java, shadowOf(app).nextStartedActivity).window.decorView
            // Manage on an assigned ticket's card opens the assign steps again: step 3 shows Jordan's assign.
            val assign = assignSteps(root, R.id.ticket_btn_assign_manage)
            waitForFrames { composeTexts(assign).contains("Tickets for Jordan Lee") }
            assertTrue(composeTexts(assign).toString(), composeTexts(assign).containsAll(listOf("Step 3", "Tickets for Jordan Lee", "PENDING", "Sec 101, Row 12, Seat 6")))
            // His trash asks to cancel his access; yes cancels the assign at the gateway, and step 3 offers seat 6 again.
            tap(semantics(assign.window.decorView).last { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") })
            val yes = { ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { semantics(it.window!!.decorView) }.firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Yes, cancel" } == true } }
            waitForFrames { yes() != null }
            tap(yes()!!)
            waitForFrames { !composeTexts(assign).contains("Tickets for Jordan Lee") && composeTexts(assign).contains("Assign this ticket") }
            assertTrue(composeTexts(assign).toString(), composeTexts(assign).containsAll(listOf("Assign this ticket", "Sec 101, Row 12, Seat 6")))
            val left = http(assigns, null, "amsotc=$token")
            assertTrue(left, left.contains("\"assignType\":\"SELF\"") && !left.contains("OTHER"))
        } finally {
            System.clearProperty("tm.gateway.assign")
        }
    }

    @Test
    fun seatAssignedToTheFanIsAcceptedFromTheBanner() {
        // Sam Rivera assigned the fan a seat at the Bucks game: the events list's banner opens its sheet.
        val launcher = signedInFromTicketLink()
        val banner = { find<View>(launcher.window.decorView) { it.id == R.id.tickets_pending_assigns_banner && it.isShown } }
        val pending = { banner()?.let { b -> semantics(b).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Pending transfers" } == true } } }
        waitForFrames { pending() != null }
        tap(pending()!!)
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == AssignActivity::class.java.name }
        val assign = open(AssignActivity::class.java, shadowOf(app).nextStartedActivity)
        waitForFrames { composeTexts(assign).contains("Accept") }
        assertTrue(composeTexts(assign).toString(), composeTexts(assign).containsAll(listOf("Chicago Bulls vs. Milwaukee Bucks", "Sec 105, Row 9, Seat 2", "Not now")))
        // Accept makes the seat the fan's: the SDK jumps to its event. Back on the events list, pulled to refresh, the
        // event is listed with the seat.
        tapText(assign, "Accept")
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == EventTicketsView::class.java.name }
        assertEquals("E1006", shadowOf(app).nextStartedActivity.getStringExtra("JUMPTOEVENT_search_string"))
        backTo(launcher)
        val pull = find<SwipeRefreshLayout>(launcher.window.decorView) { it is SwipeRefreshLayout }!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(ticketsAfterAccept(launcher.window.decorView, "Chicago Bulls vs. Milwaukee Bucks", "105").containsAll(listOf("9", "2")))
    }

    /** The Compose nodes under [root]; [tap] clicks a node, or the clickable that holds it. */
    private fun semantics(root: View): List<SemanticsNode> {
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::walk)
        return find<View>(root) { it is ViewRootForTest }?.let { walk((it as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
    }

    private fun tap(node: SemanticsNode) {
        var n: SemanticsNode? = node
        while (n != null && SemanticsActions.OnClick !in n.config) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!()
    }

    /** The device's contacts as the picker hands one over: Jordan Lee, with an e-mail address and no phone. */
    class Contacts : ContentProvider() {
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            if (uri.pathSegments[0] == "contacts") MatrixCursor(arrayOf("_id", "display_name", "has_phone_number")).apply { addRow(arrayOf(7, "Jordan Lee", 0)) }
            else MatrixCursor(arrayOf("data1")).apply { addRow(arrayOf("jordan@example.com")) }
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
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
    fun moreOptionsListTheTicketActions() {
        // Seat 5 carries transfer and sell actions; the more-options button lists them by their labels.
        val root = eventTickets("Chicago Bulls vs. Boston Celtics").window.decorView
        waitFor { texts(root).contains("101") }
        find<View>(root) { it.id == R.id.tickets_btn_more_options }!!.performClick()
        waitFor { ShadowDialog.getShownDialogs().any { it.isShowing && texts(it.window!!.decorView).contains("Sell") } }
        val actions = texts(ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView)
        assertTrue(actions.toString(), actions.containsAll(listOf("Transfer", "Sell")))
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
     * submits its form with the fields [fill] picks from the page, then the page closes itself through its [bridge].
     */
    private fun playAccountManager(tickets: Activity, page: Class<out Activity> = SimpleWebView::class.java,
                                   bridge: String = "Android", fill: (String) -> String) {
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == page.name }
        val request = shadowOf(app).nextStartedActivity
        val web = open(page, request)
        val webView = find<WebView>(web.window.decorView) { it is WebView }!!
        val cookie = CookieManager.getInstance().getCookie("localhost")
        val form = http(shadowOf(webView).lastLoadedUrl, null, cookie)
        http(Regex("action=\"([^\"]+)\"").find(form)!!.groupValues[1], fill(form), cookie)
        val js = shadowOf(webView).getJavascriptInterface(bridge)
        js.javaClass.getMethod("appviewCloseWebview", String::class.java).invoke(js, "")
        waitFor { web.isFinishing }
        shadowOf(tickets).receiveResult(request, shadowOf(web).resultCode, shadowOf(web).resultIntent)
    }

    @Test
    fun hostTicketsAreSoldAndSentOnTheirOrdersPages() {
        // The keys config names the host web login and forces its web transfer; the fan signs in and opens the host event.
        System.setProperty("tm.gateway.forceHostWebTransfer", "true")
        val launcher = webSignedIn(gateway.server.url, "tm.gateway.loginflow.key1", "hostlogin")
        waitFor { texts(launcher.window.decorView).contains("Chicago Bulls vs. Orlando Magic") }
        click(launcher.window.decorView, "Chicago Bulls vs. Orlando Magic")
        val tickets = open(EventTicketsView::class.java, shadowOf(app).nextStartedActivity)
        val root = tickets.window.decorView
        waitFor { texts(root).contains("204") }

        // Sell asks which order; the order's sell page opens, listing its two seats. Seat 9 is listed at 95; the page
        // closes itself, and the event reloads showing the listing.
        find<View>(root) { it.id == R.id.tickets_btn_sell_tickets }!!.performClick()
        waitFor { ShadowDialog.getShownDialogs().any { it.isShowing && texts(it.window!!.decorView).contains("ORD-7001") } }
        click(ShadowDialog.getShownDialogs().last { it.isShowing && texts(it.window!!.decorView).contains("ORD-7001") }.window!!.decorView, "ORD-7001")
        playAccountManager(tickets, TransferSellOrdersWebView::class.java, "android") { form ->
            assertTrue(form, form.contains("<title>Sell tickets</title>") && form.contains("Section 204, Row 2, Seat 9") && form.contains("Seat 10"))
            "ticket_ids=E1004.204.2.9&price=95"
        }
        waitFor { texts(root).any { it.startsWith("Listed at") } }
        assertEquals(listOf("Listed at \$95.00"), texts(root).filter { it.startsWith("Listed") })

        // Send skips the SDK's transfer dialog: the order's own page opens, listing its seats.
        find<View>(root) { it.id == R.id.tickets_btn_send_tickets }!!.performClick()
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == TransferSellOrdersWebView::class.java.name }
        val webView = find<WebView>(open(TransferSellOrdersWebView::class.java, shadowOf(app).nextStartedActivity).window.decorView) { it is WebView }!!
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url, url.contains("/order/enc-7001/view"))
        assertTrue(http(url, null, CookieManager.getInstance().getCookie("localhost")).contains("Section 204, Row 2, Seat 10"))
    }

    /** The gateway page at [url] as a browser with the [cookie] gets it; a [form] body is posted. */
    private fun http(url: String, form: String?, cookie: String?) = http(gateway.server.url, url, form, cookie)

}
