/*
 * Converts ExternalExchangeResponse by handing each nested object to the ExternalHostResponse and
 * ExternalArchticsResponse adapters obtained from the given Moshi instance. Neither field has a
 * default, so no bitmask or reflective constructor is needed. fromJson fails if either key is
 * missing or null, and any nested defaults are applied inside those adapters.
 */
package com.dranotix.authenticationsdk.internal.external.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
class ExternalExchangeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExternalExchangeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("host", "archtics")

  private val externalHostResponseAdapter: JsonAdapter<ExternalHostResponse> =
      moshi.adapter(ExternalHostResponse::class.java, emptySet(), "host")

  private val externalArchticsResponseAdapter: JsonAdapter<ExternalArchticsResponse> =
      moshi.adapter(ExternalArchticsResponse::class.java, emptySet(), "archtics")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ExternalExchangeResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): ExternalExchangeResponse {
    var host: ExternalHostResponse? = null
    var archtics: ExternalArchticsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for host or archtics throws here, while a key that is absent altogether is
        // caught after the loop.
        0 -> host = externalHostResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("host", "host", reader)
        1 -> archtics = externalArchticsResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("archtics", "archtics", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-property checks run in argument order, so when both keys are absent the error
    // names host.
    return ExternalExchangeResponse(
        host = host ?: throw Util.missingProperty("host", "host", reader),
        archtics = archtics ?: throw Util.missingProperty("archtics", "archtics", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExternalExchangeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both nested objects are always written under their keys, in the order host, then archtics.
    writer.beginObject()
    writer.name("host")
    externalHostResponseAdapter.toJson(writer, value_.host)
    writer.name("archtics")
    externalArchticsResponseAdapter.toJson(writer, value_.archtics)
    writer.endObject()
  }
}
