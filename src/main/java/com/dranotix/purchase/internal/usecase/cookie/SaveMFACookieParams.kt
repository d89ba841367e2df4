/*
 * Inputs for saving MFA cookies: the market domain and the device verification token.
 */
package com.dranotix.purchase.internal.usecase.cookie

import com.dranotix.discoveryapi.enums.TMMarketDomain

internal data class SaveMFACookieParams(val tmMarketDomain: TMMarketDomain, val deviceVerificationToken: String)
