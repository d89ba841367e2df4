/*
 * Handles the outcome of the event list request. A successful response goes to the model, is
 * logged as the last update, is forwarded to the presence order delegate and finishes through the
 * helper. Errors are routed by status code: -2, -1 and 504 show the error fragment, and the
 * unauthorized code expires the session. Any other code parses alert messages, shows an error
 * banner and falls back to events saved in a local file.
 */
package com.dranotix.tickets.eventlist

import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.dranotix.tickets.TmxConstants
import com.dranotix.tickets.customui.ErrorBannerHelper
import com.dranotix.tickets.event_tickets.EventListState
import com.dranotix.tickets.network.TmxNetworkRequestListener
import com.dranotix.tickets.util.Log
import com.dranotix.tickets.util.UNAUTHORIZED_CODE_EXCEPTION

import kotlinx.coroutines.launch

class EventsViewModelNetworkHelperMEventsListenerClosure(
    private val viewModel: EventsViewModel,
    private val helper: EventsViewModel.NetworkHelper,
): TmxNetworkRequestListener {
    override fun onResponse(response: String?) {
        Log.d("EventsViewModel", "onResponse() called with: response = [$response]")
        viewModel.model.handleResponse(response)
        viewModel.viewModelScope.launch {
            viewModel.eventListBusManager.setState(EventListState.LogLastUpdate)
        }
        // response!! throws on a null response, and by then handleResponse has already run.
        helper.sendEventsToPresenceOrderDelegate(helper.getEventsByResponse(response!!))
        helper.onFinishedLoading(viewModel.model.getEventInfoList())
    }

    override fun onError(statusCode: Int, error: String?) {
        Log.d(
            "EventsViewModel", "onError() called with: statusCode = [" + statusCode
                    + "], error = [" + error + "]"
        )
        // For example, a 504 goes to the error fragment and skips the banner and the local-file
        // fallback.
        if (statusCode == -2 || statusCode == -1|| statusCode == 504) {
            helper.loadErrorFragment(statusCode, error)
        } else if (statusCode == UNAUTHORIZED_CODE_EXCEPTION) {
            helper.onExpiredSession()
        }
        else {
            try // Check if there are alert messages we need to display
            {
                // If parsing throws, control jumps to the catch, which shows the error fragment
                // and returns.
                Gson().apply {
                    fromJson(
                        error, TmxEventListErrorResponseBody::class.java
                    )?.let {
                        // A null parse result, which Gson gives for a null error string, skips the
                        // alert launch but still goes on to the banner.
                        viewModel.viewModelScope.launch(
                            block = EventsViewModelNetworkHelperMEventsListenerOnErrorClosure1x1(
                                viewModel, it.alertMessages
                            )
                        )
                    }
                }
            } catch (eAlert: Exception) // We have a different response code with another error we don't know about
            {
                helper.loadErrorFragment(statusCode, error)
                // Returning here skips the banner, the local-file fallback and onFinishedLoading.
                return
            }
            viewModel.displayErrorBanner(ErrorBannerHelper.ErrorType.ERROR_BANNER_GET_EVENTS_FAILED, statusCode)
            // Now try loading from the local file instead
            val events = viewModel.dataStorage.getLatestKnownDataFromLocalFile(
                TmxConstants.Events.EVENTLIST_SER_FILENAME
            )
            if (events != null) {
                // Cached events fill the model and go to the delegate, just as network events do.
                viewModel.model.populateEventInfoList(events)
                helper.sendEventsToPresenceOrderDelegate(events)
            } else {
                // With nothing cached, a separate coroutine block handles the empty case.
                viewModel.viewModelScope.launch(
                    block = EventsViewModelNetworkHelperMEventsListenerOnErrorClosure1x2(viewModel)
                )
            }
            // Runs in both the cached and the uncached case, so loading finishes on this path.
            helper.onFinishedLoading(viewModel.model.getEventInfoList())
        }
    }
}
