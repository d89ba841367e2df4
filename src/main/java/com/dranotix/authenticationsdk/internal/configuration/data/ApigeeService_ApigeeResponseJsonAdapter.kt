/*
 * Converts ApigeeService.ApigeeResponse, the keys configuration, to and from a JSON object of 72
 * keys. Nearly every value, flags included, is kept as a nullable string; the exceptions are one
 * Int, a list of nested suppression rules and a string-to-string map, each served by its own
 * adapter fetched from Moshi at construction. fromJson collects keys in any order into nullable
 * locals and builds the response after the object ends, so absent keys become null, or 0 for
 * analyticsBatchSize. toJson writes every key back under its JSON name in options order. Base and
 * the top-level VenueSuppressionRule read the built response.
 */
package com.dranotix.authenticationsdk.internal.configuration.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService.VenueSuppressionRule

/**
 * Moshi adapter for ApigeeService.ApigeeResponse, in the form moshi-kotlin-codegen gives it: absent properties take
 * their defaults; a missing or null value for a property that is neither nullable nor defaulted
 * throws a JsonDataException.
 */
internal class ApigeeService_ApigeeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApigeeService.ApigeeResponse>() {
  /**
   * selectName returns a key's index in this list, and each when branch in fromJson matches one
   * index from 0 to 71, so a key is appended here together with a new branch and a new toJson
   * line. Five JSON keys differ from their property names: androidShowNewTicketsScreen_2_19_0,
   * useICCPFetchTickets, venueUnsuppressRuleIdentifier, venueTicketSuppressionRules and
   * androidSafetixDeviceBindingFeatureEnabled; their branches read them into the differently named
   * locals.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("teamConsumerSecret", "teamConsumerKey", "teamRedirectURL", "teamApiKey", "teamVenueId", "teamAttractionId", "hostConsumerSecret", "hostConsumerKey", "hostRedirectURL", "uwdKey", "prefetchEnabled", "analyticsEnabled", "analyticsBatchSize", "enableBarcodeV2", "timePool", "gameDayEnabled", "gameDayRedirectURL", "accountSwitchEnabled", "brandLogo", "locale", "hostLoginModernAccountsEnabled", "archticsLoginModernAccountsEnabled", "modernAccountsRedirectScheme", "mfaHostEnabled", "mfaArchticsEnabled", "mfaMicroflexEnabled", "mfaAndroidClientId", "mfaBarcodeEnabled", "modernAccountsScope", "modernAccountsClientId", "archticsModernAccountsClientId", "modernAccountsVisualPresets", "archticsModernAccountsVisualPresets", "archticsModernAccountsScope", "archticsModernAccountsIntSiteToken", "archticsModernAccountsIntegratorId", "archticsModernAccountsPlacementId", "modernAccountsIntSiteToken", "modernAccountsIntegratorId", "modernAccountsPlacementId", "launchURL", "webviewURL", "fanWalletEnabled", "fanEducationBackgroundColor", "fanEducationTintColor", "transferTipEnabled", "resaleTipEnabled", "disableQuickLogin", "venueNextDisabled", "sportXRConsumerKey", "sportXRTenantId", "sportXRRedirectScheme", "sportXRScope", "externalModulesEnabled", "androidShowNewTicketsScreen_2_19_0", "sportXRCookieName", "googleStartBindingURL", "googleStartBindingMarket", "mfxLoginModernAccountsEnabled", "createExternalGuestUser", "allowTeamToHostSystemExchange", "useICCPFetchTickets", "venueUnsuppressRuleIdentifier", "venueTicketSuppressionRules", "assignFlowEnabled", "androidSafetixDeviceBindingFeatureEnabled", "assignFlowLearnMoreURLs", "isTransferEnabled", "upsellAddOnsEnabled", "forceHostWebTransfer", "forceArchticsWebTransfer", "forceMicroflexWebTransfer")

  /**
   * Serves 69 of the 72 fields. Flags such as prefetchEnabled stay text at this layer; Base turns
   * them into booleans later with toBoolean, so "TRUE" here ends as true there while "1" ends as
   * false.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "teamConsumerSecret")

  /**
   * Used only for analyticsBatchSize, the one numeric field; it is requested as the primitive int
   * type, and a value Moshi cannot read as an Int makes the read fail.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "analyticsBatchSize")

  /**
   * Elements are ApigeeService.VenueSuppressionRule, the nested wire type imported above, not the
   * top-level VenueSuppressionRule of the SDK package; the latter is built from these by
   * VenueSuppressionRule.fromApigeeResponse, which keeps the rule id, app name and URL and takes
   * the discovery ids from each rule's venueDiscoveryIds.
   */
  private val nullableListOfVenueSuppressionRuleAdapter: JsonAdapter<List<VenueSuppressionRule>?> = moshi.adapter(Types.newParameterizedType(List::class.java, VenueSuppressionRule::class.java), emptySet(), "venueSuppressionRules")

  /**
   * Reads assignFlowLearnMoreURLs as a string-to-string map; Base copies it unchanged, and a
   * missing or null map stays null there.
   */
  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "assignFlowLearnMoreURLs")

  /**
   * The text shown when the adapter itself is printed.
   */
  override fun toString(): String = "GeneratedJsonAdapter(ApigeeService.ApigeeResponse)"

  override fun fromJson(reader: JsonReader): ApigeeService.ApigeeResponse {
    // All 72 locals start null; after the loop a null means the key was absent or explicitly null,
    // two cases this parser treats alike for nullable fields.
    var teamConsumerSecret: String? = null
    var teamConsumerKey: String? = null
    var teamRedirectURL: String? = null
    var teamApiKey: String? = null
    var teamVenueId: String? = null
    var teamAttractionId: String? = null
    var hostConsumerSecret: String? = null
    var hostConsumerKey: String? = null
    var hostRedirectURL: String? = null
    var uwdKey: String? = null
    var prefetchEnabled: String? = null
    var analyticsEnabled: String? = null
    // Boxed Int? so that absence can be told apart from a real 0 during the scan, though both end
    // as 0 in the built response.
    var analyticsBatchSize: Int? = null
    var enableBarcodeV2: String? = null
    var timePool: String? = null
    var gameDayEnabled: String? = null
    var gameDayRedirectURL: String? = null
    var accountSwitchEnabled: String? = null
    var brandLogo: String? = null
    var locale: String? = null
    var hostLoginModernAccountsEnabled: String? = null
    var archticsLoginModernAccountsEnabled: String? = null
    var modernAccountsRedirectScheme: String? = null
    var mfaHostEnabled: String? = null
    var mfaArchticsEnabled: String? = null
    var mfaMicroflexEnabled: String? = null
    var mfaAndroidClientId: String? = null
    var mfaBarcodeEnabled: String? = null
    var modernAccountsScope: String? = null
    var modernAccountsClientId: String? = null
    var archticsModernAccountsClientId: String? = null
    var modernAccountsVisualPresets: String? = null
    var archticsModernAccountsVisualPresets: String? = null
    var archticsModernAccountsScope: String? = null
    var archticsModernAccountsIntSiteToken: String? = null
    var archticsModernAccountsIntegratorId: String? = null
    var archticsModernAccountsPlacementId: String? = null
    var modernAccountsIntSiteToken: String? = null
    var modernAccountsIntegratorId: String? = null
    var modernAccountsPlacementId: String? = null
    var launchURL: String? = null
    var webviewURL: String? = null
    var fanWalletEnabled: String? = null
    var fanEducationBackgroundColor: String? = null
    var fanEducationTintColor: String? = null
    var transferTipEnabled: String? = null
    var resaleTipEnabled: String? = null
    var disableQuickLogin: String? = null
    var venueNextDisabled: String? = null
    var sportXRConsumerKey: String? = null
    var sportXRTenantId: String? = null
    var sportXRRedirectScheme: String? = null
    var sportXRScope: String? = null
    var externalModulesEnabled: String? = null
    var androidShowNewTicketsScreen: String? = null
    var sportXRCookieName: String? = null
    var googleStartBindingURL: String? = null
    var googleStartBindingMarket: String? = null
    var mfxLoginModernAccountsEnabled: String? = null
    var createExternalGuestUser: String? = null
    var allowTeamToHostSystemExchange: String? = null
    // Local names follow the Kotlin properties, not the JSON keys: this one is filled from
    // useICCPFetchTickets, and the next two from venueUnsuppressRuleIdentifier and
    // venueTicketSuppressionRules.
    var shouldUseICCPTicketsFetch: String? = null
    var venueunsupressRuleIdentifier: String? = null
    var venueSuppressionRules: List<VenueSuppressionRule>? = null
    var assignFlowEnabled: String? = null
    var isSafetixDeviceBindingFeatureEnabled: String? = null
    var assignFlowLearnMoreURLs: Map<String, String>? = null
    var isTransferEnabled: String? = null
    var upsellAddOnsEnabled: String? = null
    var forceHostWebTransfer: String? = null
    var forceArchticsWebTransfer: String? = null
    var forceMicroflexWebTransfer: String? = null
    // The body must be a JSON object; an array or a bare value makes beginObject throw.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Keys may arrive in any order; a repeated key overwrites the earlier value, and a JSON
        // null for any string field is stored as null without error.
        0 -> teamConsumerSecret = nullableStringAdapter.fromJson(reader)
        1 -> teamConsumerKey = nullableStringAdapter.fromJson(reader)
        2 -> teamRedirectURL = nullableStringAdapter.fromJson(reader)
        3 -> teamApiKey = nullableStringAdapter.fromJson(reader)
        // teamVenueId and the next key, teamAttractionId, arrive as one comma-separated string
        // each; Base splits them into id lists, so "1, 2" becomes ["1", "2"].
        4 -> teamVenueId = nullableStringAdapter.fromJson(reader)
        5 -> teamAttractionId = nullableStringAdapter.fromJson(reader)
        6 -> hostConsumerSecret = nullableStringAdapter.fromJson(reader)
        7 -> hostConsumerKey = nullableStringAdapter.fromJson(reader)
        8 -> hostRedirectURL = nullableStringAdapter.fromJson(reader)
        9 -> uwdKey = nullableStringAdapter.fromJson(reader)
        10 -> prefetchEnabled = nullableStringAdapter.fromJson(reader)
        11 -> analyticsEnabled = nullableStringAdapter.fromJson(reader)
        // The only branch with a null check: {"analyticsBatchSize":null} throws JsonDataException
        // naming the property and key, while leaving the key out builds a response with 0.
        // Example: "analyticsBatchSize": 25 gives 25.
        12 -> analyticsBatchSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("analyticsBatchSize", "analyticsBatchSize", reader)
        // enableBarcodeV2 feeds Base.barcodeV2Enabled through toBoolean; an absent key ends as
        // false there.
        13 -> enableBarcodeV2 = nullableStringAdapter.fromJson(reader)
        14 -> timePool = nullableStringAdapter.fromJson(reader)
        15 -> gameDayEnabled = nullableStringAdapter.fromJson(reader)
        16 -> gameDayRedirectURL = nullableStringAdapter.fromJson(reader)
        17 -> accountSwitchEnabled = nullableStringAdapter.fromJson(reader)
        18 -> brandLogo = nullableStringAdapter.fromJson(reader)
        // locale becomes Base.localeString, and brandLogo, read just above, becomes Base.logoURL.
        19 -> locale = nullableStringAdapter.fromJson(reader)
        20 -> hostLoginModernAccountsEnabled = nullableStringAdapter.fromJson(reader)
        21 -> archticsLoginModernAccountsEnabled = nullableStringAdapter.fromJson(reader)
        22 -> modernAccountsRedirectScheme = nullableStringAdapter.fromJson(reader)
        23 -> mfaHostEnabled = nullableStringAdapter.fromJson(reader)
        24 -> mfaArchticsEnabled = nullableStringAdapter.fromJson(reader)
        25 -> mfaMicroflexEnabled = nullableStringAdapter.fromJson(reader)
        26 -> mfaAndroidClientId = nullableStringAdapter.fromJson(reader)
        27 -> mfaBarcodeEnabled = nullableStringAdapter.fromJson(reader)
        28 -> modernAccountsScope = nullableStringAdapter.fromJson(reader)
        29 -> modernAccountsClientId = nullableStringAdapter.fromJson(reader)
        30 -> archticsModernAccountsClientId = nullableStringAdapter.fromJson(reader)
        31 -> modernAccountsVisualPresets = nullableStringAdapter.fromJson(reader)
        32 -> archticsModernAccountsVisualPresets = nullableStringAdapter.fromJson(reader)
        33 -> archticsModernAccountsScope = nullableStringAdapter.fromJson(reader)
        34 -> archticsModernAccountsIntSiteToken = nullableStringAdapter.fromJson(reader)
        35 -> archticsModernAccountsIntegratorId = nullableStringAdapter.fromJson(reader)
        36 -> archticsModernAccountsPlacementId = nullableStringAdapter.fromJson(reader)
        37 -> modernAccountsIntSiteToken = nullableStringAdapter.fromJson(reader)
        38 -> modernAccountsIntegratorId = nullableStringAdapter.fromJson(reader)
        39 -> modernAccountsPlacementId = nullableStringAdapter.fromJson(reader)
        40 -> launchURL = nullableStringAdapter.fromJson(reader)
        41 -> webviewURL = nullableStringAdapter.fromJson(reader)
        // fanWalletEnabled keeps its name in Base, turned into a Boolean there.
        42 -> fanWalletEnabled = nullableStringAdapter.fromJson(reader)
        43 -> fanEducationBackgroundColor = nullableStringAdapter.fromJson(reader)
        44 -> fanEducationTintColor = nullableStringAdapter.fromJson(reader)
        45 -> transferTipEnabled = nullableStringAdapter.fromJson(reader)
        46 -> resaleTipEnabled = nullableStringAdapter.fromJson(reader)
        // disableQuickLogin is read under that name while Base exposes it as quickLoginDisabled;
        // the sense is kept, so "true" here gives quickLoginDisabled = true there, and
        // venueNextDisabled below follows the same path.
        47 -> disableQuickLogin = nullableStringAdapter.fromJson(reader)
        48 -> venueNextDisabled = nullableStringAdapter.fromJson(reader)
        49 -> sportXRConsumerKey = nullableStringAdapter.fromJson(reader)
        50 -> sportXRTenantId = nullableStringAdapter.fromJson(reader)
        51 -> sportXRRedirectScheme = nullableStringAdapter.fromJson(reader)
        52 -> sportXRScope = nullableStringAdapter.fromJson(reader)
        53 -> externalModulesEnabled = nullableStringAdapter.fromJson(reader)
        // The JSON key carries the _2_19_0 suffix, but the value lands in
        // androidShowNewTicketsScreen, which Base turns into its own androidShowNewTicketsScreen
        // flag.
        54 -> androidShowNewTicketsScreen = nullableStringAdapter.fromJson(reader)
        55 -> sportXRCookieName = nullableStringAdapter.fromJson(reader)
        56 -> googleStartBindingURL = nullableStringAdapter.fromJson(reader)
        57 -> googleStartBindingMarket = nullableStringAdapter.fromJson(reader)
        58 -> mfxLoginModernAccountsEnabled = nullableStringAdapter.fromJson(reader)
        // createExternalGuestUser and the neighbouring flags are kept as text; no conversion
        // happens in this adapter.
        59 -> createExternalGuestUser = nullableStringAdapter.fromJson(reader)
        // allowTeamToHostSystemExchange becomes Base.allowTeamToHostSystemExchange through
        // toBoolean.
        60 -> allowTeamToHostSystemExchange = nullableStringAdapter.fromJson(reader)
        // Read from useICCPFetchTickets into shouldUseICCPTicketsFetch; toJson writes it back
        // under the JSON name.
        61 -> shouldUseICCPTicketsFetch = nullableStringAdapter.fromJson(reader)
        // Read from venueUnsuppressRuleIdentifier; the property is spelled
        // venueunsupressRuleIdentifier, and code using it must match that spelling.
        62 -> venueunsupressRuleIdentifier = nullableStringAdapter.fromJson(reader)
        // Read from venueTicketSuppressionRules; null or absent both give null, and
        // VenueSuppressionRule.fromApigeeResponse then returns null rather than an empty list,
        // while [] gives an empty list.
        63 -> venueSuppressionRules = nullableListOfVenueSuppressionRuleAdapter.fromJson(reader)
        64 -> assignFlowEnabled = nullableStringAdapter.fromJson(reader)
        // Read from androidSafetixDeviceBindingFeatureEnabled into
        // isSafetixDeviceBindingFeatureEnabled, still as text.
        65 -> isSafetixDeviceBindingFeatureEnabled = nullableStringAdapter.fromJson(reader)
        // A null map is allowed; the map adapter reads each entry's value as a string.
        66 -> assignFlowLearnMoreURLs = nullableMapOfStringStringAdapter.fromJson(reader)
        67 -> isTransferEnabled = nullableStringAdapter.fromJson(reader)
        68 -> upsellAddOnsEnabled = nullableStringAdapter.fromJson(reader)
        69 -> forceHostWebTransfer = nullableStringAdapter.fromJson(reader)
        // The three force...WebTransfer flags at indices 69 to 71 are plain strings like the other
        // flags.
        70 -> forceArchticsWebTransfer = nullableStringAdapter.fromJson(reader)
        // Index 71 is the last entry of options; a new key would take 72.
        71 -> forceMicroflexWebTransfer = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName consumes it and skipValue
          // drops its value with any nesting; unknown keys from the server are thereby ignored.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; only then is the response built.
    reader.endObject()
    // Example: {"locale":"en-US","analyticsBatchSize":20,"extra":1} builds locale "en-US" and
    // analyticsBatchSize 20, skips extra and leaves the other 70 properties null. An empty object
    // {} is also accepted: no key is required, and everything is null except analyticsBatchSize,
    // which is 0.
    return ApigeeService.ApigeeResponse(
        teamConsumerSecret = teamConsumerSecret,
        teamConsumerKey = teamConsumerKey,
        teamRedirectURL = teamRedirectURL,
        teamApiKey = teamApiKey,
        teamVenueId = teamVenueId,
        teamAttractionId = teamAttractionId,
        hostConsumerSecret = hostConsumerSecret,
        hostConsumerKey = hostConsumerKey,
        hostRedirectURL = hostRedirectURL,
        uwdKey = uwdKey,
        prefetchEnabled = prefetchEnabled,
        analyticsEnabled = analyticsEnabled,
        analyticsBatchSize = analyticsBatchSize ?: 0,
        enableBarcodeV2 = enableBarcodeV2,
        timePool = timePool,
        gameDayEnabled = gameDayEnabled,
        gameDayRedirectURL = gameDayRedirectURL,
        accountSwitchEnabled = accountSwitchEnabled,
        brandLogo = brandLogo,
        locale = locale,
        hostLoginModernAccountsEnabled = hostLoginModernAccountsEnabled,
        archticsLoginModernAccountsEnabled = archticsLoginModernAccountsEnabled,
        modernAccountsRedirectScheme = modernAccountsRedirectScheme,
        mfaHostEnabled = mfaHostEnabled,
        mfaArchticsEnabled = mfaArchticsEnabled,
        mfaMicroflexEnabled = mfaMicroflexEnabled,
        mfaAndroidClientId = mfaAndroidClientId,
        mfaBarcodeEnabled = mfaBarcodeEnabled,
        modernAccountsScope = modernAccountsScope,
        modernAccountsClientId = modernAccountsClientId,
        archticsModernAccountsClientId = archticsModernAccountsClientId,
        modernAccountsVisualPresets = modernAccountsVisualPresets,
        archticsModernAccountsVisualPresets = archticsModernAccountsVisualPresets,
        archticsModernAccountsScope = archticsModernAccountsScope,
        archticsModernAccountsIntSiteToken = archticsModernAccountsIntSiteToken,
        archticsModernAccountsIntegratorId = archticsModernAccountsIntegratorId,
        archticsModernAccountsPlacementId = archticsModernAccountsPlacementId,
        modernAccountsIntSiteToken = modernAccountsIntSiteToken,
        modernAccountsIntegratorId = modernAccountsIntegratorId,
        modernAccountsPlacementId = modernAccountsPlacementId,
        launchURL = launchURL,
        webviewURL = webviewURL,
        fanWalletEnabled = fanWalletEnabled,
        fanEducationBackgroundColor = fanEducationBackgroundColor,
        fanEducationTintColor = fanEducationTintColor,
        transferTipEnabled = transferTipEnabled,
        resaleTipEnabled = resaleTipEnabled,
        disableQuickLogin = disableQuickLogin,
        venueNextDisabled = venueNextDisabled,
        sportXRConsumerKey = sportXRConsumerKey,
        sportXRTenantId = sportXRTenantId,
        sportXRRedirectScheme = sportXRRedirectScheme,
        sportXRScope = sportXRScope,
        externalModulesEnabled = externalModulesEnabled,
        androidShowNewTicketsScreen = androidShowNewTicketsScreen,
        sportXRCookieName = sportXRCookieName,
        googleStartBindingURL = googleStartBindingURL,
        googleStartBindingMarket = googleStartBindingMarket,
        mfxLoginModernAccountsEnabled = mfxLoginModernAccountsEnabled,
        createExternalGuestUser = createExternalGuestUser,
        allowTeamToHostSystemExchange = allowTeamToHostSystemExchange,
        shouldUseICCPTicketsFetch = shouldUseICCPTicketsFetch,
        venueunsupressRuleIdentifier = venueunsupressRuleIdentifier,
        venueSuppressionRules = venueSuppressionRules,
        assignFlowEnabled = assignFlowEnabled,
        isSafetixDeviceBindingFeatureEnabled = isSafetixDeviceBindingFeatureEnabled,
        assignFlowLearnMoreURLs = assignFlowLearnMoreURLs,
        isTransferEnabled = isTransferEnabled,
        upsellAddOnsEnabled = upsellAddOnsEnabled,
        forceHostWebTransfer = forceHostWebTransfer,
        forceArchticsWebTransfer = forceArchticsWebTransfer,
        forceMicroflexWebTransfer = forceMicroflexWebTransfer
    )
  }

  /**
   * Writes all 72 keys in options order, each under its JSON name, so the five renamed properties
   * go out as androidShowNewTicketsScreen_2_19_0, useICCPFetchTickets,
   * venueUnsuppressRuleIdentifier, venueTicketSuppressionRules and
   * androidSafetixDeviceBindingFeatureEnabled, and fromJson can read the output back.
   */
  override fun toJson(writer: JsonWriter, value_: ApigeeService.ApigeeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The null check comes first, so a refused value writes nothing.
    writer.beginObject()
    writer.name("teamConsumerSecret")
    // Each nullable string goes through the nullable adapter; whether a null value and its name
    // appear depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.teamConsumerSecret)
    writer.name("teamConsumerKey")
    nullableStringAdapter.toJson(writer, value_.teamConsumerKey)
    writer.name("teamRedirectURL")
    nullableStringAdapter.toJson(writer, value_.teamRedirectURL)
    writer.name("teamApiKey")
    nullableStringAdapter.toJson(writer, value_.teamApiKey)
    writer.name("teamVenueId")
    nullableStringAdapter.toJson(writer, value_.teamVenueId)
    writer.name("teamAttractionId")
    nullableStringAdapter.toJson(writer, value_.teamAttractionId)
    writer.name("hostConsumerSecret")
    nullableStringAdapter.toJson(writer, value_.hostConsumerSecret)
    writer.name("hostConsumerKey")
    nullableStringAdapter.toJson(writer, value_.hostConsumerKey)
    writer.name("hostRedirectURL")
    nullableStringAdapter.toJson(writer, value_.hostRedirectURL)
    writer.name("uwdKey")
    nullableStringAdapter.toJson(writer, value_.uwdKey)
    writer.name("prefetchEnabled")
    // prefetchEnabled is written back as the same text it was read as, e.g. "TRUE" stays "TRUE",
    // not a boolean.
    nullableStringAdapter.toJson(writer, value_.prefetchEnabled)
    writer.name("analyticsEnabled")
    nullableStringAdapter.toJson(writer, value_.analyticsEnabled)
    writer.name("analyticsBatchSize")
    // analyticsBatchSize is written as a plain number, 0 included, since the property is an Int.
    intAdapter.toJson(writer, value_.analyticsBatchSize)
    writer.name("enableBarcodeV2")
    nullableStringAdapter.toJson(writer, value_.enableBarcodeV2)
    writer.name("timePool")
    nullableStringAdapter.toJson(writer, value_.timePool)
    writer.name("gameDayEnabled")
    nullableStringAdapter.toJson(writer, value_.gameDayEnabled)
    writer.name("gameDayRedirectURL")
    nullableStringAdapter.toJson(writer, value_.gameDayRedirectURL)
    writer.name("accountSwitchEnabled")
    nullableStringAdapter.toJson(writer, value_.accountSwitchEnabled)
    writer.name("brandLogo")
    nullableStringAdapter.toJson(writer, value_.brandLogo)
    writer.name("locale")
    nullableStringAdapter.toJson(writer, value_.locale)
    writer.name("hostLoginModernAccountsEnabled")
    nullableStringAdapter.toJson(writer, value_.hostLoginModernAccountsEnabled)
    writer.name("archticsLoginModernAccountsEnabled")
    nullableStringAdapter.toJson(writer, value_.archticsLoginModernAccountsEnabled)
    writer.name("modernAccountsRedirectScheme")
    nullableStringAdapter.toJson(writer, value_.modernAccountsRedirectScheme)
    writer.name("mfaHostEnabled")
    nullableStringAdapter.toJson(writer, value_.mfaHostEnabled)
    writer.name("mfaArchticsEnabled")
    nullableStringAdapter.toJson(writer, value_.mfaArchticsEnabled)
    writer.name("mfaMicroflexEnabled")
    nullableStringAdapter.toJson(writer, value_.mfaMicroflexEnabled)
    writer.name("mfaAndroidClientId")
    nullableStringAdapter.toJson(writer, value_.mfaAndroidClientId)
    writer.name("mfaBarcodeEnabled")
    nullableStringAdapter.toJson(writer, value_.mfaBarcodeEnabled)
    writer.name("modernAccountsScope")
    nullableStringAdapter.toJson(writer, value_.modernAccountsScope)
    writer.name("modernAccountsClientId")
    nullableStringAdapter.toJson(writer, value_.modernAccountsClientId)
    writer.name("archticsModernAccountsClientId")
    nullableStringAdapter.toJson(writer, value_.archticsModernAccountsClientId)
    writer.name("modernAccountsVisualPresets")
    nullableStringAdapter.toJson(writer, value_.modernAccountsVisualPresets)
    writer.name("archticsModernAccountsVisualPresets")
    nullableStringAdapter.toJson(writer, value_.archticsModernAccountsVisualPresets)
    writer.name("archticsModernAccountsScope")
    nullableStringAdapter.toJson(writer, value_.archticsModernAccountsScope)
    writer.name("archticsModernAccountsIntSiteToken")
    nullableStringAdapter.toJson(writer, value_.archticsModernAccountsIntSiteToken)
    writer.name("archticsModernAccountsIntegratorId")
    nullableStringAdapter.toJson(writer, value_.archticsModernAccountsIntegratorId)
    writer.name("archticsModernAccountsPlacementId")
    nullableStringAdapter.toJson(writer, value_.archticsModernAccountsPlacementId)
    writer.name("modernAccountsIntSiteToken")
    nullableStringAdapter.toJson(writer, value_.modernAccountsIntSiteToken)
    writer.name("modernAccountsIntegratorId")
    nullableStringAdapter.toJson(writer, value_.modernAccountsIntegratorId)
    writer.name("modernAccountsPlacementId")
    nullableStringAdapter.toJson(writer, value_.modernAccountsPlacementId)
    writer.name("launchURL")
    nullableStringAdapter.toJson(writer, value_.launchURL)
    writer.name("webviewURL")
    nullableStringAdapter.toJson(writer, value_.webviewURL)
    writer.name("fanWalletEnabled")
    nullableStringAdapter.toJson(writer, value_.fanWalletEnabled)
    writer.name("fanEducationBackgroundColor")
    nullableStringAdapter.toJson(writer, value_.fanEducationBackgroundColor)
    writer.name("fanEducationTintColor")
    nullableStringAdapter.toJson(writer, value_.fanEducationTintColor)
    writer.name("transferTipEnabled")
    nullableStringAdapter.toJson(writer, value_.transferTipEnabled)
    writer.name("resaleTipEnabled")
    nullableStringAdapter.toJson(writer, value_.resaleTipEnabled)
    writer.name("disableQuickLogin")
    nullableStringAdapter.toJson(writer, value_.disableQuickLogin)
    writer.name("venueNextDisabled")
    nullableStringAdapter.toJson(writer, value_.venueNextDisabled)
    writer.name("sportXRConsumerKey")
    nullableStringAdapter.toJson(writer, value_.sportXRConsumerKey)
    writer.name("sportXRTenantId")
    nullableStringAdapter.toJson(writer, value_.sportXRTenantId)
    writer.name("sportXRRedirectScheme")
    nullableStringAdapter.toJson(writer, value_.sportXRRedirectScheme)
    writer.name("sportXRScope")
    nullableStringAdapter.toJson(writer, value_.sportXRScope)
    writer.name("externalModulesEnabled")
    nullableStringAdapter.toJson(writer, value_.externalModulesEnabled)
    writer.name("androidShowNewTicketsScreen_2_19_0")
    // Property androidShowNewTicketsScreen goes out under the suffixed key it was read from.
    nullableStringAdapter.toJson(writer, value_.androidShowNewTicketsScreen)
    writer.name("sportXRCookieName")
    nullableStringAdapter.toJson(writer, value_.sportXRCookieName)
    writer.name("googleStartBindingURL")
    nullableStringAdapter.toJson(writer, value_.googleStartBindingURL)
    writer.name("googleStartBindingMarket")
    nullableStringAdapter.toJson(writer, value_.googleStartBindingMarket)
    writer.name("mfxLoginModernAccountsEnabled")
    nullableStringAdapter.toJson(writer, value_.mfxLoginModernAccountsEnabled)
    writer.name("createExternalGuestUser")
    nullableStringAdapter.toJson(writer, value_.createExternalGuestUser)
    writer.name("allowTeamToHostSystemExchange")
    nullableStringAdapter.toJson(writer, value_.allowTeamToHostSystemExchange)
    writer.name("useICCPFetchTickets")
    // Written under useICCPFetchTickets, the key fromJson reads it from.
    nullableStringAdapter.toJson(writer, value_.shouldUseICCPTicketsFetch)
    writer.name("venueUnsuppressRuleIdentifier")
    // Written under venueUnsuppressRuleIdentifier, whose spelling differs from the property's.
    nullableStringAdapter.toJson(writer, value_.venueunsupressRuleIdentifier)
    writer.name("venueTicketSuppressionRules")
    // The rule list is written element by element through the nested-rule adapter; a null list
    // follows the writer's null handling.
    nullableListOfVenueSuppressionRuleAdapter.toJson(writer, value_.venueSuppressionRules)
    writer.name("assignFlowEnabled")
    nullableStringAdapter.toJson(writer, value_.assignFlowEnabled)
    writer.name("androidSafetixDeviceBindingFeatureEnabled")
    // Written under androidSafetixDeviceBindingFeatureEnabled.
    nullableStringAdapter.toJson(writer, value_.isSafetixDeviceBindingFeatureEnabled)
    writer.name("assignFlowLearnMoreURLs")
    // The map is written as a JSON object with string values.
    nullableMapOfStringStringAdapter.toJson(writer, value_.assignFlowLearnMoreURLs)
    writer.name("isTransferEnabled")
    nullableStringAdapter.toJson(writer, value_.isTransferEnabled)
    writer.name("upsellAddOnsEnabled")
    nullableStringAdapter.toJson(writer, value_.upsellAddOnsEnabled)
    writer.name("forceHostWebTransfer")
    nullableStringAdapter.toJson(writer, value_.forceHostWebTransfer)
    writer.name("forceArchticsWebTransfer")
    nullableStringAdapter.toJson(writer, value_.forceArchticsWebTransfer)
    writer.name("forceMicroflexWebTransfer")
    // forceMicroflexWebTransfer is the last options entry, so the output ends in the same order as
    // fromJson's options list.
    nullableStringAdapter.toJson(writer, value_.forceMicroflexWebTransfer)
    // Closes the object opened at the start of toJson.
    writer.endObject()
  }
}
