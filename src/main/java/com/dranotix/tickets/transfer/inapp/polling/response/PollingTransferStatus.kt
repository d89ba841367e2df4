/*
 * Transfer states a polling response can report, read by Gson from matching uppercase strings.
 */
package com.dranotix.tickets.transfer.inapp.polling.response

import com.google.gson.annotations.SerializedName

enum class PollingTransferStatus {
    @SerializedName("ACCEPTED") ACCEPTED,
    @SerializedName("COMPLETED") COMPLETED,
    @SerializedName("FAILED") FAILED
}
