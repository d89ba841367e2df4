package com.dranotix.tickets.screens

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.webkit.WebView
import com.dranotix.authenticationsdk.internal.mfa.presentation.MFAActivity
import com.dranotix.presence.SecureEntryView
import com.dranotix.tickets.R
import com.dranotix.tickets.event_tickets.EventTicketsView
import com.dranotix.tickets.event_tickets.TmxTicketAccessPagerView
import com.google.gson.JsonParser
import gateway.GatewayRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/**
 * The barcode and the transfer ask for MFA first (the gateway's keys config turns it on; the SDK runs MFA for the
 * modern accounts login). The MFA screen fetches its client token from the gateway stand-in; the test then plays the
 * vendor's web widget (which can't run here): it reads the token the SDK renders the widget with, has the stand-in
 * check the member's code, and hands the verified device token to the SDK's JavaScript bridge.
 */
@Config(qualifiers = "w400dp-h3000dp") // a screen tall enough for the invite rows and every event
class TicketMfaScreenTest : SdkScreens() {

    @get:Rule
    val gateway = GatewayRule()

    private val app = RuntimeEnvironment.getApplication()

    /** Signs in through the modern accounts web login and opens the first event's tickets. */
    private fun eventTickets(): Activity {
        val launcher = webSignedIn(gateway.server.url, "tm.gateway.loginflow", "modernaccounts")
        waitFor { texts(launcher.window.decorView).contains("Chicago Bulls vs. Boston Celtics") }
        click(launcher.window.decorView, "Chicago Bulls vs. Boston Celtics")
        val tickets = Robolectric.buildActivity(EventTicketsView::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { texts(tickets.window.decorView).contains("101") }
        return tickets
    }

    /** Passes the MFA screen that the tickets screen started, with the code [code]; returns its result code. */
    private fun passMfa(tickets: Activity, code: String = "246810"): Int {
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == MFAActivity::class.java.name }
        val request = shadowOf(app).nextStartedActivity
        val mfa = Robolectric.buildActivity(MFAActivity::class.java, request).setup().get()
        waitFor { find<WebView>(mfa.window.decorView) { it is WebView }?.let { shadowOf(it).lastLoadDataWithBaseURL } != null }
        val web = find<WebView>(mfa.window.decorView) { it is WebView }!!
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadDataWithBaseURL.baseUrl)
        val clientToken = Regex("clientToken: '([^']*)'").find(shadowOf(web).lastEvaluatedJavascript)!!.groupValues[1]
        val verified = post("/mfa/device/verify", """{"clientToken":"$clientToken","code":"$code"}""")
        val bridge = shadowOf(web).getJavascriptInterface("PresenceSDK")
        bridge.javaClass.getMethod("onDeviceVerified", String::class.java).invoke(bridge, verified)
        waitFor { mfa.isFinishing }
        shadowOf(tickets).receiveResult(request, shadowOf(mfa).resultCode, shadowOf(mfa).resultIntent)
        return shadowOf(mfa).resultCode
    }

    private fun post(path: String, body: String): String {
        val c = URL(gateway.server.url + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write(body.toByteArray()) }
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).use { String(it.readBytes()) }
    }

    @Test
    fun barcodeOpensAfterMfa() {
        val tickets = eventTickets()
        find<View>(tickets.window.decorView) { it.id == R.id.tickets_view_barcode_id && it.isShown }!!.performClick()
        assertEquals(Activity.RESULT_OK, passMfa(tickets))
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val barcode = Robolectric.buildActivity(TmxTicketAccessPagerView::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val root = barcode.window.decorView
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("Ticket 1 of 2", "101", "12", "5")))
        // Seat 5's rotating barcode: its code with the current one-time password.
        val entry = find<SecureEntryView>(root) { it is SecureEntryView }!!
        assertTrue(entry.shownContent, entry.shownContent.startsWith("UCE1001101125::"))
        // The seat's parking voucher is on the second tab, with its own barcode.
        val tab = find<View>(root) { it is TextView && it.text == "Details" && it.isShown }!!
        (tab.parent as View).performClick()
        waitFor { texts(root).contains("Parking Lot C") }
        val voucher = find<View>(root) { it.id == R.id.tickets_voucher_view && it.isShown } as SecureEntryView
        assertEquals("PKC1001101125", voucher.shownContent)
    }

    @Test
    fun transferAfterMfa() {
        val tickets = eventTickets()
        find<View>(tickets.window.decorView) { it.id == R.id.tickets_btn_send_tickets }!!.performClick()
        assertEquals(Activity.RESULT_OK, passMfa(tickets))
        // The transfer sheet: seat 5, then a recipient typed in.
        waitFor { ShadowDialog.getShownDialogs().any { texts(it.window!!.decorView).contains("Send tickets to") } }
        val sheet = ShadowDialog.getShownDialogs().first { texts(it.window!!.decorView).contains("Send tickets to") }.window!!.decorView
        waitFor { find<View>(sheet) { it.id == R.id.tickets_tv_specific_seat_number && it.tag == "5" } != null }
        var seat: View? = find<View>(sheet) { it.id == R.id.tickets_tv_specific_seat_number && it.tag == "5" }
        while (!seat!!.hasOnClickListeners()) seat = seat.parent as View
        seat.performClick()
        find<View>(sheet) { it.id == R.id.tickets_tv_forward }!!.performClick()
        waitFor { find<View>(sheet) { it.id == R.id.tickets_transfer_add_recipient } != null }
        find<View>(sheet) { it.id == R.id.tickets_transfer_add_recipient }!!.performClick()
        waitFor { find<View>(sheet) { it.id == R.id.tickets_send_first_name } != null }
        mapOf(R.id.tickets_send_first_name to "Jamie", R.id.tickets_send_last_name to "Friend", R.id.tickets_send_mail_or_mobile to "jamie@example.com")
            .forEach { (id, text) -> find<EditText>(sheet) { it.id == id }!!.setText(text) }
        find<View>(sheet) { it.id == R.id.tickets_btn_initiate_transfer }!!.performClick()
        // The gateway records the transfer of seat 5 to the recipient, and the event reloads showing it sent to them.
        waitFor { texts(tickets.window.decorView).contains("Waiting for recipient") }
        assertTrue(texts(tickets.window.decorView).toString(), texts(tickets.window.decorView).containsAll(listOf("Ticket sent to", "Jamie Friend")))
        val token = JsonParser.parseString(post("/oauth/token", "grant_type=password&username=fan%40example.com&password=letmein-2024"))
            .asJsonObject["access_token"].asString
        val transfers = (URL(gateway.server.url + "/tmx/v1/transfers.json?eventId=E1001").openConnection() as HttpURLConnection)
            .apply { setRequestProperty("Access-Token-Archtics", token) }.inputStream.use { JsonParser.parseString(String(it.readBytes())).asJsonArray }
        val sent = transfers.map { it.asJsonObject }.single { it["recipient"].asJsonObject["email"]?.asString == "jamie@example.com" }
        assertEquals("5", sent["tickets"].asJsonArray.single().asJsonObject["seat_label"].asString)
    }
}
