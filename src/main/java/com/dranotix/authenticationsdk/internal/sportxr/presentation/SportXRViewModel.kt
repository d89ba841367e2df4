/*
 * Drives the login screen's sign-in flow. The caller first gets the URL data from buildUrl. It
 * then passes the returned state and code, plus the original state and code verifier, to
 * exchangeToken. The fetch result is written into Compose-observed state as either a finish flag
 * with the token or an error flag.
 */
package com.dranotix.authenticationsdk.internal.sportxr.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.dranotix.authenticationsdk.AccessTokenData
import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRTokenFetcher
import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRUrlBuilder

import javax.inject.Inject

import kotlinx.coroutines.launch

class SportXRViewModel @Inject constructor(
    private val sportXRUrlBuilder: SportXRUrlBuilder,
    private val tokenFetcher: SportXRTokenFetcher
) : ViewModel() {

    class Factory @Inject constructor(
        private val sportXRUrlBuilder: SportXRUrlBuilder,
        private val tokenFetcher: SportXRTokenFetcher
    ) : ViewModelProvider.Factory {

        /**
         * Returns a new SportXRViewModel built from the factory's injected dependencies, whatever
         * modelClass is passed.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SportXRViewModel(
                sportXRUrlBuilder,
                tokenFetcher
            ) as T
        }
    }

    /**
     * Compose state, so composables reading uiState recompose whenever setUiState replaces the
     * value.
     */
    private val uiStateHolder: MutableState<SportXRLoginUiStates.LoginScreen> =
        mutableStateOf(SportXRLoginUiStates.LoginScreen())
    val uiState: SportXRLoginUiStates.LoginScreen
        get() = uiStateHolder.value

    private fun setUiState(state: SportXRLoginUiStates.LoginScreen) {
        uiStateHolder.value = state
    }

    fun buildUrl(): SportXRUrlBuilder.Data {
        return sportXRUrlBuilder.buildUrl()
    }

    fun exchangeToken(
        returnedState: String,
        originalState: String,
        originalCodeVerifier: String,
        code: String
    ) {
        // Runs in viewModelScope, so the fetch is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            val result = tokenFetcher.fetchToken(
                returnedState,
                originalState,
                originalCodeVerifier,
                code
            )
            // Copies uiState as it is when the fetch returns, so only finish and the token change
            // on success and only error on failure.
            if (result != null) {
                setUiState(
                    uiState.copy(
                        finish = true,
                        accessTokenData = AccessTokenData(sportXRAccessToken = result.accessToken)
                    )
                )
            } else {
                setUiState(uiState.copy(error = true))
            }
        }
    }

    fun showLoginWebView() {
        // Only hides the pre-screen; finish, error and token data keep their current values.
        setUiState(uiState.copy(showPreScreen = false))
    }
}
