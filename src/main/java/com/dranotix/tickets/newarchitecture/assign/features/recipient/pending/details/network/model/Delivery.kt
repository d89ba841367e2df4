/*
 * Delivery barcode fields, with the JSON key display_barcode mapped to displayBarcode.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.network.model

import com.google.gson.annotations.SerializedName

data class Delivery(
        val barcode: String,
        @SerializedName("display_barcode") val displayBarcode: String
)
