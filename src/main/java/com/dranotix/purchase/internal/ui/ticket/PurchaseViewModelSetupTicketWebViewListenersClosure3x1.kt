/*
 * Handles a sign-in request from the ticket WebView in the same way as the JavaScript listener. A
 * missing or empty host token posts a one-shot open-login event. A present token goes to
 * setAccessToken, and a null second lookup posts an error.
 */
package com.dranotix.purchase.internal.ui.ticket

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.purchase.internal.util.Event
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class PurchaseViewModelSetupTicketWebViewListenersClosure3x1(
    private val viewModel: PurchaseViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            Timber.i("Sending value in login live data from onShowSignInWithJsonCallback")
            val accessTokenResult = tmAuthentication.getToken(AuthSource.HOST)
            // Returning here means no token is set and no error is posted when the user must log
            // in.
            if (accessTokenResult.isNullOrEmpty()) {
                openLoginMutableLiveData.postValue(Event(Unit))
                return
            }
            val accessToken = tmAuthentication.getToken(AuthSource.HOST,)
            if (accessToken != null) {
                setAccessToken(accessToken)
            } else {
                errorMutableLiveData.postValue(Exception("Error with refreshing access token"))
            }
        }
    }
}
