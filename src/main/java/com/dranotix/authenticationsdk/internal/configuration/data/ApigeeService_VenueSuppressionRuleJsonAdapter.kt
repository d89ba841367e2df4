/*
 * Converts a suppression-rule JSON object to and from ApigeeService.VenueSuppressionRule by
 * streaming through Moshi's JsonReader and JsonWriter. fromJson matches each key by index against
 * the options table, hands the value to one of three delegate adapters, and builds the rule only
 * after endObject. toJson writes the four keys in a fixed order. The JSON keys appURL and venueIds
 * map onto the Kotlin properties appUrl and venueDiscoveryIds, so the options table, the when
 * branches and the names in toJson must change together.
 */
package com.dranotix.authenticationsdk.internal.configuration.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService.VenueIds

/**
 * Moshi adapter for ApigeeService.VenueSuppressionRule, in the form moshi-kotlin-codegen gives it: absent properties take
 * their defaults; a missing or null value for a property that is neither nullable nor defaulted
 * throws a JsonDataException.
 */
internal class ApigeeService_VenueSuppressionRuleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApigeeService.VenueSuppressionRule>() {
  /**
   * selectName returns the index in this list, so branch 0 is ruleIdentifier and branch 3 is
   * venueIds; reordering it without the when below would put values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ruleIdentifier", "appName", "appURL", "venueIds")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ruleIdentifier")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "appName")

  /**
   * The third argument names the Kotlin property venueDiscoveryIds, not the JSON key venueIds that
   * is read and written.
   */
  private val nullableVenueIdsAdapter: JsonAdapter<VenueIds?> = moshi.adapter(VenueIds::class.java, emptySet(), "venueDiscoveryIds")

  override fun toString(): String = "GeneratedJsonAdapter(ApigeeService.VenueSuppressionRule)"

  override fun fromJson(reader: JsonReader): ApigeeService.VenueSuppressionRule {
    // Every local starts as null, so after the loop a null ruleIdentifier means the key was
    // absent, while the optional fields simply stay null.
    var ruleIdentifier: String? = null
    var appName: String? = null
    var appUrl: String? = null
    var venueDiscoveryIds: VenueIds? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for ruleIdentifier fails here, at the value, while an absent key
        // fails later, at construction.
        0 -> ruleIdentifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ruleIdentifier", "ruleIdentifier", reader)
        1 -> appName = nullableStringAdapter.fromJson(reader)
        2 -> appUrl = nullableStringAdapter.fromJson(reader)
        3 -> venueDiscoveryIds = nullableVenueIdsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader on the next key; for example,
          // an unknown "priority": {...} is consumed whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Here a null ruleIdentifier means the key never appeared, so missingProperty is thrown; the
    // three other properties pass through even when null.
    return ApigeeService.VenueSuppressionRule(
        ruleIdentifier = ruleIdentifier ?: throw Util.missingProperty("ruleIdentifier", "ruleIdentifier", reader),
        appName = appName,
        appUrl = appUrl,
        venueDiscoveryIds = venueDiscoveryIds
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApigeeService.VenueSuppressionRule?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every property is written even when null; a null appName only disappears from the output if
    // the writer's serializeNulls setting is off.
    writer.name("ruleIdentifier")
    stringAdapter.toJson(writer, value_.ruleIdentifier)
    writer.name("appName")
    nullableStringAdapter.toJson(writer, value_.appName)
    writer.name("appURL")
    nullableStringAdapter.toJson(writer, value_.appUrl)
    writer.name("venueIds")
    nullableVenueIdsAdapter.toJson(writer, value_.venueDiscoveryIds)
    writer.endObject()
  }
}
