/*
 * Converts the login Exchange request to and from a JSON object with two required string fields,
 * authorizationCode and redirectUri, using one Moshi String adapter for both. Reading matches each
 * key against a prebuilt options table and stores values in nullable locals. The object is built
 * only after the whole JSON object is consumed. Writing emits both fields in a fixed order.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ModernAccountsLoginRepository_Service_ExchangeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ModernAccountsLoginRepository.Service.Exchange>() {
  /**
   * fromJson's when branches depend on these positions: 0 is authorizationCode and 1 is
   * redirectUri, so reordering the names without the branches would swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authorizationCode",
      "redirectUri")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "authorizationCode")

  public override fun toString(): String =
      "GeneratedJsonAdapter(ModernAccountsLoginRepository.Service.Exchange)"

  public override fun fromJson(reader: JsonReader): ModernAccountsLoginRepository.Service.Exchange {
    var authorizationCode: String? = null
    var redirectUri: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null value throws at once. If a key repeats, the later
        // value overwrites the earlier one.
        0 -> authorizationCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorizationCode",
            "authorizationCode", reader)
        1 -> redirectUri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redirectUri",
            "redirectUri", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are caught only here, so {"authorizationCode":"x"} is accepted by the loop and
    // then fails on redirectUri.
    return ModernAccountsLoginRepository.Service.Exchange(
        authorizationCode = authorizationCode ?: throw Util.missingProperty("authorizationCode",
            "authorizationCode", reader),
        redirectUri = redirectUri ?: throw Util.missingProperty("redirectUri", "redirectUri",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ModernAccountsLoginRepository.Service.Exchange?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authorizationCode")
    stringAdapter.toJson(writer, value_.authorizationCode)
    writer.name("redirectUri")
    stringAdapter.toJson(writer, value_.redirectUri)
    writer.endObject()
  }
}
