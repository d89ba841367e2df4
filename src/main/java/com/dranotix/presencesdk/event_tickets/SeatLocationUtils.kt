/*
 * Turns an optional suppression label into a display state, turns that state into label text, and
 * joins section, row and seat into one string.
 */
package com.dranotix.presencesdk.event_tickets

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

/**
 * A null receiver gives Default. mSuppressed true gives Suppressed. Otherwise the result is
 * Overriden with mValue, or "" when mValue is null.
 */
internal fun TmxEventTicketsResponseBody.EventTicket.SuppressedLabel?.getSeatLocationStatus(): SeatLocationStateType {
    return when (this == null) {
        true -> SeatLocationStateType.Default
        false -> if (this.mSuppressed)
            SeatLocationStateType.Suppressed
        else
            SeatLocationStateType.Overriden(this.mValue.orEmpty())
    }
}

internal fun SeatLocationStateType.getLabel(
    defaultTitle: String,
    labelValue: String?
): String {
    // A null or blank value shows as "-". For example, Default with title "Row" and a null value
    // gives "Row -". Suppressed always gives "".
    val uLabel = if (labelValue.isNullOrBlank()) "-" else labelValue

    return when (this) {
        SeatLocationStateType.Default -> {
            "$defaultTitle $uLabel"
        }
        is SeatLocationStateType.Overriden -> {
            "${value} $uLabel"
        }
        SeatLocationStateType.Suppressed -> {
            ""
        }
    }
}

internal fun getFormattedSeatInfoLabel(
    section: String,
    row: String,
    seat: String
): String {
    // Blank parts are dropped together with their slash, so "A", " " and "5" give "A/5". The seat
    // is always added as it is.
    val formattedSection = if (section.isBlank()) {
        ""
    } else {
        "$section/"
    }

    val formattedRow = if (row.isBlank()) {
        ""
    } else {
        "$row/"
    }

    return "$formattedSection$formattedRow$seat"
}
