/*
 * Adds appview=1 as a query parameter to checkout URLs for every market except US and CA, whose
 * URLs are returned untouched.
 */
package com.dranotix.purchase.internal.usecase.checkout

import com.dranotix.discoveryapi.enums.TMMarketDomain
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class UpdateCheckoutUrlUseCase {
    fun updateCheckoutUrl(checkoutUrl: String, tmMarketDomain: TMMarketDomain): String {
        if (tmMarketDomain == TMMarketDomain.US || tmMarketDomain == TMMarketDomain.CA) return checkoutUrl
        return checkoutUrl.toHttpUrlOrNull()?.newBuilder()?.addQueryParameter(QUERY_PARAMETER_KEY, QUERY_PARAMETER_VALUE)?.build()?.toString() ?: checkoutUrl
    }

    companion object {
        private const val QUERY_PARAMETER_KEY = "appview"
        private const val QUERY_PARAMETER_VALUE = "1"
    }
}
