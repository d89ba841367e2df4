package com.dranotix.purchase.internal.ui.checkout.entity

import android.os.Parcelable
import com.dranotix.discoveryapi.models.DiscoveryEvent
import kotlinx.parcelize.Parcelize

/**
 * What the ticket page hands to the checkout page (as a fragment argument): the checkout URL,
 * the host access token it was opened with and the event being bought.
 */
@Parcelize
data class CheckoutParams(
    val checkoutUrl: String,
    val accessToken: String,
    val discoveryEvent: DiscoveryEvent
) : Parcelable
