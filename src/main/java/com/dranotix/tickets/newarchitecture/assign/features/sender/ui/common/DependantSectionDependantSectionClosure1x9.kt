/*
 * Confirm callback that passes onConfirm the available tickets whose ids are selected in the
 * shared map, keeping the available list's order.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common

import androidx.compose.runtime.MutableState
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

internal class DependantSectionDependantSectionClosure1x9(
    private val onConfirm: (List<Ticket>) -> Unit,
    private val availableDependantTickets: List<Ticket>?,
    private val selectedDependantTickets: MutableState<Map<String, Boolean>>,
) : () -> Unit {

    override fun invoke() {
        // Only tickets explicitly checked in the selection map are confirmed
        onConfirm(
            availableDependantTickets!!.filter { ticket ->
                selectedDependantTickets.value[ticket.id] == true
            }
        )
    }
}
