package com.dranotix.authenticationsdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for TMMemberInfo.Country, in the form moshi-kotlin-codegen gives it: absent properties take
 * their defaults; a missing or null value for a property that is neither nullable nor defaulted
 * throws a JsonDataException.
 */
class TMMemberInfo_CountryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TMMemberInfo.Country>() {
  private val options: JsonReader.Options = JsonReader.Options.of("country_id", "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "countryId")

  override fun toString(): String = "GeneratedJsonAdapter(TMMemberInfo.Country)"

  override fun fromJson(reader: JsonReader): TMMemberInfo.Country {
    var countryId: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> countryId = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TMMemberInfo.Country(
        countryId = countryId,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value_: TMMemberInfo.Country?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("country_id")
    nullableStringAdapter.toJson(writer, value_.countryId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
