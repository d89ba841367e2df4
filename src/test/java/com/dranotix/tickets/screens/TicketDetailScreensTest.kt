package com.dranotix.tickets.screens

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dranotix.tickets.R
import com.dranotix.tickets.event_tickets.EventTicketsView
import com.dranotix.tickets.event_tickets.SeatRangeActivity
import com.dranotix.tickets.event_tickets.TmxThirdPartyTicketInfoView
import com.dranotix.tickets.transfer.inapp.details.TransferInAppDetailsActivity
import gateway.GatewayRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The SDK's detail screens that its ticket cards open. */
@Config(qualifiers = "w400dp-h3000dp") // a screen tall enough for every event
class TicketDetailScreensTest : SdkScreens() {

    @get:Rule
    val gateway = GatewayRule()

    private val app = RuntimeEnvironment.getApplication()

    /** Signs in, opens the Heat game's tickets and waits for its cards. */
    private fun heatTickets(): View {
        val launcher = signedInFromTicketLink()
        waitFor { texts(launcher.window.decorView).contains("Chicago Bulls vs. Miami Heat") }
        click(launcher.window.decorView, "Chicago Bulls vs. Miami Heat")
        val root = open(EventTicketsView::class.java, shadowOf(app).nextStartedActivity).window.decorView
        waitFor { texts(root).contains("1, 3, 5, 7, 9") }
        return root
    }

    private fun <T : Activity> started(type: Class<T>): T {
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == type.name }
        return open(type, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun longSeatRangeOpensTheSeatList() {
        // Five seats sent to Jordan Lee don't fit the card; tapping its seat column lists each seat.
        val root = heatTickets()
        assertTrue(texts(root).toString(), texts(root).contains("Jordan Lee"))
        find<View>(root) { it.id == R.id.tickets_desc_left_bar_seat && it.hasOnClickListeners() }!!.performClick()
        val list = find<ListView>(started(SeatRangeActivity::class.java).window.decorView) { it is ListView }!!
        assertEquals(listOf("Sec 112, Row 3, Seat 1", "Sec 112, Row 3, Seat 9"),
            listOf(list.adapter.getItem(0), list.adapter.getItem(4)))
    }

    /** Opens the received invite's details from the events list. */
    private fun inviteDetails(root: View): TransferInAppDetailsActivity {
        waitFor { texts(root).contains("Sam Rivera sent you tickets") }
        find<View>(root) { it.id == R.id.tickets_transfer_inapp_view_details_button && it.isShown }!!.performClick()
        // The details are asked for 300 ms after the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return started(TransferInAppDetailsActivity::class.java).also { d -> waitFor { texts(d.window.decorView).isNotEmpty() } }
    }

    @Test
    fun inviteDetailsOpen() {
        // The received invite's details: who sent which seats of which event, with the note.
        val details = inviteDetails(signedInFromTicketLink().window.decorView).window.decorView
        assertTrue(texts(details).toString(), texts(details).containsAll(listOf("Chicago Blackhawks vs. Detroit Red Wings",
            "Sam Rivera sent you 1 ticket to Chicago Blackhawks vs. Detroit Red Wings.", "Note from Sam Rivera: Enjoy the game", "310 Section, 4 Row, 18 Seat")))
    }

    @Test
    fun inviteIsAcceptedFromItsDetails() {
        // Accept on the details screen closes it; the list shows the invite accepted, then the seat under its event.
        val root = signedInFromTicketLink().window.decorView
        val details = inviteDetails(root)
        find<View>(details.window.decorView) { it.id == R.id.tickets_transfer_inapp_details_accept_button }!!.performClick()
        waitFor { details.isFinishing && find<View>(root) { it.id == R.id.tickets_transfer_inapp_banner_accepted && it.isShown } != null }
        val tickets = ticketsAfterAccept(root, "Chicago Blackhawks vs. Detroit Red Wings", "18")
        assertTrue(tickets.toString(), tickets.containsAll(listOf("310", "4", "18")))
    }

    @Test
    fun hostInviteIsAcceptedAfterPolling() {
        // Alex Kim's HOST invite, to the fan signed in on the host web login (the keys config names it): the accept
        // answers a polling key, the list polls it (pending, then completed), and the seat shows under its new event.
        val root = webSignedIn(gateway.server.url, "tm.gateway.loginflow.key1", "hostlogin").window.decorView
        waitFor { texts(root).contains("Alex Kim sent you tickets") }
        var row = find<View>(root) { it is TextView && it.text.toString() == "Alex Kim sent you tickets" }!!
        while (find<View>(row) { it.id == R.id.tickets_transfer_inapp_accept_button } == null) row = row.parent as View
        find<View>(row) { it.id == R.id.tickets_transfer_inapp_accept_button }!!.performClick()
        // Polls a second apart; the accepted banner stays five seconds, then the events reload (20 s of clock at most).
        for (i in 0 until 100) if (!texts(root).contains("Chicago Bulls vs. Denver Nuggets")) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        click(root, "Chicago Bulls vs. Denver Nuggets")
        val tickets = open(EventTicketsView::class.java, shadowOf(app).nextStartedActivity).window.decorView
        waitFor { texts(tickets).contains("118") }
        assertTrue(texts(tickets).toString(), texts(tickets).containsAll(listOf("118", "7", "3")))
    }

    @Test
    fun deliveredPartnerTicketOpensItsPdf() {
        // The partner's delivered ticket offers its PDF: the download is handed to a PDF viewer through the SDK's provider.
        // Its card is the last; the pager stays on it (swiping fetched the event again, back on the first card).
        val root = heatTickets()
        find<ViewPager>(root) { it is ViewPager }!!.apply { currentItem = adapter!!.count - 1 }
        waitFor { find<View>(root) { it.id == R.id.tickets_btn_download_pdf && it.isShown } != null }
        find<View>(root) { it.id == R.id.tickets_btn_download_pdf && it.isShown }!!.performClick()
        waitFor { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        val view = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", view.type)
        assertEquals("content://${app.packageName}.TmxProvider/tickets_pdf/ORD-5004.pdf", view.data.toString())
    }

    @Test
    fun resaleTicketInfoOpens() {
        // The verified resale ticket shows an info button instead of its seat; it opens the third-party info.
        find<View>(heatTickets()) { it.id == R.id.tickets_btn_info && it.isShown }!!.performClick()
        val info = started(TmxThirdPartyTicketInfoView::class.java)
        waitFor { texts(info.window.decorView).isNotEmpty() }
        assertTrue(texts(info.window.decorView).toString(), texts(info.window.decorView).containsAll(
            listOf("Your seats are on the way", "Your tickets are delivered by a partner. Contact us")))
    }
}
