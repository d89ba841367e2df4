/*
 * Converts AuthToken to and from a seven-key JSON object, using String, Boolean and Long adapters
 * fetched once from Moshi at construction. fromJson scans the keys in whatever order they arrive
 * into nullable locals, then builds the token after the object closes; toJson writes the same
 * seven keys back in a fixed order.
 */
package com.dranotix.authenticationsdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for AuthToken, in the form moshi-kotlin-codegen gives it: absent properties take
 * their defaults; a missing or null value for a property that is neither nullable nor defaulted
 * throws a JsonDataException.
 */
class AuthTokenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthToken>() {
  /**
   * selectName returns a key's position in this list, and the when branches in fromJson match
   * those positions, so a new key is appended here and gets a branch with the same number.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken", "idToken", "hmacUserId", "doNotSell", "expiresAt", "isExternalToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessToken")

  /**
   * Same String type as stringAdapter; nullability exists only in the Kotlin type, and the
   * optional fields differ from accessToken only by lacking the null check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "refreshToken")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "doNotSell")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "expiresAt")

  override fun toString(): String = "GeneratedJsonAdapter(AuthToken)"

  override fun fromJson(reader: JsonReader): AuthToken {
    var accessToken: String? = null
    var refreshToken: String? = null
    var idToken: String? = null
    var hmacUserId: String? = null
    var doNotSell: Boolean? = null
    var expiresAt: Long? = null
    var isExternalToken: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, naming the Kotlin property and the JSON key; a
        // repeated key overwrites the earlier value.
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "accessToken", reader)
        1 -> refreshToken = nullableStringAdapter.fromJson(reader)
        2 -> idToken = nullableStringAdapter.fromJson(reader)
        3 -> hmacUserId = nullableStringAdapter.fromJson(reader)
        // Absence falls back to false when the token is built, yet an explicit null still throws
        // here.
        4 -> doNotSell = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("doNotSell", "doNotSell", reader)
        5 -> expiresAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresAt", "expiresAt", reader)
        6 -> isExternalToken = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isExternalToken", "isExternalToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName consumes it before skipValue
          // drops its value, nested objects included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"accessToken":"a","expiresAt":5} yields both flags false and the three optional
    // strings null; dropping expiresAt throws missingProperty instead.
    return AuthToken(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
        refreshToken = refreshToken,
        idToken = idToken,
        hmacUserId = hmacUserId,
        doNotSell = doNotSell ?: false,
        expiresAt = expiresAt ?: throw Util.missingProperty("expiresAt", "expiresAt", reader),
        isExternalToken = isExternalToken ?: false
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as the options list, so fromJson can read this output back.
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("refreshToken")
    nullableStringAdapter.toJson(writer, value_.refreshToken)
    writer.name("idToken")
    nullableStringAdapter.toJson(writer, value_.idToken)
    writer.name("hmacUserId")
    nullableStringAdapter.toJson(writer, value_.hmacUserId)
    writer.name("doNotSell")
    booleanAdapter.toJson(writer, value_.doNotSell)
    writer.name("expiresAt")
    longAdapter.toJson(writer, value_.expiresAt)
    writer.name("isExternalToken")
    booleanAdapter.toJson(writer, value_.isExternalToken)
    writer.endObject()
  }
}
