/*
 * Gson model of a cart's total, shipping, tax and currency, where only the currency is nullable.
 */
package com.dranotix.prepurchase.data.cart

import com.google.gson.annotations.SerializedName

data class Total(
    @SerializedName("cartTotal") val cartTotal: Double,
    @SerializedName("currency") val currency: String?,
    @SerializedName("shipping") val shipping: Double,
    @SerializedName("tax") val tax: Double
)
