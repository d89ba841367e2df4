package com.dranotix.purchase.internal.extension

import com.dranotix.discoveryapi.models.DiscoveryEvent

/**
 * checks if start date is missing or not
 */
internal fun DiscoveryEvent.isStartDateMissing(): Boolean {
    // The flags are nullable, so only an explicit true counts.
    return dateTBA == true || dateTBD == true
}

/**
 * checks if multiple days span or not
 */
internal fun DiscoveryEvent.hasMultipleDatesAndTimes(): Boolean {
    // A null seriesMaster does not count; it must be explicitly false.
    return spanMultipleDays == true && seriesMaster == false
}

/**
 * checks if the event is a timed entry
 */
internal fun DiscoveryEvent.isTimedEntry(): Boolean {
    // Both spellings of the type value are accepted.
    return hostEventType != null && (hostEventType!! == "TIMED_ENTRY" || hostEventType!! == "TIMEDENTRY")
}
