/*
 * Keeps details and accept status as separate nullable parts, each pairing a result with a loading
 * flag and an error message.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.presentation

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.model.AssignDetails

data class AssignDetailsState(
    val details: Details? = null,
    val accept: Accept? = null
) {
    data class Details(
        val data: AssignDetails? = null,
        val isLoading: Boolean = false,
        val error: String? = null
    )

    data class Accept(
        val isAccepted: Accepted? = null,
        val isLoading: Boolean = false,
        val error: String? = null
    ) {
        /**
         * A non-null value in isAccepted holds the number of tickets involved.
         */
        data class Accepted(
            val ticketsCount: Int
        )
    }
}
