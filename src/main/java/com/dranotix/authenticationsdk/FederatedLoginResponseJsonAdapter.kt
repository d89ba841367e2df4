/*
 * Moshi JSON adapter that reads and writes FederatedLoginResponse by hand, handing the string and
 * number values to adapters taken from the supplied Moshi. fromJson collects fields in any order
 * into nullable locals. It builds the object only after the whole JSON object has been consumed.
 * toJson writes all three keys in a fixed order.
 */
package com.dranotix.authenticationsdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FederatedLoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FederatedLoginResponse>() {

    /**
     * The index order here matches the when branches in fromJson: 0 is access_token, 1 is
     * refresh_token and 2 is expires_in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token", "expires_in")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "accessToken")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "expiresAt")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("FederatedLoginResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): FederatedLoginResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        var expiresAt: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for unrecognized keys, whose name and value are then skipped.
            // A key that appears twice keeps its last value.
            when (reader.selectName(this.options)) {
                0 -> accessToken = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "access_token", reader)
                1 -> refreshToken = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "refresh_token", reader)
                2 -> {
                    expiresAt = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresAt", "expires_in", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the JSON throws missingProperty here, while an explicit null has
        // already thrown unexpectedNull inside the loop.
        return FederatedLoginResponse(accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader), refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token", reader), expiresAt ?: throw Util.missingProperty("expiresAt", "expires_in", reader))
    }

    override fun toJson(writer: JsonWriter, value_: FederatedLoginResponse?) {
        // Null is rejected here rather than written as JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("access_token")
        this.stringAdapter.toJson(writer, value_.accessToken)
        writer.name("refresh_token")
        this.stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("expires_in")
        this.longAdapter.toJson(writer, value_.expiresAt)
        writer.endObject()
    }
}
