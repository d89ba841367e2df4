/*
 * Builds new member and attraction models with one value replaced.
 */
package com.dranotix.discoveryapi.utils

import com.dranotix.discoveryapi.models.DiscoveryAttraction
import com.dranotix.discoveryapi.models.MemberInfo

/**
 * A null token becomes an empty string.
 */
internal fun MemberInfo.updateMemberInfo(token: String?) =
    MemberInfo(
        email,
        firstName,
        lastName,
        memberId,
        hmacId,
        token ?: String(),
        hmacId,
        countryCode
    )

/**
 * Only discoveryID is copied from the receiver, next to the new name.
 */
internal fun DiscoveryAttraction.updateEntity(name: String) =
    DiscoveryAttraction(
        discoveryID = this.discoveryID,
        name = name
    )
