/*
 * Chooses the web locale by comparing the device's preferred locales with the supported list for
 * the forced region string. A supported locale matching the user's first locale in both language
 * and country wins. Failing that, the first supported locale sharing a language with any user
 * locale is used. Failing that, it falls back to the first supported locale, or FALLBACK_LOCALE if
 * that list is empty.
 */
package com.dranotix.authenticationsdk.internal.terms

import java.util.Locale

internal class GetLocale(
    private val localeResourcesProvider: LocaleResourcesProvider,
    private val localeDelegate: LocaleDelegate
) {
    fun determineValidLocale(): Locale {
        val apigeeLocales =
            localeDelegate.loadSupportedWebLocales(localeResourcesProvider.getApigeeCurrentLocale())
        var locale: Locale = apigeeLocales.firstOrNull() ?: FALLBACK_LOCALE
        val userLocales = localeDelegate.loadUsersPreferredLocales()
        // With no device locales, FALLBACK_LOCALE stands in, so the exact match can still hit it.
        val userLocale: Locale = userLocales.firstOrNull() ?: FALLBACK_LOCALE

        val validLocaleIfTheUsersOveridesEqualTheApigeeCurrentLocale =
            apigeeLocales.firstOrNull { locale ->
                (userLocale.language == locale.language && userLocale.country == locale.country)
            }

        if (validLocaleIfTheUsersOveridesEqualTheApigeeCurrentLocale == null) {
            // No exact match: take the first supported locale sharing a language with the user's locales
            apigeeLocales.intersectBy(
                userLocales.toSet(),
                selector = selector@{ return@selector it.language }
            ).firstOrNull()?.let {
                locale = it
            }
        } else {
            locale = validLocaleIfTheUsersOveridesEqualTheApigeeCurrentLocale
        }
        return locale
    }

    private fun <T, R> Iterable<T>.intersectBy(
        other: Iterable<T>,
        selector: ((T) -> R)
    ): List<T> {
        // The keys from other are collected once; filtering keeps this list's order and
        // duplicates.
        val selectorValues = other.map(selector).toSet()
        return this.filter { selector(it) in selectorValues }
    }
}
