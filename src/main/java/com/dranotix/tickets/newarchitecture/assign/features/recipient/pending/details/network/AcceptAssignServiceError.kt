/*
 * Exception signalling that the accept assign request returned an error status.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.network

internal class AcceptAssignServiceError: Exception()
