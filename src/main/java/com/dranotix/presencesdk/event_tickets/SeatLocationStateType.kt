/*
 * Three ways a seat location label can be shown: hidden, with custom text, or with the default
 * title.
 */
package com.dranotix.presencesdk.event_tickets

internal sealed class SeatLocationStateType {
    object Suppressed : SeatLocationStateType()
    data class Overriden(val value: String) : SeatLocationStateType()
    object Default : SeatLocationStateType()
}
