/*
 * Reads and writes the SystemExchange request as a JSON object of five required strings, all
 * handled by one shared Moshi String adapter. fromJson walks the object once, keeps each matched
 * value in a nullable local and skips unknown keys. After endObject it constructs the result and
 * throws if any field never appeared. toJson writes the five fields in the same order as the
 * options table.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ModernAccountsLoginRepository_Service_SystemExchangeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ModernAccountsLoginRepository.Service.SystemExchange>() {
  /**
   * Positions 0 to 4 here map one-to-one onto the when branches in fromJson. A new field needs a
   * name appended here, plus its own local, branch and constructor argument.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sourceToken", "sourceClientId",
      "destinationClientId", "destinationSystem", "sourceSystem")

  /**
   * This single instance serves all five fields, even though it is requested under the sourceToken
   * name.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "sourceToken")

  public override fun toString(): String =
      "GeneratedJsonAdapter(ModernAccountsLoginRepository.Service.SystemExchange)"

  public override fun fromJson(reader: JsonReader): ModernAccountsLoginRepository.Service.SystemExchange {
    var sourceToken: String? = null
    var sourceClientId: String? = null
    var destinationClientId: String? = null
    var destinationSystem: String? = null
    var sourceSystem: String? = null
    reader.beginObject()
    // Keys may arrive in any order. A repeated key keeps its last value, because each branch
    // simply reassigns its local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws immediately through unexpectedNull instead of being treated as a
        // missing key.
        0 -> sourceToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceToken",
            "sourceToken", reader)
        1 -> sourceClientId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sourceClientId", "sourceClientId", reader)
        2 -> destinationClientId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("destinationClientId", "destinationClientId", reader)
        3 -> destinationSystem = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("destinationSystem", "destinationSystem", reader)
        4 -> sourceSystem = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sourceSystem", "sourceSystem", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments are evaluated in the order written. For example, an object lacking both
    // destinationSystem and sourceSystem reports destinationSystem as the missing property.
    return ModernAccountsLoginRepository.Service.SystemExchange(
        sourceToken = sourceToken ?: throw Util.missingProperty("sourceToken", "sourceToken",
            reader),
        sourceClientId = sourceClientId ?: throw Util.missingProperty("sourceClientId",
            "sourceClientId", reader),
        destinationClientId = destinationClientId ?: throw
            Util.missingProperty("destinationClientId", "destinationClientId", reader),
        destinationSystem = destinationSystem ?: throw Util.missingProperty("destinationSystem",
            "destinationSystem", reader),
        sourceSystem = sourceSystem ?: throw Util.missingProperty("sourceSystem", "sourceSystem",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ModernAccountsLoginRepository.Service.SystemExchange?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sourceToken")
    stringAdapter.toJson(writer, value_.sourceToken)
    writer.name("sourceClientId")
    stringAdapter.toJson(writer, value_.sourceClientId)
    writer.name("destinationClientId")
    stringAdapter.toJson(writer, value_.destinationClientId)
    writer.name("destinationSystem")
    stringAdapter.toJson(writer, value_.destinationSystem)
    writer.name("sourceSystem")
    stringAdapter.toJson(writer, value_.sourceSystem)
    writer.endObject()
  }
}
