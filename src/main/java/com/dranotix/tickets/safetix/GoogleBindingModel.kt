/*
 * The view model completes Google account binding by posting the SDK's host auth token and a
 * Google token through the repository. It exposes the server's reply as LiveData. It also builds
 * Google Pay save links from tickets that were saved to a file, matching the ticket by ID. Factory
 * hands an instance that already exists to the lifecycle library.
 */
package com.dranotix.tickets.safetix

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.tickets.event_tickets.EventTicketsListView
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.util.Log
import com.dranotix.tickets.util.PresenceSdkFileUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class GoogleBindingModel(private val googleBindingRepository: GoogleBindingRepository) :
    ViewModel() {

    private val _response = MutableLiveData<String>()
    val response: LiveData<String>
        get() = _response

    fun completeGoogleBinding(googleToken: String) {
        viewModelScope.launch {
            // If there is no authentication or no host token, the coroutine ends without posting
            // anything, so response keeps its earlier value.
            val token = TicketsSDKSingleton.getTMAuthentication()?.getToken(AuthSource.HOST) ?: return@launch
            try {
                // viewModelScope runs on the main dispatcher, so the value can be set directly
                // here.
                _response.value = googleBindingRepository.startGoogleBinding(
                    GoogleBindingData(
                        tmIdToken = token,
                        googleIdToken = googleToken
                    )
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that clearing the view model still stops the
                // coroutine, rather than the broad catch below swallowing it.
                throw e
            } catch (e: Exception) {
                // Failures are only logged, and observers get no error value.
                Log.e(EventTicketsListView.TAG, "Google binding request failed: ${e.message}")
            }
        }
    }

    fun getAndroidWalletUrl(context: Context, ticketId: String): String? {
        val fileName = "presence_sdk_tickets_for_barcode_view.ser"
        if (fileName.isEmpty()) {
            Log.e(EventTicketsListView.TAG, "Error retrieving file name where event tickets are stored.")
            return null
        }
        val tickets = PresenceSdkFileUtils.retrieveTicketList(context, fileName)
                ?: return null
        // Ticket IDs are compared without case, so "AB12" matches "ab12". The first ticket that
        // matches wins, and no match returns null.
        return tickets.firstOrNull { ticketId.equals(it.mTicketId, ignoreCase = true) }
                ?.let { getAndroidWalletUrl(it) }
    }

    /**
     * Builds the Google Pay save link by appending the ticket's delivery JWT to the fixed path.
     */
    private fun getAndroidWalletUrl(ticket: TmxEventTicketsResponseBody.EventTicket): String {
        var jwt = ticket.mDelivery?.androidWalletJwt
        if (jwt.isNullOrEmpty())
            jwt = null
        return "https://pay.google.com/gp/v/save/$jwt"
    }

    /**
     * Every call returns the same injected instance, whatever modelClass asks for, so it is only
     * correct when GoogleBindingModel is the class being requested.
     */
    class Factory(private val viewModel: GoogleBindingModel) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return viewModel as T
        }
    }
}
