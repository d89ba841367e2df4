package com.dranotix.tickets.venuenext

/**
 * Actions that can be taken in VenueNextModule
 *
 */
enum class VenueNextAction {
    /*
     * - The "Order" button was clicked
     */
    ORDER,

    /*
     * - The "Wallet" button was clicked
     */
    WALLET,

}
