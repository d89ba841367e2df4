/*
 * Models one ticket assignment as the current user sees it, tagged as either receiving the ticket
 * or sending it.
 */
package com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.data

data class AssignEntity(
    val id: String,
    val ticketId: String,
    val eventId: String,
    val type: Type,
) {
    data class Person(
        val firstName: String?,
        val lastName: String?,
        val email: String?,
        val phone: String?
    )

    /**
     * The mapper falls back to NOT_AVAILABLE for any status string it does not recognize.
     */
    enum class STATUS {
        AVAILABLE, NOT_AVAILABLE, PENDING, ACCEPTED, SCANNED
    }

    sealed class Type {
        data class Receiver(val owner: Person, val isDependant: Boolean) : Type()
        data class Sender(
            val status: STATUS,
            val assignee: Person,
            val isDependant: Boolean,
            val assignType: String?,
        ) : Type()
    }

}
