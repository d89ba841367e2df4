package com.dranotix.tickets.transfer.inapp.details.ui.interactions

import com.dranotix.tickets.transfer.inapp.details.ui.model.EventDetailUIModel

/**
 * View-side operations that drive the transfer details screen and its accept button.
 */
interface EventDetailsUIActions {

    /**
     * Show details with the provided [event]
     */
    fun showDetails(event: EventDetailUIModel)

    /**
     * Show loading state
     */
    fun showLoading()

    /**
     * Show normal state
     */
    fun showNormalState()

    /**
     * Show error as toast with the provided [errorMsg]
     */
    fun showError(errorMsg: String)
}
