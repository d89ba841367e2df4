/*
 * Formats a Date as day, short month in the default locale, year and time in GMT, then adds a GMT
 * suffix.
 */
package com.dranotix.purchase

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Date.toGMT(): String {
    val format = SimpleDateFormat("dd MMM yyyy  HH:mm:ss", Locale.getDefault())
    format.timeZone = TimeZone.getTimeZone("GMT")
    return format.format(this) + " GMT"
}
