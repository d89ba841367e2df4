package com.dranotix.authenticationsdk.internal.sportxr.domain

import com.dranotix.authenticationsdk.Either
import com.dranotix.authenticationsdk.Error
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.TMMemberInfo
import com.dranotix.authenticationsdk.internal.sportxr.di.SportXRDetailsComponent
import com.dranotix.authenticationsdk.internal.userDetails.domain.UserDetailsWrapper
import javax.inject.Inject

/**
 * Custom SportXR Details wrapper
 */
class SportXRDetailsWrapper @Inject constructor(
    private val builder: SportXRDetailsComponent.Builder
) : UserDetailsWrapper {

    /**
     * Entry point for fetching the details
     */
    override suspend fun fetchDetails(
        configuration: TMApigeeConfig,
        memberId: String
    ): Either<Error, TMMemberInfo> =
        builder
            .build()
            .detailsInteractor()
            .fetch(memberId)
}
