/*
 * Declares calls to start, check and clear a pending transfer request.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.presentation

interface TransferRequestManager {
    fun initiateTransferRequest()
    fun hasPendingTransferRequest(): Boolean
    fun clearTransferRequest()
}
