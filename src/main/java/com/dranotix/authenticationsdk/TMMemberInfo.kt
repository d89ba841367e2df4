/*
 * Models member profile data that arrives as JSON for up to four member kinds, and lets it move
 * between Android components through a Parcel. Moshi builds each object through generated
 * adapters, and any absent key takes the Kotlin default declared on its parameter. TMMemberInfo
 * writes a presence int before each optional record and hands the rest to that record's own
 * writeToParcel; its CREATOR reads in the same order and calls the matching nested
 * createFromParcel. Fields carry no tags, so each read must match the write at the same position
 * in type and order. The hmacId fields are skipped by JSON but still carried through the parcel.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each of the four records may be null, both when its JSON key is absent and after parceling, so
 * callers must check every one before use.
 */
@JsonClass(generateAdapter = true)
data class TMMemberInfo(
    @Json(name = "archticsMember")
    val archticsMember: ArchticsMember?,
    @Json(name = "hostMember")
    val hostMember: HostMember?,
    @Json(name = "sportXrMember")
    val sportXRMember: SportXRMember?,
    @Json(name = "mfxMember")
    val mfxMember: MfxMember?,
) : Parcelable {

    /**
     * JSON keys are mostly snake_case, but doNotSell is read from the camelCase key "doNotSell".
     * Boolean flags default to false and memberRelatedAccounts defaults to an empty list when
     * their keys are missing.
     */
    @JsonClass(generateAdapter = true)
    data class ArchticsMember(
        @Json(name = "member_id")
        val memberId: String?,
        @Json(name = "member_type")
        val memberType: String?,
        @Json(name = "can_edit")
        val canEdit: Boolean = false,
        @Json(name = "can_edit_password")
        val canEditPassword: Boolean = false,
        @Json(name = "email")
        val email: String?,
        @Json(name = "first_name")
        val firstName: String?,
        @Json(name = "middle_name")
        val middleName: String?,
        @Json(name = "last_name")
        val lastName: String?,
        @Json(name = "phone")
        val phone: String?,
        @Json(name = "company_name")
        val companyName: String?,
        @Json(name = "postal_code")
        val postalCode: String?,
        @Json(name = "birth_date")
        val birthDate: String?,
        @Json(name = "gender")
        val gender: String?,
        @Json(name = "title")
        val title: String?,
        @Json(name = "terms_of_use_version")
        val termsOfUseVersion: String?,
        @Json(name = "terms_of_use")
        val termsOfUse: String?,
        @Json(name = "is_terms_of_use_acceptance_required")
        val isTouAcceptanceRequired: Boolean = false,
        @Json(name = "can_transfer")
        val canTransfer: Boolean = false,
        @Json(name = "can_resale")
        val canResale: Boolean = false,
        @Json(name = "can_render")
        val canRender: Boolean = false,
        @Json(name = "has_inventory")
        val hasInventory: Boolean = false,
        @Json(name = "is_using_temporary_password")
        val isUsingTemporaryPassword: Boolean = false,
        @Json(name = "can_sit_with_friends_in_venue")
        val canSitWithFriendsInVenue: Boolean = false,
        @Json(name = "can_return_ticket_in_venue")
        val canReturnTicketInVenue: Boolean = false,
        @Json(name = "can_upgrade_in_venue")
        val canUpgradeInVenue: Boolean = false,
        @Json(name = "country")
        val country: Country?,
        @Json(name = "doNotSell")
        val doNotSell: Boolean = false,
        @Json(name = "member_related_accounts")
        val memberRelatedAccounts: List<MemberRelatedAccount> = listOf(),
        @Json(name = "hmac_id", ignore = true)
        val hmacId: String? = null,
    ) : Parcelable {

        // Returns 0 because no field holds a file descriptor.
        override fun describeContents(): Int {
            return 0
        }

        // Layout is strings and ints in declaration order, then an optional Country, then the
        // counted account list, then hmacId last. Any new field must go into this method and into
        // createFromParcel at the same position.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(memberId)
            parcel.writeString(memberType)
            // Booleans are stored as ints: true as 1 and false as 0. The reader treats any
            // non-zero int as true.
            parcel.writeInt(if (canEdit) 1 else 0)
            parcel.writeInt(if (canEditPassword) 1 else 0)
            parcel.writeString(email)
            parcel.writeString(firstName)
            parcel.writeString(middleName)
            parcel.writeString(lastName)
            parcel.writeString(phone)
            parcel.writeString(companyName)
            parcel.writeString(postalCode)
            parcel.writeString(birthDate)
            parcel.writeString(gender)
            parcel.writeString(title)
            parcel.writeString(termsOfUseVersion)
            parcel.writeString(termsOfUse)
            parcel.writeInt(if (isTouAcceptanceRequired) 1 else 0)
            parcel.writeInt(if (canTransfer) 1 else 0)
            parcel.writeInt(if (canResale) 1 else 0)
            parcel.writeInt(if (canRender) 1 else 0)
            parcel.writeInt(if (hasInventory) 1 else 0)
            parcel.writeInt(if (isUsingTemporaryPassword) 1 else 0)
            parcel.writeInt(if (canSitWithFriendsInVenue) 1 else 0)
            parcel.writeInt(if (canReturnTicketInVenue) 1 else 0)
            parcel.writeInt(if (canUpgradeInVenue) 1 else 0)
            // The presence int tells the reader whether Country fields follow. A null country
            // writes only 0; a present one writes 1 and then two strings.
            if (country == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Country is written inline with no class name, so the reader must call
                // Country.createFromParcel itself.
                country.writeToParcel(parcel, flags)
            }
            parcel.writeInt(if (doNotSell) 1 else 0)
            // The count comes before the items so the reader knows how many to rebuild. For two
            // accounts this writes 2, then string, string, int, int for the first, then the same
            // four values for the second. An empty list writes only 0.
            parcel.writeInt(memberRelatedAccounts.size)
            for (item in memberRelatedAccounts) {
                item.writeToParcel(parcel, flags)
            }
            // hmacId is excluded from JSON, so it is null after parsing unless set through the
            // constructor. The parcel still keeps whatever value it holds.
            parcel.writeString(hmacId)
        }

        // Reads must follow writeToParcel exactly. A single slip shifts every later value into the
        // wrong field, or reads an int where a string was written.
        companion object CREATOR : Parcelable.Creator<ArchticsMember> {
            override fun createFromParcel(parcel: Parcel): ArchticsMember {
                // Each local is passed positionally below, so position alone decides the field it
                // fills. The fifth string read, held here in userName, becomes email.
                val userId = parcel.readString()
                val memberType = parcel.readString()
                val canEdit = parcel.readInt() != 0
                val canEditPassword = parcel.readInt() != 0
                val userName = parcel.readString()
                val firstName = parcel.readString()
                val middleName = parcel.readString()
                val lastName = parcel.readString()
                val phone = parcel.readString()
                val companyName = parcel.readString()
                val postalCode = parcel.readString()
                val birthDate = parcel.readString()
                val gender = parcel.readString()
                val title = parcel.readString()
                val termsOfUseVersion = parcel.readString()
                val termsOfUse = parcel.readString()
                val isTouAcceptanceRequired = parcel.readInt() != 0
                val canTransfer = parcel.readInt() != 0
                val canResale = parcel.readInt() != 0
                val canRender = parcel.readInt() != 0
                val hasInventory = parcel.readInt() != 0
                val isUsingTemporaryPassword = parcel.readInt() != 0
                val canSitWithFriendsInVenue = parcel.readInt() != 0
                val canReturnTicketInVenue = parcel.readInt() != 0
                val canUpgradeInVenue = parcel.readInt() != 0
                // A 0 flag means no Country bytes follow, so nothing more is read for it. Any
                // other value reads the two Country strings.
                val country = if (parcel.readInt() == 0) null else Country.createFromParcel(parcel)
                val doNotSell = parcel.readInt() != 0
                val memberRelatedAccountsSize = parcel.readInt()
                // MutableList calls its initializer once per index in order, so the accounts come
                // back in the order they were written. A stored size of 0 yields an empty list and
                // reads nothing more.
                val memberRelatedAccounts =
                    MutableList(memberRelatedAccountsSize) { MemberRelatedAccount.createFromParcel(parcel) }

                // Arguments are evaluated left to right. This makes the trailing
                // parcel.readString() run after the account list, which matches hmacId being
                // written last.
                return ArchticsMember(
                    userId,
                    memberType,
                    canEdit,
                    canEditPassword,
                    userName,
                    firstName,
                    middleName,
                    lastName,
                    phone,
                    companyName,
                    postalCode,
                    birthDate,
                    gender,
                    title,
                    termsOfUseVersion,
                    termsOfUse,
                    isTouAcceptanceRequired,
                    canTransfer,
                    canResale,
                    canRender,
                    hasInventory,
                    isUsingTemporaryPassword,
                    canSitWithFriendsInVenue,
                    canReturnTicketInVenue,
                    canUpgradeInVenue,
                    country,
                    doNotSell,
                    memberRelatedAccounts,
                    parcel.readString()
                )
            }

            /**
             * Returns an array of the requested size with every slot null, as Parcelable.Creator
             * requires.
             */
            override fun newArray(size: Int): Array<ArchticsMember?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Appears only inside ArchticsMember. Both fields are nullable and written with no presence
     * flag, because writeString and readString handle null themselves.
     */
    @JsonClass(generateAdapter = true)
    data class Country(
        @Json(name = "country_id")
        val countryId: String?,
        @Json(name = "name")
        val name: String?,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(countryId)
            parcel.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Country> {
            /**
             * The two reads run in argument order, so the first string becomes countryId and the
             * second becomes name, matching writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): Country {
                return Country(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Country?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the snake_case key "do_not_sell", unlike ArchticsMember. Only doNotSell and hmacId have
     * defaults; hmacId is ignored by JSON.
     */
    @JsonClass(generateAdapter = true)
    data class HostMember(
        @Json(name = "member_id")
        val memberId: String?,
        @Json(name = "first_name")
        val firstName: String?,
        @Json(name = "last_name")
        val lastName: String?,
        @Json(name = "preferred_lang")
        val preferredLang: String?,
        @Json(name = "email")
        val email: String?,
        @Json(name = "phone")
        val phone: String?,
        @Json(name = "do_not_sell")
        val doNotSell: Boolean = false,
        @Json(name = "global_user_id")
        val globalUserId: String?,
        @Json(name = "hmac_id", ignore = true)
        val hmacId: String? = null,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order is six strings, one boolean int, then globalUserId and hmacId.
         * createFromParcel reads in exactly this sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(memberId)
            parcel.writeString(firstName)
            parcel.writeString(lastName)
            parcel.writeString(preferredLang)
            parcel.writeString(email)
            parcel.writeString(phone)
            parcel.writeInt(if (doNotSell) 1 else 0)
            parcel.writeString(globalUserId)
            parcel.writeString(hmacId)
        }

        companion object CREATOR : Parcelable.Creator<HostMember> {
            /**
             * Positional reads: the seventh value is the doNotSell int, and any non-zero value
             * becomes true. The last two strings fill globalUserId and hmacId.
             */
            override fun createFromParcel(parcel: Parcel): HostMember {
                return HostMember(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<HostMember?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * JSON keys here are camelCase, and memberId is read from the key "id". All seven fields are
     * nullable strings, so its parcel form is just seven strings.
     */
    @JsonClass(generateAdapter = true)
    data class SportXRMember(
        @Json(name = "id")
        val memberId: String?,
        @Json(name = "firstName")
        val firstName: String?,
        @Json(name = "lastName")
        val lastName: String?,
        @Json(name = "phone")
        val phone: String?,
        @Json(name = "email")
        val email: String?,
        @Json(name = "postalCode")
        val postalCode: String?,
        @Json(name = "country")
        val country: String?,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Seven strings in declaration order. Null values pass through writeString, so no presence
         * flags are needed.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(memberId)
            parcel.writeString(firstName)
            parcel.writeString(lastName)
            parcel.writeString(phone)
            parcel.writeString(email)
            parcel.writeString(postalCode)
            parcel.writeString(country)
        }

        companion object CREATOR : Parcelable.Creator<SportXRMember> {
            override fun createFromParcel(parcel: Parcel): SportXRMember {
                return SportXRMember(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SportXRMember?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One entry of ArchticsMember.memberRelatedAccounts. Both flags default to false when their
     * JSON keys are missing.
     */
    @JsonClass(generateAdapter = true)
    data class MemberRelatedAccount(
        @Json(name = "member_id")
        val memberId: String?,
        @Json(name = "name")
        val name: String?,
        @Json(name = "is_current")
        val isCurrent: Boolean = false,
        @Json(name = "is_default")
        val isDefault: Boolean = false,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Two strings followed by two boolean ints. ArchticsMember relies on this fixed shape when
         * it writes and reads its account list.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(memberId)
            parcel.writeString(name)
            parcel.writeInt(if (isCurrent) 1 else 0)
            parcel.writeInt(if (isDefault) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<MemberRelatedAccount> {
            override fun createFromParcel(parcel: Parcel): MemberRelatedAccount {
                return MemberRelatedAccount(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MemberRelatedAccount?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Every field is nullable and defaults to null, so an empty JSON object still parses. Unlike
     * the other records, its booleans stay nullable, which keeps "unknown" apart from false. It
     * also reads firstName from "given_name" and familyName from "family_name".
     */
    @JsonClass(generateAdapter = true)
    data class MfxMember(
        @Json(name = "sub")
        val sub: Int? = null,
        @Json(name = "hmac_user_id")
        val hmacUserId: String? = null,
        @Json(name = "email")
        val email: String? = null,
        @Json(name = "email_verified")
        val emailVerified: Boolean? = null,
        @Json(name = "phone_number")
        val phoneNumber: String? = null,
        @Json(name = "phone_number_verified")
        val phoneNumberVerified: Boolean? = null,
        @Json(name = "country_code")
        val countryCode: String? = null,
        @Json(name = "postal_code")
        val postalCode: String? = null,
        @Json(name = "given_name")
        val firstName: String? = null,
        @Json(name = "family_name")
        val familyName: String? = null,
        @Json(name = "do_not_sell")
        val doNotSell: Boolean? = null,
        @Json(name = "updated_at")
        val updatedAt: Long? = null,
        @Json(name = "locale")
        val locale: String? = null,
        @Json(name = "global_user_id")
        val globalUserId: String? = null,
        @Json(name = "system_user_id")
        val systemUserId: String? = null,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Nullable non-string values take a presence int and then the value only when present.
         * Strings again rely on writeString to handle null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Example: sub = 42 writes 1 then 42, while a null sub writes only 0. The reader
            // therefore reads a second int only after a non-zero flag.
            if (sub == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(sub)
            }
            parcel.writeString(hmacUserId)
            parcel.writeString(email)
            // A nullable Boolean takes up to two ints. Null writes 0; false writes 1 then 0; true
            // writes 1 then 1. All three states survive the round trip.
            if (emailVerified == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (emailVerified) 1 else 0)
            }
            parcel.writeString(phoneNumber)
            if (phoneNumberVerified == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (phoneNumberVerified) 1 else 0)
            }
            parcel.writeString(countryCode)
            parcel.writeString(postalCode)
            parcel.writeString(firstName)
            parcel.writeString(familyName)
            if (doNotSell == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (doNotSell) 1 else 0)
            }
            // The value is written as a long, so the reader must use readLong after the flag, not
            // readInt.
            if (updatedAt == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(updatedAt)
            }
            parcel.writeString(locale)
            parcel.writeString(globalUserId)
            parcel.writeString(systemUserId)
        }

        companion object CREATOR : Parcelable.Creator<MfxMember> {
            override fun createFromParcel(parcel: Parcel): MfxMember {
                // Named arguments are still evaluated in the order written here, which matches the
                // write order. Each flag read decides whether the next read belongs to the same
                // field or to the following one.
                return MfxMember(
                    sub = if (parcel.readInt() == 0) null else parcel.readInt(),
                    hmacUserId = parcel.readString(),
                    email = parcel.readString(),
                    emailVerified = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    phoneNumber = parcel.readString(),
                    phoneNumberVerified = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    countryCode = parcel.readString(),
                    postalCode = parcel.readString(),
                    firstName = parcel.readString(),
                    familyName = parcel.readString(),
                    doNotSell = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    updatedAt = if (parcel.readInt() != 0) parcel.readLong() else null,
                    locale = parcel.readString(),
                    globalUserId = parcel.readString(),
                    systemUserId = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MfxMember?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0; none of the nested records hold file descriptors either.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: with only hostMember present, this writes 0, then 1 and the HostMember fields, then
     * 0, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (archticsMember == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            archticsMember.writeToParcel(parcel, flags)
        }
        if (hostMember == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            hostMember.writeToParcel(parcel, flags)
        }
        if (sportXRMember == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sportXRMember.writeToParcel(parcel, flags)
        }
        if (mfxMember == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mfxMember.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TMMemberInfo> {
        /**
         * The four flag-then-record reads run in argument order. This matches writeToParcel's
         * order of archticsMember, hostMember, sportXRMember, mfxMember.
         */
        override fun createFromParcel(parcel: Parcel): TMMemberInfo {
            return TMMemberInfo(
                if (parcel.readInt() == 0) null else ArchticsMember.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else HostMember.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SportXRMember.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MfxMember.createFromParcel(parcel),
            )
        }

        /**
         * Returns an array of nulls of the given size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<TMMemberInfo?> {
            return arrayOfNulls(size)
        }
    }
}
