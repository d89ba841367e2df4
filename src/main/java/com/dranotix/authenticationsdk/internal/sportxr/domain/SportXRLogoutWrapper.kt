/*
 * Logs the SportXR user out by building a logout subcomponent for the configured SportXR instance,
 * calling its interactor, then deleting stored SPORTXR auth data.
 */
package com.dranotix.authenticationsdk.internal.sportxr.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataDeleter
import com.dranotix.authenticationsdk.internal.login.domain.LogoutWrapper
import com.dranotix.authenticationsdk.internal.sportxr.di.SportXRLogoutComponent
import javax.inject.Inject

/**
 * Custom wrapper for calling the Logout API
 */
class SportXRLogoutWrapper @Inject constructor(
    private val sportXRLogoutBuilder: SportXRLogoutComponent.Builder,
    private val authDataDeleter: AuthDataDeleter
) : LogoutWrapper {

    /**
     * Entry point for calling the logout API
     */
    override suspend fun logout(configuration: TMApigeeConfig): Boolean {
        // Without a SportXR configuration, no API is called and nothing is deleted.
        val sportXR = configuration.sportXR ?: return false
        val logoutInteractor = sportXRLogoutBuilder
            .data(sportXR)
            .build()
            .logoutInteractor()
        val response = logoutInteractor.logout()
        // Deletion happens whatever the API returns, so a false response still clears stored data;
        // if logout() throws, this line is not reached.
        authDataDeleter.delete(AuthSource.SPORTXR)
        return response
    }
}
