/*
 * Fetches member details for modern accounts. Each call builds a new
 * ModernAccountsDetailsComponent and delegates to its userDetailsFetcher, returning the Either
 * from that fetcher unchanged.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain

import com.dranotix.authenticationsdk.Either
import com.dranotix.authenticationsdk.Error
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.TMMemberInfo
import com.dranotix.authenticationsdk.internal.modernaccounts.di.ModernAccountsDetailsComponent
import com.dranotix.authenticationsdk.internal.userDetails.domain.UserDetailsWrapper

import javax.inject.Inject

class ModernAccountsDetailsWrapper @Inject constructor(private val modernAccountsDetailsComponent: ModernAccountsDetailsComponent.Builder) :
    UserDetailsWrapper {
    override suspend fun fetchDetails(
        configuration: TMApigeeConfig,
        memberId: String
    ): Either<Error, TMMemberInfo> {
        return modernAccountsDetailsComponent.build().userDetailsFetcher().fetch(memberId)
    }
}
