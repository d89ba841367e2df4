/*
 * Turns the callback-based discovery client into a suspend call. It builds a client from the
 * parameters, asks it for an event-details request, then suspends until that request's callback
 * resumes the coroutine with data or a NetworkFailure.
 */
package com.dranotix.purchase.internal.data.event.datasource

import com.dranotix.purchase.internal.data.discovery.DiscoveryFactory
import com.dranotix.purchase.internal.data.discovery.entity.DiscoveryParams
import com.dranotix.voltron.NetworkCallback
import com.dranotix.voltron.NetworkFailure
import com.dranotix.voltron.datamodel.event.DiscoveryEventDetailsData
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class EventRemoteDataSourceImpl(private val discoveryFactory: DiscoveryFactory) :
    EventRemoteDataSource {
    override suspend fun getEventDetails(
        eventId: String?,
        discoveryParams: DiscoveryParams
    ) = suspendCoroutine<DiscoveryEventDetailsData> { cont ->
        val discovery = discoveryFactory.create(discoveryParams)
        val getEventDetails = discovery.getEventDetails(eventId)
        // Without a request object there is nothing to execute, so the caller gets a
        // NetworkFailure at once instead of staying suspended forever.
        if (getEventDetails == null) {
            cont.resumeWithException(NetworkFailure(Throwable("No request")))
            return@suspendCoroutine
        }

        getEventDetails?.execute(object :
            NetworkCallback<DiscoveryEventDetailsData> {
            override fun onSuccess(result: DiscoveryEventDetailsData?) {
                when (result) {
                    // A successful callback with a null body still counts as a failure, so callers
                    // only ever receive non-null details.
                    null -> cont.resumeWithException(NetworkFailure(Throwable("Empty response")))
                    else -> cont.resume(result)
                }
            }

            override fun onFail(error: NetworkFailure?) {
                cont.resumeWithException(error ?: NetworkFailure(Throwable("Unknown")))
            }
        })
    }
}
