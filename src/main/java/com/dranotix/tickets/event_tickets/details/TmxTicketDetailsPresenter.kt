/*
 * Presenter that, on start, passes the model's ticket data to the view and sends screen-shown
 * analytics only when the model yields an event ID.
 */
package com.dranotix.tickets.event_tickets.details

import com.dranotix.tickets.base.BasePresenter

internal class TmxTicketDetailsPresenter(private val model: TmxTicketDetailsModel) :
    BasePresenter<TmxTicketDetailsContract.View>(), TmxTicketDetailsContract.Presenter {

    override fun start() {
        view?.displayTicketDetails(model.ticketData)
        model.getTicketEventID()?.let {
            view?.sendTicketDetailsScreenShownAnalytics(it)
        }
    }

    /**
     * Read from the model once, on first access, then cached.
     */
    override val columnCount by lazy {
        model.columnCount
    }

}
