/*
 * The states the accept-ticket screen moves through; Error carries the message and the invite it
 * concerns.
 */
package com.dranotix.tickets.transfer.inapp.details.presentation

sealed class EventDetailsScreenState {
    object Idle : EventDetailsScreenState()
    object Loading : EventDetailsScreenState()
    object Accepted : EventDetailsScreenState()
    data class Error(val errorMsg: String, val inviteId: String) : EventDetailsScreenState()
}
