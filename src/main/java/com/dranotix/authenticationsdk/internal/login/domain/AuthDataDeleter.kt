/*
 * Clears stored authentication data for the injected API key, either per source across every
 * AuthType or wholesale through the repository.
 */
package com.dranotix.authenticationsdk.internal.login.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.di.Qualifiers
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import javax.inject.Inject

class AuthDataDeleter @Inject constructor(
    private val authRepository: AuthRepository,
    @Qualifiers.ApiKey
    private val consumerKey: String,
) {
    fun delete(source: AuthSource) {
        // One clearAuthData call per AuthType value, including any type that AuthDataSaver skips.
        for (type in AuthRepository.AuthType.values()){
            authRepository.clearAuthData(consumerKey, source, type)
        }
    }

    fun deleteAll() {
        authRepository.clearAll()
    }
}
