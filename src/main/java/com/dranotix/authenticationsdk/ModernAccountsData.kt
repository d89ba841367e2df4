/*
 * Holds one login-client configuration and builds it from an ApigeeService.ApigeeResponse through
 * one of three factories, so one response can yield different settings depending on which factory
 * is called. The host and Mfx factories read the same unprefixed fields, while the Archtics
 * factory reads archtics-prefixed fields and keeps the unprefixed client id as the destination.
 * Being Parcelable, an instance can be passed between Android components, and openId is the only
 * property that can change after construction.
 */
package com.dranotix.authenticationsdk

import android.os.Parcelable
import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so callers can omit any of them; clientId and destinationClientId
 * fall back to an empty string rather than null, and no factory sets openId, so it stays null
 * until assigned.
 */
@Parcelize
class ModernAccountsData(
    val clientId: String = "",
    val destinationClientId: String = "",
    val mfaEnabled: Boolean = false,
    val mfaClientId: String? = null,
    val scope: String? = null,
    val siteToken: String? = null,
    val redirectScheme: String? = null,
    val visualPresets: String? = null,
    val integratorId: String? = null,
    val placementId: String? = null,
    val consumerKey: String? = null,
    var openId: String? = null
) : Parcelable {

    companion object {

        /**
         * A missing client id becomes "", and mfaEnabled is true only when mfaHostEnabled is
         * present and parses as true, so null or any other text gives false; destinationClientId
         * keeps its empty default.
         */
        internal fun fromHostApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): ModernAccountsData {
            return ModernAccountsData(
                clientId = apigeeResponse.modernAccountsClientId ?: "",
                mfaEnabled = apigeeResponse.mfaHostEnabled?.toBoolean() == true,
                mfaClientId = apigeeResponse.mfaAndroidClientId,
                scope = apigeeResponse.modernAccountsScope,
                siteToken = apigeeResponse.modernAccountsIntSiteToken,
                redirectScheme = apigeeResponse.modernAccountsRedirectScheme,
                visualPresets = apigeeResponse.modernAccountsVisualPresets,
                integratorId = apigeeResponse.modernAccountsIntegratorId,
                placementId = apigeeResponse.modernAccountsPlacementId,
                consumerKey = apigeeResponse.hostConsumerKey
            )
        }

        /**
         * Here clientId comes from the archtics client id while destinationClientId takes the
         * unprefixed one, MFA is keyed on mfaArchticsEnabled and consumerKey on teamConsumerKey;
         * redirectScheme and mfaClientId stay the shared unprefixed values.
         */
        internal fun fromArchticsApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): ModernAccountsData {
            return ModernAccountsData(
                clientId = apigeeResponse.archticsModernAccountsClientId ?: "",
                destinationClientId = apigeeResponse.modernAccountsClientId ?: "",
                mfaEnabled = apigeeResponse.mfaArchticsEnabled?.toBoolean() == true,
                mfaClientId = apigeeResponse.mfaAndroidClientId,
                scope = apigeeResponse.archticsModernAccountsScope,
                siteToken = apigeeResponse.archticsModernAccountsIntSiteToken,
                redirectScheme = apigeeResponse.modernAccountsRedirectScheme,
                visualPresets = apigeeResponse.archticsModernAccountsVisualPresets,
                integratorId = apigeeResponse.archticsModernAccountsIntegratorId,
                placementId = apigeeResponse.archticsModernAccountsPlacementId,
                consumerKey = apigeeResponse.teamConsumerKey
            )
        }

        /**
         * Reads exactly the same response fields as fromHostApigeeResponse, so for one response
         * both give objects with the same property values.
         */
        internal fun fromMfxApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): ModernAccountsData {
            return ModernAccountsData(
                clientId = apigeeResponse.modernAccountsClientId ?: "",
                mfaEnabled = apigeeResponse.mfaHostEnabled?.toBoolean() == true,
                mfaClientId = apigeeResponse.mfaAndroidClientId,
                scope = apigeeResponse.modernAccountsScope,
                siteToken = apigeeResponse.modernAccountsIntSiteToken,
                redirectScheme = apigeeResponse.modernAccountsRedirectScheme,
                visualPresets = apigeeResponse.modernAccountsVisualPresets,
                integratorId = apigeeResponse.modernAccountsIntegratorId,
                placementId = apigeeResponse.modernAccountsPlacementId,
                consumerKey = apigeeResponse.hostConsumerKey
            )
        }
    }
}
