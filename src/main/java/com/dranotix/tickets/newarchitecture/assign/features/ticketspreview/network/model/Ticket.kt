/*
 * Models one ticket read from JSON by Gson, which uses each @SerializedName key to fill the
 * matching property, and by property name for delivery and dependent. The class implements
 * Serializable, so a ticket can also travel through Java object serialization.
 */
package com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Section, row, seat and entry gate each have a LabelOverride beside them, and section, row and
 * seat also have a plain label string.
 */
data class Ticket(
    @SerializedName("event_id")
    val eventId: String,

    @SerializedName("ticket_id")
    val ticketId: String,

    @SerializedName("is_host_ticket")
    val isHostTicket: Boolean,

    @SerializedName("section_label_override")
    val sectionLabelOverride: LabelOverride,

    @SerializedName("section_label")
    val sectionLabel: String,

    @SerializedName("row_label_override")
    val rowLabelOverride: LabelOverride,

    @SerializedName("row_label")
    val rowLabel: String,

    @SerializedName("seat_label_override")
    val seatLabelOverride: LabelOverride,

    @SerializedName("seat_label")
    val seatLabel: String,

    @SerializedName("seat_qty")
    val seatQty: Int,

    @SerializedName("entry_gate")
    val entryGate: String,

    @SerializedName("entry_gate_label_override")
    val entryGateLabelOverride: LabelOverride,

    val delivery: Delivery,

    @SerializedName("third_party_resale")
    val thirdPartyResale: Boolean,

    @SerializedName("orders_api")
    val ordersApi: Boolean,

    @SerializedName("general_admission")
    val generalAdmission: Boolean,

    @SerializedName("streaming_ticking")
    val streamingTicking: Boolean,

    @SerializedName("mfa_on_view_barcode_enabled")
    val mfaOnViewBarcodeEnabled: Boolean,

    val dependent: Boolean
) : Serializable {
    /**
     * Java serialization compares this fixed ID when reading a stored ticket, so changing it makes
     * earlier serialized tickets fail with InvalidClassException.
     */
    companion object { private const val serialVersionUID = -9L }
}
