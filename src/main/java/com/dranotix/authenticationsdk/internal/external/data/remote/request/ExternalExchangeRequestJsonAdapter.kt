/*
 * Moshi adapter that reads and writes ExternalExchangeRequest as a single-field JSON object,
 * matching the externalIdToken key by index and rejecting missing or null values.
 */
package com.dranotix.authenticationsdk.internal.external.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExternalExchangeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ExternalExchangeRequest>() {
    /**
     * Index 0 returned by selectName refers to this name; names not listed yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("externalIdToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "externalIdToken")

    /**
     * The 45 only presizes the builder.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter").append('(').append("ExternalExchangeRequest").append(')') }

    public override fun fromJson(reader: JsonReader):ExternalExchangeRequest {
        var externalIdToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    externalIdToken = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here; if the key appears twice, the later
                    // value wins.
                    if (externalIdToken == null) {
                        throw Util.unexpectedNull("externalIdToken", "externalIdToken", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without the key, such as {}, leaves the variable null and fails here instead.
        return ExternalExchangeRequest(
                externalIdToken = externalIdToken ?: throw Util.missingProperty("externalIdToken", "externalIdToken", reader)
            )
    }

    public override fun toJson(writer: JsonWriter, value_: ExternalExchangeRequest?) {
        // Null values are refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("externalIdToken")
        stringAdapter.toJson(writer, value_.externalIdToken)
        writer.endObject()
    }
}
