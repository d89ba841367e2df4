package com.belravel.common.android.thirdparty

/** The ticketing services a user can sign in with. */
enum class TicketingProviderType {
    TICKETMASTER,
    SEATGEEK,
    AXS
}
