/*
 * Fetches user details when run as a suspending block and reports the result through the view
 * model's live data: an error posts its message to the MFA-failure stream, and data posts
 * MFADetails to the open-MFA stream.
 */
package com.dranotix.purchase.internal.ui.ticket

import com.dranotix.authenticationsdk.Either
import com.dranotix.authenticationsdk.TMMemberInfo
import com.dranotix.purchase.internal.ui.ticket.entity.MFADetails
import com.dranotix.purchase.internal.util.Event

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

internal class PurchaseViewModelSetupTicketWebViewListenersClosure5x1(
    private val viewModel: PurchaseViewModel,
    private val params: Map<String, Any>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Timber.i("Fetching member details")
        return when (val accountInfo =
            viewModel.tmAuthentication.fetchUserDetails()) {
            is Either.Error -> {
                viewModel.mfaFailedMutableLiveData.postValue(Event(accountInfo.error.message))
            }
            is Either.Data<*> -> {
                // The cast throws ClassCastException if the data is not a TMMemberInfo.
                val memberInfo = accountInfo.data as TMMemberInfo
                // A missing host member gives an empty member ID, and the post still happens.
                val memberId = memberInfo.hostMember?.memberId ?: ""
                Timber.i("Sending value in MFA live data from onInitMFACallback")
                // The queue flag is read from the view model at the moment of posting.
                viewModel.openMFAMutableLiveData.postValue(
                    Event(
                        MFADetails(
                            memberId,
                            viewModel.isQueue,
                            params
                        )
                    )
                )
            }
        }
    }
}
