/*
 * Reads values out of URIs and path strings, and sorts a URL string into venue, attraction, event
 * or search by the keywords it contains.
 */
package com.dranotix.discoveryapi.utils

import java.net.URI

/**
 * Splits the raw, still percent-encoded query on & and each pair on =, then returns the first
 * matching value. A key with no = gives an empty string, and a missing query gives null.
 */
fun URI.findParameterValue(parameterName: String) : String? {
    return this.rawQuery?.
        split('&')?.
        map { query ->
            val parts = query.split('=')
            (parts.firstOrNull() ?: "") to (parts.drop(1).firstOrNull() ?: "")
        }
        ?.firstOrNull { it.first == parameterName }?.second
}

/**
 * Returns the text between path and the next slash, or to the end. For example, "/venue/123/x"
 * with "/venue/" gives "123".
 */
fun String.getPathValue(path: String): String? {
    val index = this.indexOf(path)
    if (index == -1) return null
    val endIndex = this.indexOf('/', index + path.length)

    return if (endIndex == -1) this.substring(index + path.length)
    else this.substring(index + path.length, endIndex)
}


/**
 * Cuts at the first ?, so " abc?x=1" gives "abc".
 */
fun String.extractIDFromParameterURL(): String {
    val trimmedString = this.trim()
    val queryParamIndex = trimmedString.indexOf("?")
    return if (queryParamIndex != -1) {
        trimmedString.substring(0, queryParamIndex)
    } else {
        this
    }
}

inline fun Long?.valueOrDefault(default: Long) = this ?: default

/**
 * URLs that contain "search" never count as venues or attractions.
 */
val String.isVenue : Boolean get() = this.contains("venue") && !this.isSearch

val String.isAttraction : Boolean get() = (this.contains("artist") || this.contains("venueartist")) && !this.isSearch

val String.isEvent : Boolean get() = this.contains("event")

val String.isSearch : Boolean get() = this.contains("search")

val String.isReactTab : Boolean get() = this.contains("#")

fun String.isNumeric(): Boolean = this.matches("\\d+".toRegex())
