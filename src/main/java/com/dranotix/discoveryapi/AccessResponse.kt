package com.dranotix.discoveryapi

/**
 * These are the DateTimeAccess flags in the JSON while parsing event.
 *
 * @hide
 */
data class AccessResponse(
    var startDateTime: String? = null,
    var startApproximate: Boolean = false,
    var endDateTime: String? = null,
    var endApproximate: Boolean = false
)
