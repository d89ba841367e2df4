/*
 * Supplies the seat, row and section labels for seat suppression: the display labels come from the
 * ticket in view.model, while the defaults and the general-admission text come from string
 * resources.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.R

class TmxSingleTicketViewMPresenterClosure2x1 internal constructor(view: TmxSingleTicketView) : SeatSupressionLabels {
    /**
     * All seven values are read once, when the object is built, so later changes to the ticket are
     * not reflected.
     */
    override val displaySeatLabel = view.model.ticketInfo.getSeatInfo()
    override val displayRowLabel = view.model.ticketInfo.mRowLabel.getDisplayTextForLabel()
    override val displaySectionLabel = view.model.ticketInfo.mSectionLabel.getDisplayTextForLabel()
    override val defaultSeatLabel = view.getString(R.string.tickets_seat_label)
    override val defaultRowLabel = view.getString(R.string.tickets_row_label)
    override val generalAdmission = view.getString(R.string.tickets_general_admission_label)
    override val defaultSectionLabel = view.getString(R.string.tickets_section_label)
}
