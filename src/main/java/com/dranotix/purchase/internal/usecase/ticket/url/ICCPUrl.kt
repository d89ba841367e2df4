/*
 * Builds the same event-page URI shape as CCPUrl, with a host from DomainMapper, "event" and an ID
 * in the path, and https as the scheme, but with different fixed parameters. "lang" carries the
 * full default locale string, which may be rewritten for the MX host type, and only "f_app=true"
 * precedes the configuration-driven parameters. The optional flags, cameFromCode, discreteId and
 * the caller's extra parameters follow in the same order and under the same empty and trim rules
 * as in CCPUrl.
 */
package com.dranotix.purchase.internal.usecase.ticket.url

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import com.dranotix.purchase.internal.data.domain.mapper.DomainMapper
import java.net.URI
import java.util.Locale
import okhttp3.HttpUrl

internal class ICCPUrl(
    private val domainMapper: DomainMapper,
) : TicketMasterUrl {

    override fun build(
        tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration,
        discoveryID: String?
    ): URI {
        val host = domainMapper.toHost(tmPurchaseWebsiteConfiguration.hostType)

        // The ID segment is discoveryID unless it is null or empty, in which case the
        // configuration's eventId is used.
        return HttpUrl.Builder()
            .scheme("https")
            .host(host)
            .addPathSegment("event")
            .addPathSegment(
                if (discoveryID.isNullOrEmpty()) tmPurchaseWebsiteConfiguration.eventId
                else discoveryID
            )
            .addQueryParameter(
                "lang",
                replaceCountryParameter(tmPurchaseWebsiteConfiguration)
            )
            .addQueryParameter("f_app", "true")
            .also { url ->
                if (tmPurchaseWebsiteConfiguration.showResaleMessageBanner) {
                    url.addQueryParameter("awtrc", "true")
                }
                if (tmPurchaseWebsiteConfiguration.showNFLBranding) {
                    url.addQueryParameter("f_nfltm", "true")
                }
                tmPurchaseWebsiteConfiguration.cameFromCode?.takeIf { it.isNotEmpty() }
                    ?.let { url.addQueryParameter("camefrom", it.trim()) }
                if (tmPurchaseWebsiteConfiguration.showResaleSoftLanding) {
                    url.addQueryParameter("landing", "s")
                }
                tmPurchaseWebsiteConfiguration.discreteId?.takeIf { it.isNotEmpty() }
                    ?.let { url.addQueryParameter("did", it.trim()) }
                // Extra parameters go last and are appended, not replaced, so a duplicate key
                // yields two entries in the query.
                if (tmPurchaseWebsiteConfiguration.additionalURLParameters.isNotEmpty()) {
                    val arrayOfParams = tmPurchaseWebsiteConfiguration.additionalURLParameters
                    for (currentEntry in arrayOfParams.entries)
                        url.addQueryParameter(currentEntry.key, currentEntry.value)
                }
            }
            .build()
            .toUri()
    }

    /**
     * Returns Locale.getDefault().toString(), which has the form language_COUNTRY. The result
     * changes only when the host type is TMMarketDomain.MX and the string contains the lowercase
     * text "us". In that case every "us" in the string becomes "mx".
     */
    private fun replaceCountryParameter(
        tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration
    ): String {

        var currentLocale = Locale.getDefault().toString()

        // contains and replace are case-sensitive and act on the whole locale string, not only on
        // its country part.
        if (currentLocale.contains("us") && tmPurchaseWebsiteConfiguration.hostType == TMMarketDomain.MX)
            currentLocale = currentLocale.replace("us", "mx")

        return currentLocale
    }
}
