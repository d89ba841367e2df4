/*
 * Gson model that pairs a service label, which defaults to GOOGLE_PLAY, with its purchase details.
 */
package com.belravel.billing.data

import com.google.gson.annotations.SerializedName

data class ReceiptInfo (
    @SerializedName(value = "Service")
    var service: String = "GOOGLE_PLAY",

    @SerializedName(value = "GooglePlay")
    var serviceType: ServiceType = ServiceType()
)
