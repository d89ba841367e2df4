/*
 * Converts LogoutResponse to and from a JSON object with Moshi, handing each field to a nullable
 * String or Int adapter that is fetched once from the Moshi instance at construction. Reading
 * matches each key against a prebuilt options table by index and skips unknown keys. Writing emits
 * both keys in a fixed order.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LogoutResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogoutResponse>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is statusCode and 1 is
     * statusCodeValue.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode",
        "statusCodeValue")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "statusCode")

    /**
     * javaObjectType gives the boxed Integer class, so this adapter can carry a null Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "statusCodeValue")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LogoutResponse").append(')')
    }

    /**
     * A key missing from the input leaves its local at null, so {} yields a LogoutResponse with
     * both fields null; a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): LogoutResponse {
        var statusCode: String? = null
        var statusCodeValue: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> statusCode = nullableStringAdapter.fromJson(reader)
                1 -> statusCodeValue = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LogoutResponse(
            statusCode = statusCode,
            statusCodeValue = statusCodeValue
        )
    }

    override fun toJson(writer: JsonWriter, value_: LogoutResponse?) {
        if (value_ === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        nullableStringAdapter.toJson(writer, value_.statusCode)
        writer.name("statusCodeValue")
        nullableIntAdapter.toJson(writer, value_.statusCodeValue)
        writer.endObject()
    }
}
