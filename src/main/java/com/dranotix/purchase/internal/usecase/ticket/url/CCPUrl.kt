/*
 * Builds the https URI of an event page for the purchase web view. The host comes from the
 * configured host type through DomainMapper, and the path is "event" followed by one ID. Query
 * parameters are appended in a fixed order. The language and the app-view flags come first, then
 * the flags and codes the configuration turns on, and the caller's extra parameters come last.
 * HttpUrl.Builder does the percent-encoding before the result is converted to java.net.URI.
 */
package com.dranotix.purchase.internal.usecase.ticket.url

import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import com.dranotix.purchase.internal.data.domain.mapper.DomainMapper
import com.dranotix.purchase.internal.extension.getCurrentLanguage
import java.net.URI
import java.util.Locale
import okhttp3.HttpUrl

internal class CCPUrl(
    private val domainMapper: DomainMapper,
) : TicketMasterUrl {

    override fun build(
        tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration,
        hostID: String?
    ): URI {
        val host = domainMapper.toHost(tmPurchaseWebsiteConfiguration.hostType)

        // The second path segment prefers hostID and falls back to the configuration's eventId
        // when hostID is null or empty, so hostID "" with eventId "E1" gives /event/E1.
        return HttpUrl.Builder()
            .scheme("https")
            .host(host)
            .addPathSegment("event")
            .addPathSegment(
                if (hostID.isNullOrEmpty()) tmPurchaseWebsiteConfiguration.eventId
                else hostID
            )
            .addQueryParameter("lang", Locale.getDefault().getCurrentLanguage())
            .addQueryParameter("f_display_landing_popup", "false")
            .addQueryParameter("f_appview", "true")
            .addQueryParameter("f_appview_version", "4")
            .also { url ->
                if (tmPurchaseWebsiteConfiguration.showResaleMessageBanner) {
                    url.addQueryParameter("awtrc", "true")
                }
                if (tmPurchaseWebsiteConfiguration.showNFLBranding) {
                    url.addQueryParameter("f_nfltm", "true")
                }
                // cameFromCode and discreteId are added only when non-null and non-empty. The
                // emptiness check runs before trim, so a value of only spaces still adds the
                // parameter, with an empty value.
                tmPurchaseWebsiteConfiguration.cameFromCode?.takeIf { it.isNotEmpty() }
                    ?.let { url.addQueryParameter("camefrom", it.trim()) }
                if (tmPurchaseWebsiteConfiguration.showResaleSoftLanding) {
                    url.addQueryParameter("landing", "s")
                }
                tmPurchaseWebsiteConfiguration.discreteId?.takeIf { it.isNotEmpty() }
                    ?.let { url.addQueryParameter("did", it.trim()) }
                // Extra parameters are appended after every built-in one, and addQueryParameter
                // appends rather than replaces, so a key that repeats a built-in name appears
                // twice.
                if (tmPurchaseWebsiteConfiguration.additionalURLParameters.isNotEmpty()) {
                    val arrayOfParams = tmPurchaseWebsiteConfiguration.additionalURLParameters
                    for (eachEntry in arrayOfParams.entries)
                        url.addQueryParameter(eachEntry.key, eachEntry.value)
                }
            }
            .build()
            .toUri()
    }
}
