/*
 * Lists the states the SDK distinguishes internally, including Unknown.
 */
package com.dranotix.tickets

internal enum class SDKState {
    EventList,
    Tickets,
    Transfer,
    Resale,
    Login,
    SystemDialog,
    Unknown
}
