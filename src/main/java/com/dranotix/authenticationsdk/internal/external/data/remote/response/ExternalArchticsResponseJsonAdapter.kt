/*
 * Converts ExternalArchticsResponse to and from a JSON object with the keys idToken, accessToken
 * and expiresAt. While reading, fromJson keeps a bitmask of which keys it has seen. If all three
 * appeared, it calls the primary constructor directly. Otherwise it calls the Kotlin
 * default-argument constructor through reflection, so each missing key gets its declared default
 * (null, null, -1). That constructor is looked up once and cached in a volatile field.
 */
package com.dranotix.authenticationsdk.internal.external.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
class ExternalArchticsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExternalArchticsResponse>() {
  /**
   * Option indices 0, 1 and 2 map to the when branches in fromJson, so reordering these names
   * changes which field each branch fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("idToken", "accessToken",
      "expiresAt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "idToken")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "expiresAt")

  @Volatile
  private var constructorRef: Constructor<ExternalArchticsResponse>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ExternalArchticsResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): ExternalArchticsResponse {
    var idToken: String? = null
    var accessToken: String? = null
    // This 0 is only a placeholder: if expiresAt never appears, its mask bit stays set and the
    // constructor's default of -1 is used instead.
    var expiresAt: Long? = 0L
    // Bit 0 is idToken, bit 1 is accessToken and bit 2 is expiresAt. A bit clears when its key is
    // read, even when a string value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          idToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000001.inv()
        }
        1 -> {
          accessToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000002.inv()
        }
        2 -> {
          // An explicit null expiry throws because the property is a non-null Long; only an absent
          // key falls back to -1.
          expiresAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresAt",
              "expiresAt", reader)
          mask0 = mask0 and 0x0000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with its low three bits cleared, meaning every key was read. For example,
    // JSON holding only idToken leaves 0xfffffffe, so the reflective branch runs.
    if (mask0 == 0xfffffff8.toInt()) {
      return ExternalArchticsResponse(
        idToken = idToken,
        accessToken = accessToken,
        expiresAt = expiresAt as Long
      )
    } else {
      val localConstructorRef = this.constructorRef
      val constructorRef : Constructor<ExternalArchticsResponse>
      if (localConstructorRef == null) {
        // The signature is the three properties followed by the Int mask and the marker type. If
        // two threads race here, both find the same constructor and either one is stored.
        constructorRef = ExternalArchticsResponse::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      } else {
        constructorRef = localConstructorRef
      }
      // The last slot stays null for the default-constructor marker
      val args = kotlin.arrayOfNulls<Any?>(5)
      args[0] = idToken
      args[1] = accessToken
      args[2] = expiresAt
      // Set bits in this mask tell the default-argument constructor which parameters to replace
      // with their defaults.
      args[3] = mask0
      return constructorRef.newInstance(*args)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ExternalArchticsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("idToken")
    nullableStringAdapter.toJson(writer, value_.idToken)
    writer.name("accessToken")
    nullableStringAdapter.toJson(writer, value_.accessToken)
    writer.name("expiresAt")
    longAdapter.toJson(writer, value_.expiresAt)
    writer.endObject()
  }
}
