package com.belravel.common.android.bus.events

/** Posted when the user has logged out of Ticketmaster. */
class TicketMasterLogOutEvent
