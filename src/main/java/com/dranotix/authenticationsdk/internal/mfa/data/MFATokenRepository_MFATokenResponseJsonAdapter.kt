/*
 * Converts MFATokenResponse to and from JSON for Moshi. Its single key, clientToken, is handled by
 * a String adapter taken from the supplied Moshi instance. Reading skips unknown keys but rejects
 * a clientToken that is null or absent. Writing refuses a null value and always emits the one
 * field.
 */
package com.dranotix.authenticationsdk.internal.mfa.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dranotix.authenticationsdk.internal.mfa.data.MFATokenRepository.MFATokenResponse

@Suppress(
    "DEPRECATION",
    "UNCHECKED_CAST",
    "USELESS_CAST"
)
internal class MFATokenRepository_MFATokenResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MFATokenResponse>() {
    /**
     * Options pre-encodes the key list, so selectName returns 0 for clientToken and -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clientToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "clientToken")

    public override fun toString(): String = buildString(57) {
            append("GeneratedJsonAdapter(").append("MFATokenRepository.MFATokenResponse")
            append(')')
        }

    public override fun fromJson(reader: JsonReader): MFATokenResponse {
        var clientToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for clientToken throws at once, and the error names both
                // the Kotlin property and the JSON key.
                0 ->
                    clientToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientToken",
                            "clientToken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If clientToken appears twice, the later value wins. If it never appears, a
        // missing-property error is thrown instead of returning an object with no token.
        return MFATokenResponse(
            clientToken = clientToken ?: throw Util.missingProperty("clientToken", "clientToken",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: MFATokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientToken")
        stringAdapter.toJson(writer, value_.clientToken)
        writer.endObject()
    }
}
