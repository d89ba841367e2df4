/*
 * Describes one HTTP GET that fetches a remote configuration document, and the Moshi-decoded shape
 * of its JSON reply. Retrofit builds the call from the interface and sends the caller's API key as
 * a query parameter. Moshi's generated adapters turn the body into ApigeeResponse, whose venue
 * suppression rules nest VenueSuppressionRule and then VenueIds. Feature switches arrive as
 * nullable strings rather than booleans, so whoever reads the response has to interpret them.
 */
package com.dranotix.authenticationsdk.internal.configuration.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit creates the implementation at runtime. Because the method is suspend, it must run in a
 * coroutine, and a non-2xx reply or a body that cannot be decoded surfaces as a thrown exception
 * rather than a null result.
 */
interface ApigeeService {

    @GET
    suspend fun getApigeeKeys(@Url url: String, @Query("apikey") apiKey: String): ApigeeResponse

    @JsonClass(generateAdapter = true)
    data class ApigeeResponse(
        @Json(name = "teamConsumerSecret") val teamConsumerSecret: String?,
        @Json(name = "teamConsumerKey") val teamConsumerKey: String?,
        @Json(name = "teamRedirectURL") val teamRedirectURL: String?,
        @Json(name = "teamApiKey") val teamApiKey: String?,
        @Json(name = "teamVenueId") val teamVenueId: String?,
        @Json(name = "teamAttractionId") val teamAttractionId: String?,
        @Json(name = "hostConsumerSecret") val hostConsumerSecret: String?,
        @Json(name = "hostConsumerKey") val hostConsumerKey: String?,
        @Json(name = "hostRedirectURL") val hostRedirectURL: String?,
        @Json(name = "uwdKey") val uwdKey: String?,
        @Json(name = "prefetchEnabled") val prefetchEnabled: String?,
        @Json(name = "analyticsEnabled") val analyticsEnabled: String?,
        @Json(name = "analyticsBatchSize") val analyticsBatchSize: Int = 0,
        @Json(name = "enableBarcodeV2") val enableBarcodeV2: String?,
        @Json(name = "timePool") val timePool: String?,
        @Json(name = "gameDayEnabled") val gameDayEnabled: String?,
        @Json(name = "gameDayRedirectURL") val gameDayRedirectURL: String?,
        @Json(name = "accountSwitchEnabled") val accountSwitchEnabled: String?,
        @Json(name = "brandLogo") val brandLogo: String?,
        @Json(name = "locale") val locale: String?,
        @Json(name = "hostLoginModernAccountsEnabled") val hostLoginModernAccountsEnabled: String?,
        @Json(name = "archticsLoginModernAccountsEnabled") val archticsLoginModernAccountsEnabled: String?,
        @Json(name = "modernAccountsRedirectScheme") val modernAccountsRedirectScheme: String?,
        @Json(name = "mfaHostEnabled") val mfaHostEnabled: String?,
        @Json(name = "mfaArchticsEnabled") val mfaArchticsEnabled: String?,
        @Json(name = "mfaMicroflexEnabled") val mfaMicroflexEnabled: String?,
        @Json(name = "mfaAndroidClientId") val mfaAndroidClientId: String?,
        @Json(name = "mfaBarcodeEnabled") val mfaBarcodeEnabled: String?,
        @Json(name = "modernAccountsScope") val modernAccountsScope: String?,
        @Json(name = "modernAccountsClientId") val modernAccountsClientId: String?,
        @Json(name = "archticsModernAccountsClientId") val archticsModernAccountsClientId: String?,
        @Json(name = "modernAccountsVisualPresets") val modernAccountsVisualPresets: String?,
        @Json(name = "archticsModernAccountsVisualPresets") val archticsModernAccountsVisualPresets: String?,
        @Json(name = "archticsModernAccountsScope") val archticsModernAccountsScope: String?,
        @Json(name = "archticsModernAccountsIntSiteToken") val archticsModernAccountsIntSiteToken: String?,
        @Json(name = "archticsModernAccountsIntegratorId") val archticsModernAccountsIntegratorId: String?,
        @Json(name = "archticsModernAccountsPlacementId") val archticsModernAccountsPlacementId: String?,
        @Json(name = "modernAccountsIntSiteToken") val modernAccountsIntSiteToken: String?,
        @Json(name = "modernAccountsIntegratorId") val modernAccountsIntegratorId: String?,
        @Json(name = "modernAccountsPlacementId") val modernAccountsPlacementId: String?,
        @Json(name = "launchURL") val launchURL: String?,
        @Json(name = "webviewURL") val webviewURL: String?,
        @Json(name = "fanWalletEnabled") val fanWalletEnabled: String?,
        @Json(name = "fanEducationBackgroundColor") val fanEducationBackgroundColor: String?,
        @Json(name = "fanEducationTintColor") val fanEducationTintColor: String?,
        @Json(name = "transferTipEnabled") val transferTipEnabled: String?,
        @Json(name = "resaleTipEnabled") val resaleTipEnabled: String?,
        @Json(name = "disableQuickLogin") val disableQuickLogin: String?,
        @Json(name = "venueNextDisabled") val venueNextDisabled: String?,
        @Json(name = "sportXRConsumerKey") val sportXRConsumerKey: String?,
        @Json(name = "sportXRTenantId") val sportXRTenantId: String?,
        @Json(name = "sportXRRedirectScheme") val sportXRRedirectScheme: String?,
        @Json(name = "sportXRScope") val sportXRScope: String?,
        @Json(name = "externalModulesEnabled") val externalModulesEnabled: String?,
        @Json(name = "androidShowNewTicketsScreen_2_19_0") val androidShowNewTicketsScreen: String?,
        @Json(name = "sportXRCookieName") val sportXRCookieName: String?,
        @Json(name = "googleStartBindingURL") val googleStartBindingURL: String?,
        @Json(name = "googleStartBindingMarket") val googleStartBindingMarket: String?,
        @Json(name = "mfxLoginModernAccountsEnabled") val mfxLoginModernAccountsEnabled: String?,
        @Json(name = "createExternalGuestUser") val createExternalGuestUser: String?,
        @Json(name = "allowTeamToHostSystemExchange") val allowTeamToHostSystemExchange: String?,
        @Json(name = "useICCPFetchTickets") val shouldUseICCPTicketsFetch: String?,
        @Json(name = "venueUnsuppressRuleIdentifier") val venueunsupressRuleIdentifier: String?,
        @Json(name = "venueTicketSuppressionRules") val venueSuppressionRules: List<VenueSuppressionRule>?,
        @Json(name = "assignFlowEnabled") val assignFlowEnabled: String?,
        @Json(name = "androidSafetixDeviceBindingFeatureEnabled") val isSafetixDeviceBindingFeatureEnabled: String?,
        @Json(name = "assignFlowLearnMoreURLs") val assignFlowLearnMoreURLs: Map<String, String>?,
        @Json(name = "isTransferEnabled") val isTransferEnabled: String?,
        @Json(name = "upsellAddOnsEnabled") val upsellAddOnsEnabled: String?,
        @Json(name = "forceHostWebTransfer") val forceHostWebTransfer: String?,
        @Json(name = "forceArchticsWebTransfer") val forceArchticsWebTransfer: String?,
        @Json(name = "forceMicroflexWebTransfer") val forceMicroflexWebTransfer: String?,
    )

    /**
     * Holds the discovery venue ids of one rule; the list is null when the discovery key is
     * missing, and an empty JSON array gives an empty list instead.
     */
    @JsonClass(generateAdapter = true)
    data class VenueIds(
        @Json(name = "discovery") val discovery: List<String>?
    )

    /**
     * Unlike the other fields here, ruleIdentifier is non-null with no default: if a rule lacks it
     * or holds null, the generated adapter throws. One malformed rule therefore fails decoding of
     * the whole response rather than being skipped. The keys appURL and venueIds are read into
     * appUrl and venueDiscoveryIds.
     */
    @JsonClass(generateAdapter = true)
    data class VenueSuppressionRule(
        @Json(name = "ruleIdentifier") val ruleIdentifier: String,
        @Json(name = "appName") val appName: String?,
        @Json(name = "appURL") val appUrl: String?,
        @Json(name = "venueIds") val venueDiscoveryIds: VenueIds?
    )
}
