/*
 * Gson-mapped wrapper whose one field serializes under the JSON key "ReceiptInfo".
 */
package com.belravel.billing.data

import com.google.gson.annotations.SerializedName

data class PurchaseUpdate (
    @SerializedName(value = "ReceiptInfo")
    var receiptInfo: ReceiptInfo
)
