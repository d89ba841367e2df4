/*
 * Posts whether a host access token exists to the login-update live data, so observers see true
 * for a non-empty token and false otherwise.
 */
package com.dranotix.purchase.internal.ui.ticket

import com.dranotix.authenticationsdk.AuthSource
import kotlinx.coroutines.CoroutineScope

internal class PurchaseViewModelSetupTicketWebViewListenersClosure4x1(
    private val viewModel: PurchaseViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            val accessTokenResult = tmAuthentication.getToken(
                AuthSource.HOST)
            updateLoginMutableLiveData.postValue(!accessTokenResult.isNullOrEmpty())
        }
    }
}
