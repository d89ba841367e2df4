/*
 * Runs as a suspend lambda taking a CoroutineScope, so the view model can launch it once login
 * yields an AccessTokenData.
 */
package com.dranotix.prepurchase.viewmodel

import com.dranotix.authenticationsdk.AccessTokenData
import com.dranotix.prepurchase.util.toMemberInfo
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the user details after a successful login and publishes the member info and token.
 */
internal class PrePurchaseViewModelOnLoginSuccessClosure(
    private val accessTokenData: AccessTokenData,
    private val viewModel: PrePurchaseViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val authToken = accessTokenData.hostAccessToken
        // A null tmAuthentication or a failed fetch makes the chain null, so nothing is published.
        viewModel.tmAuthentication?.fetchUserDetails()?.getOrNull()?.let { tmMemberInfo ->
            viewModel.tmMemberInfo = tmMemberInfo.toMemberInfo(authToken)
            // Member info is set before the token is posted.
            viewModel._token.postValue(authToken)
        }
    }
}
