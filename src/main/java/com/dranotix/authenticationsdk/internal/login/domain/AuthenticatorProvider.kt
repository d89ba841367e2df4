/*
 * Chooses the OkHttp Authenticator that matches the configured login flow. getAuthenticator
 * dispatches on configuration.base.loginFlow and builds a new authenticator on every call, handing
 * each one the shared coroutine scope and the configuration. Only the SportXR authenticator also
 * receives the RefreshTokenContainer.
 */
package com.dranotix.authenticationsdk.internal.login.domain

import com.dranotix.authenticationsdk.LoginFlow
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.internal.configuration.domain.RefreshTokenContainer
import com.dranotix.authenticationsdk.internal.networking.FederatedAuthenticator
import com.dranotix.authenticationsdk.internal.networking.ModernAccountsAuthenticator
import com.dranotix.authenticationsdk.internal.networking.SportXRAuthenticator
import kotlinx.coroutines.CoroutineScope
import okhttp3.Authenticator

internal class AuthenticatorProvider(
    private val configuration: TMApigeeConfig,
    private val coroutineScope: CoroutineScope,
    private val refreshTokenContainer: RefreshTokenContainer
) {
    fun getAuthenticator(): Authenticator {
        // This is an exhaustive when with no else, so a new LoginFlow needs a branch here;
        // MicroFlex reuses the Modern Accounts authenticator.
        return when ( configuration.base.loginFlow ) {
            LoginFlow.Federated -> getFederatedAuthenticator()
            LoginFlow.ModernAccounts, LoginFlow.MicroFlex -> getModernAccountsAuthenticator()
            LoginFlow.SportXR -> getSportXRAuthenticator(refreshTokenContainer)
        }
    }

    private fun getModernAccountsAuthenticator(): Authenticator =
        ModernAccountsAuthenticator(coroutineScope, configuration)

    private fun getSportXRAuthenticator(refreshTokenContainer: RefreshTokenContainer): Authenticator = SportXRAuthenticator(coroutineScope, configuration, refreshTokenContainer)

    private fun getFederatedAuthenticator(): Authenticator =
        FederatedAuthenticator(coroutineScope, configuration)

}
