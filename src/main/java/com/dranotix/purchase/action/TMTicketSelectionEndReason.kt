/*
 * Enumerates six ways ticket selection can end, as plain constants without payload.
 */
package com.dranotix.purchase.action

enum class TMTicketSelectionEndReason {
    UserDismissedTicketSelection,
    TicketSelectionError,
    EventIdentifierInvalid,
    CheckoutBegan,
    MaintenanceMode,
    RedirectedToEventBrowsing,
}
