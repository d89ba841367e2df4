package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

import com.dranotix.authenticationsdk.TMMemberInfo
import com.dranotix.tickets.login.TmxAccountDetailsResponseBody
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.util.CommonUtils

/**
 * Maps each authentication SDK member type onto the UserInfoManager.MemberInfo shape, turning null
 * strings into empty strings.
 */
internal class DetailsMapper {
    /**
     * Host members carry no zip code and no resale, transfer or render rights, so those are fixed
     * to empty or false.
     */
    fun toHostMemberInfo(hostMember: TMMemberInfo.HostMember) =
        UserInfoManager.MemberInfo(
            memberName = CommonUtils.getNameString(
                hostMember.firstName ?: "",
                hostMember.lastName ?: ""
            ),
            firstName = hostMember.firstName ?: "",
            lastName = hostMember.lastName ?: "",
            email = hostMember.email ?: "",
            phoneNumber = hostMember.phone ?: "",
            zipCode = "",
            language = hostMember.preferredLang ?: "",
            zcid = hostMember.memberId ?: "",
            globalUserId = hostMember.globalUserId,
            hmac = hostMember.hmacId,
            canResale = false,
            canTransfer = false,
            canRender = false,
            isTouAcceptedRequired = false,
            doNotSell = hostMember.doNotSell,
            null,
            null
        )

    /**
     * SportXR members supply only a country name, so the host-style Country is built with id 0;
     * globalUserId, hmac and language are left empty.
     */
    fun toSportXRMemberInfo(sportXRMember: TMMemberInfo.SportXRMember) =
        UserInfoManager.MemberInfo(
            memberName = CommonUtils.getNameString(
                sportXRMember.firstName ?: "",
                sportXRMember.lastName ?: ""
            ),
            firstName = sportXRMember.firstName ?: "",
            lastName = sportXRMember.lastName ?: "",
            email = sportXRMember.email ?: "",
            phoneNumber = sportXRMember.phone ?: "",
            zipCode = sportXRMember.postalCode ?: "",
            language = "",
            zcid = sportXRMember.memberId ?: "",
            globalUserId = "",
            hmac = "",
            canResale = false,
            canTransfer = false,
            canRender = false,
            isTouAcceptedRequired = false,
            doNotSell = false,
            TmxAccountDetailsResponseBody.TmxHostMemberInfo.Country(0, sportXRMember.country ?: ""),
            null
        )
    /**
     * Only Archtics members carry resale, transfer, render and terms-of-use flags; their country
     * goes in the last slot, with a missing id or name becoming an empty string.
     */
    fun toArchticsMemberInfo(archticsMember: TMMemberInfo.ArchticsMember) =
        UserInfoManager.MemberInfo(
            memberName = CommonUtils.getNameString(
                archticsMember.firstName ?: "",
                archticsMember.lastName ?: ""
            ),
            firstName = archticsMember.firstName ?: "",
            lastName = archticsMember.lastName ?: "",
            email = archticsMember.email ?: "",
            phoneNumber = archticsMember.phone ?: "",
            zipCode = archticsMember.postalCode ?: "",
            language = "",
            zcid = archticsMember.memberId ?: "",
            globalUserId = "",
            hmac = archticsMember.hmacId,
            canResale = archticsMember.canResale,
            canTransfer = archticsMember.canTransfer,
            canRender = archticsMember.canRender,
            isTouAcceptedRequired = archticsMember.isTouAcceptanceRequired,
            doNotSell = archticsMember.doNotSell,
            null,
            TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.Country(
                archticsMember.country?.countryId ?: "",
                archticsMember.country?.name ?: ""
            )
        )
    /**
     * An empty list maps to an empty list; null ids and names become empty strings.
     */
    fun toMemberRelatedAccounts(relatedAccounts: List<TMMemberInfo.MemberRelatedAccount>) =
        relatedAccounts.map {
            TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount(
                memberId = it.memberId ?: "",
                name = it.name ?: "",
                isCurrent = it.isCurrent,
                isDefault = it.isDefault
            )
        }
    /**
     * MFX uses familyName, locale and systemUserId in place of lastName, language and memberId,
     * and a null doNotSell is treated as false.
     */
    fun toMfxMemberInfo(mfxMember: TMMemberInfo.MfxMember) =
        UserInfoManager.MemberInfo(
            memberName = CommonUtils.getNameString(
                mfxMember.firstName ?: "",
                mfxMember.familyName ?: ""
            ),
            firstName = mfxMember.firstName ?: "",
            lastName = mfxMember.familyName ?: "",
            email = mfxMember.email ?: "",
            phoneNumber = mfxMember.phoneNumber ?: "",
            zipCode = "",
            language = mfxMember.locale ?: "",
            zcid = mfxMember.systemUserId ?: "",
            globalUserId = mfxMember.globalUserId,
            hmac = mfxMember.hmacUserId,
            canResale = false,
            canTransfer = false,
            canRender = false,
            isTouAcceptedRequired = false,
            doNotSell = mfxMember.doNotSell ?: false,
            null,
            null
        )
}
