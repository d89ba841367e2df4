/*
 * Lists the two banner inputs: a request to load pending assigns and a click on the view.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.banner.presentation

sealed class PendingAssignsBannerEvents {
    object GetPendingAssigns : PendingAssignsBannerEvents()
    object ViewClicked : PendingAssignsBannerEvents()
}
