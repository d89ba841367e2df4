/*
 * Gson model of a transaction: the "item" key fills products and "total" fills Total, all
 * nullable.
 */
package com.dranotix.prepurchase.data.transaction

import com.google.gson.annotations.SerializedName

data class WebTransaction(
    @SerializedName("item")
    val products: List<ProductItem>?,
    @SerializedName("total")
    val total: Total?,
    @SerializedName("transactionID")
    val transactionID: String?
)
