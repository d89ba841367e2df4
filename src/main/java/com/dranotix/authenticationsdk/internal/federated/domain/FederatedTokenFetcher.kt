/*
 * Signs a user in with email and password through FederatedLoginRepository and, on success, stores
 * the returned token under ARCHTICS with AuthDataSaver. The input is checked before any request is
 * made.
 */
package com.dranotix.authenticationsdk.internal.federated.domain

import android.util.Patterns

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.internal.federated.data.FederatedLoginRepository
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FederatedTokenFetcher @Inject constructor(
    private val repository: FederatedLoginRepository,
    private val authDataSaver: AuthDataSaver
) {
    suspend fun fetchToken(email: String, password: String): AuthToken? {
        // The check, the request and the save all run on the IO dispatcher, so callers may invoke
        // this from the main thread.
        return withContext(Dispatchers.IO) {
            // Blank fields, or an email that fails Android's EMAIL_ADDRESS pattern, give null with
            // no network call. For example, "user@" fails the pattern because nothing follows the
            // @.
            if (email.isBlank() || password.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(
                    email
                ).matches()
            ) {
                null
            } else {
                // apply returns the token itself after saving, so the caller gets the same object
                // that was stored. A null response skips the save.
                repository.fetchToken(email, password, AuthSource.ARCHTICS)?.apply {
                    authDataSaver.save(
                        AuthSource.ARCHTICS,
                        this
                    )
                }
            }
        }
    }
}
