/*
 * Converts ExternalHostResponse to and from a JSON object with the keys accessToken and expiresAt.
 * fromJson records the keys it has seen in a bitmask. If both appeared, it calls the primary
 * constructor. Otherwise it calls the default-argument constructor through reflection, so a
 * missing token becomes null and a missing expiry becomes -1. That constructor is found once and
 * kept in a volatile field for later calls.
 */
package com.dranotix.authenticationsdk.internal.external.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
class ExternalHostResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExternalHostResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "expiresAt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "accessToken")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "expiresAt")

  @Volatile
  private var constructorRef: Constructor<ExternalHostResponse>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ExternalHostResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): ExternalHostResponse {
    var accessToken: String? = null
    var expiresAt: Long? = 0L
    // Bit 0 clears when accessToken is read and bit 1 when expiresAt is read, even if the token's
    // value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          accessToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000001.inv()
        }
        1 -> {
          // A JSON null expiry throws rather than becoming -1; only an absent key gets the
          // default.
          expiresAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresAt",
              "expiresAt", reader)
          mask0 = mask0 and 0x0000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with its two low bits cleared. For example, {"accessToken":"x"} leaves
    // 0xfffffffe, so the reflective branch runs and expiresAt becomes -1.
    if (mask0 == 0xfffffffc.toInt()) {
      return ExternalHostResponse(
        accessToken = accessToken,
        expiresAt = expiresAt as Long
      )
    } else {
      val localConstructorRef = this.constructorRef
      val constructorRef : Constructor<ExternalHostResponse>
      if (localConstructorRef == null) {
        constructorRef = ExternalHostResponse::class.java.getDeclaredConstructor(String::class.java,
            Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      } else {
        constructorRef = localConstructorRef
      }
      // The last slot stays null for the default-constructor marker
      val args = kotlin.arrayOfNulls<Any?>(4)
      args[0] = accessToken
      args[1] = expiresAt
      args[2] = mask0
      return constructorRef.newInstance(*args)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ExternalHostResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // expiresAt is written even when it holds the -1 default, so reading an object with no expiry
    // and writing it back produces an explicit -1.
    writer.beginObject()
    writer.name("accessToken")
    nullableStringAdapter.toJson(writer, value_.accessToken)
    writer.name("expiresAt")
    longAdapter.toJson(writer, value_.expiresAt)
    writer.endObject()
  }
}
