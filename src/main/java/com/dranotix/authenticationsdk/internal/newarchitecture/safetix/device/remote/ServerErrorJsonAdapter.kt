/*
 * Converts ServerError objects to and from JSON objects with the keys status, error and message,
 * using Moshi. Reading walks the object and matches each key by its index in a fixed options
 * table. Each value is handed to a nullable Int or String adapter. Unknown keys are skipped, and
 * any key that is absent leaves its field null. Writing emits the three fields in the same order.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.collections.emptySet

internal class ServerErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServerError>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is status, 1 is error and 2
   * is message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "error", "message")

  /**
   * Only status uses this adapter, while the String adapter below serves both error and message.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "error")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ServerError").append(')') }

  override fun fromJson(reader: JsonReader): ServerError {
    var status: Int? = null
    var error: String? = null
    var message: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the value read last wins.
        0 -> status = nullableIntAdapter.fromJson(reader)
        1 -> error = nullableStringAdapter.fromJson(reader)
        2 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed, because skipping only the name would leave the reader
          // positioned on the unknown key's value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ServerError(
        status = status,
        error = error,
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value_: ServerError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
