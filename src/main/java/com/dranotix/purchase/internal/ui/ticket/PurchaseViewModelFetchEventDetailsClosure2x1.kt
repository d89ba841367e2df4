/*
 * Stops the ticket page animation through the JavaScript interface, but only while loading live
 * data holds true.
 */
package com.dranotix.purchase.internal.ui.ticket

internal class PurchaseViewModelFetchEventDetailsClosure2x1(private val model: PurchaseViewModel) : () -> Unit {

    override fun invoke() {
        if (model.getLoadingLiveData().value == true) {
            model.ticketJavaScriptInterface.stopAnimating()
        }
    }
}
