/*
 * Gson model holding a product's base price as a non-null Double.
 */
package com.dranotix.prepurchase.data.transaction

import com.google.gson.annotations.SerializedName

data class Price(
    @SerializedName("basePrice") val basePrice: Double
)
