/*
 * Gson model of one cart line that nests a nullable category, price and product info, plus a
 * quantity.
 */
package com.dranotix.prepurchase.data.transaction

import com.google.gson.annotations.SerializedName

data class ProductItem(
    @SerializedName("category") val category: Category?,
    @SerializedName("price") val price: Price?,
    @SerializedName("productInfo") val productInfo: ProductInfo?,
    @SerializedName("quantity") val quantity: Int
)
