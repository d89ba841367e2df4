/*
 * Supplies member details for the federated source by building a FederatedDetailsComponent and
 * delegating to its UserDetailsFetcher.
 */
package com.dranotix.authenticationsdk.internal.federated.domain

import com.dranotix.authenticationsdk.Either
import com.dranotix.authenticationsdk.Error
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.TMMemberInfo
import com.dranotix.authenticationsdk.internal.federated.di.FederatedDetailsComponent
import com.dranotix.authenticationsdk.internal.userDetails.domain.UserDetailsFetcher
import com.dranotix.authenticationsdk.internal.userDetails.domain.UserDetailsWrapper

import javax.inject.Inject

internal class FederatedDetailsWrapper @Inject constructor(
    private val builder: FederatedDetailsComponent.Builder
) : UserDetailsWrapper {
    override suspend fun fetchDetails(
        configuration: TMApigeeConfig,
        memberId: String
    ): Either<Error, TMMemberInfo> {
        // A new subcomponent is built on each call, so nothing it scopes is shared between calls.
        // The member id is passed through unchanged, and the fetcher's Either, error or member
        // info, is returned as is.
        val fetchInterActor: UserDetailsFetcher = builder.build().detailsInteractor()
        return fetchInterActor.fetch(memberId)
    }
}
