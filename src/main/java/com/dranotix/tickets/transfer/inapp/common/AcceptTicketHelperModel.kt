/*
 * Pairs an invite id with its acceptance progress state for the helper's event stream.
 */
package com.dranotix.tickets.transfer.inapp.common

data class AcceptTicketHelperModel(
    val inviteId: String,
    val loadingType: LoadingType
) {
    enum class LoadingType {
        LOADING, LOADING_COMPLETE, DONE, FAILED
    }
}
