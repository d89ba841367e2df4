/*
 * Inputs for saving access-token cookies: the market domain and the token.
 */
package com.dranotix.purchase.internal.usecase.cookie

import com.dranotix.discoveryapi.enums.TMMarketDomain

internal data class SaveCheckoutCookieParams(val tmMarketDomain: TMMarketDomain, val accessToken: String)
