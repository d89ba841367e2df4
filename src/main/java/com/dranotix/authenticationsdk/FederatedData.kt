/*
 * Parcelable credential set for one federated login provider: consumer key, secret, redirect URL
 * and an optional API key. It is created from an ApigeeResponse by one of two companion factories.
 */
package com.dranotix.authenticationsdk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

/**
 *  Federated login configuration data.
 */
@Parcelize
class FederatedData(
    val consumerKey: String? = null,
    val consumerSecret: String? = null,
    val redirectURL: String? = null,
    val apiKey: String? = null
): Parcelable {

    companion object {
        /**
         * Reads the host* fields. No API key is passed, so apiKey keeps its null default.
         */
        internal fun fromHostApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): FederatedData {
            return FederatedData(
                apigeeResponse.hostConsumerKey,
                apigeeResponse.hostConsumerSecret,
                apigeeResponse.hostRedirectURL
            )
        }

        /**
         * Reads the team* fields, including teamApiKey, for the archtics side of Federated.
         */
        internal fun fromArchticsApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): FederatedData {
            return FederatedData(
                apigeeResponse.teamConsumerKey,
                apigeeResponse.teamConsumerSecret,
                apigeeResponse.teamRedirectURL,
                apigeeResponse.teamApiKey
            )
        }
    }
}
