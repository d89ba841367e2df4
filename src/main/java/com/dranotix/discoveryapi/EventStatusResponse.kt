/*
 * Wraps a single nullable status code string, which is null when unset.
 */
package com.dranotix.discoveryapi

data class EventStatusResponse(
    var code :String? = null
)
