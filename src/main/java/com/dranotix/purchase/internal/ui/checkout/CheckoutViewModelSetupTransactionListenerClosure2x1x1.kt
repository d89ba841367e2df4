/*
 * Success callback for transaction completion that ignores its string map and only logs an info
 * line.
 */
package com.dranotix.purchase.internal.ui.checkout

import timber.log.Timber

internal object CheckoutViewModelSetupTransactionListenerClosure2x1x1 : (Map<String, String>) -> Unit {
    override fun invoke(it: Map<String, String>) {
        Timber.i("Checkout ViewModel onTransactionComplete - Google Analytics Succeeded")
    }
}
