package com.dranotix.prepurchase.util

import com.dranotix.authenticationsdk.TMMemberInfo
import com.dranotix.discoveryapi.models.MemberInfo

/**
 * Missing host member fields become empty strings; the access token is passed as given.
 */
internal fun TMMemberInfo.toMemberInfo(accessToken: String) = MemberInfo(
    email = this.hostMember?.email ?: "",
    firstName = this.hostMember?.firstName ?: "",
    lastName = this.hostMember?.lastName ?: "",
    memberId = this.hostMember?.memberId ?: "",
    hmacId = this.hostMember?.hmacId ?: "",
    accessToken = accessToken,
)
