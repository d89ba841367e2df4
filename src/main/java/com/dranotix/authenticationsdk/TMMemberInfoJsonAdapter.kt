/*
 * Converts TMMemberInfo to and from a JSON object with four optional member entries, handing each
 * entry to a Moshi adapter for that member's type. fromJson matches keys through a fixed options
 * list and leaves any absent entry null. toJson writes the same four keys in a fixed order, so its
 * output keys are the ones fromJson recognises.
 */
package com.dranotix.authenticationsdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.dranotix.authenticationsdk.TMMemberInfo.ArchticsMember
import com.dranotix.authenticationsdk.TMMemberInfo.HostMember
import com.dranotix.authenticationsdk.TMMemberInfo.MfxMember
import com.dranotix.authenticationsdk.TMMemberInfo.SportXRMember

internal class TMMemberInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TMMemberInfo>() {
  /**
   * selectName returns the index of the matched name in this list, so the order here must match
   * the when branches 0 to 3. An unmatched name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("archticsMember", "hostMember",
      "sportXrMember", "mfxMember")

  private val nullableArchticsMemberAdapter: JsonAdapter<ArchticsMember?> =
      moshi.adapter(ArchticsMember::class.java, emptySet(), "archticsMember")

  private val nullableHostMemberAdapter: JsonAdapter<HostMember?> =
      moshi.adapter(HostMember::class.java, emptySet(), "hostMember")

  private val nullableSportXRMemberAdapter: JsonAdapter<SportXRMember?> =
      moshi.adapter(SportXRMember::class.java, emptySet(), "sportXRMember")

  private val nullableMfxMemberAdapter: JsonAdapter<MfxMember?> =
      moshi.adapter(MfxMember::class.java, emptySet(), "mfxMember")

  /**
   * The capacity 34 equals the result length: 21 characters for "GeneratedJsonAdapter(", 12 for
   * the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TMMemberInfo").append(')')
  }

  /**
   * If a key appears more than once, the last value wins, because each branch overwrites its
   * variable.
   */
  override fun fromJson(reader: JsonReader): TMMemberInfo {
    var archticsMember: ArchticsMember? = null
    var hostMember: HostMember? = null
    var sportXRMember: SportXRMember? = null
    var mfxMember: MfxMember? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> archticsMember = nullableArchticsMemberAdapter.fromJson(reader)
        1 -> hostMember = nullableHostMemberAdapter.fromJson(reader)
        2 -> sportXRMember = nullableSportXRMemberAdapter.fromJson(reader)
        3 -> mfxMember = nullableMfxMemberAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the unknown entry's value, including any nested object or array,
          // leaving the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TMMemberInfo(
        archticsMember = archticsMember,
        hostMember = hostMember,
        sportXRMember = sportXRMember,
        mfxMember = mfxMember
    )
  }

  /**
   * A null TMMemberInfo is rejected; callers who want JSON null must use the nullSafe() wrapper
   * named in the message.
   */
  override fun toJson(writer: JsonWriter, value_: TMMemberInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("archticsMember")
    nullableArchticsMemberAdapter.toJson(writer, value_.archticsMember)
    writer.name("hostMember")
    nullableHostMemberAdapter.toJson(writer, value_.hostMember)
    // The key is spelled sportXrMember, matching the options list, so fromJson reads back what is
    // written here.
    writer.name("sportXrMember")
    nullableSportXRMemberAdapter.toJson(writer, value_.sportXRMember)
    writer.name("mfxMember")
    nullableMfxMemberAdapter.toJson(writer, value_.mfxMember)
    writer.endObject()
  }
}
