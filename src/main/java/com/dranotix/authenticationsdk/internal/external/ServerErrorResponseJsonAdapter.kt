/*
 * Converts ServerErrorResponse to and from JSON with Moshi. fromJson matches each key to an index
 * in options, hands the value to the adapter for its type, and skips unknown keys. It builds the
 * object only after the whole JSON object is read, and fails when a required field is missing or
 * null. toJson writes the four fields in a fixed order.
 */
package com.dranotix.authenticationsdk.internal.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [ServerErrorResponse].
 */
internal class ServerErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServerErrorResponse>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is responseCode, 1 is
     * errorType, 2 is message and 3 is errorCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "responseCode",
            "errorType",
            "message",
            "errorCode")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "responseCode")
    /**
     * This adapter is shared by errorType and message because both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "errorType")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "errorCode")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ServerErrorResponse" + ")"
    }

    override fun fromJson(reader: JsonReader): ServerErrorResponse {
        reader.beginObject()
        // The locals start as null so a key that never appears stays null. For example,
        // {"errorCode":"x"} leaves responseCode null and fails below.
        var responseCode: Int? = null
        var errorType: String? = null
        var message: String? = null
        var errorCode: String? = null

        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails at once. A missing key fails
                // only after endObject.
                0 -> responseCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("responseCode", "responseCode", reader)
                1 -> errorType = nullableStringAdapter.fromJson(reader)
                2 -> message = nullableStringAdapter.fromJson(reader)
                3 -> errorCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped so the reader stays on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ServerErrorResponse(
                responseCode = responseCode ?: throw Util.missingProperty("responseCode", "responseCode", reader),
                errorType = errorType,
                message = message,
                errorCode = errorCode ?: throw Util.missingProperty("errorCode", "errorCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServerErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("responseCode")
        intAdapter.toJson(writer, value_.responseCode)
        writer.name("errorType")
        nullableStringAdapter.toJson(writer, value_.errorType)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("errorCode")
        stringAdapter.toJson(writer, value_.errorCode)
        writer.endObject()
    }
}
