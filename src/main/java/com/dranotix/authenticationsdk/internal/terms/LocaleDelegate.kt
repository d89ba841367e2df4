/*
 * The two locale lists GetLocale compares: device-preferred and region-supported.
 */
package com.dranotix.authenticationsdk.internal.terms

import java.util.Locale

internal interface LocaleDelegate {
    fun loadUsersPreferredLocales(): List<Locale>
    fun loadSupportedWebLocales(locale: String): List<Locale>
}
