/*
 * Builds cookie strings carrying an access token, each expiring one year after the current time,
 * with the expiry written in GMT. It also holds a list of https origins whose hosts start with a
 * dot.
 */
@file:JvmName("WebCookiesUtilKt")

package com.dranotix.purchase.internal.util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

internal val naDomainList = listOf(
    "https://.eventsite.example", "https://.eventsite-ca.example",
    "https://.venuesite.example", "https://.venuesite-ca.example"
)

internal fun dateFormatter(): DateFormat {
    // Uses GMT and an English locale, so month names and the hour match the "GMT" suffix.
    return SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }
}

/**
 * Adds one year to the current moment and formats it, giving "expires=dd MMM yyyy HH:mm:ss GMT;".
 * The trailing semicolon lets callers append further attributes.
 */
internal fun getCookieExpirationTime(): String {
    val cal = Calendar.getInstance()
    cal.add(Calendar.YEAR, 1)
    return "expires=${dateFormatter().format(cal.time)} GMT;"
}

/**
 * The token is inserted as given, with no escaping, followed by the expiry and a path attribute.
 */
internal fun getSotcCookie(accessToken: String): String {
    return "SOTC=$accessToken; ${getCookieExpirationTime()} path='/'"
}

/**
 * Same layout as the SOTC cookie but named tm-hmac_id, with secure=1 added at the end.
 */
internal fun getHmacCookie(accessToken: String): String {
    return "tm-hmac_id=$accessToken; ${getCookieExpirationTime()} path='/'; secure=1"
}
