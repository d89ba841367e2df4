package com.dranotix.prepurchase.util

import com.dranotix.authenticationsdk.TMMemberInfo
import com.dranotix.discoveryapi.models.MemberInfo

/**
 * Missing host member fields become empty strings; the same access token fills both token fields.
 */
internal fun TMMemberInfo.toMemberInfo(accessToken: String) = MemberInfo(
    email = this.hostMember?.email ?: "",
    firstName = this.hostMember?.firstName ?: "",
    lastName = this.hostMember?.lastName ?: "",
    globalUserId = this.hostMember?.globalUserId ?: "",
    rediusToken = accessToken,
    scopedSsoTokenPayload = accessToken,
    phone = this.hostMember?.phone ?: "",
    preferredLanguage = this.hostMember?.preferredLang ?: "",
)
