package com.dranotix.purchase.listener

/**
 * Receives the purchase flow's close signal and any exception raised on the event details page.
 */
interface TMPurchaseNavigationListener {

    /**
     * Called when the purchase flow is closed.
     */
    fun onPurchaseClosed()

    /**
     * Called when an error occurs on the event details page.
     */
    fun errorOnEventDetailsPage(error: Exception)
}
