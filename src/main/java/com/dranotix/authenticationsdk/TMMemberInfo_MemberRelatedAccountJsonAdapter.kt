/*
 * Reads and writes TMMemberInfo.MemberRelatedAccount as a JSON object with member_id, name,
 * is_current and is_default. fromJson clears one mask bit for each boolean key it reads. It calls
 * the constructor directly when both booleans were present. Otherwise it passes the mask to a
 * reflectively found defaults constructor, which is cached in constructorRef. toJson emits all
 * four keys in options order.
 */
package com.dranotix.authenticationsdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TMMemberInfo_MemberRelatedAccountJsonAdapter(moshi: Moshi) :
    JsonAdapter<TMMemberInfo.MemberRelatedAccount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("member_id", "name", "is_current", "is_default")
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
        "memberId")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isCurrent")
    /**
     * Reused across calls once set; concurrent first calls may each perform the lookup and store
     * it.
     */
    @Volatile
    private var constructorRef: Constructor<TMMemberInfo.MemberRelatedAccount>? = null

    /**
     * 55 is the exact length: 21 for the prefix, 33 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(55)
            .append("GeneratedJsonAdapter(").append("TMMemberInfo.MemberRelatedAccount")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): TMMemberInfo.MemberRelatedAccount {
        var memberId: String? = null
        // These false values are placeholders. For an absent key the mask bit stays set, and the
        // defaults constructor substitutes the declared default.
        var isCurrent: Boolean? = false
        var isDefault: Boolean? = false
        var name: String? = null
        reader.beginObject()
        // Each bit cleared marks a defaulted parameter that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> memberId = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> {
                    isCurrent = booleanAdapter.fromJson(reader)
                    // An explicit JSON null is rejected with an exception naming isCurrent and
                    // is_current, rather than falling back to the default.
                    if (isCurrent == null) {
                        throw Util.unexpectedNull("isCurrent", "is_current", reader)
                    }
                    // Clears bit 2, the position of isCurrent among the constructor parameters.
                    // Bits 0 and 1, for memberId and name, are never cleared.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    isDefault = booleanAdapter.fromJson(reader)
                    if (isDefault == null) {
                        throw Util.unexpectedNull("isDefault", "is_default", reader)
                    }
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with both booleans present, -1 & ~0x4 & ~0x8 = 0xFFFFFFF3, so the direct call
        // runs. With only is_current present, mask stays 0xFFFFFFFB, and the reflective path
        // defaults isDefault.
        if (mask == 0xFFFFFFF3.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return TMMemberInfo.MemberRelatedAccount(memberId, name, isCurrent!!, isDefault!!
            )
        }
        val localConstructor = constructorRef ?:
        TMMemberInfo.MemberRelatedAccount::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Boolean::class.java, Boolean::class.java, Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            constructorRef = it
        }

        // Set bits in the mask tell the defaults constructor to use the declared default for that
        // position. Cleared bits tell it to keep the value passed.
        val result = localConstructor.newInstance(memberId, name, isCurrent, isDefault, mask, null)
        return result
    }

    override fun toJson(writer: JsonWriter, value_: TMMemberInfo.MemberRelatedAccount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("member_id")
        nullableStringAdapter.toJson(writer, value_.memberId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("is_current")
        booleanAdapter.toJson(writer, value_.isCurrent)
        writer.name("is_default")
        booleanAdapter.toJson(writer, value_.isDefault)
        writer.endObject()
    }
}
