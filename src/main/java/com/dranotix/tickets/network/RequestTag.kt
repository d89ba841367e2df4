package com.dranotix.tickets.network

/**
 * Marks what a queued request is for, so the queue and the retry policy can treat ticket
 * requests apart from the others.
 */
enum class RequestTag {
    GET_ALL_EVENTS,
    GET_ALL_TICKETS,
    GET_EVENT_ORDER,
    GET_TRANSFER_INFO,
    GET_RESELL_INFO,
    POST_DELIVERY_TICKETS,
    START_TRANSFER,
    CANCEL_TRANSFER,
    CANCEL_RESELL,
    LOAD_INVITES,
    GET_TERMS_OF_USE,
    ACCEPT_TERMS_OF_USE
}
