package com.dranotix.tickets.newarchitecture.assign.features.sender.presentation

/**
 * Implementation of TransferRequestManager that maintains a flag for pending transfer requests
 */
class TransferRequestManagerImpl : TransferRequestManager {
    /**
     * A plain field with no synchronization, so callers are expected to use one thread.
     */
    private var transferRequestPending = false
    
    /**
     * Calling twice keeps a single pending request; nothing is counted.
     */
    override fun initiateTransferRequest() {
        transferRequestPending = true
    }
    
    override fun hasPendingTransferRequest(): Boolean {
        return transferRequestPending
    }
    
    /**
     * Safe to call with nothing pending; the flag just stays false.
     */
    override fun clearTransferRequest() {
        transferRequestPending = false
    }
}
