package com.dranotix.authenticationsdk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

/**
 * A rule of the keys response that hides the tickets of the listed venues in favour of another app.
 */
@Parcelize
class VenueSuppressionRule(
    val ruleIdentifier: String,
    val appName: String?,
    val appUrl: String?,
    val venueDiscoveryIds: List<String>?
) : Parcelable {

    companion object {
        internal fun fromApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): List<VenueSuppressionRule>? =
            apigeeResponse.venueSuppressionRules?.map {
                VenueSuppressionRule(it.ruleIdentifier, it.appName, it.appUrl, it.venueDiscoveryIds?.discovery)
            }
    }
}
