/*
 * Implements member-detail fetching by blocking the calling thread on the SDK's suspending fetch.
 * A successful by-id lookup records its id, and the plain refresh then fetches for that stored id.
 * The two methods handle errors differently: the refresh throws on unauthorized, while the by-id
 * call turns any error into null.
 */
package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

import com.dranotix.authenticationsdk.Either
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMMemberInfo
import com.dranotix.tickets.util.UNAUTHORIZED_CODE_EXCEPTION
import com.dranotix.tickets.util.UnauthorizedException

import kotlinx.coroutines.runBlocking

internal class MemberInfoUpdaterWithAuthSDK : MemberDetailsUpdater {
    // Member id of the last successful lookup, reused when refreshing the details
    private var lastMemberId: String = ""
    override fun updateMemberDetails(authenticationSDKClient: TMAuthentication): TMMemberInfo? {
        return runBlocking {
            // Before any successful by-id lookup, this passes the field's initial value.
            when (val call = authenticationSDKClient.fetchUserDetails(lastMemberId)) {
                is Either.Error -> {
                    val error = call.error
                    // Only the unauthorized code escapes as an exception; every other error
                    // returns null.
                    if (error.code == UNAUTHORIZED_CODE_EXCEPTION) {
                        throw UnauthorizedException
                    }
                    null
                }

                is Either.Data -> {
                    call.data
                }
            }
        }
    }

    override fun updateMemberDetailsByMemberId(
        authenticationSDKClient: TMAuthentication,
        memberId: String
    ): TMMemberInfo? {
        val memberInfo = runBlocking {
            authenticationSDKClient.fetchUserDetails(memberId).getOrNull()
        }
        // A failed lookup leaves the stored id unchanged, so later refreshes keep targeting the
        // previous member.
        if (memberInfo != null) {
            lastMemberId = memberId
        }
        return memberInfo
    }
}
