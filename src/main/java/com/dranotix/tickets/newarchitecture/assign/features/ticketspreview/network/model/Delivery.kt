/*
 * Pairs a barcode, read from the same-named key, with a display barcode read from
 * "display_barcode".
 */
package com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Delivery(
    val barcode: String,
    @SerializedName("display_barcode") val displayBarcode: String,
) : Serializable {
    companion object {
        @Suppress("ConstPropertyName")
        private const val serialVersionUID = -10L
    }
}
