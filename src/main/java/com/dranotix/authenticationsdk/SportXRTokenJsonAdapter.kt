/*
 * Converts SportXRToken to and from JSON with Moshi's streaming reader and writer, matching keys
 * through a prebuilt options table whose index order drives the branches in fromJson. Parsing
 * collects each field into a local, checks the required ones, then picks a constructor depending
 * on whether id_token was seen. Writing emits all four keys in a fixed order through the same
 * per-type adapters.
 */
package com.dranotix.authenticationsdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SportXRTokenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SportXRToken>() {
  /**
   * selectName returns indexes 0 to 3 in this order, so reordering these names would route values
   * into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id_token",
      "access_token", "expires_in", "refresh_token")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "idToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "accessToken")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "expiresAt")

  /**
   * Reflective constructor cached after first use; volatile so other threads see it, and a race
   * only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SportXRToken>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SportXRToken)"

  override fun fromJson(reader: JsonReader): SportXRToken {
    var idToken: String? = null
    var accessToken: String? = null
    var expiresAt: Long? = null
    var refreshToken: String? = null
    // Starting at -1 keeps every bit set; bit 0 stays set while id_token is absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id_token
          idToken = nullableStringAdapter.fromJson(reader)
          // Clearing bit 0 turns -1 into -2, which is 0xfffffffe as an Int.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // A JSON null for a required key fails here, while a key that never appears fails later
        // with missingProperty.
        1 -> accessToken = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("accessToken", "access_token", reader)
        2 -> expiresAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresAt",
            "expires_in", reader)
        3 -> refreshToken = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("refreshToken", "refresh_token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With id_token present every argument is known, so the primary constructor is called
    // directly; otherwise the path below lets idToken take its declared default.
    return if (mask0 == 0xfffffffe.toInt()) {
      SportXRToken(
          idToken = idToken,
          accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
              reader),
          expiresAt = expiresAt ?: throw Util.missingProperty("expiresAt", "expires_in", reader),
          refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token", reader)
      )
    } else {
      // The constructor ending in an Int mask and a marker fills each parameter whose mask bit is
      // set with its default.
      val localConstructor: Constructor<SportXRToken> = this.constructorRef ?:
          SportXRToken::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          idToken,
          accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
          expiresAt ?: throw Util.missingProperty("expiresAt", "expires_in", reader),
          refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SportXRToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id_token")
    nullableStringAdapter.toJson(writer, value_.idToken)
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    // expiresAt goes back under "expires_in", mirroring the read mapping so a round trip keeps the
    // same keys.
    writer.name("expires_in")
    longAdapter.toJson(writer, value_.expiresAt)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }
}
