/*
 * Turns the configured locale string into a list of supported web locales, and copies the device's
 * locale preferences into a plain list, both for GetLocale.
 */
package com.dranotix.tickets.util.locale

import java.util.Locale

class LocaleDelegateImpl(private val localeResourcesProvider: LocaleResourcesProvider) :
    LocaleDelegate {
    override fun loadSupportedWebLocales(locale: String): List<Locale> {
        // Unrecognised strings map to NONE, which yields only FALLBACK_LOCALE, so every branch
        // returns a non-empty list and GetLocale's first() has an element.
        return when (locale.getWebLocale()) {
            WebLocaleType.AU -> AU_LOCALES
            WebLocaleType.IE -> IE_LOCALES
            WebLocaleType.MX -> MX_LOCALES
            WebLocaleType.NZ -> NZ_LOCALES
            WebLocaleType.US -> US_LOCALES
            WebLocaleType.UK -> UK_LOCALES
            WebLocaleType.FR -> FR_LOCALES
            WebLocaleType.SV -> SV_LOCALES
            WebLocaleType.AT -> AT_LOCALES
            WebLocaleType.PL -> PL_LOCALES
            WebLocaleType.NO -> NO_LOCALES
            WebLocaleType.FI -> FI_LOCALES
            WebLocaleType.BE -> BE_LOCALES
            WebLocaleType.CZ -> CZ_LOCALES
            WebLocaleType.ZA -> ZA_LOCALES
            WebLocaleType.ES -> ES_LOCALES
            WebLocaleType.DE -> DE_LOCALES
            WebLocaleType.AE -> AE_LOCALES
            WebLocaleType.NL -> NL_LOCALES
            WebLocaleType.CH -> CH_LOCALES
            WebLocaleType.DK -> DK_LOCALES
            WebLocaleType.NONE -> listOf(FALLBACK_LOCALE)
        }
    }

    override fun loadUsersPreferredLocales(): List<Locale> {
        val locales = mutableListOf<Locale>()
        val localeList = localeResourcesProvider.getDevicePreferredLocales()
        // Copies by index so the order of preference is kept; null entries are skipped, so the
        // result may be empty.
        val size = localeList.size()
        for (i in 0 until size) {
            localeList[i]?.let { locales.add(it) }
        }
        return locales
    }
}
