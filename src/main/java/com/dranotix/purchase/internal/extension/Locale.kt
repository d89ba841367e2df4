/*
 * Maps the default locale to one of four supported language tags. Its underscore form, such as
 * fr_ca, is not in the hyphenated list, so a substring check picks fr-ca or es-us, and anything
 * else gives en-us.
 */
package com.dranotix.purchase.internal.extension

import java.util.Locale

internal fun Locale.getCurrentLanguage(): String {
    var deviceLocale = Locale.getDefault().toString().lowercase(Locale.getDefault())
    if (!hasDefaultLocale(deviceLocale)) {
        deviceLocale = when {
            deviceLocale.contains("fr") -> "fr-ca"
            deviceLocale.contains("es") -> "es-us"
            else -> "en-us"
        }
    }
    return deviceLocale
}

internal fun hasDefaultLocale(locale: String): Boolean {
    return when (locale) {
        "en-us", "en-ca", "es-us", "fr-ca" -> true
        else -> false
    }
}
