/*
 * Maps an Apigee locale string to the terms page to open, in two steps: the string is first turned
 * into a WebLocaleType, and for markets that serve several languages the same string is then read
 * again for its language to pick a page variant. Each result is a Params with a URL and an
 * optional header map, and only the MX branch fills that map.
 */
package com.dranotix.authenticationsdk.internal.terms

/**
 * Resolves the terms and conditions page for the web locale of an Apigee locale,
 * or null when no web locale applies.
 */
internal class TermsAndConditionsWebParams {
    /**
     * Carries what a caller needs to load the page; header stays null unless a branch supplies
     * request headers, and as a data class two Params are equal when both fields match.
     */
    data class Params(
        val url: String,
        val header: Map<String, String>? = null
    )

    /**
     * Declared as operator invoke, so an instance is called like a function, for example
     * TermsAndConditionsWebParams()("fr-be"); the result is null only in the NONE branch.
     */
    operator fun invoke(apigeeLocale: String): Params? {
        /**
         * The when has no else branch, so it must cover every WebLocaleType constant, and a new
         * constant will not compile until it gets a branch here.
         */
        return when (apigeeLocale.toWebLocale()) {
            WebLocaleType.AU -> Params("https://www.dranotix.com.au/h/terms.html")
            // In multi-language markets any language result not matched explicitly falls through
            // to the en-us variant of that market's page.
            WebLocaleType.BE -> {
                when (LanguageType.fromLanguageCode(apigeeLocale)) {
                    LanguageType.FRENCH -> Params("https://www.ticketmaster.be/help/terms.html?language=fr-be")
                    LanguageType.DUTCH -> Params("https://www.ticketmaster.be/help/terms.html?language=nl-be")
                    else -> Params("https://www.ticketmaster.be/help/terms.html?language=en-us")
                }
            }
            WebLocaleType.CA -> Params("https://www.ticketmaster.ca/h/terms.html?lang=en-ca")
            WebLocaleType.CZ -> {
                when (LanguageType.fromLanguageCode(apigeeLocale)) {
                    LanguageType.CZECH -> Params("https://www.ticketmaster.cz/help/terms.html?language=cs-cz")
                    else -> Params("https://www.ticketmaster.cz/help/terms.html?language=en-us")
                }
            }
            // AE, like AU, CA, NZ, UK, US, IE and ZA, returns one fixed page whatever the
            // language.
            WebLocaleType.AE -> Params("https://www.ticketmaster.ae/help/TermsAndConditions/?language=en-us")
            WebLocaleType.DE -> {
                when (LanguageType.fromLanguageCode(apigeeLocale)) {
                    LanguageType.GERMAN -> Params("https://www.ticketmaster.de/help/terms.html?language=de-de")
                    else -> Params("https://www.ticketmaster.de/help/terms.html?language=en-us")
                }
            }
            WebLocaleType.AT -> {
                when (LanguageType.fromLanguageCode(apigeeLocale)) {
                    LanguageType.GERMAN -> Params("https://www.ticketmaster.at/help/terms.html?language=de-at")
                    else -> Params("https://www.ticketmaster.at/help/terms.html?language=en-us")
                }
            }
            WebLocaleType.NZ -> Params("https://www.ticketmaster.co.nz/h/terms.html")
            WebLocaleType.ES -> {
                when (LanguageType.fromLanguageCode(apigeeLocale)) {
                    LanguageType.SPANISH -> Params("https://www.ticketmaster.es/help/condicionesuso.html?language=es-es")
                    // Catalan is sent to a different path than the Spanish and fallback pages, not
                    // just a different language parameter.
                    LanguageType.CATALAN -> Params("https://www.ticketmaster.es/feature/condiciones/?language=ca-es")
                    else -> Params("https://www.ticketmaster.es/help/condicionesuso.html?language=en-us")
                }
            }
            WebLocaleType.NL -> {
                when (LanguageType.fromLanguageCode(apigeeLocale)) {
                    LanguageType.DUTCH -> Params("https://www.ticketmaster.nl/help/termsandconditions.html?language=nl-nl")
                    else -> Params("https://www.ticketmaster.nl/help/termsandconditions.html?language=en-us")
                }
            }
            WebLocaleType.FI -> {
                when (LanguageType.fromLanguageCode(apigeeLocale)) {
                    LanguageType.FINNISH -> Params("https://www.ticketmaster.fi/help/Customerpolicy/?language=fi-fi")
                    LanguageType.SWEDISH -> Params("https://www.ticketmaster.fi/help/Customerpolicy/?language=sv-se")
                    else -> Params("https://www.ticketmaster.fi/help/Customerpolicy/?language=en-us")
                }
            }
            WebLocaleType.CH -> {
                when (LanguageType.fromLanguageCode(apigeeLocale)) {
                    LanguageType.FRENCH -> Params("https://www.ticketmaster.ch/help/terms/?language=fr-ch")
                    LanguageType.GERMAN -> Params("https://www.ticketmaster.ch/help/terms/?language=de-ch")
                    // Italian selects it-it rather than a Swiss variant, matching the it-it entry
                    // in CH_LOCALES.
                    LanguageType.ITALIAN -> Params("https://www.ticketmaster.ch/help/terms/?language=it-it")
                    else -> Params("https://www.ticketmaster.ch/help/terms/?language=en-us")
                }
            }
            WebLocaleType.UK -> Params("https://www.ticketmaster.co.uk/legal")
            WebLocaleType.US -> Params("https://www.dranotix.com/h/terms.html")
            WebLocaleType.MX -> {
                // Both outcomes send a LANGUAGE header; Spanish also adds the language query
                // parameter, while the other case leaves the URL without a query so the header
                // alone carries en-mx.
                val language = LanguageType.fromLanguageCode(apigeeLocale)
                if (language == LanguageType.SPANISH) {
                    Params("https://www.dranotix.com.mx/h/terms.html?language=es-mx", hashMapOf("LANGUAGE" to "es-mx"))
                } else {
                    Params("https://www.dranotix.com.mx/h/terms.html", hashMapOf("LANGUAGE" to "en-mx"))
                }
            }
            WebLocaleType.NO -> {
                when (LanguageType.fromLanguageCode(apigeeLocale)) {
                    // Here the Norwegian and English variants differ in the file name as well as
                    // in the query parameter.
                    LanguageType.NORWEGIAN -> Params("https://www.ticketmaster.no/help/footerny/vilk%C3%A5rforbruk/termsofuse.no-no.html?language=no-no")
                    else -> Params("https://www.ticketmaster.no/help/footerny/vilk%C3%A5rforbruk/termsofuse.en-us.html?language=en-us")
                }
            }
            WebLocaleType.PL -> {
                when (LanguageType.fromLanguageCode(apigeeLocale)) {
                    LanguageType.POLISH -> Params("https://www.ticketmaster.pl/help/terms.html?language=pl-pl")
                    else -> Params("https://www.ticketmaster.pl/help/terms.html?language=en-us")
                }
            }
            WebLocaleType.SV -> {
                when (LanguageType.fromLanguageCode(apigeeLocale)) {
                    // Sweden selects the language through the path segment (sv or en) on a
                    // separate host instead of a query parameter.
                    LanguageType.SWEDISH -> Params("https://privacy.ticketmaster.se/sv/privacy-policy")
                    else -> Params("https://privacy.ticketmaster.se/en/privacy-policy")
                }
            }
            // NONE maps to null rather than to a default page.
            WebLocaleType.NONE -> null
            WebLocaleType.IE -> Params("https://www.ticketmaster.ie/legal")
            WebLocaleType.DK -> {
                when (LanguageType.fromLanguageCode(apigeeLocale)) {
                    LanguageType.DANISH -> Params("https://www.ticketmaster.dk/help/retningslinjer_for_brug.html?language=da-dk")
                    else -> Params("https://www.ticketmaster.dk/help/retningslinjer_for_brug.html?language=en-us")
                }
            }
            WebLocaleType.ZA -> {
                Params("https://www.ticketmaster.co.za/help/termsofuse.html?language=en-us")
            }
        }
    }

}
