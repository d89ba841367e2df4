/*
 * Fetches fresh member details through the authentication SDK, either for the remembered member or
 * for an explicit id.
 */
package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMMemberInfo

internal interface MemberDetailsUpdater {
    fun updateMemberDetails(authenticationSDKClient: TMAuthentication): TMMemberInfo?
    fun updateMemberDetailsByMemberId(authenticationSDKClient: TMAuthentication,memberId: String):TMMemberInfo?
}
