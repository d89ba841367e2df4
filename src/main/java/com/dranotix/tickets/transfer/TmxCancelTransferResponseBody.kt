/*
 * Models a JSON status payload for a polling job, with each property mapped to its JSON key
 * through Gson serialized names. It also has nested types for the polling link and the per-step
 * status history, and companion helpers that convert between this class and JSON text.
 */
package com.dranotix.tickets.transfer

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.dranotix.tickets.transfer.inapp.polling.response.PollingTransferStatus
import com.dranotix.tickets.transfer.inapp.polling.response.UnprocessedOrder

data class TmxCancelTransferResponseBody (
    @SerializedName("wait")
    var wait: Int = 0,
    @SerializedName("polling_url")
    var pollingUrl: String? = null,

    @SerializedName("polling_link")
    var pollingLink: PollingLink? = null,

    @SerializedName("job_guid")
    var jobGuid: String? = null,

    @SerializedName("job_type")
    var jobType: String? = null,

    @SerializedName("current_status")
    var currentStatus: String? = null,

    @SerializedName("last_updated")
    var lastUpdated: String? = null,

    @SerializedName("completed")
    var isCompleted: Boolean = false,

    @SerializedName("succeeded")
    var isSucceeded: Boolean = false,

    @SerializedName("failed")
    var isFailed: Boolean = false,

    @SerializedName("status_records")
    var statusRecords: List<StatusRecord>? = ArrayList(),
    @SerializedName("inconsistent_state")
    var isInconsistentState: Boolean = false,

    val pollingKey:String?,

    @SerializedName("transferReference")
    val transferId:String?,

    @SerializedName("transferStatus")
    val pollingStatus: PollingTransferStatus?,

    @SerializedName("unprocessedOrder")
    val unprocessedOrder: UnprocessedOrder?,

    val pollingRate:Long?
) {

    data class PollingLink(
        @SerializedName("description")
        var description:String? = null,
        @SerializedName("href")
        var href:String? = null,
        @SerializedName("method")
        var method:String? = null,
        @SerializedName("rel")
        var rel:String? = null)

    /**
     * Each entry in status_records carries its own success and failure flags, separate from the
     * job-level ones.
     */
    data class StatusRecord(
        @SerializedName("status")
        var status: String? = null,

        @SerializedName("timestamp")
        var timestamp: String? = null,

        @SerializedName("succeeded")
        var isSucceeded: Boolean = false,

        @SerializedName("failed")
        var isFailed: Boolean = false)


    companion object {
        /**
         * Returns null for empty input and throws JsonSyntaxException on malformed JSON.
         */
        fun fromJson(response: String): TmxCancelTransferResponseBody? {
            return Gson().fromJson(response, TmxCancelTransferResponseBody::class.java)
        }

        /**
         * A null argument produces the text "null".
         */
        fun toJson(tmxCancelTransferResponseBody: TmxCancelTransferResponseBody?): String {
            return Gson().toJson(tmxCancelTransferResponseBody)
        }
    }
}
