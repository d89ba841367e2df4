/*
 * Declares how member info is fetched through a TMAuthentication client, either for the current
 * user or for a given member id.
 */
package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMMemberInfo

/**
 * Interface to get user information from Authentication SDK.
 */
internal interface UserInfoUpdater {
    fun updateUserInfo(authenticationSDKClient: TMAuthentication): TMMemberInfo?
    fun updateUserInfoByMemberId(authenticationSDKClient: TMAuthentication, memberId: String): TMMemberInfo?
}
