/*
 * Gson model holding a product's primary category name, which may be absent.
 */
package com.dranotix.prepurchase.data.transaction

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("primaryCategory") val primaryCategory: String?
)
