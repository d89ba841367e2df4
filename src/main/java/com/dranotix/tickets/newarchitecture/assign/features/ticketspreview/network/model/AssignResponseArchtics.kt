/*
 * Serializable data model for one assign as the assigns endpoint returns it: its id, status,
 * expiry time, sender and type, the section, row and seat range it covers with label overrides for
 * each, and the tickets it contains.
 */
package com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model

import java.io.Serializable

data class AssignResponseArchtics(val eventId: String,
                             val id: String,
                             val expirationDatetime: String,
                             val status: String,
                             val sender: Sender,
                             val ticketCount: Int,
                             val sectionLabel: String,
                             val sectionLabelOverride: LabelOverride,
                             val rowLabel: String,
                             val rowLabelOverride: LabelOverride,
                             val startSeatNumber: String,
                             val endSeatNumber: String,
                             val seatLabelOverride: LabelOverride,
                             val tickets: List<Ticket>,
                             val assignType: String) : Serializable {
    companion object {
        /**
         * Fixed version id for Java serialization; changing it makes previously serialized
         * instances fail to deserialize.
         */
        private const val serialVersionUID = -6L
    }
}
