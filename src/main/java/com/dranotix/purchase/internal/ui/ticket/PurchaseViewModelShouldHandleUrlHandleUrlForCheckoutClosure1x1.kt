/*
 * Reads the host access token and, when it is null or empty, asks the UI to open login; otherwise
 * it stores the token on the view model.
 */
package com.dranotix.purchase.internal.ui.ticket

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.purchase.internal.util.Event

import kotlinx.coroutines.CoroutineScope

internal class PurchaseViewModelShouldHandleUrlHandleUrlForCheckoutClosure1x1(
    private val viewModel: PurchaseViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val accessToken = viewModel.tmAuthentication.getToken(AuthSource.HOST)
        // Without a host token the user has to log in first
        if (accessToken == null || accessToken.isNullOrEmpty()) {
            viewModel.openLoginMutableLiveData.postValue(Event(Unit))
        } else {
            // The token is fetched again from the HOST source, and if this read gives null an
            // error is posted instead.
            val authToken = viewModel.tmAuthentication.getToken(AuthSource.HOST)
            authToken?.let {
                viewModel.setAccessToken(it)
            } ?: viewModel.errorMutableLiveData.postValue(Exception("Error with refreshing access token"))
        }
    }
}
