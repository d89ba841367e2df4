package com.dranotix.authenticationsdk.internal.configuration.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for ApigeeService.VenueIds, in the form moshi-kotlin-codegen gives it: absent properties take
 * their defaults; a missing or null value for a property that is neither nullable nor defaulted
 * throws a JsonDataException.
 */
internal class ApigeeService_VenueIdsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApigeeService.VenueIds>() {
  private val options: JsonReader.Options = JsonReader.Options.of("discovery")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "discovery")

  override fun toString(): String = "GeneratedJsonAdapter(ApigeeService.VenueIds)"

  override fun fromJson(reader: JsonReader): ApigeeService.VenueIds {
    var discovery: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> discovery = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApigeeService.VenueIds(
        discovery = discovery
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApigeeService.VenueIds?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("discovery")
    nullableListOfStringAdapter.toJson(writer, value_.discovery)
    writer.endObject()
  }
}
