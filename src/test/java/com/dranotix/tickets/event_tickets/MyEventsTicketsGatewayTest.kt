package com.dranotix.tickets.event_tickets

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.eventlist.TmxEventListResponseBody
import com.dranotix.tickets.network.TmxNetworkUtil
import com.dranotix.tickets.network.retrofit.RetrofitObject
import com.dranotix.tickets.network.retrofit.SessionInterceptor
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.util.Either
import com.google.gson.JsonParser
import gateway.GatewayRule
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/** My events, then the tickets of one event, through the SDK's session client against the gateway stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MyEventsTicketsGatewayTest {

    @get:Rule
    val gateway = GatewayRule()

    @Before
    fun setEnvironment() {
        TmxGlobalConstants.setEnvironment(
            TicketsSDKSingleton.SDKEnvironment.Production, TicketsSDKSingleton.HostEnvironment.US, null
        )
    }

    @Test
    fun myEventsThenTheEventTickets() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val token = signIn("fan@example.com", "letmein-2024")
        val retrofit = RetrofitObject.buildSessionRetrofit(
            context, SessionInterceptor.Data(token, token, "", "fan@example.com", "fan@example.com")
        )

        // My events: the member's events list as the SDK parses it.
        val eventsJson = retrofit.callFactory()
            .newCall(Request.Builder().url(retrofit.baseUrl().toString() + "events.json").build())
            .execute().use { it.body!!.string() }
        val events = TmxEventListResponseBody.fromJson(eventsJson).events
        val event = events.first { it.mArchticsEventId == "E1001" }

        // Event tickets: the Archtics repository the fetcher picks for this event.
        val repository = ArchticsTicketsFetcherRepository(retrofit.create(ArchticsTicketsFetcherRepository.Service::class.java))
        val result = runBlocking {
            repository.fetchTickets(TmxEventListModel.EventInfo(event), null, coroutineScope = this)
        }
        assertTrue(result is Either.Data)
        val body = (result as Either.Data).d
        val tickets = body.tickets.orEmpty()
        assertEquals(listOf("E1001"), tickets.map { it.mEventId }.distinct())
        assertTrue(tickets.any { it.mSectionLabel == "101" && it.mRowLabel == "12" && it.mSeatLabel == "5" })
        // A rotating barcode is among them, so the secure-entry clock has to be synced.
        assertTrue(body.hasRotatingEntryTicket())

        // Without a session the gateway refuses, and the repository reports an error instead of throwing.
        val anonymous = RetrofitObject.buildSessionRetrofit(context, SessionInterceptor.Data("", "", "", "", ""))
        val refused = runBlocking {
            ArchticsTicketsFetcherRepository(anonymous.create(ArchticsTicketsFetcherRepository.Service::class.java))
                .fetchTickets(TmxEventListModel.EventInfo(event), null, coroutineScope = this)
        }
        assertTrue(refused is Either.Error)

        // A refresh while offline maps the event's tickets again: each is still counted once.
        val info = TmxEventListModel.EventInfo(event)
        val listed = listOf(TmxEventTicketsResponseBody.EventTicket(mPostingStatus = "POSTED"))
        EventTicketMapper().map(listed, info, "")
        TmxNetworkUtil.testDisableNetwork(true)
        try {
            EventTicketMapper().map(listed, info, "")
        } finally {
            TmxNetworkUtil.testDisableNetwork(false)
        }
        assertEquals(1, info.mResaleCount)
    }

    @Test
    fun emptyEventsResponseGivesNoEvents() {
        // An empty body parses to a list without events instead of failing.
        assertTrue(TmxEventListResponseBody.fromJson("").events.isEmpty())
    }

    @Test
    fun noSavedOrdersGiveAnEmptyList() {
        // Before any orders were saved, the saved orders are an empty list.
        val preferences = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("orders", Context.MODE_PRIVATE)
        assertTrue(SelectOrdersRepositoryImpl(preferences).getOrders().isEmpty())
    }

    private fun signIn(email: String, password: String): String {
        val connection = URL(gateway.server.url + "/oauth/token").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use {
            it.write("grant_type=password&username=$email&password=$password".toByteArray())
        }
        val body = connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        return JsonParser.parseString(body).asJsonObject.get("access_token").asString
    }
}
