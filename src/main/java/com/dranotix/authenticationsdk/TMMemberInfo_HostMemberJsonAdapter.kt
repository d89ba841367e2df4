/*
 * Maps JSON objects with snake_case keys onto TMMemberInfo.HostMember and back through Moshi.
 * fromJson reads each recognised key into a local and records in a bitmask whether do_not_sell
 * appeared. When it did, the constructor is called directly. Otherwise a defaults constructor,
 * found by reflection and cached in constructorRef, fills in that value. toJson writes the same
 * eight keys in a fixed order.
 */
package com.dranotix.authenticationsdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TMMemberInfo_HostMemberJsonAdapter(moshi: Moshi) : JsonAdapter<TMMemberInfo.HostMember>() {
    /**
     * Order matters: selectName returns the index into this list, and the when branches in
     * fromJson match on those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("member_id", "first_name", "last_name", "preferred_lang",
        "email", "phone", "do_not_sell", "global_user_id")
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "memberId")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "doNotSell")
    /**
     * Cached after the first reflective lookup; concurrent first calls may each do the lookup and
     * store the result.
     */
    @Volatile
    private var constructorRef: Constructor<TMMemberInfo.HostMember>? = null

    /**
     * 45 is the exact result length: 21 for the prefix, 23 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(45)
            .append("GeneratedJsonAdapter(").append("TMMemberInfo.HostMember").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): TMMemberInfo.HostMember {
        var memberId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var preferredLang: String? = null
        var email: String? = null
        var phone: String? = null
        // false is only a placeholder: when do_not_sell is absent, its mask bit stays set and the
        // defaults constructor supplies the declared default instead.
        var doNotSell: Boolean? = false
        var globalUserId: String? = null
        reader.beginObject()
        // Each bit cleared marks a defaulted parameter that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, so the next hasNext
                    // call sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> memberId = nullableStringAdapter.fromJson(reader)
                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> lastName = nullableStringAdapter.fromJson(reader)
                3 -> preferredLang = nullableStringAdapter.fromJson(reader)
                4 -> email = nullableStringAdapter.fromJson(reader)
                5 -> phone = nullableStringAdapter.fromJson(reader)
                6 -> {
                    doNotSell = booleanAdapter.fromJson(reader)
                    if (doNotSell == null) {
                        throw Util.unexpectedNull("doNotSell", "do_not_sell", reader)
                    }
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> globalUserId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only bit 6 is ever cleared, so 0xffffffbf means do_not_sell was read and every argument
        // is known. A missing key leaves mask at -1 and takes the reflective path.
        if (mask == 0xffffffbf.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return TMMemberInfo.HostMember(memberId, firstName, lastName,
                preferredLang, email, phone, doNotSell!!, globalUserId)
        }
        // The parameter types must match the defaults constructor exactly, ending with the Int
        // mask and the marker. The argument list passed to newInstance follows the same order.
        val localConstructor = constructorRef ?:
        TMMemberInfo.HostMember::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Boolean::class.java, String::class.java, String::class.java,
            Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
        val result = localConstructor.newInstance(memberId, firstName,
            lastName, preferredLang, email, phone, doNotSell, globalUserId, null, mask, null)
        return result
    }

    /**
     * Names are written in options order. Null strings are passed to the string adapter, so the
     * writer's own null handling decides how they appear.
     */
    override fun toJson(writer: JsonWriter, value_: TMMemberInfo.HostMember?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("member_id")
        nullableStringAdapter.toJson(writer, value_.memberId)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("preferred_lang")
        nullableStringAdapter.toJson(writer, value_.preferredLang)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("do_not_sell")
        booleanAdapter.toJson(writer, value_.doNotSell)
        writer.name("global_user_id")
        nullableStringAdapter.toJson(writer, value_.globalUserId)
        writer.endObject()
    }
}
