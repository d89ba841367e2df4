/*
 * Reads SID and BID from the local user details repository on every property access and turns a
 * missing stored value into an empty string.
 */
package com.dranotix.authenticationsdk.internal.userDetails.domain

import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsLocalRepository
import javax.inject.Inject

class LocalUserDetailsWrapperImpl @Inject constructor(
    private val repository: UserDetailsLocalRepository.Impl,
) : LocalUserDetailsWrapper {

    override val SID: String
        get() = repository.getString("USER_DETAILS_SID").orEmpty()

    override val BID: String
        get() = repository.getString("USER_DETAILS_BID").orEmpty()
}
