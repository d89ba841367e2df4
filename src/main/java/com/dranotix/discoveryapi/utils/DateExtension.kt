/*
 * Renders a Date in GMT as day, short English month, year, two spaces and the time, then appends a
 * GMT label.
 */
package com.dranotix.discoveryapi.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Date.toGMT() : String {
    val sdf = SimpleDateFormat("dd MMM yyyy  HH:mm:ss", Locale.US)
    sdf.timeZone = TimeZone.getTimeZone("GMT")
    return "${sdf.format(this)} GMT";
}
