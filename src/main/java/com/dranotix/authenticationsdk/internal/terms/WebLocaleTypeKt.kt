/*
 * Maps a language-region tag string to a WebLocaleType value by comparing the whole string,
 * ignoring case, against a fixed list, and falls back to NONE when nothing matches.
 */
package com.dranotix.authenticationsdk.internal.terms

/**
 * Only whole-string matches count, with case ignored: "EN-us" gives US, but "en", "en_US" or "
 * en-US" fall through to NONE.
 */
internal fun String.toWebLocale(): WebLocaleType {
    return when {
        equals("en-US", true) -> WebLocaleType.US
        // CA, MX and BE each accept two language tags for one region.
        equals("fr-CA", true) || equals("en-CA", true) -> WebLocaleType.CA
        equals("en-AU", true) -> WebLocaleType.AU
        equals("en-NZ", true) -> WebLocaleType.NZ
        equals("en-GB", true) -> WebLocaleType.UK
        equals("en-IE", true) -> WebLocaleType.IE
        equals("es-MX", true) || equals("en-MX", true) -> WebLocaleType.MX
        equals("de-at", true) -> WebLocaleType.AT
        equals("pl-pl", true) -> WebLocaleType.PL
        equals("no-no", true) -> WebLocaleType.NO
        equals("fi-fi", true) -> WebLocaleType.FI
        equals("nl-be", true) || equals("fr-be", true) -> WebLocaleType.BE
        equals("cs-cz", true) -> WebLocaleType.CZ
        equals("sv-se", true) -> WebLocaleType.SV
        equals("en-za", true) -> WebLocaleType.ZA
        equals("es-es", true) -> WebLocaleType.ES
        equals("de-de", true) -> WebLocaleType.DE
        equals("en-ae", true) -> WebLocaleType.AE
        equals("nl-nl", true) -> WebLocaleType.NL
        equals("de-ch", true) -> WebLocaleType.CH
        equals("da-dk", true) -> WebLocaleType.DK
        else -> WebLocaleType.NONE
    }
}
