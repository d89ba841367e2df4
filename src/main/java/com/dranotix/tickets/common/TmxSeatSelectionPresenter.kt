/*
 * Connects the seat-selection view to TmxSeatSelectionModel. start shows the title, the grouped
 * seats and an optional resale message, then restores a selection. Each seat click goes through
 * the model, which decides whether to apply the new selection or have the view warn about
 * switching groups.
 */
package com.dranotix.tickets.common

import com.dranotix.tickets.base.BasePresenter
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket

class TmxSeatSelectionPresenter(
    private val mModel: TmxSeatSelectionModel
) : BasePresenter<TmxSeatSelectionContract.View>(), TmxSeatSelectionContract.Presenter {

    /**
     * Does nothing without an operation. Without tickets, only the title is shown.
     */
    override fun start(eventTickets: List<EventTicket>?, ticketOperation: TmxSpecificSeatSelectionView.TicketOperation?, savedGroupKey: String?, savedSelectedTickets: List<EventTicket>?) {
        ticketOperation?.let {
            view?.showTitle(mModel.getTitle(it))
            eventTickets?.let {tickets ->
                mModel.createTicketMap(tickets, ticketOperation).also {
                    view?.showSeats(it.ticketMap, mModel.getSeatingMessage(ticketOperation))
                    // A model preselection wins over the saved values. The group key and the
                    // tickets each fall back to the saved value on their own.
                    view?.selectSeats(if (it.selectedGroupKey.isNullOrEmpty()) savedGroupKey else it.selectedGroupKey, it.selectedTickets ?: savedSelectedTickets)
                }
            }
        }
    }

    override fun onSeatGroupSelected(clickedGroupKey: String, clickedTicket: EventTicket, isCalledByUser: Boolean, currentSelectedGroupKey: String?, currentSelectedTickets: List<EventTicket>?) {
        // Clicks are ignored while no view is attached.
        view?.let { view ->
            mModel.selectSeats(clickedGroupKey, clickedTicket, isCalledByUser, currentSelectedGroupKey, currentSelectedTickets).run {
                if (shouldShowSelectedSeats) {
                    view.selectSeats(groupKey, selectedTickets)
                } else {
                    // Both the clicked ticket and the unchanged current selection go to the view,
                    // so the warning has both groups.
                    view.showDialogDifferentGroupsWarning(clickedGroupKey, clickedTicket, currentSelectedGroupKey, currentSelectedTickets)
                }
            }
        }
    }
}
