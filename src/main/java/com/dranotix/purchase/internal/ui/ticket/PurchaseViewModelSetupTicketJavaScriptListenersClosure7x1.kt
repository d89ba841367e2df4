/*
 * Handles a sign-in request from the ticket page. With no host access token it posts a one-shot
 * event that asks the UI to open login; otherwise it hands the token to the view model.
 */
package com.dranotix.purchase.internal.ui.ticket

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.purchase.internal.util.Event
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class PurchaseViewModelSetupTicketJavaScriptListenersClosure7x1(
    private val model: PurchaseViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Timber.i("Sending value in login live data from onShowSignInWithJsonCallback")
        val token = model.tmAuthentication.getToken(AuthSource.HOST)
        // Null and empty tokens both count as signed out.
        if (token.isNullOrEmpty()) {
            model.openLoginMutableLiveData.postValue(Event(Unit))
        } else {
            // The token is read a second time, and if that read returns null, an error is posted
            // instead of setting the access token.
            val sub = model.tmAuthentication.getToken(AuthSource.HOST)
            if (sub != null) {
                model.setAccessToken(sub)
            } else {
                model.errorMutableLiveData.postValue(Exception("Error with refreshing access token"))
            }
        }
    }
}
