/*
 * Bridges JavaScript calls from a web view to MoreTicketActionsFlow. Each @JavascriptInterface
 * method launches a coroutine in the activity's lifecycleScope and dispatches one event there, so
 * the suspending dispatch runs in the activity's main-thread scope and is cancelled when the
 * activity is destroyed. The SMS transfer call first turns a JSON string into a list of ids.
 */
package com.dranotix.presencesdk.moreticketactions

import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dranotix.tickets.util.Log
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class MoreTicketActionsJSInterface(private val activity: AppCompatActivity) {

    companion object{
        const val MORE_TICKET_ACTIONS_JSBRIDGE = "Android"
        const val TAG = "MoreTicketActionsJSInterface"
    }

    @JavascriptInterface
    fun appviewCloseWebview(value: String) {
        activity.lifecycleScope.launch {
            MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnCloseWB)
        }
    }

    @JavascriptInterface
    fun closeWithDeeplink(deeplink: String?) {
        activity.lifecycleScope.launch {
            // A null deeplink from JavaScript is ignored rather than sending a close.
            MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnCloseWithDeeplink(deeplink ?: return@launch))
        }
    }

    @JavascriptInterface
    fun appviewLaunchSMSTransfer(orderIds: String) {
        activity.lifecycleScope.launch {
            val list = mutableListOf<String>()
            // On a parse error the ids read so far are still sent
            try {
                // For input {"seat_transfer_ids":["a","b"]} the list becomes [a, b]; invalid JSON
                // or a missing key throws, and an empty list is dispatched.
                val transferIds: JSONArray =
                    JSONObject(orderIds).getJSONArray("seat_transfer_ids")
                for (i in 0 until transferIds.length()) {
                    val transferId = transferIds.getString(i)
                    list.add(transferId)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error parsing seat transfer ids", e)
            }
            MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnInitiateTransfer(list))
        }
    }

}
