/*
 * Tells a suppressed venue, which carries an optional app name and URL, apart from one that is not
 * suppressed.
 */
package com.dranotix.tickets.event_tickets

sealed class TmxSuppressedVenueStatus {
    data class TmxSuppressedVenue(val appName: String?, val appUrl: String?) : TmxSuppressedVenueStatus()
    data object TmxNotSuppressedVenueStatus : TmxSuppressedVenueStatus()
}
