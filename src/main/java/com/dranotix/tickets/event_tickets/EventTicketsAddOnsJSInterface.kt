/*
 * Bridges the add-ons web page to the app: the page's page-view log call passes JSON, and the
 * event id inside it is published to EventTicketsAddOnsOrderIdFlow.
 */
package com.dranotix.tickets.event_tickets

import android.webkit.JavascriptInterface

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

class EventTicketsAddOnsJSInterface(private val activity: FragmentActivity) {

    @JavascriptInterface
    @Throws(JSONException::class)
    fun appviewLogPageView(json: String) {
        // Malformed JSON, or a missing "page", "attributes" or "eventID" key, throws JSONException
        // back to the page.
        val details = JSONObject(json)
        val page = details.getJSONObject("page")
        val attributes = page.getJSONObject("attributes")
        val orderId = attributes.getString("eventID")
        // JavaScript interface calls arrive off the main thread; launching in the activity's
        // lifecycleScope ties the emit to the activity and is cancelled once it is destroyed.
        activity.lifecycleScope.launch {
            EventTicketsAddOnsOrderIdFlow.updateOrderId(orderId)
        }
    }
}
