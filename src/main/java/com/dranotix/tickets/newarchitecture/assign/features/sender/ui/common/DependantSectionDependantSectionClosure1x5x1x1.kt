/*
 * Callback that records one ticket's checked state in a shared selection map keyed by ticket id.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common

import androidx.compose.runtime.MutableState
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

internal class DependantSectionDependantSectionClosure1x5x1x1(
    private val selectedDependantTickets: MutableState<Map<String, Boolean>>,
    private val ticket: Ticket,
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        // Copies the map and assigns the copy back, so the state receives a new map instance. For
        // example, {a: true} with ticket b unchecked becomes {a: true, b: false}; unchecking
        // stores false and keeps the key.
        val newMap = selectedDependantTickets.value.toMutableMap()
        newMap[ticket.id] = checked
        selectedDependantTickets.value = newMap
    }
}
