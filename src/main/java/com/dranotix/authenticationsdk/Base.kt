/*
 * Builds the parcelable Base settings from the gateway's keys response: text fields are copied,
 * comma-separated id strings become lists and string flags become booleans. LoginFlow derives its
 * own part from the same response object.
 */
package com.dranotix.authenticationsdk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

/**
 * Top-level part of the configuration: the login flow the keys response chooses and the general
 * team settings. Flags arrive as strings; only "true", in any case, turns one on.
 */
@Parcelize
class Base(
    val loginFlow: LoginFlow,
    val localeString: String? = null,
    val logoURL: String? = null,
    val uwdKey: String? = null,
    val venueIdFilter: List<String>? = null,
    val attractionIdFilter: List<String>? = null,
    val barcodeV2Enabled: Boolean = false,
    val prefetchTicketsEnabled: Boolean = false,
    val accountSwitchEnabled: Boolean = false,
    val timePool: String? = null,
    val fanWalletEnabled: Boolean = false,
    val quickLoginDisabled: Boolean = false,
    val venueNextDisabled: Boolean = false,
    val androidShowNewTicketsScreen: Boolean = false,
    val allowTeamToHostSystemExchange: Boolean = false,
    val externalModulesEnabled: Boolean = false,
    val assignFlowLearnMoreURLs: Map<String, String>? = null
) : Parcelable {

    /**
     * fromApigeeResponse is internal, so only this module converts a response; other callers use
     * the constructor.
     */
    companion object {
        /**
         * Locale, brand logo, uwdKey and timePool are copied unchanged, and a null stays null.
         */
        internal fun fromApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): Base {
            // Each flag uses Kotlin's String?.toBoolean, so a missing flag (null) gives false,
            // matching the constructor defaults; e.g. enableBarcodeV2 = "1" also gives false. For
            // the id lists, teamVenueId " 12, ,34 " gives ["12", "34"], and " , " gives null.
            // assignFlowLearnMoreURLs is passed on unchanged.
            return Base(
                loginFlow = LoginFlow.fromApigeeResponse(apigeeResponse),
                localeString = apigeeResponse.locale,
                logoURL = apigeeResponse.brandLogo,
                uwdKey = apigeeResponse.uwdKey,
                venueIdFilter = apigeeResponse.teamVenueId.toIdList(),
                attractionIdFilter = apigeeResponse.teamAttractionId.toIdList(),
                barcodeV2Enabled = apigeeResponse.enableBarcodeV2.toBoolean(),
                prefetchTicketsEnabled = apigeeResponse.prefetchEnabled.toBoolean(),
                accountSwitchEnabled = apigeeResponse.accountSwitchEnabled.toBoolean(),
                timePool = apigeeResponse.timePool,
                fanWalletEnabled = apigeeResponse.fanWalletEnabled.toBoolean(),
                quickLoginDisabled = apigeeResponse.disableQuickLogin.toBoolean(),
                venueNextDisabled = apigeeResponse.venueNextDisabled.toBoolean(),
                androidShowNewTicketsScreen = apigeeResponse.androidShowNewTicketsScreen.toBoolean(),
                allowTeamToHostSystemExchange = apigeeResponse.allowTeamToHostSystemExchange.toBoolean(),
                externalModulesEnabled = apigeeResponse.externalModulesEnabled.toBoolean(),
                assignFlowLearnMoreURLs = apigeeResponse.assignFlowLearnMoreURLs
            )
        }

        /** The team ids arrive comma separated; a blank value means no filter. */
        private fun String?.toIdList(): List<String>? =
            this?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }
    }
}
