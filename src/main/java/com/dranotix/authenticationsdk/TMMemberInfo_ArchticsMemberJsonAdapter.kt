/*
 * Converts TMMemberInfo.ArchticsMember to and from a JSON object with 28 keys, using four adapters
 * fetched from Moshi at construction. fromJson gathers each key into a nullable local as it
 * arrives, in any order, then builds the member once the object ends, applying defaults for absent
 * values. toJson writes all 28 keys back under their JSON names in the order of the options list,
 * so its output can be read by fromJson. The nested country object and the related-account list
 * are handed to the adapters Moshi resolves for those types.
 */
package com.dranotix.authenticationsdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.dranotix.authenticationsdk.TMMemberInfo.Country
import com.dranotix.authenticationsdk.TMMemberInfo.MemberRelatedAccount

/**
 * Moshi adapter for TMMemberInfo.ArchticsMember, in the form moshi-kotlin-codegen gives it: absent properties take
 * their defaults; a missing or null value for a property that is neither nullable nor defaulted
 * throws a JsonDataException.
 */
class TMMemberInfo_ArchticsMemberJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TMMemberInfo.ArchticsMember>() {
  /**
   * Indices 0 to 27 here are the numbers the when in fromJson matches, so the list and the
   * branches must change together. Snake_case keys map to camelCase properties, e.g.
   * is_terms_of_use_acceptance_required to isTouAcceptanceRequired; doNotSell is the only
   * camelCase JSON key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("member_id", "member_type", "can_edit", "can_edit_password", "email", "first_name", "middle_name", "last_name", "phone", "company_name", "postal_code", "birth_date", "gender", "title", "terms_of_use_version", "terms_of_use", "is_terms_of_use_acceptance_required", "can_transfer", "can_resale", "can_render", "has_inventory", "is_using_temporary_password", "can_sit_with_friends_in_venue", "can_return_ticket_in_venue", "can_upgrade_in_venue", "country", "doNotSell", "member_related_accounts")

  /**
   * Serves all 14 nullable string fields; a JSON null simply leaves the property null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "memberId")

  /**
   * Serves all 12 flags; every flag defaults to false when absent but throws on an explicit null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "canEdit")

  /**
   * Resolved from Moshi by type, so the nested object is read by whichever adapter that Moshi
   * instance holds for Country; a JSON null gives a null country.
   */
  private val nullableCountryAdapter: JsonAdapter<Country?> = moshi.adapter(Country::class.java, emptySet(), "country")

  /**
   * Types.newParameterizedType builds the List<MemberRelatedAccount> type, so Moshi supplies a
   * list adapter that reads each element with the element type's adapter.
   */
  private val listOfMemberRelatedAccountAdapter: JsonAdapter<List<MemberRelatedAccount>> = moshi.adapter(Types.newParameterizedType(List::class.java, MemberRelatedAccount::class.java), emptySet(), "memberRelatedAccounts")

  override fun toString(): String = "GeneratedJsonAdapter(TMMemberInfo.ArchticsMember)"

  override fun fromJson(reader: JsonReader): TMMemberInfo.ArchticsMember {
    // Every local starts null so that, after the loop, null means the key was absent and the
    // constructor defaults can apply.
    var memberId: String? = null
    var memberType: String? = null
    var canEdit: Boolean? = null
    var canEditPassword: Boolean? = null
    var email: String? = null
    var firstName: String? = null
    var middleName: String? = null
    var lastName: String? = null
    var phone: String? = null
    var companyName: String? = null
    var postalCode: String? = null
    var birthDate: String? = null
    var gender: String? = null
    var title: String? = null
    var termsOfUseVersion: String? = null
    var termsOfUse: String? = null
    var isTouAcceptanceRequired: Boolean? = null
    var canTransfer: Boolean? = null
    var canResale: Boolean? = null
    var canRender: Boolean? = null
    var hasInventory: Boolean? = null
    var isUsingTemporaryPassword: Boolean? = null
    var canSitWithFriendsInVenue: Boolean? = null
    var canReturnTicketInVenue: Boolean? = null
    var canUpgradeInVenue: Boolean? = null
    var country: Country? = null
    var doNotSell: Boolean? = null
    var memberRelatedAccounts: List<MemberRelatedAccount>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Keys may arrive in any order; a key repeated in the object overwrites the value read
        // earlier.
        0 -> memberId = nullableStringAdapter.fromJson(reader)
        1 -> memberType = nullableStringAdapter.fromJson(reader)
        // An explicit null throws JsonDataException naming both canEdit and can_edit, so the error
        // message shows both spellings.
        2 -> canEdit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canEdit", "can_edit", reader)
        3 -> canEditPassword = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canEditPassword", "can_edit_password", reader)
        4 -> email = nullableStringAdapter.fromJson(reader)
        5 -> firstName = nullableStringAdapter.fromJson(reader)
        6 -> middleName = nullableStringAdapter.fromJson(reader)
        7 -> lastName = nullableStringAdapter.fromJson(reader)
        8 -> phone = nullableStringAdapter.fromJson(reader)
        9 -> companyName = nullableStringAdapter.fromJson(reader)
        10 -> postalCode = nullableStringAdapter.fromJson(reader)
        11 -> birthDate = nullableStringAdapter.fromJson(reader)
        12 -> gender = nullableStringAdapter.fromJson(reader)
        13 -> title = nullableStringAdapter.fromJson(reader)
        14 -> termsOfUseVersion = nullableStringAdapter.fromJson(reader)
        15 -> termsOfUse = nullableStringAdapter.fromJson(reader)
        // The JSON key is_terms_of_use_acceptance_required feeds the shorter property
        // isTouAcceptanceRequired; renaming either side needs the options entry, this branch and
        // the toJson name kept in step.
        16 -> isTouAcceptanceRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTouAcceptanceRequired", "is_terms_of_use_acceptance_required", reader)
        17 -> canTransfer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canTransfer", "can_transfer", reader)
        18 -> canResale = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canResale", "can_resale", reader)
        19 -> canRender = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canRender", "can_render", reader)
        20 -> hasInventory = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasInventory", "has_inventory", reader)
        21 -> isUsingTemporaryPassword = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isUsingTemporaryPassword", "is_using_temporary_password", reader)
        22 -> canSitWithFriendsInVenue = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canSitWithFriendsInVenue", "can_sit_with_friends_in_venue", reader)
        23 -> canReturnTicketInVenue = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canReturnTicketInVenue", "can_return_ticket_in_venue", reader)
        24 -> canUpgradeInVenue = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canUpgradeInVenue", "can_upgrade_in_venue", reader)
        // Country is the only nullable non-string field, so null is accepted here without a check.
        25 -> country = nullableCountryAdapter.fromJson(reader)
        26 -> doNotSell = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("doNotSell", "doNotSell", reader)
        // A null list throws, while a missing list becomes an empty list when the member is built.
        27 -> memberRelatedAccounts = listOfMemberRelatedAccountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberRelatedAccounts", "member_related_accounts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed along with their values, so extra server fields do not stop
          // parsing.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; a malformed end makes Moshi throw before any member is built.
    reader.endObject()
    // Example: {"member_id":"7","can_edit":true} builds memberId "7" and canEdit true, while the
    // other eleven flags become false, the remaining strings and country null, and
    // memberRelatedAccounts an empty list. No key is required, so {} also yields a member.
    return TMMemberInfo.ArchticsMember(
        memberId = memberId,
        memberType = memberType,
        canEdit = canEdit ?: false,
        canEditPassword = canEditPassword ?: false,
        email = email,
        firstName = firstName,
        middleName = middleName,
        lastName = lastName,
        phone = phone,
        companyName = companyName,
        postalCode = postalCode,
        birthDate = birthDate,
        gender = gender,
        title = title,
        termsOfUseVersion = termsOfUseVersion,
        termsOfUse = termsOfUse,
        isTouAcceptanceRequired = isTouAcceptanceRequired ?: false,
        canTransfer = canTransfer ?: false,
        canResale = canResale ?: false,
        canRender = canRender ?: false,
        hasInventory = hasInventory ?: false,
        isUsingTemporaryPassword = isUsingTemporaryPassword ?: false,
        canSitWithFriendsInVenue = canSitWithFriendsInVenue ?: false,
        canReturnTicketInVenue = canReturnTicketInVenue ?: false,
        canUpgradeInVenue = canUpgradeInVenue ?: false,
        country = country,
        doNotSell = doNotSell ?: false,
        memberRelatedAccounts = memberRelatedAccounts ?: listOf()
    )
  }

  /**
   * Writes the 28 keys in options order, mapping each property back to its JSON spelling, e.g.
   * isTouAcceptanceRequired goes out as is_terms_of_use_acceptance_required.
   */
  override fun toJson(writer: JsonWriter, value_: TMMemberInfo.ArchticsMember?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nothing is written before the null check passes, so a refused value leaves the writer
    // untouched.
    writer.beginObject()
    writer.name("member_id")
    // Null strings go through the nullable adapter, so the writer's own null settings decide how
    // they appear.
    nullableStringAdapter.toJson(writer, value_.memberId)
    writer.name("member_type")
    nullableStringAdapter.toJson(writer, value_.memberType)
    writer.name("can_edit")
    booleanAdapter.toJson(writer, value_.canEdit)
    writer.name("can_edit_password")
    booleanAdapter.toJson(writer, value_.canEditPassword)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("first_name")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("middle_name")
    nullableStringAdapter.toJson(writer, value_.middleName)
    writer.name("last_name")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("company_name")
    nullableStringAdapter.toJson(writer, value_.companyName)
    writer.name("postal_code")
    nullableStringAdapter.toJson(writer, value_.postalCode)
    writer.name("birth_date")
    nullableStringAdapter.toJson(writer, value_.birthDate)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("terms_of_use_version")
    nullableStringAdapter.toJson(writer, value_.termsOfUseVersion)
    writer.name("terms_of_use")
    nullableStringAdapter.toJson(writer, value_.termsOfUse)
    writer.name("is_terms_of_use_acceptance_required")
    booleanAdapter.toJson(writer, value_.isTouAcceptanceRequired)
    writer.name("can_transfer")
    booleanAdapter.toJson(writer, value_.canTransfer)
    writer.name("can_resale")
    booleanAdapter.toJson(writer, value_.canResale)
    writer.name("can_render")
    booleanAdapter.toJson(writer, value_.canRender)
    writer.name("has_inventory")
    booleanAdapter.toJson(writer, value_.hasInventory)
    writer.name("is_using_temporary_password")
    booleanAdapter.toJson(writer, value_.isUsingTemporaryPassword)
    writer.name("can_sit_with_friends_in_venue")
    booleanAdapter.toJson(writer, value_.canSitWithFriendsInVenue)
    writer.name("can_return_ticket_in_venue")
    booleanAdapter.toJson(writer, value_.canReturnTicketInVenue)
    writer.name("can_upgrade_in_venue")
    booleanAdapter.toJson(writer, value_.canUpgradeInVenue)
    writer.name("country")
    // The nested country is written by the Country adapter resolved at construction.
    nullableCountryAdapter.toJson(writer, value_.country)
    writer.name("doNotSell")
    booleanAdapter.toJson(writer, value_.doNotSell)
    writer.name("member_related_accounts")
    // The list is written in full, an empty list as [].
    listOfMemberRelatedAccountAdapter.toJson(writer, value_.memberRelatedAccounts)
    // Closes the object opened at the start of toJson.
    writer.endObject()
  }
}
