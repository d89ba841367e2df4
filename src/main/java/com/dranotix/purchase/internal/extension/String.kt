/*
 * String conversions that accept odd input and return null instead of throwing.
 */
package com.dranotix.purchase.internal.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 *  converts string to date
 */
internal fun String?.toDate(pattern: String): Date? {
    if (this == null) return null
    // Any parse failure, including an invalid pattern, is logged and turned into null.
    try {
        val formatter = SimpleDateFormat(pattern, Locale.getDefault())
        return formatter.parse(this)
    } catch (e: Exception) {
        Timber.e(e.toString())
    }
    return null
}

/**
 *  converts string to boolean or null
 */
internal fun String.toBoolean(value: String): Boolean?{
    // The comparison ignores case, so TRUE gives true, while anything else, such as yes, gives
    // null.
    return when {
        value.isEmpty() -> null
        value.lowercase() == "true" -> true
        value.lowercase() == "false" -> false
        else -> null
    }
}
