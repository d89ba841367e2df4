package com.dranotix.tickets.transfer

import com.google.gson.annotations.SerializedName
import com.dranotix.tickets.transfer.inapp.polling.response.PollingTransferStatus
import com.dranotix.tickets.transfer.inapp.polling.response.UnprocessedOrder

/**
 * Response body returned when a transfer is initiated.
 */
data class TmxInitiateTransferResponseBody(
    @SerializedName("transfer_url") val transferUrl: String? = null,
    @JvmField var recipient: InitiateTransferPostBody.TransferRecipient? = null,
    @JvmField var note: String? = null,
    @JvmField var transferType: TransferRecipientType? = null,
    val pollingKey: String?,
    @SerializedName("transferReference") val transferId: String?,
    @SerializedName("transferStatus") val pollingStatus: PollingTransferStatus?,
    @SerializedName("unprocessedOrder") val unprocessedOrder: UnprocessedOrder?,
    val pollingRate: Long?
)
