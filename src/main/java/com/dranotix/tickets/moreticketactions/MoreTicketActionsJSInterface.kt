/*
 * Receives calls from page JavaScript and turns each into a MoreTicketActionsEvent dispatched on
 * MoreTicketActionsFlow. Every bridge method parses its string argument where needed, then
 * launches a coroutine in the activity's lifecycleScope, which runs the dispatch on the main
 * thread instead of the WebView's bridge thread and drops it once the lifecycle is destroyed.
 */
package com.dranotix.tickets.moreticketactions

import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.dranotix.tickets.util.Log
import kotlinx.coroutines.launch
import org.json.JSONObject

class MoreTicketActionsJSInterface(private val activity: AppCompatActivity) {

    @JavascriptInterface
    fun appviewCloseWebview(value: String) {
    	// The string argument is not read, so every call dispatches the cancel-transfer event.
    	activity.lifecycleScope.launch {
    		MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnCancelTransferSelected)
    	}
    }

    @JavascriptInterface
    fun closeWithDeeplink(deeplink: String?) {
    	activity.lifecycleScope.launch {
    		// A null deeplink from JavaScript is skipped here inside the coroutine, so no event is
    		// dispatched for it.
    		val deeplinkStr = deeplink ?: return@launch
    		MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnCloseWithDeeplinkSelected(deeplinkStr))
    	}
    }

    @JavascriptInterface
    fun appviewLaunchSMSTransfer(orderIds: String) {
    	activity.lifecycleScope.launch {
    		// A parse failure is only logged, and the ids collected before it are still
    		// dispatched. For example, {"seat_transfer_ids":["a","b"]} gives ["a","b"], while JSON
    		// without that key gives an empty list.
    		val seatTransferIds = mutableListOf<String>()
    		try {
	    		val json = JSONObject(orderIds)
	    		val seatIds = json.getJSONArray("seat_transfer_ids")
	    		for (i in 0 until seatIds.length()) {
	    			seatTransferIds.add(seatIds.getString(i))
	    		}
	    	} catch(e: Exception) {
	    		Log.e(TAG,"Error parsing seat transfer ids", e)
	    	}
    		MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnSMSTransferSelected(seatTransferIds))
    	}
    }

    @JavascriptInterface
    fun appviewComposeSMS(smsText: String) {
        activity.lifecycleScope.launch {
			// Malformed JSON makes fromJson return null, and the event is still dispatched
			// carrying that null.
			val smsData = SmsData.fromJson(smsText)
			MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnSentSMSSelected(smsData))
		}
    }

    data class SmsData(
        @SerializedName("phoneNumber")
        val phoneNumber: String,
        @SerializedName("message")
        val message: String
    ) {
        companion object {
            fun fromJson(response: String): SmsData? {
                return try {
                    val builder = GsonBuilder()
                    val gson = builder.create()
                    gson.fromJson(response, SmsData::class.java)
                } catch (ex: Exception) {
                    null
                }
            }
        }
    }

    companion object {
        const val MORE_TICKET_ACTIONS_JSBRIDGE = "Android"
        const val TAG = "MoreTicketActionsJSInterface"
    }
}
