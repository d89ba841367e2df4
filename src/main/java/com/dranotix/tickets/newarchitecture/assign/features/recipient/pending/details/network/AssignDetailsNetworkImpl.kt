/*
 * Network data source that calls the assign details service and converts its results.
 * getAssignDetails maps the response into an entity through toData, using the injected function to
 * build the event description. acceptAssign ignores the response body and checks only the HTTP
 * status, turning any status of 400 or above into an AcceptAssignServiceError.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.network

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.data.model.AssignDetailsEntity
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.data.sources.AssignDetailsNetwork
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.network.model.AssignDetailsResponse
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.network.model.toData

internal class AssignDetailsNetworkImpl(
        private val service: AssignDetailsService,
        private val getEventDetailsDescription: (AssignDetailsResponse) -> String) : AssignDetailsNetwork {

    override suspend fun getAssignDetails(
            isArchtics: Boolean,
            eventId: String,
            assignId: String): AssignDetailsEntity {

        val response = service.getAssignDetails(
                isArchtics = isArchtics,
                eventId = eventId,
                assignId = assignId
        )

        return response.toData(getEventDetailsDescription)
    }

    override suspend fun acceptAssign(
            isArchtics: Boolean,
            eventId: String,
            assignId: String) {

        // Arguments are passed by position in the service's order: the flag, then assignId, then
        // eventId.
        val response = service.acceptAssign(isArchtics, assignId, eventId)

        // A 399 status passes silently, while 400 and 500 both throw.
        if (response.code() >= HTTP_ERROR_CODE_400) {
            throw AcceptAssignServiceError()
        }
    }

    companion object {
        private const val HTTP_ERROR_CODE_400 = 400
    }
}
