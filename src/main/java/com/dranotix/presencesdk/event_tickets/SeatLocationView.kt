/*
 * Applies a seat location state to a label and value view pair. Default shows the default label,
 * Overriden shows its custom text, and Suppressed hides both views.
 */
package com.dranotix.presencesdk.event_tickets

import android.view.View
import android.widget.TextView

internal class SeatLocationView(
    private val labelView: TextView,
    private val valueView: TextView,
    private val defaultLabel: String
) {
    /**
     * Set to false once Suppressed is applied, so callers can check whether this field is hidden.
     */
    var isFieldVisible = true
        private set

    operator fun invoke(seatLocationState: SeatLocationStateType) {
        when (seatLocationState) {
            SeatLocationStateType.Default -> {
                labelView.text = defaultLabel
            }
            is SeatLocationStateType.Overriden -> {
                val value = seatLocationState.value
                labelView.text = value
            }
            SeatLocationStateType.Suppressed -> {
                // INVISIBLE keeps the space the views take in the layout, unlike GONE.
                labelView.visibility = View.INVISIBLE
                valueView.visibility = View.INVISIBLE
                isFieldVisible = false
            }
        }
    }
}
