package com.dranotix.authenticationsdk.internal.sportxr.domain

import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRLogoutRepository
import javax.inject.Inject

/**
 * Interactor for logging out the SportXR user
 */
interface SportXRLogoutInteractor {
    /**
     * Exposed on the interface so callers and tests can reach the repository the interactor uses.
     */
    val repository: SportXRLogoutRepository

    /**
     * Logs the user out via APIs
     */
    suspend fun logout(): Boolean

    /**
     * Passes the repository's result straight through, with no local state.
     */
    class Impl @Inject constructor(override val repository: SportXRLogoutRepository) :
        SportXRLogoutInteractor {
        override suspend fun logout() = repository.logout()
    }
}
