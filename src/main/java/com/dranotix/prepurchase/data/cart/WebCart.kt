/*
 * Gson cart model whose product list is read from the JSON key "item".
 */
package com.dranotix.prepurchase.data.cart

import com.google.gson.annotations.SerializedName
import com.dranotix.prepurchase.data.transaction.ProductItem

data class WebCart(
    @SerializedName("item") val products: List<ProductItem>?,
    @SerializedName("total") val total: Total?
)
