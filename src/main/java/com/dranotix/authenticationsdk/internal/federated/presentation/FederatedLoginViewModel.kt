/*
 * Drives a federated sign-in screen: login launches a coroutine in viewModelScope that marks the
 * screen busy, asks the FederatedTokenFetcher for a token, then either finishes with the access
 * token and reports LOGGED_IN, or flags an error and reports LOGIN_FAILED. The screen reads
 * uiState, a Compose state that is replaced with copies rather than mutated, and the nested
 * Factory builds the model with an injected fetcher.
 */
package com.dranotix.authenticationsdk.internal.federated.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dranotix.authenticationsdk.AccessTokenData
import com.dranotix.authenticationsdk.internal.di.koin.AuthSdkKoinContext
import com.dranotix.authenticationsdk.internal.federated.domain.FederatedTokenFetcher
import com.dranotix.authenticationsdk.loginstate.LoginStateManager
import com.dranotix.authenticationsdk.loginstate.ServiceLoginState
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Federated login view model: fetches a token for the given credentials, exposes the
 * resulting screen state and reports the outcome to the [LoginStateManager].
 *
 * @param tokenfetcher : fetcher used to exchange the credentials for an auth token
 */
class FederatedLoginViewModel(
    private val tokenfetcher: FederatedTokenFetcher
) : ViewModel() {

    /**
     * Resolved from the SDK's Koin container at construction, so the Factory only has to supply
     * the fetcher.
     */
    private val loginStateManager =
        AuthSdkKoinContext.koin.get<LoginStateManager>()


    var uiState by mutableStateOf(
        FederatedLoginUiStates.LoginScreen()
    )
        private set

    fun login(email: String, password: String) {
        viewModelScope.launch {
            // Clearing error here means a retry after a failure hides the previous error while the
            // request runs.
            uiState = uiState.copy(siginInProgress = true, error = false)
            // A null result is treated as a failed login.
            val token = tokenfetcher.fetchToken(email, password)
            if (token != null) {
                uiState =  uiState.copy(finish = true, siginInProgress = false, accessTokenData = AccessTokenData(token.accessToken))
                loginStateManager.setCurrentState(ServiceLoginState.LOGGED_IN)
            } else {
                Timber.i("Login Error")
                loginStateManager.setCurrentState(ServiceLoginState.LOGIN_FAILED)
                uiState =  uiState.copy(error = true, siginInProgress = false)
            }
        }
    }

    class Factory @Inject constructor(
        private val tokenfetcher: FederatedTokenFetcher
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds this view model whatever modelClass is requested.
            return FederatedLoginViewModel(tokenfetcher) as T
        }
    }
}
