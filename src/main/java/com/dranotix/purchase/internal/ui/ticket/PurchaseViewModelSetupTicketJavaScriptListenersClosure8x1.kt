/*
 * Handles a sign-in request from the ticket page's JavaScript by checking the host access token.
 * With no token, it posts a one-shot event to open login. Otherwise it passes the token to
 * setAccessToken, or posts an error if the second lookup gives null.
 */
package com.dranotix.purchase.internal.ui.ticket

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.purchase.internal.util.Event
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class PurchaseViewModelSetupTicketJavaScriptListenersClosure8x1(
    private val viewModel: PurchaseViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            Timber.i("Sending value in login live data from onShowSignInWithJsonCallback")
            val accessTokenResult = tmAuthentication.getToken(AuthSource.HOST)
            // Null and empty tokens both count as signed out, and the early return skips setting a
            // token.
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
