/*
 * Joins entries as key=value pairs separated by &, e.g. {a=1, b=2} gives a=1&b=2. Keys and values
 * are inserted unchanged.
 */
package com.dranotix.tickets.util

internal fun Map<String, String>.buildUrlPath(): String {
    return this.entries.joinToString("&") { "${it.key}=${it.value}" }
}
