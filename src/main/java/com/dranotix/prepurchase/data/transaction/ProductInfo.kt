/*
 * Gson model of a product's identifying fields: ID, name and variant, each nullable.
 */
package com.dranotix.prepurchase.data.transaction

import com.google.gson.annotations.SerializedName

data class ProductInfo(
    @SerializedName("productID") val productID: String?,
    @SerializedName("productName") val productName: String?,
    @SerializedName("productVariant") val productVariant: String?
)
