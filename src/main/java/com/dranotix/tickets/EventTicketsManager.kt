/*
 * Fetches the tickets of one order for an event. getOrderTickets records the listener and queues a
 * GET request whose URL is built from the event's ids, the order id and config flags. The host
 * access token decides both the extra headers and whether the request runs in host mode. The
 * success callback parses the body, syncs the secure entry clock when needed, converts each ticket
 * and reports the list. The error callback forwards the error message.
 */
package com.dranotix.tickets

import android.content.Context
import android.text.TextUtils
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.event_tickets.PSDKEventTicket
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.eventlist.GetTicketsUrlBuilder
import com.dranotix.tickets.eventlist.TmxEventListResponseBody
import com.dranotix.tickets.eventlist.convertToPSDKEventTicket
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.network.RequestTag
import com.dranotix.tickets.network.TmxNetworkRequest
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.newarchitecture.util.text.isNfcSupported
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.util.CommonUtils

internal class EventTicketsManager(val mContext: Context) {

    private lateinit var eventTicketsListener: EventTicketsListener
    /**
     * Read once at construction, so every request from this manager uses the token stored at that
     * moment.
     */
    private val mHostAccessToken: String? = TokenManager.getInstance(mContext).getAccessToken(TMLoginApi.BackendName.HOST)
    private val mRequestQueue: TmxNetworkRequestQueue = TmxNetworkRequestQueue.getInstance(mContext)


    fun getOrderTickets(mEventInfo: TmxEventListResponseBody.TmEvent, orderId: String, eventTicketsListener: EventTicketsListener) {
        // Must be set before a response arrives, since both callbacks read this lateinit field. A
        // later call replaces it, so responses to any request still pending go to the newer
        // listener.
        this.eventTicketsListener = eventTicketsListener
        mRequestQueue.addNewRequest(createEventTicketsRequest(mEventInfo, orderId))
    }

    private fun createEventTicketsRequest(mEventInfo: TmxEventListResponseBody.TmEvent, orderId: String): TmxNetworkRequest {
        val url = GetTicketsUrlBuilder.buildCompleteEventTicketsUrl(
            EventSource.HOST,
            mEventInfo.mHostEventId,
            mEventInfo.mHostOrders,
            mEventInfo.tapEventId,
            mEventInfo.isSeriesChild(),
            orderId,
            null,
            ConfigManager.getInstance(mContext).mBarcodeV2Enabled,
            mContext.isNfcSupported(),
            ConfigManager.getInstance(mContext).hostEnvironment)

        return object : TmxNetworkRequest(
            mContext, Request.Method.GET, url, "",
            Response.Listener { response -> processTicketsFromServer(response, orderId) },
            Response.ErrorListener { error -> processError(error, orderId) }) {

            override fun getHeaders(): MutableMap<String, String> {
                var headers = super.getHeaders().toMutableMap()
                if (headers == null)
                    headers = HashMap()
                if (!TextUtils.isEmpty(mHostAccessToken)) {
                    // Headers are added only for a non-empty token; with no token neither header
                    // is sent.
                    headers["Access-Token-Host"] = mHostAccessToken!!

                    // Outside the TEST environment the same token is also sent as a Bearer
                    // Authorization header.
                    if (TmxGlobalConstants.getEnvironment() != TicketsSDKSingleton.SDKEnvironment.TEST) {
                        headers["Authorization"] =
                            String.format("Bearer %s", mHostAccessToken)
                    }
                }
                return headers
            }
        }.apply {
            // Host mode is enabled only when there is a token to authenticate it.
            enableHostRequest(!TextUtils.isEmpty(mHostAccessToken))
            setTag(RequestTag.GET_EVENT_ORDER)
        }
    }

    private fun processTicketsFromServer(response: String, orderId: String) {
        // An empty body, unparseable JSON or a null ticket list is reported to the listener as a
        // failure.
        if (TextUtils.isEmpty(response)) {
            eventTicketsListener.onEventTicketsFailure("Empty response")
            return
        }
        val eventTickets: MutableList<PSDKEventTicket> = mutableListOf()

        val eventTicketsResponse = TmxEventTicketsResponseBody.fromJson(response)
        if (eventTicketsResponse == null) {
            eventTicketsListener.onEventTicketsFailure("Invalid response")
            return
        }
        // The clock sync runs before the listener receives the tickets.
        if (eventTicketsResponse.hasRotatingEntryTicket()) {
            CommonUtils.getSecureEntryClock(mContext).syncTime()
        }
        eventTicketsResponse.tickets?.let {
            // map is used only for its side effect of filling eventTickets. A non-null but empty
            // list still reports success, with no tickets.
            it.map { ticket ->
                eventTickets.add(ticket.convertToPSDKEventTicket())
            }
            eventTicketsListener.onEventTicketsSuccess(eventTickets)
        } ?: eventTicketsListener.onEventTicketsFailure("No tickets in response")

    }

    private fun processError(error: VolleyError, orderId: String) {
        // The message may be null, which the listener's nullable parameter allows.
        eventTicketsListener.onEventTicketsFailure(error.message)
    }

}
