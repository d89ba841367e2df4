/*
 * Forwards language and member ID to MFATokenRepository and returns its token, or null, unchanged.
 */
package com.dranotix.authenticationsdk.internal.mfa.domain

import com.dranotix.authenticationsdk.internal.mfa.data.MFATokenRepository
import javax.inject.Inject

internal class MFATokenFetcher @Inject constructor(
    private val repository: MFATokenRepository

) {
    suspend fun fetchToken(language: String, memberId: String): String? {
        return repository.fetchToken(language, memberId)
    }
}
