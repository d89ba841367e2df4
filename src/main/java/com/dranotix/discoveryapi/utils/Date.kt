/*
 * Formats a Date as an ISO 8601 timestamp in GMT, to whole seconds, ending in a literal Z.
 */
package com.dranotix.discoveryapi.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Date.getISO8601GMTStringFromDate(): String {
    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
    formatter.timeZone = TimeZone.getTimeZone("GMT")
    return formatter.format(this)
}
