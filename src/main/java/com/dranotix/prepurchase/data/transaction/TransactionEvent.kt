/*
 * Gson wrapper whose "transaction" key holds a WebTransaction, or null if absent.
 */
package com.dranotix.prepurchase.data.transaction

import com.google.gson.annotations.SerializedName

data class TransactionEvent(
    @SerializedName("transaction")
    val transaction: WebTransaction?
)
