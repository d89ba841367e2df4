/*
 * Converts TMMemberInfo.SportXRMember to and from a JSON object whose camelCase keys map
 * one-to-one onto seven nullable string properties, with id feeding memberId. No defaults are
 * tracked, so fromJson uses no mask or reflection and always calls the constructor directly.
 * toJson writes the same seven keys in options order.
 */
package com.dranotix.authenticationsdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TMMemberInfo_SportXRMemberJsonAdapter(moshi: Moshi) :
    JsonAdapter<TMMemberInfo.SportXRMember>() {
    /**
     * Indices here are what selectName returns, and the when branches in fromJson match them in
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "firstName", "lastName", "phone",
        "email", "postalCode", "country")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "memberId")

    override fun toString(): String {
        return StringBuilder(48)
            .append("GeneratedJsonAdapter(").append("TMMemberInfo.SportXRMember")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): TMMemberInfo.SportXRMember {
        // Every local starts as null, so an absent key and an explicit JSON null produce the same
        // null property.
        var memberId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var phone: String? = null
        var email: String? = null
        var postalCode: String? = null
        var country: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key is skipped with its whole value, so reading continues at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key repeated in the input is read again, and its last value wins.
                0 -> memberId = nullableStringAdapter.fromJson(reader)
                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> lastName = nullableStringAdapter.fromJson(reader)
                3 -> phone = nullableStringAdapter.fromJson(reader)
                4 -> email = nullableStringAdapter.fromJson(reader)
                5 -> postalCode = nullableStringAdapter.fromJson(reader)
                6 -> country = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return TMMemberInfo.SportXRMember(memberId, firstName, lastName, phone, email,
            postalCode, country)
    }

    override fun toJson(writer: JsonWriter, value_: TMMemberInfo.SportXRMember?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The JSON key is id even though the property is memberId, so written output uses the same
        // key that fromJson reads.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.memberId)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("postalCode")
        nullableStringAdapter.toJson(writer, value_.postalCode)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.endObject()
    }
}
