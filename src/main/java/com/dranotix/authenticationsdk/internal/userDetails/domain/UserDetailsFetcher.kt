/*
 * Contract for loading member information for a member id, returning either an Error or a
 * TMMemberInfo.
 */
package com.dranotix.authenticationsdk.internal.userDetails.domain

import com.dranotix.authenticationsdk.Either
import com.dranotix.authenticationsdk.Error
import com.dranotix.authenticationsdk.TMMemberInfo

interface UserDetailsFetcher {
    suspend fun fetch(memberId: String): Either<Error, TMMemberInfo>
}
