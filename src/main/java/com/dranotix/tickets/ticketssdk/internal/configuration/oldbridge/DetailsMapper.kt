/*
 * Converts member records from the authentication SDK into UserInfoManager.MemberInfo, with one
 * mapper per backend (host, SportXR, Archtics, MFX) and one for Archtics related accounts. Each
 * member mapper turns null text fields into empty strings and builds the display name from the
 * same first and last names it stores. Fields a backend does not supply are filled with fixed
 * defaults: empty strings, false permission flags, or null country slots. The result is a uniform
 * record that callers can use without checking which backend produced it.
 */
package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

import com.dranotix.authenticationsdk.TMMemberInfo
import com.dranotix.tickets.login.TmxAccountDetailsResponseBody
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.util.CommonUtils

internal class DetailsMapper {
    /**
     * Host members carry no postal code or permission data, so those become empty or false, and
     * both trailing country slots stay null.
     */
    fun toHostMemberInfo(hostMember: TMMemberInfo.HostMember) =
        UserInfoManager.MemberInfo(
            name = CommonUtils.getNameString(
                hostMember.firstName ?: "",
                hostMember.lastName ?: ""
            ),
            firstName = hostMember.firstName ?: "",
            lastName = hostMember.lastName ?: "",
            email = hostMember.email ?: "",
            phone = hostMember.phone ?: "",
            postalCode = "",
            preferredLanguage = hostMember.preferredLang ?: "",
            localId = hostMember.memberId ?: "",
            globalId = hostMember.globalUserId,
            hmacId = hostMember.hmacId,
            canResell = false,
            canTransfer = false,
            canRender = false,
            isTouAcceptanceRequired = false,
            doNotSellFlag = hostMember.doNotSell,
            null,
            null
        )

    /**
     * SportXR country goes into the host-style country slot with a fixed 0 as its first value; for
     * example, country "CA" becomes Country(0, "CA"). Global and hmac ids are empty, and
     * doNotSellFlag is forced to false.
     */
    fun toSportXRMemberInfo(sportXRMember: TMMemberInfo.SportXRMember) =
        UserInfoManager.MemberInfo(
            name = CommonUtils.getNameString(
                sportXRMember.firstName ?: "",
                sportXRMember.lastName ?: ""
            ),
            firstName = sportXRMember.firstName ?: "",
            lastName = sportXRMember.lastName ?: "",
            email = sportXRMember.email ?: "",
            phone = sportXRMember.phone ?: "",
            postalCode = sportXRMember.postalCode ?: "",
            preferredLanguage = "",
            localId = sportXRMember.memberId ?: "",
            globalId = "",
            hmacId = "",
            canResell = false,
            canTransfer = false,
            canRender = false,
            isTouAcceptanceRequired = false,
            doNotSellFlag = false,
            TmxAccountDetailsResponseBody.TmxHostMemberInfo.Country(0, sportXRMember.country ?: ""),
            null
        )
    /**
     * Archtics is the only mapper that copies real resale, transfer, render and terms-of-use
     * flags. Its country fills the last slot, and a missing country object yields Country("", "").
     */
    fun toArchticsMemberInfo(archticsMember: TMMemberInfo.ArchticsMember) =
        UserInfoManager.MemberInfo(
            name = CommonUtils.getNameString(
                archticsMember.firstName ?: "",
                archticsMember.lastName ?: ""
            ),
            firstName = archticsMember.firstName ?: "",
            lastName = archticsMember.lastName ?: "",
            email = archticsMember.email ?: "",
            phone = archticsMember.phone ?: "",
            postalCode = archticsMember.postalCode ?: "",
            preferredLanguage = "",
            localId = archticsMember.memberId ?: "",
            globalId = "",
            hmacId = archticsMember.hmacId,
            canResell = archticsMember.canResale,
            canTransfer = archticsMember.canTransfer,
            canRender = archticsMember.canRender,
            isTouAcceptanceRequired = archticsMember.isTouAcceptanceRequired,
            doNotSellFlag = archticsMember.doNotSell,
            null,
            TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.Country(
                archticsMember.country?.countryId ?: "",
                archticsMember.country?.name ?: ""
            )
        )
    /**
     * Maps each related account one-to-one and keeps list order, so an empty input gives an empty
     * list. Null id or name becomes "", and the current and default flags are copied unchanged.
     */
    fun toMemberRelatedAccounts(relatedAccounts: List<TMMemberInfo.MemberRelatedAccount>) =
        relatedAccounts.map {
            TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount(
                it.memberId ?: "",
                it.name ?: "",
                it.isCurrent,
                it.isDefault
            )
        }
    /**
     * MFX uses different source names: familyName becomes lastName, phoneNumber becomes phone,
     * locale becomes preferredLanguage and systemUserId becomes localId. A null doNotSell becomes
     * false.
     */
    fun toMfxMemberInfo(mfxMember: TMMemberInfo.MfxMember) =
        UserInfoManager.MemberInfo(
            name = CommonUtils.getNameString(
                mfxMember.firstName ?: "",
                mfxMember.familyName ?: ""
            ),
            firstName = mfxMember.firstName ?: "",
            lastName = mfxMember.familyName ?: "",
            email = mfxMember.email ?: "",
            phone = mfxMember.phoneNumber ?: "",
            postalCode = "",
            preferredLanguage = mfxMember.locale ?: "",
            localId = mfxMember.systemUserId ?: "",
            globalId = mfxMember.globalUserId,
            hmacId = mfxMember.hmacUserId,
            canResell = false,
            canTransfer = false,
            canRender = false,
            isTouAcceptanceRequired = false,
            doNotSellFlag = mfxMember.doNotSell ?: false,
            null,
            null
        )
}
