/*
 * Gson model of one purchase's fields, each serialized under its own property name as the JSON
 * key.
 */
package com.belravel.billing.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so ServiceType() builds with no arguments, as ReceiptInfo's
 * default needs; purchaseTime and purchaseState start at -1 until set.
 */
data class ServiceType (
    @SerializedName(value = "orderId")
    var orderId: String = "",
    @SerializedName(value = "packageName")
    var packageName: String = "",
    @SerializedName(value = "productId")
    var productId: String = "",
    @SerializedName(value = "purchaseTime")
    var purchaseTime: Long = -1,
    @SerializedName(value = "purchaseState")
    var purchaseState: Int = -1,
    @SerializedName(value = "purchaseToken")
    var purchaseToken: String = "",
    @SerializedName(value = "quantity")
    var quantity: Int = 0,
    @SerializedName(value = "autoRenewing")
    var autoRenewing: Boolean = false,
    @SerializedName(value = "acknowledged")
    var acknowledged: Boolean = false
)
