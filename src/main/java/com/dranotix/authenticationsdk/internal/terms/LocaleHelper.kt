/*
 * Resolves the locale and formats it as a lowercase hyphenated tag; for example, Locale("en",
 * "GB") prints "en_GB" and becomes "en-gb".
 */
package com.dranotix.authenticationsdk.internal.terms

import android.content.Context

internal object LocaleHelper {
    fun getLocaleForWeb(context: Context, forcedLocale: String): String =
        LocaleDependencies(
            context = context,
            forcedLocale = forcedLocale
        ).getLocale.determineValidLocale()
            .toString()
            .lowercase()
            .replace("_", "-")

}
