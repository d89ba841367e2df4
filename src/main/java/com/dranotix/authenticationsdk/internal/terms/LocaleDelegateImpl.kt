/*
 * Turns the provider's inputs into the two locale lists GetLocale compares. The device list comes
 * from the configuration's preferred locales. The supported list is chosen by mapping the region
 * string through toWebLocale to a fixed list. Both lists keep their order, which matters because
 * GetLocale takes first matches.
 */
package com.dranotix.authenticationsdk.internal.terms

import androidx.core.os.LocaleListCompat
import java.util.Locale

internal class LocaleDelegateImpl(private val localeResourcesProvider: LocaleResourcesProvider) :
    LocaleDelegate {

    @Suppress("Deprecation")
    override fun loadUsersPreferredLocales(): List<Locale> {
        val list = mutableListOf<Locale>()
        val systemLocale: LocaleListCompat =
            localeResourcesProvider.getDevicePreferredLocales()
        val count: Int = systemLocale.size()
        for (i in 0 until count) {
            // Null entries are skipped, so the result can be shorter than size(); an empty device
            // list gives an empty result.
            systemLocale[i]?.let { list.add(it) }
        }
        return list
    }

    override fun loadSupportedWebLocales(locale: String): List<Locale> {
        // The when has no else branch, so every WebLocaleType value needs a branch here.
        return when (locale.toWebLocale()) {
            WebLocaleType.AU -> AU_LOCALES
            WebLocaleType.IE -> IE_LOCALES
            WebLocaleType.MX -> MX_LOCALES
            WebLocaleType.NZ -> NZ_LOCALES
            WebLocaleType.US -> US_LOCALES
            WebLocaleType.UK -> UK_LOCALES
            WebLocaleType.CA -> CA_LOCALES
            WebLocaleType.SV -> SE_LOCALES
            WebLocaleType.PL -> PL_LOCALES
            WebLocaleType.NO -> NO_LOCALES
            WebLocaleType.FI -> FI_LOCALES
            WebLocaleType.BE -> BE_LOCALES
            WebLocaleType.CZ -> CZ_LOCALES
            WebLocaleType.ES -> ES_LOCALES
            WebLocaleType.ZA -> ZA_LOCALES
            WebLocaleType.AE -> AE_LOCALES
            WebLocaleType.DE -> DE_LOCALES
            WebLocaleType.AT -> AT_LOCALES
            WebLocaleType.NL -> NL_LOCALES
            WebLocaleType.CH -> CH_LOCALES
            WebLocaleType.DK -> DK_LOCALES
            // An unrecognised region still yields one locale, so GetLocale's firstOrNull on this
            // list cannot be null here.
            WebLocaleType.NONE -> listOf(FALLBACK_LOCALE)
        }
    }
}
