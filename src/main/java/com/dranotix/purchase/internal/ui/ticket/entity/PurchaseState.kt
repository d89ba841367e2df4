/*
 * Lists three purchase states: ticket selection, favorite and checkout.
 */
package com.dranotix.purchase.internal.ui.ticket.entity

internal enum class PurchaseState {
    TicketSelection, Favorite, Checkout
}
