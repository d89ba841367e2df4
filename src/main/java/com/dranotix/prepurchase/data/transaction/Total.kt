/*
 * Gson model of a transaction's totals, reached through WebTransaction.total; only the currency is
 * nullable.
 */
package com.dranotix.prepurchase.data.transaction

import com.google.gson.annotations.SerializedName

data class Total(
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("shipping")
    val shipping: Double,
    @SerializedName("tax")
    val tax: Double,
    @SerializedName("transactionTotal")
    val transactionTotal: Double
)
