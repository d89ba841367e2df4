/*
 * Parses a JSON body with a polling key and a polling rate in milliseconds into an
 * AcceptInviteResponse, and logs and returns null when Gson cannot parse it.
 */
package com.dranotix.tickets.transfer.inapp.polling

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.dranotix.tickets.util.Log

data class AcceptInviteResponse(
        @SerializedName("polling_key") val pollingKey: String,
        @SerializedName("polling_rate") var pollingRate: Long = 5000
) {
    companion object {
        private val TAG = "AcceptInviteResponse"

        @JvmStatic
        fun fromJson(response: String): AcceptInviteResponse? {
            val acceptInviteResponse: AcceptInviteResponse?

            try {
                val gson = GsonBuilder().create()
                acceptInviteResponse = gson.fromJson(response, AcceptInviteResponse::class.java)
            } catch (e: RuntimeException) {
                Log.e(TAG, "Error parsing JSON: " + e.message)
                return null
            }

            return acceptInviteResponse
        }
    }
}
