/*
 * Success callback that ignores its map of string results and only logs an info line.
 */
package com.dranotix.purchase.internal.ui.checkout

import timber.log.Timber

internal object CheckoutViewModelSetupTransactionListenerClosure1x1x1 : (Map<String, String>) -> Unit {
    override fun invoke(it: Map<String, String>) {
        Timber.i("Checkout ViewModel onOrderCompleted - Google Analytics Succeeded")
    }
}
