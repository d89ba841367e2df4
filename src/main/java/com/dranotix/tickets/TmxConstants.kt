package com.dranotix.tickets

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Formats and switches shared by the tickets SDK.
 */
object TmxConstants {

    /** Date-time of events as the gateway sends it, e.g. 2024-05-01T19:30:00Z (a trailing zone letter is left unparsed). */
    @JvmField
    val DATE_TIME_FORMAT: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    @JvmField
    val DATE_FORMAT: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    @JvmField
    val TIME_FORMAT: DateFormat = SimpleDateFormat("HH:mm:ss", Locale.US)

    /** NTP host for the secure-entry clock; null or blank uses the clock's default host. */
    @JvmField
    var sNtpHost: String? = null

    /** Test switches: treat the host app as the vendor's own app, force Flash Seats or UPS delivery. */
    @JvmField
    var sForceTmApp: Boolean = false

    @JvmField
    var sForceFlashSeats: Boolean = false

    @JvmField
    var sForceUps: Boolean = false

    object Events {
        /** Cache file of the member's events; set per API key when the SDK client is built. */
        @JvmField
        var EVENTLIST_SER_FILENAME: String = "events.ser"
    }
}
