/*
 * Chooses one web locale by matching the device's preferred locales against the supported list for
 * the configured locale string. A language-and-country match with the top preference wins first,
 * then the first supported locale that shares a language with any preference, and otherwise the
 * first supported locale.
 */
package com.dranotix.tickets.util.locale

import java.util.Locale

class GetLocale internal constructor(
    localeResourcesProvider: LocaleResourcesProvider,
    localeDelegate: LocaleDelegate
) {
    private val localeResourcesProvider: LocaleResourcesProvider = localeResourcesProvider
    private val localeDelegate: LocaleDelegate = localeDelegate

    fun determineValidLocale(): Locale {
        val supportedWebLocales = localeDelegate.loadSupportedWebLocales(
            localeResourcesProvider.getApigeeCurrentLocale()
        )
        val fallback = supportedWebLocales.first()
        val preferredLocales = localeDelegate.loadUsersPreferredLocales()
        // Only this top preference takes part in the full match, and FALLBACK_LOCALE stands in
        // when the device reports no preferences.
        val preferredLocale = preferredLocales.firstOrNull() ?: FALLBACK_LOCALE

        //picks the first locale that matches country and language (full match)
        for (locale in supportedWebLocales) {
            if ((preferredLocale.language == locale.language) && (preferredLocale.country == locale.country)) {
                return locale
            }
        }

        //picks the first locale that matches just the language
        for (locale in preferredLocales) {
            for (supportedLocale in supportedWebLocales) {
                if (locale.language == supportedLocale.language) {
                    return supportedLocale
                }
            }
        }

        return fallback
    }
}
