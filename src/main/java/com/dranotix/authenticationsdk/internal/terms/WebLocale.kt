/*
 * Lists, for each market, the Java Locale values it accepts, with the market's own languages
 * first; most lists end with en-us. Java Locale uppercases the country code, so Locale("en", "us")
 * has country US.
 */
package com.dranotix.authenticationsdk.internal.terms

import java.util.Locale

/**
 * Also holds both Canadian locales, so every entry of CA_LOCALES is contained here too.
 */
internal val US_LOCALES = listOf(
    Locale("en", "us"),
    Locale("en", "ca"),
    Locale("fr", "ca")
)

internal val CA_LOCALES = listOf(
    Locale("en", "ca"),
    Locale("fr", "ca")
)

/**
 * AU and NZ hold the same two locales in opposite order, each listing its own market first.
 */
internal val AU_LOCALES = listOf(
    Locale("en", "au"),
    Locale("en", "nz")
)

internal val NZ_LOCALES = listOf(
    Locale("en", "nz"),
    Locale("en", "au")
)

internal val UK_LOCALES = listOf(
    Locale("en", "gb")
)

/**
 * Has the same single en-gb entry as UK_LOCALES; there is no Irish country locale.
 */
internal val IE_LOCALES = listOf(
    Locale("en", "gb")
)

internal val MX_LOCALES = listOf(
    Locale("es", "mx"),
    Locale("en", "mx")
)

internal val AT_LOCALES = listOf(
    Locale("de", "at"),
    Locale("en", "us")
)

internal val PL_LOCALES = listOf(
    Locale("pl", "pl"),
    Locale("en", "us")
)

internal val NO_LOCALES = listOf(
    Locale("no", "no"),
    Locale("en", "us")
)

internal val FI_LOCALES = listOf(
    Locale("fi", "fi"),
    Locale("sv", "se"),
    Locale("en", "us")
)

internal val BE_LOCALES = listOf(
    Locale("nl", "be"),
    Locale("fr", "be"),
    Locale("en", "us")
)

internal val CZ_LOCALES = listOf(
    Locale("cs", "cz"),
    Locale("en", "us")
)

internal val SE_LOCALES = listOf(
    Locale("sv", "se"),
    Locale("en", "us")
)

internal val ZA_LOCALES = listOf(
    Locale("en", "za"),
    Locale("en", "us")
)

internal val ES_LOCALES = listOf(
    Locale("es", "es"),
    Locale("ca", "es"),
    Locale("en", "us")
)

internal val DE_LOCALES = listOf(
    Locale("de", "de"),
    Locale("en", "us")
)

internal val AE_LOCALES = listOf(
    Locale("en", "ae"),
    Locale("en", "us")
)

internal val NL_LOCALES = listOf(
    Locale("nl", "nl"),
    Locale("en", "us")
)

/**
 * Italian is listed with country it rather than ch, unlike the German and French entries.
 */
internal val CH_LOCALES = listOf(
    Locale("de", "ch"),
    Locale("fr", "ch"),
    Locale("it", "it"),
    Locale("en", "us")
)

internal val DK_LOCALES = listOf(
    Locale("da", "dk"),
    Locale("en", "us")
)

internal val FALLBACK_LOCALE = Locale("en-us")
