/*
 * Maps a configured locale string to a WebLocaleType and, from that type, to supported locale
 * lists, web host URLs and cookie domains. getWebLocale picks the type and LocaleDelegateImpl uses
 * the lists. getBaseHostUrl and getBaseCookie build hosts by choosing a base and appending a
 * country extension. A configured gateway overrides both the host and the cookie.
 */
package com.dranotix.tickets.util.locale

import android.content.Context
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.util.CommonUtils
import java.util.Locale

/**
 * Production base used instead of the ticketmaster host when CommonUtils.checkIfLnApp is true.
 */
private const val LIVENATION_BASE_HOST = "concerts.livenation"
/**
 * The leading dot is kept in the cookie domain, e.g. ".ticketmaster.de" for DE.
 */
private const val TICKETMASTER_BASE_HOST = ".ticketmaster"

/**
 * The first entry of each list is what GetLocale returns when no preference shares a language, and
 * list order decides which locale wins among language-only matches.
 */
val US_LOCALES = listOf(
    Locale("en", "us"),
    Locale("en", "ca"),
    Locale("fr", "ca"),
    Locale("es", "us")
)

val AU_LOCALES = listOf(Locale("en", "au"), Locale("en", "nz"))
val NZ_LOCALES = listOf(Locale("en", "nz"), Locale("en", "au"))
val UK_LOCALES = listOf(Locale("en", "gb"))
val IE_LOCALES = listOf(Locale("en", "ie"))
val MX_LOCALES = listOf(Locale("es", "mx"), Locale("en", "mx"))
val FR_LOCALES = listOf(Locale("fr", "ca"), Locale("en", "ca"))
val SV_LOCALES = listOf(Locale("sv", "se"))
val AT_LOCALES = listOf(Locale("de", "at"))
val PL_LOCALES = listOf(Locale("pl", "pl"))
val NO_LOCALES = listOf(Locale("no", "no"))
val FI_LOCALES = listOf(Locale("fi", "fi"))
val BE_LOCALES = listOf(Locale("nl", "be"))
val CZ_LOCALES = listOf(Locale("cs", "cz"))
val ZA_LOCALES = listOf(Locale("en", "za"))
val ES_LOCALES = listOf(Locale("es", "es"))
val DE_LOCALES = listOf(Locale("de", "de"))
val AE_LOCALES = listOf(Locale("en", "ae"))
val NL_LOCALES = listOf(Locale("nl", "nl"))
val CH_LOCALES = listOf(Locale("de", "ch"))
val DK_LOCALES = listOf(Locale("da", "dk"))

val FALLBACK_LOCALE = Locale("en-us")

/**
 * Matches the whole string ignoring case, so "EN-us" gives US, but "en_US" or "en" gives NONE.
 */
fun String.getWebLocale(): WebLocaleType {
    return when {
        equals("en-US", true) -> WebLocaleType.US
        equals("en-AU", true) -> WebLocaleType.AU
        equals("en-NZ", true) -> WebLocaleType.NZ
        equals("en-GB", true) -> WebLocaleType.UK
        equals("en-IE", true) -> WebLocaleType.IE
        equals("es-MX", true) -> WebLocaleType.MX
        equals("fr-CA", true) -> WebLocaleType.FR
        equals("sv-se", true) -> WebLocaleType.SV
        equals("de-at", true) -> WebLocaleType.AT
        equals("pl-pl", true) -> WebLocaleType.PL
        equals("no-no", true) -> WebLocaleType.NO
        equals("fi-fi", true) -> WebLocaleType.FI
        equals("nl-be", true) -> WebLocaleType.BE
        equals("cs-cz", true) -> WebLocaleType.CZ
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

/**
 * Builds the https base URL for the current web environment; only production, Alpha, Beta and
 * AppDemo append the locale's extension, and only production uses webActionPrefix.
 */
fun getBaseHostUrl(
    context: Context?,
    webActionPrefix: WebActionPrefix = WebActionPrefix.OTHERS,
    webLocaleType: WebLocaleType
): String {
    // A configured gateway is returned exactly as given, without the https prefix or any locale
    // extension.
    TmxGlobalConstants.configuredGateway()?.let { return it }
    // The Staging, QA and preprod hosts are used as complete hosts and get no extension.
    val host = when (TmxGlobalConstants.webEnvironment) {
        TicketsSDKSingleton.WebEnvironment.Staging -> "www1.stage.dranotix.com"
        TicketsSDKSingleton.WebEnvironment.Preprod -> getPreprodBaseHostByGivenWebLocale(
            webLocaleType
        )
        TicketsSDKSingleton.WebEnvironment.Preprod2 -> getPreprod2BaseHostByGivenWebLocale(
            webLocaleType
        )
        TicketsSDKSingleton.WebEnvironment.Preprod3 -> getPreprod3BaseHostByGivenWebLocale(
            webLocaleType,
            context
        )
        TicketsSDKSingleton.WebEnvironment.QA -> "www1-int.ticketmaster.net"
        TicketsSDKSingleton.WebEnvironment.Alpha -> "alpha.ticketmaster".addExtensionByGivenWebLocale(
            webLocaleType
        )
        TicketsSDKSingleton.WebEnvironment.Beta -> "beta.ticketmaster".addExtensionByGivenWebLocale(
            webLocaleType
        )
        // E.g. UK turns "app.demo.ticketmaster" into "app.alpha.ticketmaster", then into
        // "app.alpha.ticketmaster.co.uk".
        TicketsSDKSingleton.WebEnvironment.AppDemo -> "app.demo.ticketmaster".modifyPrefixByGivenWebLocale(
            webLocaleType
        ).addExtensionByGivenWebLocale(webLocaleType)
        else -> getProdBaseHost(context, webActionPrefix).addExtensionByGivenWebLocale(
            webLocaleType
        )
    }

    return "https://$host"
}

/**
 * Gives the cookie domain for a locale, e.g. FR gives ".ticketmaster.ca" and NONE gives
 * ".dranotix.com".
 */
fun getBaseCookie(webLocaleType: WebLocaleType): String {
    // With a gateway configured, the locale is ignored and
    // TmxGlobalConstants.HOST_AM_DOMAIN_COOKIE is used.
    if (TmxGlobalConstants.configuredGateway() != null) return TmxGlobalConstants.HOST_AM_DOMAIN_COOKIE
    return TICKETMASTER_BASE_HOST.addExtensionByGivenWebLocale(webLocaleType)
}

private fun getProdBaseHost(context: Context?, webActionPrefix: WebActionPrefix): String {
    return if (context != null && CommonUtils.checkIfLnApp(context)) {
        LIVENATION_BASE_HOST
    } else {
        "www.ticketmaster".changePrefixByGivenWebAction(webActionPrefix)
    }
}

/**
 * Only FR gets its own preprod host; every other type, NONE included, shares one.
 */
private fun getPreprodBaseHostByGivenWebLocale(webLocaleType: WebLocaleType): String {
    return when (webLocaleType) {
        WebLocaleType.FR -> "ca-new2.tmol.co"
        else -> "beta.tmol.co"
    }
}

private fun getPreprod2BaseHostByGivenWebLocale(webLocaleType: WebLocaleType): String {
    return when (webLocaleType) {
        WebLocaleType.FR -> "ca-new2.tmol.co"
        else -> "beta2.tmol.co"
    }
}

/**
 * FR ignores context; other types pick a host by CommonUtils.checkIfLnApp, and a null context
 * takes the tmus host.
 */
private fun getPreprod3BaseHostByGivenWebLocale(
    webLocaleType: WebLocaleType,
    context: Context?
): String {
    return when (webLocaleType) {
        WebLocaleType.FR -> "my.tmca.preprod.ticketmaster.net"
        else -> if (context != null && CommonUtils.checkIfLnApp(context)) {
            "my.lnus.preprod.ticketmaster.net"
        } else {
            "my.tmus.preprod.ticketmaster.net"
        }
    }
}

/**
 * Appends the country suffix to the receiver; NONE and US both give ".com", so an unknown locale
 * string behaves like US here.
 */
private fun String.addExtensionByGivenWebLocale(webLocaleType: WebLocaleType): String {
    val extension = when (webLocaleType) {
        WebLocaleType.FR -> ".ca"
        WebLocaleType.UK -> ".co.uk"
        WebLocaleType.IE -> ".ie"
        WebLocaleType.NZ -> ".co.nz"
        WebLocaleType.AU -> ".com.au"
        WebLocaleType.MX -> ".com.mx"
        WebLocaleType.SV -> ".se"
        WebLocaleType.AT -> ".at"
        WebLocaleType.PL -> ".pl"
        WebLocaleType.NO -> ".no"
        WebLocaleType.FI -> ".fi"
        WebLocaleType.BE -> ".be"
        WebLocaleType.CZ -> ".cz"
        WebLocaleType.ZA -> ".co.za"
        WebLocaleType.ES -> ".es"
        WebLocaleType.DE -> ".de"
        WebLocaleType.AE -> ".ae"
        WebLocaleType.NL -> ".nl"
        WebLocaleType.CH -> ".ch"
        WebLocaleType.DK -> ".dk"
        WebLocaleType.NONE,
        WebLocaleType.US -> ".com"
    }

    return "$this$extension"
}

private fun String.changePrefixByGivenWebAction(webActionPrefix: WebActionPrefix): String {
    return when (webActionPrefix) {
        WebActionPrefix.ORDERS -> this.replace("www", "my")
        WebActionPrefix.IOMEDIA -> this.replace("www", "am")
        else -> this
    }
}

/**
 * Only UK changes, swapping "demo" for "alpha"; it is called before the extension is added.
 */
private fun String.modifyPrefixByGivenWebLocale(webLocaleType: WebLocaleType): String {
    return when (webLocaleType) {
        WebLocaleType.UK -> this.replace("demo", "alpha")
        else -> this
    }
}
