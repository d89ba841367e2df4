/*
 * Converts TMMemberInfo.MfxMember to and from a JSON object with fifteen snake_case keys, using
 * shared nullable adapters for Int, String, Boolean and Long values. fromJson stores each
 * recognised key in a local and clears the mask bit whose index equals the key's position in
 * options, so the mask records which keys appeared. Only when all fifteen appeared is the
 * constructor called directly. Otherwise the mask goes to a reflectively found defaults
 * constructor, cached in constructorRef, which fills in the rest. toJson writes the fifteen keys
 * back in the same order.
 */
package com.dranotix.authenticationsdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TMMemberInfo_MfxMemberJsonAdapter(moshi: Moshi) : JsonAdapter<TMMemberInfo.MfxMember>() {
    /**
     * given_name at index 8 is read into, and written from, firstName rather than a property named
     * after the key. Each position here is also a mask bit index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sub", "hmac_user_id", "email",
        "email_verified", "phone_number", "phone_number_verified", "country_code",
        "postal_code", "given_name", "family_name", "do_not_sell", "updated_at",
        "locale", "global_user_id", "system_user_id")
    /**
     * javaObjectType requests the boxed Integer adapter, which matches the Int? parameter and lets
     * a JSON null read as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "sub")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "hmacUserId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "emailVerified")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "updatedAt")
    /**
     * Reused across calls once the reflective lookup has run; concurrent first calls may each
     * perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TMMemberInfo.MfxMember>? = null

    override fun toString(): String {
        // 44 is the exact length: 21 for the prefix, 22 for the type name and 1 for the closing
        // parenthesis.
        return StringBuilder(44)
            .append("GeneratedJsonAdapter(").append("TMMemberInfo.MfxMember")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): TMMemberInfo.MfxMember {
        // Starting values never count as data on their own. An untouched local keeps its mask bit
        // set, and the defaults constructor then uses the declared default instead.
        var sub: Int? = null
        var hmacUserId: String? = null
        var email: String? = null
        var emailVerified: Boolean? = null
        var phoneNumber: String? = null
        var phoneNumberVerified: Boolean? = null
        var countryCode: String? = null
        var postalCode: String? = null
        var firstName: String? = null
        var familyName: String? = null
        var doNotSell: Boolean? = null
        var updatedAt: Long? = null
        var locale: String? = null
        var globalUserId: String? = null
        var systemUserId: String? = null
        reader.beginObject()
        // Each bit cleared marks a defaulted parameter that was present in the JSON
        var mask = -1
        // A repeated key overwrites its local and clears the same bit again, so the last value
        // wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The bit is cleared even when the value read is JSON null. So an explicit null
                // replaces the declared default, while a missing key keeps it.
                0 -> {
                    sub = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    hmacUserId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    emailVerified = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    phoneNumberVerified = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    postalCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                // Bits continue one per option index: index 8 clears 0x100 for given_name, which
                // fills firstName.
                8 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    familyName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    doNotSell = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    updatedAt = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    locale = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    globalUserId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    systemUserId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFF8000 is -1 with the low fifteen bits cleared, reached only when every key
        // appeared. Example: all keys but locale (index 12) leave 0xFFFF9000, so the reflective
        // path runs and defaults locale.
        if (mask == 0xFFFF8000.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return TMMemberInfo.MfxMember(sub, hmacUserId, email, emailVerified, phoneNumber,
                phoneNumberVerified, countryCode, postalCode, firstName, familyName, doNotSell,
                updatedAt, locale, globalUserId, systemUserId)
        }
        // The types list fifteen boxed parameters, then the primitive Int mask and the marker
        // class. They must match the defaults constructor exactly, or getDeclaredConstructor
        // throws.
        val localConstructor =
            constructorRef ?: TMMemberInfo.MfxMember::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java,
                Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                String::class.java, Boolean::class.javaObjectType, Long::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }

        // The argument order mirrors the parameter types above: fifteen values, then mask, then
        // null for the marker slot.
        val result = localConstructor.newInstance(sub, hmacUserId, email, emailVerified,
            phoneNumber, phoneNumberVerified, countryCode, postalCode, firstName, familyName,
            doNotSell, updatedAt, locale, globalUserId, systemUserId, mask, null)
        return result
    }

    /**
     * All fifteen names are written on each call in options order, with given_name taken from
     * firstName. Nulls pass to the nullable adapters, so the writer decides how they appear.
     */
    override fun toJson(writer: JsonWriter, value_: TMMemberInfo.MfxMember?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sub")
        nullableIntAdapter.toJson(writer, value_.sub)
        writer.name("hmac_user_id")
        nullableStringAdapter.toJson(writer, value_.hmacUserId)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("email_verified")
        nullableBooleanAdapter.toJson(writer, value_.emailVerified)
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("phone_number_verified")
        nullableBooleanAdapter.toJson(writer, value_.phoneNumberVerified)
        writer.name("country_code")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("postal_code")
        nullableStringAdapter.toJson(writer, value_.postalCode)
        writer.name("given_name")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("family_name")
        nullableStringAdapter.toJson(writer, value_.familyName)
        writer.name("do_not_sell")
        nullableBooleanAdapter.toJson(writer, value_.doNotSell)
        writer.name("updated_at")
        nullableLongAdapter.toJson(writer, value_.updatedAt)
        writer.name("locale")
        nullableStringAdapter.toJson(writer, value_.locale)
        writer.name("global_user_id")
        nullableStringAdapter.toJson(writer, value_.globalUserId)
        writer.name("system_user_id")
        nullableStringAdapter.toJson(writer, value_.systemUserId)
        writer.endObject()
    }
}
