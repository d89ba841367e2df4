package com.dranotix.prepurchase.internal.extensions

import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Checks if an image should be considered expired, treating this
 * ISO date-time string (in UTC) as its expiry timestamp.
 *
 * @return Boolean true if the expiry timestamp is at or before the
 * current UTC time, false if it is still in the future or the
 * string is null or empty
 **/
fun String?.hasImageExpired(): Boolean {

    if (this.isNullOrEmpty()) {
        return false
    }

    // Throws DateTimeParseException if the string is not ISO date-time; no offset is applied, it
    // is read as UTC.
    val imageDate = LocalDateTime.parse(
        this, DateTimeFormatter.ISO_DATE_TIME
    ).toInstant(ZoneOffset.UTC)

    val diff =
        imageDate.compareTo(LocalDateTime.now(ZoneOffset.UTC).toInstant(ZoneOffset.UTC))

    // An expiry equal to now counts as expired.
    return diff <= 0
}
