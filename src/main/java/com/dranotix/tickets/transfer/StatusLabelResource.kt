/*
 * Pairs a label's text resource ID with its color resource ID.
 */
package com.dranotix.tickets.transfer

data class StatusLabelResource(
    val textRes: Int,
    val colorRes: Int,
)
